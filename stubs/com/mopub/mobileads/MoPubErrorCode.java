/* Stand-in for the MoPub SDK's error codes (an ad network: not rebuilt; its stand-ins never fail). */
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
