/* Stand-in for a Google Play services API key (a sign-in service that can't be had here). */
package com.google.android.gms.common.api;

public final class Api {
}
