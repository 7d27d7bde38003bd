// Stand-in for the ads SDK com.facebook.ads, which no registry here serves: it reaches no ad network.
package com.facebook.ads;

public class AdSettings {
    public enum IntegrationErrorMode { INTEGRATION_ERROR_CALLBACK_MODE }

    /** Nothing here raises integration errors, so every mode behaves alike. */
    public static void setIntegrationErrorMode(IntegrationErrorMode mode) {
    }
}
