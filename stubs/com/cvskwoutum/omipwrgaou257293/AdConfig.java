/* Stand-in for the Airpush SDK's settings (an ad network: not rebuilt). */
package com.cvskwoutum.omipwrgaou257293;

public class AdConfig {
    public static void setAppId(int appId) {
    }

    public static void setApiKey(String apiKey) {
    }

    public static void setTestMode(boolean testMode) {
    }
}
