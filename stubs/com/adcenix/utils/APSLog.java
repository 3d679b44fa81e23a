/* Stand-in for the Adcenix offer network's log switch (an ad network: not rebuilt). */
package com.adcenix.utils;

public class APSLog {
    public static void enableLogging(boolean enabled) {
    }
}
