package pridatix.com.resizerplus.helper;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;

/**
 * Initializes the ads SDK once per process, before the screen makes its first ad.
 */
public class AudienceNetworkInitializeHelper {

    public static void initialize(Context context) {
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.initialize(context);
        }
    }
}
