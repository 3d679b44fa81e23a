package com.zc.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.IntentSender;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {
    /**
     * Starts the failure's resolution under requestCode, the result of which comes back through
     * onActivityResult; when it has none, shows the message.
     */
    public static void resolveConnectionFailure(Activity activity, GoogleApiClient client,
                                                ConnectionResult result, int requestCode, String message) {
        if (result.hasResolution()) {
            try {
                result.startResolutionForResult(activity, requestCode);
            } catch (IntentSender.SendIntentException e) {
                // The resolution could not start: try to connect again.
                client.connect();
            }
        } else {
            new AlertDialog.Builder(activity).setMessage(message).setNeutralButton(android.R.string.ok, null).show();
        }
    }
}
