/*
 * Runs CompressActivity once from the command line. main checks the compress system property, then
 * runs the single Robolectric test in this class through JUnitCore. It exits with 0 on success, 1
 * on a failed test and 2 on bad arguments. run starts the screen with Intent extras built from the
 * arguments, prints the resolution text and the shown image size, and writes a screenshot. If
 * asked, it then taps save and goes through the rename dialog. After each tap, report prints the
 * toast and copies the saved files into OUTDIR.
 */
package pridatix.com.resizerplus.uCrop;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import pridatix.com.resizerplus.R;

/**
 * The README's start command: plays the host that starts CompressActivity with its Intent, and the
 * user's taps, under Robolectric. Its arguments come in the system property "compress".
 */
@RunWith(RobolectricTestRunner.class)
public class CompressScreen {

    private static final String USAGE =
            "usage: -Dcompress=\"IMAGE WIDTH HEIGHT Normal|HD .png|.jpg OUTDIR [save [rename NEWNAME]]\"";

    public static void main(String[] args) {
        // Checking before JUnit starts means bad input exits with code 2 and the usage line, not
        // with a test failure.
        if (arguments() == null) {
            System.err.println(USAGE);
            System.exit(2);
        }
        Result result = new JUnitCore().run(CompressScreen.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The arguments, or null when one is wrong or missing. */
    private static String[] arguments() {
        // An unset property gives one empty token, which fails every length check and yields null.
        String[] a = System.getProperty("compress", "").trim().split("\\s+");
        // The parentheses accept 6 tokens, 7 ending in save, or 9 with save rename NEWNAME; 8 is
        // rejected. Later indexes are read only after a count has passed. Width and height must be
        // plain digits, so 20px or -5 fail.
        boolean ok = (a.length == 6 || a.length == 7 && a[6].equals("save")
                || a.length == 9 && a[6].equals("save") && a[7].equals("rename"))
                && new File(a[0]).isFile() && a[1].matches("\\d+") && a[2].matches("\\d+")
                && a[3].matches("Normal|HD") && a[4].matches("\\.png|\\.jpg");
        return ok ? a : null;
    }

    @Test
    public void run() throws Exception {
        // run reads the property again; started without it, a is null and the test fails at the
        // first index.
        String[] a = arguments();
        File out = new File(a[5]);
        out.mkdirs();
        Intent intent = new Intent()
                .putExtra("selectedUri", Uri.fromFile(new File(a[0]).getAbsoluteFile()).toString())
                .putExtra("width", a[1])
                .putExtra("height", a[2])
                .putExtra("type", a[3])
                .putExtra("img_extension", a[4]);
        CompressActivity activity = Robolectric.buildActivity(CompressActivity.class, intent).setup().get();

        TextView resolution = activity.findViewById(R.id.txt_resolution_show);
        BitmapDrawable shown = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_show)).getDrawable();
        System.out.println("txt_resolution_show: " + resolution.getText());
        System.out.println("img_show: " + (shown == null ? "no image"
                : shown.getBitmap().getWidth() + "x" + shown.getBitmap().getHeight() + " px"));
        View screen = activity.getWindow().getDecorView();
        // The screenshot uses the decor view's laid-out size, which setup() has already produced.
        Bitmap screenshot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(screenshot));
        try (FileOutputStream png = new FileOutputStream(new File(out, "screen.png"))) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, png);
        }

        // More than 6 tokens means save was given; more than 7 means a rename follows it.
        if (a.length > 6) {
            activity.findViewById(R.id.btn_save).performClick();
            report(out);
        }
        if (a.length > 7) {
            activity.findViewById(R.id.btn_img_rename).performClick();
            // The latest dialog is the rename dialog that the click just opened.
            Dialog dialog = ShadowDialog.getLatestDialog();
            ((EditText) dialog.findViewById(R.id.txt_rename)).setText(a[8]);
            dialog.findViewById(R.id.dialog_submit).performClick();
            System.out.println("finished: " + activity.isFinishing());
            report(out);
        }
    }

    /** Prints the latest toast and the saved files, and copies them out of Robolectric's storage. */
    private static void report(File out) throws Exception {
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // listFiles returns null when the folder does not exist, and the loop then copies nothing.
        File[] files = new File(Environment.getExternalStorageDirectory(), CompressActivity.IMAGE_DIRECTORY).listFiles();
        for (File file : files == null ? new File[0] : files) {
            System.out.println("ResizerPlus/Images/" + file.getName() + ": " + file.length() + " bytes");
            // REPLACE_EXISTING lets the second report overwrite the copies from the first. After a
            // rename, the copy under the old name stays in OUTDIR beside the new one.
            Files.copy(file.toPath(), new File(out, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
