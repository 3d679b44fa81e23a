/* Stand-in for the Facebook SDK's Sharer and its result (a social service that can't be had here). */
package com.facebook.share;

public interface Sharer {
    final class Result {
    }
}
