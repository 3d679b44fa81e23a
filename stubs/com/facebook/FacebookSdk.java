/* Stand-in for the Facebook SDK's set-up (a social service that can't be had here). */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static void sdkInitialize(Context applicationContext) {
    }
}
