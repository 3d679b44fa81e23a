/*
 * Holds permission name strings for this package as nested constants, read by other code through
 * the constant names.
 */
package com.ralveno.marble.blast.zc.v140613;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.ralveno.marble.blast.zc.v140613.permission.C2D_MESSAGE";
        public static final String JPUSH_MESSAGE="com.ralveno.marble.blast.zc.v140613.permission.JPUSH_MESSAGE";
    }
}
