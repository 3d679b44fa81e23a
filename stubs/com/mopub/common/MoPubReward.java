/* Stand-in for the MoPub SDK's reward (an ad network: not rebuilt). */
package com.mopub.common;

public class MoPubReward {
    private final int amount;

    public MoPubReward(int amount) {
        this.amount = amount;
    }

    public int getAmount() {
        return amount;
    }
}
