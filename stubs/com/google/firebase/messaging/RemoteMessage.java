// Stand-in for the push service's message (not served here): bundle holds the message, data the
// data map once built, notification the notification part once built.
package com.google.firebase.messaging;

import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

public class RemoteMessage {
    public final Bundle bundle;
    public SimpleArrayMap<String, String> data;
    public Notification notification;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The notification part. */
    public static class Notification {
        public final String title;
        public final String body;

        public Notification(NotificationParams params) {
            this.title = params.bundle.getString(NotificationParams.TITLE);
            this.body = params.bundle.getString(NotificationParams.BODY);
        }
    }
}
