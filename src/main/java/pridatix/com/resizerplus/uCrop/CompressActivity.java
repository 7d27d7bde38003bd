/*
 * Shows an image picked elsewhere, rescaled to the width and height passed in its Intent, and
 * saves it as a compressed file in the ResizerPlus/Images folder under external storage. onCreate
 * reads the extras and decodes and scales the image into the shared bitmap field by one of two
 * paths chosen by type, then starts a banner and an interstitial ad. The Save button hands that
 * bitmap to saveFolderImage, which records the written file in file and file_name. The rename
 * dialog acts on file, so it relies on a save having run first. The native-ad methods fill a view
 * from a NativeAd that must already exist.
 */
package pridatix.com.resizerplus.uCrop;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import pridatix.com.resizerplus.R;
import pridatix.com.resizerplus.helper.AudienceNetworkInitializeHelper;

public class CompressActivity extends AppCompatActivity {

    private final String TAG = CompressActivity.class.getSimpleName();

    Button btn_save, btn_img_rename, dialog_submit;
    ImageView img_show;
    /**
     * Holds the banner from loadBanner so onDestroy can release it; inflateAd declares a local of
     * the same name that does not touch this field.
     */
    AdView adView;

    /**
     * Last file written by saveFolderImage and the file the rename dialog moves; it stays null
     * until a save with extension ".png" or ".jpg" has run.
     */
    File file;

    Context context;

    /**
     * bitmap holds the decoded and scaled image that Save writes; onCreate replaces it step by
     * step, so after a failed decode it stays null.
     */
    Bitmap show_bitmap, bitmap;

    private NativeAd nativeAd;

    private ArrayList<View> viewArrayList;

    TextView txt_resolution_show, txt_rename, txt_size;

    Dialog dialog;

    ImageView imageView, img_cancle;

    ProgressBar progressBar;

    TextView textView, rating, description;

    Button button;

    RelativeLayout relativeLayout;

    LinearLayout layout_add;

    NativeAdLayout nativeAdLayout;

    /**
     * Appended to the external storage root to form the save folder; the leading slash separates
     * it from the root path.
     */
    public static final String IMAGE_DIRECTORY = "/ResizerPlus/Images";

    String file_path;

    Uri capturedImage;
    /**
     * Name of the last saved file, a millisecond timestamp plus extension, used to prefill the
     * rename dialog.
     */
    String file_name;

    /**
     * String extras from the launching Intent: type ("Normal" or "HD") selects both the decode
     * path and the compression used in saveFolderImage, and img_extension selects the file branch.
     */
    String width, height, img_extension, type, uri;

    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compress);

        img_show = findViewById(R.id.img_show);

        btn_save = findViewById(R.id.btn_save);
        btn_img_rename = findViewById(R.id.btn_img_rename);
        txt_resolution_show = findViewById(R.id.txt_resolution_show);


        Intent intent = getIntent();

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Swaps Save for Rename before saving, so this screen offers only one save. A save
                // that cannot open its file swaps them back.
                btn_save.setVisibility(View.GONE);
                btn_img_rename.setVisibility(View.VISIBLE);

                showInterestrial();

                saveFolderImage(bitmap, img_extension);
            }
        });

        // Opens a rename dialog prefilled with the saved name. A submitted name containing ".png",
        // ".jpg" or ".jpeg" renames file, reports the outcome and finishes the activity whether or
        // not the rename worked; any other name keeps the dialog open with a hint.
        btn_img_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // A new Dialog is built on each tap, and the submit handler reads the name from
                // this instance's txt_rename.
                dialog = new Dialog(CompressActivity.this);
                dialog.setContentView(R.layout.dialog_rename);
                dialog.show();
                dialog.setTitle("Rename File ");
                dialog.setCanceledOnTouchOutside(false);

                txt_rename = dialog.findViewById(R.id.txt_rename);
                dialog_submit = dialog.findViewById(R.id.dialog_submit);

                txt_rename.setText(file_name);

                dialog_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String str_rename = txt_rename.getText().toString().trim();

                        // This is a substring test, so "a.png.txt" passes, and the extension is
                        // not checked against the format actually written.
                        if (str_rename.contains(".png") || str_rename.contains(".jpg") || str_rename.contains(".jpeg")){

                            // rename returns the target File whether or not the move worked, so
                            // exists() decides the message. A failed renameTo leaves the target
                            // absent, because any earlier file of that name was deleted first.
                            // Choosing the current name returns the existing file and counts as
                            // success.
                            if (rename(file,str_rename).exists()) {
                                Toast.makeText(CompressActivity.this, "Rename Successfully", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CompressActivity.this, "Rename failed", Toast.LENGTH_SHORT).show();
                            }

                            dialog.dismiss();

                            finish();

                        }else{

                            Toast.makeText(CompressActivity.this, "Please add extension .png or .jpg", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
            }
        });

        // width, height and type must be present, and width and height must parse as integers. A
        // type other than Normal or HD loads no image but still starts the ads.
        if (intent != null){

            width = intent.getStringExtra("width");
            height = intent.getStringExtra("height");
            type = intent.getStringExtra("type");

            Log.e("width",width);
            Log.e("height",height);
            Log.e("type",type);

            if (type.equals("Normal")){

                // Normal path: MediaStore decodes the full image, then createScaledBitmap
                // stretches it to exactly wi by hi with no aspect correction. For example, a
                // 4000x3000 source requested as 800x800 comes out squashed horizontally.
                int wi = Integer.parseInt(width);
                int hi = Integer.parseInt(height);

                // Shows the requested size, for example "800x600", not the source size.
                txt_resolution_show.setText(wi + "x" + hi);

                img_extension = intent.getStringExtra("img_extension");
                uri = intent.getStringExtra("selectedUri");

                try {
                    // If getBitmap throws, bitmap stays null and the scaling line is never
                    // reached.
                    bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.parse(uri));
                    bitmap = Bitmap.createScaledBitmap(bitmap,wi,hi,true);
                    img_show.setImageBitmap(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Nothing was read, so there is nothing to save.
                    btn_save.setVisibility(View.GONE);
                }

                capturedImage = Uri.parse(uri);

                Log.e("width", width);
                Log.e("height", height);
                Log.e("img_extension", img_extension);
                Log.e("uri", uri);

            }else if (type.equals("HD")){

                int wi = Integer.parseInt(width);
                int hi = Integer.parseInt(height);

                txt_resolution_show.setText(wi + "x" + hi);

                img_extension = intent.getStringExtra("img_extension");
                uri = intent.getStringExtra("selectedUri");

                try {

                    // openInputStream throws FileNotFoundException for a missing source, and
                    // decodeStream returns null for data it cannot decode; both leave bitmap null
                    // for the check below.
                    bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(Uri.parse(uri)));
                    // HD images are first brought to a 10240 px longer side, then scaled to the
                    // requested size below. Both steps allocate full bitmaps; where memory runs out
                    // for the first, the decoded image is scaled directly.
                    if (bitmap != null) {
                        bitmap = getResizedBitmap(bitmap,10240);
                    }


                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (OutOfMemoryError outOfMemoryError) {
                    outOfMemoryError.printStackTrace();
                }

                if (bitmap == null) {
                    // Nothing was read, so there is nothing to show or save.
                    btn_save.setVisibility(View.GONE);
                } else {
                    try {
                        // getByteCount is the in-memory pixel size (width × height × bytes per
                        // pixel), not the file size. At 4 bytes per pixel, a 10240x7680 bitmap
                        // gives 314,572,800 bytes, 307,200 KB and 300 MB, each step truncated by
                        // integer division.
                        int byte_size = bitmap.getByteCount();

                        int BYTES_PER_KB = 1024;
                        long imageFileSizeKb = byte_size / BYTES_PER_KB;
                        long imageFileSizeMb = imageFileSizeKb / BYTES_PER_KB;

                        Log.e("byte_size", String.valueOf(byte_size));
                        Log.e("fileSizeInKB", String.valueOf(imageFileSizeKb));
                        Log.e("fileSizeInMB", String.valueOf(imageFileSizeMb));

                        // Second scale, to the exact requested size. An OutOfMemoryError here
                        // leaves bitmap at the 10240 px version, which Save would then write.
                        bitmap = Bitmap.createScaledBitmap(bitmap,wi,hi,true);
                        img_show.setImageBitmap(bitmap);



                    } catch (OutOfMemoryError outOfMemoryError) {
                        outOfMemoryError.printStackTrace();
                    }
                }

                capturedImage = Uri.parse(uri);

                Log.e("width", width);
                Log.e("height", height);
                Log.e("img_extension", img_extension);
                Log.e("uri", uri);
            }

            // Both ads start only when an Intent is present, after the image work, and the
            // interstitial shows itself as soon as it loads.
            loadBanner();
            loadIntersintialAd();

        }
    }

    /**
     * Only binds the native-ad views; loading happens separately in loadNativeAd.
     */
    private void showNativeAdd() {

        setViews();
    }

    /**
     * Looks up the native-ad widgets in the activity layout. The close icon destroys nativeAd and
     * hides the whole ad block, so nativeAd must already be set when it is tapped.
     */
    private void setViews() {

        imageView = findViewById(R.id.na_icon);
        img_cancle = findViewById(R.id.img_cancle);

        relativeLayout = findViewById(R.id.relativeLayout);
        textView = findViewById(R.id.na_title);
        progressBar = findViewById(R.id.progressBar);
        button = findViewById(R.id.install);
        rating = findViewById(R.id.rating);
        description = findViewById(R.id.description);

        viewArrayList = new ArrayList<>();

        viewArrayList.add(button);

        img_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nativeAd.destroy();
                relativeLayout.setVisibility(View.GONE);

            }
        });

    }

    /**
     * Writes image_bitmap into the save folder under a millisecond-timestamp name. Only ".png" and
     * ".jpg" are handled; any other extension writes nothing and shows no message. The format
     * follows type, not the extension: HD writes JPEG at quality 100 in both branches, while
     * Normal writes PNG, which ignores the quality value because it is lossless, or JPEG at
     * quality 30.
     */
    private void saveFolderImage(Bitmap image_bitmap, String str_extension) {

        Log.e("image_bitmap", String.valueOf(image_bitmap));

        file_path = Environment.getExternalStorageDirectory() + IMAGE_DIRECTORY;

        File dir = new File(file_path);

        // mkdirs creates missing parent folders too. If the folder cannot be made, the
        // FileOutputStream below throws FileNotFoundException and the failure branch runs.
        if (!dir.exists()) {
            dir.mkdirs();
        }

        if (str_extension.equals(".png")) {

            // file and file_name are set before the stream opens, so they name the new path even
            // when the save then fails.
            file = new File(dir, Calendar.getInstance().getTimeInMillis() + ".png");
            file_name = file.getName();

            try {
                FileOutputStream outputStream = new FileOutputStream(file);

                if (type.equals("HD")){
                    image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }

                if (type.equals("Normal")){
                    image_bitmap.compress(Bitmap.CompressFormat.PNG, 30, outputStream);
                }
                // Repeats the swap made by the Save click handler; the ".jpg" branch below leaves
                // this to that handler.
                btn_save.setVisibility(View.GONE);
                btn_img_rename.setVisibility(View.VISIBLE);

                // The success message appears before flush and close. An IOException from either
                // is only logged, with no failure message and no button reset.
                Toast.makeText(CompressActivity.this, "save success", Toast.LENGTH_SHORT).show();
                outputStream.flush();
                outputStream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                btn_save.setVisibility(View.VISIBLE);
                btn_img_rename.setVisibility(View.GONE);
                Toast.makeText(CompressActivity.this, "save failed", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else if (str_extension.equals(".jpg")) {

            file = new File(dir, Calendar.getInstance().getTimeInMillis() + ".jpg");
            file_name = file.getName();

            try {

                FileOutputStream outputStream = new FileOutputStream(file);

                if (type.equals("HD")){
                    image_bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                }

                if (type.equals("Normal")){
                    image_bitmap.compress(Bitmap.CompressFormat.JPEG, 30, outputStream);
                }

                Toast.makeText(CompressActivity.this, "save success", Toast.LENGTH_SHORT).show();
                outputStream.flush();
                outputStream.close();

            } catch (FileNotFoundException e) {
                e.printStackTrace();
                btn_save.setVisibility(View.VISIBLE);
                btn_img_rename.setVisibility(View.GONE);
                Toast.makeText(CompressActivity.this, "save failed", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Moves file to new_name in the same folder and returns the target File. An existing file with
     * that name is deleted first, so it is replaced; a name equal to the current one changes
     * nothing. The delete and renameTo results are only logged, so callers must test the returned
     * File.
     */
    public File rename(File file,String new_name) {

        File file2 = new File(file.getParent(), new_name);

        if (!file2.equals(file)) {

            if (file2.exists()) {

                if (file2.delete()) {
                    Log.d("FileUtil", "Delete old " + new_name + " file");
                }
            }

            if (file.renameTo(file2)) {
                Log.d("FileUtil", "Rename file to " + new_name);
            }
        }

        return file2;
    }

    /**
     * Scales bm so its longer side equals maxLength and keeps the aspect ratio, enlarging small
     * images too. For example, 4000x3000 with 10240 gives ratio 1.333, width 10240 and height
     * (int)(10240/1.333) = 7680; 3000x4000 gives 7680x10240. A square takes the else branch and
     * becomes 10240x10240.
     */
    public Bitmap getResizedBitmap(Bitmap bm, int maxLength) {
        int inWidth = bm.getWidth();
        int inHeight = bm.getHeight();

        float aspectRatio = (float) inWidth / inHeight;

        int outWidth;
        int outHeight;
        if (aspectRatio > 1) {
            // The int cast truncates, so the short side can come out one pixel under the exact
            // proportion.
            outHeight = (int) (maxLength / aspectRatio);
            outWidth = maxLength;
        } else {
            outHeight = maxLength;
            outWidth = (int) (maxLength * aspectRatio);
        }

        return Bitmap.createScaledBitmap(bm,outWidth , outHeight,true);
    }

    /**
     * Decodes f into a bitmap whose longer side is near IMAGE_MAX_SIZE (100 px) by using a
     * power-of-two inSampleSize. It reads the file twice, first only the bounds and then the
     * pixels. It returns null on any exception or on data it cannot decode.
     */
    private static Bitmap decodeFile(File f) {
        Bitmap b = null;
        final int IMAGE_MAX_SIZE = 100;

        try {
            int scale = 1;

            //Decode image size
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream fis = new FileInputStream(f);
            BitmapFactory.decodeStream(fis, null, o);
            fis.close();

            if (o.outHeight > IMAGE_MAX_SIZE || o.outWidth > IMAGE_MAX_SIZE) {
                // scale = 2^round(log2(longer side / 100)). For example, 1600x1200 gives 100/1600
                // = 0.0625, whose log base 0.5 is 4, so scale is 16 and the result is 100x75. A
                // 1000 px side gives 3.32, rounded to 3, so scale 8 and 125 px. Images of 100 px
                // or less keep scale 1.
                scale = (int) Math.pow(2, (int) Math.round(Math.log(IMAGE_MAX_SIZE / (double) Math.max(o.outHeight, o.outWidth)) / Math.log(0.5)));
            }

            //Decode with inSampleSize
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            fis = new FileInputStream(f);
            b = BitmapFactory.decodeStream(fis, null, o2);
            fis.close();
        } catch (Exception e) {
            Log.e("Exception in decodeFile", "" + e.toString());
        }

        return b;
    }

    /**
     * Attaches a listener to the existing nativeAd and starts loading it, so nativeAd must be
     * created beforehand. Other callbacks only log; a successful load is drawn by inflateAd.
     */
    private void loadNativeAd() {

        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("onMediaDownloaded", "MEDIA_DOWNLOADED");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("onError", "ON_ERROR" + "\n" + adError.getErrorCode() + " " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for an ad that is no longer the current one, for example after
                // nativeAd was replaced or cleared.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.e("onAdClicked", "ADD_CLICKED");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.e("onLoggingImpression", "ON LOGGIN IMPRESSIONS");
            }
        });
        nativeAd.loadAd();
    }

    /**
     * Unregisters earlier views first so the ad can be bound to a fresh layout. The card is
     * inflated with attachToRoot false and added by hand, the AdChoices view goes at the front of
     * its cleared container, and the text fields are filled from the ad. Only the title and the
     * call-to-action button are registered as clickable. nativeAdLayout must be set before this
     * runs.
     */
    private void inflateAd(NativeAd nativeAd) {

        nativeAd.unregisterView();

        LayoutInflater inflater = LayoutInflater.from(CompressActivity.this);
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(CompressActivity.this, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        AdIconView nativeAdIcon = adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // With no call to action the button is INVISIBLE rather than GONE, so it still takes up
        // space in the card.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }

    /**
     * Initializes the Audience Network helper, creates a 50 dp banner for the placement id from
     * resources, adds it to compress_banner_container and requests it; its callbacks only log.
     */
    public void loadBanner(){
        AudienceNetworkInitializeHelper.initialize(this);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        adView = new AdView(this, getResources().getString(R.string.fb_banner_ad_placement_id), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.compress_banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Ad error callback
                Log.e("SELECT_PH_GRAG",error.getErrorCode() +"  "+ error.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
                Log.e("SELECT_PH_GRAG","LOADED AD");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.e("SELECT_PH_GRAG","LOGIN IMPRESSION");
            }
        });

        // Request an ad
        adView.loadAd();
    }

    /**
     * Creates and loads the interstitial. Its onAdLoaded callback shows it at once, so it appears
     * when loading finishes after onCreate, not in response to Save.
     */
    public void loadIntersintialAd(){
        AudienceNetworkInitializeHelper.initialize(this);
        AdSettings.setIntegrationErrorMode(AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE);
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial_placement_id));

        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Showing from this callback guarantees show() is called only on a loaded ad.
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        interstitialAd.setAdListener(interstitialAdListener);
        interstitialAd.loadAd();
    }

    private void showInterestrial(){
    }

    /**
     * Destroys the banner and the interstitial so they release their resources. Both fields are
     * null if onCreate never loaded them, hence the checks.
     */
    @Override
    protected void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }

        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
