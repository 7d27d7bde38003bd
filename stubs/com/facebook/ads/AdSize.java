// Stand-in for the ads SDK com.facebook.ads, which no registry here serves: it reaches no ad network.
package com.facebook.ads;

/** A banner size; only its height in dp. */
public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
