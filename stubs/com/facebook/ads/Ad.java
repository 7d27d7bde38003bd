// Stand-in for the ads SDK com.facebook.ads, which no registry here serves: it reaches no ad network.
package com.facebook.ads;

/** An ad, as its listeners receive it. */
public interface Ad {
    void destroy();

    boolean isAdInvalidated();
}
