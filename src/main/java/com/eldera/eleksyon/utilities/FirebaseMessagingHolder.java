/*
 * Process-wide static slot holding a MyFirebaseMessagingService instance; it is null until
 * setService stores one, and the getter and setter read and write the public field.
 */
package com.eldera.eleksyon.utilities;

import org.jetbrains.annotations.Nullable;

public final class FirebaseMessagingHolder {
    @Nullable
    public static MyFirebaseMessagingService service;

    @Nullable
    public static final MyFirebaseMessagingService getService() {
        return service;
    }

    public static final void setService(@Nullable MyFirebaseMessagingService service2) {
        service = service2;
    }
}
