/*
 * Drives CompressActivity under Robolectric with the Intent extras the app sends. Each test picks
 * a red 40x30 PNG written to a temporary folder. The tests check the shown bitmap and resolution
 * text, the files that save writes, the rename dialog, and the ad lifecycle. Each test builds a
 * fresh screen through start, which runs the full create-to-resume sequence. It then taps views
 * and reads the results back from the view tree, the saved files, the latest toast or dialog, and
 * the log. The JPEG helpers read raw bytes, so output quality can be checked without decoding.
 */
package pridatix.com.resizerplus.uCrop;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import pridatix.com.resizerplus.R;

@RunWith(RobolectricTestRunner.class)
public class CompressActivityTest {

    /**
     * Gives each test its own folder for the picked image and deletes it afterwards, so picked
     * files never carry over between tests.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The Intent that the app sends, for a red PNG of 40x30 that the test writes. */
    private Intent intent(String width, String height, String type, String extension) throws Exception {
        // PNG is lossless, so the red survives the round trip and assertShows can check a pixel
        // exactly; the 4:3 source lets the resize tests tell stretching from scaling.
        Bitmap image = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.RED);
        File file = File.createTempFile("picked", ".png", folder.getRoot());
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Width and height travel as strings, as the app sends them, so the screen does its own
        // parsing.
        return new Intent()
                .putExtra("selectedUri", Uri.fromFile(file).toString())
                .putExtra("width", width)
                .putExtra("height", height)
                .putExtra("type", type)
                .putExtra("img_extension", extension);
    }

    /** Starts the screen as the app does. */
    private ActivityController<CompressActivity> start(String width, String height, String type, String extension)
            throws Exception {
        // setup() takes the activity through create, start, resume and visible, so the layout, ads
        // and image exist before any assertion.
        return Robolectric.buildActivity(CompressActivity.class, intent(width, height, type, extension)).setup();
    }

    /** The screen on a device whose memory runs out at HD's 10240 px step. */
    public static class LowMemoryCompressActivity extends CompressActivity {
        /**
         * Because HD must still show 64x48 with this override, the screen has to reach its HD
         * result by another path when getResizedBitmap fails.
         */
        @Override
        public Bitmap getResizedBitmap(Bitmap bm, int maxLength) {
            throw new OutOfMemoryError();
        }
    }

    /** The picked red image is shown at width x height, and the text reads WIDTHxHEIGHT. */
    private static void assertShows(CompressActivity activity, int width, int height) {
        ImageView view = activity.findViewById(R.id.img_show);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
        // The centre pixel guards against a blank bitmap of the right size: the picked image must
        // actually have been decoded and drawn.
        assertEquals(Color.RED, bitmap.getPixel(width / 2, height / 2));
        TextView resolution = activity.findViewById(R.id.txt_resolution_show);
        assertEquals(width + "x" + height, resolution.getText().toString());
    }

    /**
     * Returns the file that the screen records in its file field after the click, which is the
     * file a later rename works on.
     */
    private static File save(CompressActivity activity) {
        activity.findViewById(R.id.btn_save).performClick();
        return activity.file;
    }

    /** The first value of a JPEG's first quantization table: 1 at quality 100, larger below. */
    private static int firstQuantizer(byte[] jpeg) {
        // Finds the first 0xFF 0xDB marker. Two length bytes and one precision/table-id byte
        // follow it, so i+5 is the table's first entry, and the loop bound keeps that read inside
        // the array.
        for (int i = 0; i + 5 < jpeg.length; i++) {
            if ((jpeg[i] & 0xff) == 0xff && (jpeg[i + 1] & 0xff) == 0xdb) {
                return jpeg[i + 5] & 0xff;
            }
        }
        // A JPEG without a quantization table fails the test here instead of returning a value.
        throw new AssertionError("no quantization table");
    }

    private static boolean isJpeg(byte[] data) {
        // 0xFF 0xD8 is the JPEG start-of-image marker; the check assumes at least two bytes.
        return (data[0] & 0xff) == 0xff && (data[1] & 0xff) == 0xd8;
    }

    @Test
    public void normalShowsTheImageStretchedToWidthAndHeight() throws Exception {
        // 20x50 has a different aspect from the 40x30 source, so this passes only if Normal
        // ignores the aspect and stretches.
        assertShows(start("20", "50", "Normal", ".png").get(), 20, 50);
    }

    @Test
    public void hdShowsTheImageScaledToWidthAndHeight() throws Exception {
        // 64x48 keeps the 4:3 aspect but enlarges the source; the second run repeats the check on
        // the low-memory screen.
        assertShows(start("64", "48", "HD", ".jpg").get(), 64, 48);
        assertShows(Robolectric.buildActivity(LowMemoryCompressActivity.class, intent("64", "48", "HD", ".jpg"))
                .setup().get(), 64, 48);
    }

    @Test
    public void getResizedBitmapBringsTheLongerSideToMaxLength() throws Exception {
        CompressActivity activity = start("20", "20", "Normal", ".png").get();

        // 40x30 with maxLength 100: the width is the longer side, so it becomes 100 and the height
        // becomes 30*100/40 = 75; the portrait case swaps them.
        Bitmap landscape = activity.getResizedBitmap(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 100);
        assertEquals(100, landscape.getWidth());
        assertEquals(75, landscape.getHeight());

        Bitmap portrait = activity.getResizedBitmap(Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888), 100);
        assertEquals(75, portrait.getWidth());
        assertEquals(100, portrait.getHeight());
    }

    @Test
    public void saveWritesTheShownImageIntoResizerPlusImages() throws Exception {
        // Every save is expected under external storage in ResizerPlus/Images, with a name of
        // digits only plus the chosen extension.
        File dir = new File(Environment.getExternalStorageDirectory(), "ResizerPlus/Images");

        CompressActivity normalPng = start("20", "10", "Normal", ".png").get();
        File png = save(normalPng);
        assertEquals(dir, png.getParentFile());
        assertTrue(png.getName().matches("\\d+\\.png"));
        Bitmap saved = BitmapFactory.decodeFile(png.getPath());
        assertEquals(20, saved.getWidth());
        assertEquals(10, saved.getHeight());
        // 0x89 is the first byte of the PNG signature, which shows that Normal with .png writes
        // PNG data.
        assertEquals((byte) 0x89, Files.readAllBytes(png.toPath())[0]);
        assertEquals("save success", ShadowToast.getTextOfLatestToast());
        // A successful save swaps the save button for the rename button.
        assertEquals(View.GONE, normalPng.findViewById(R.id.btn_save).getVisibility());
        assertEquals(View.VISIBLE, normalPng.findViewById(R.id.btn_img_rename).getVisibility());

        File normalJpg = save(start("20", "10", "Normal", ".jpg").get());
        assertTrue(normalJpg.getName().matches("\\d+\\.jpg"));
        byte[] quality30 = Files.readAllBytes(normalJpg.toPath());
        assertTrue(isJpeg(quality30));
        // 27 is the first luminance entry under standard JPEG quality scaling at quality 30: the
        // scale is 5000/30 = 166, and (16*166+50)/100 = 27.
        assertEquals(27, firstQuantizer(quality30));

        File hdPng = save(start("20", "10", "HD", ".png").get());
        assertTrue(hdPng.getName().endsWith(".png"));
        byte[] quality100 = Files.readAllBytes(hdPng.toPath());
        // HD writes JPEG data even though the name keeps the .png extension, and it keeps the
        // requested 20x10 size.
        assertTrue(isJpeg(quality100));
        // At quality 100 the scale is 0, so every table entry is clamped to 1.
        assertEquals(1, firstQuantizer(quality100));
        assertEquals(10, BitmapFactory.decodeFile(hdPng.getPath()).getHeight());
    }

    @Test
    public void renameAsksForAnExtensionThenReplacesTheNamedFile() throws Exception {
        CompressActivity activity = start("20", "10", "Normal", ".png").get();
        File saved = save(activity);
        byte[] image = Files.readAllBytes(saved.toPath());
        File existing = new File(saved.getParentFile(), "photo.png");
        // A three-byte file already named photo.png shows that renaming onto an existing name
        // replaces that file.
        Files.write(existing.toPath(), new byte[] {1, 2, 3});

        activity.findViewById(R.id.btn_img_rename).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The trailing space in the title is part of the expected text.
        assertEquals("Rename File ", Shadows.shadowOf(dialog).getTitle().toString());
        EditText name = dialog.findViewById(R.id.txt_rename);
        assertEquals(saved.getName(), name.getText().toString());

        name.setText("photo");
        dialog.findViewById(R.id.dialog_submit).performClick();
        // A name without .png or .jpg is refused with a toast; the dialog stays open, the saved
        // file is untouched and the screen keeps running.
        assertEquals("Please add extension .png or .jpg", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertTrue(saved.exists());
        assertFalse(activity.isFinishing());

        // The surrounding spaces must be trimmed, since the target is photo.png.
        name.setText(" photo.png ");
        dialog.findViewById(R.id.dialog_submit).performClick();
        assertEquals("Rename Successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        // The old file is gone, photo.png now holds the saved image bytes instead of its three
        // bytes, and the screen finishes.
        assertFalse(saved.exists());
        assertArrayEquals(image, Files.readAllBytes(existing.toPath()));
    }

    @Test
    public void bannerIsAddedToItsContainerAndLoaded() throws Exception {
        CompressActivity activity = start("20", "10", "Normal", ".png").get();

        // Starting the screen must initialize the ads SDK before the banner is created.
        assertTrue(AudienceNetworkAds.isInitialized(activity));
        LinearLayout container = activity.findViewById(R.id.compress_banner_container);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // The banner's loaded callback can be seen only through its log line under this tag.
        assertTrue(ShadowLog.getLogsForTag("SELECT_PH_GRAG").stream().anyMatch(log -> log.msg.equals("LOADED AD")));
    }

    @Test
    public void interstitialIsShownOnceLoaded() throws Exception {
        start("20", "10", "Normal", ".png");

        // Display shows up only in the screen's log, so the interstitial must be both loaded and
        // shown during startup.
        assertTrue(ShadowLog.getLogsForTag("CompressActivity").stream()
                .anyMatch(log -> log.msg.equals("Interstitial ad displayed.")));
    }

    @Test
    public void destroyReleasesBothAds() throws Exception {
        ActivityController<CompressActivity> controller = start("20", "10", "Normal", ".png");
        CompressActivity activity = controller.get();
        // The interstitial is read by reflection, which works whatever the field's access; adView
        // is read directly.
        Field interstitial = CompressActivity.class.getDeclaredField("interstitialAd");
        interstitial.setAccessible(true);

        // Destroy runs after pause and stop, as on a device, and afterwards both ads must report
        // themselves invalidated.
        controller.pause().stop().destroy();

        assertTrue(activity.adView.isAdInvalidated());
        assertTrue(((InterstitialAd) interstitial.get(activity)).isAdInvalidated());
    }
}
