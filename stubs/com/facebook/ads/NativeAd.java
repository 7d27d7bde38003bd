// Stand-in for the ads SDK com.facebook.ads, which no registry here serves: it reaches no ad network.
package com.facebook.ads;

import android.view.View;

import java.util.List;

/** No native ad can be had here: nothing in the project makes one. */
public abstract class NativeAd {
    public abstract void setAdListener(NativeAdListener listener);

    public abstract void loadAd();

    public abstract void destroy();

    public abstract void unregisterView();

    public abstract String getAdvertiserName();

    public abstract String getAdBodyText();

    public abstract String getAdSocialContext();

    public abstract boolean hasCallToAction();

    public abstract String getAdCallToAction();

    public abstract String getSponsoredTranslation();

    public abstract void registerViewForInteraction(View view, MediaView mediaView, AdIconView adIconView,
            List<View> clickableViews);
}
