/*
 * Holds the custom permission name string used for push messages.
 */
package com.jalmedex;

public final class Permissions {

    public static final class JPushPermissions {
        
        public static final String JPUSH_MESSAGE_PERMISSION = "com.jalmedex.permission.JPUSH_MESSAGE";
    }

}
