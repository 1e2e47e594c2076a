// Stand-in for the push service's notification fields (not served here). A message carries its
// notification title and body under these keys; the app leaves "gcm." keys out of its data map.
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    public static final String TITLE = "gcm.notification.title";
    public static final String BODY = "gcm.notification.body";

    final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /** Whether the bundle holds a notification part. */
    public static boolean isNotification(Bundle bundle) {
        return bundle.containsKey(TITLE) || bundle.containsKey(BODY);
    }
}
