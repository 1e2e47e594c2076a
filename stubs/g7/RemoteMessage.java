// Stand-in for the push service's message (not served here): a holds the message bundle, b the
// data map once built, c the notification part once built.
package g7;

import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

public class RemoteMessage {
    public final Bundle a;
    public SimpleArrayMap<String, String> b;
    public Notification c;

    public RemoteMessage(Bundle bundle) {
        this.a = bundle;
    }

    /** The notification part: a is its title, b its body. */
    public static class Notification {
        public final String a;
        public final String b;

        public Notification(NotificationParams params) {
            this.a = params.bundle.getString(NotificationParams.TITLE);
            this.b = params.bundle.getString(NotificationParams.BODY);
        }
    }
}
