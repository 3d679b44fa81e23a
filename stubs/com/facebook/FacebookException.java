/* Stand-in for the Facebook SDK's error (a social service that can't be had here). */
package com.facebook;

public class FacebookException extends RuntimeException {
}
