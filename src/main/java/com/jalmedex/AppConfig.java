/*
 * Holds one compile-time debug switch, which is fixed to off.
 */
package com.jalmedex;

public final class AppConfig {
    public static final boolean DEBUG_ENABLED = false;
}
