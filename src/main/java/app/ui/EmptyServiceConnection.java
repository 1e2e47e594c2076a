/*
 * A ServiceConnection with empty callbacks, for binding a service when nothing needs to happen on
 * connect or disconnect.
 */
package app.ui;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class EmptyServiceConnection implements ServiceConnection {
    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }
}
