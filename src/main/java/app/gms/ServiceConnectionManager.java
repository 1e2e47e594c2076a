/*
 * Keeps one ConnectionStatus per ConnectionConfig, so several GmsServiceConnection clients can
 * share one bind to the same service. bindService either creates and binds a new status or joins
 * an existing one, and in that case it cancels any message 0 queued on the handler for that
 * config. The constructor links a CallbackHandler on the given looper to a
 * ConnectionHandlerCallback that holds this manager. Every read and write of the map happens while
 * the map itself is locked.
 */
package app.gms;

import android.content.Context;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

import handlers.CallbackHandler;
import tracking.ConnectionTracker;

public final class ServiceConnectionManager extends ServiceSupervisor {
    public final Context context;

    @GuardedBy("connectionStatus")
    public final HashMap<ConnectionConfig, ConnectionStatus> connections = new HashMap<>();
    public final ConnectionTracker connectionTracker;
    public final long disconnectDelayMs;
    public volatile CallbackHandler handler;
    public final long retryDelayMs;

    public ServiceConnectionManager(Context context, Looper looper) {
        ConnectionHandlerCallback callback = new ConnectionHandlerCallback(this);
        // Only the application context is kept, so the manager does not hold on to a shorter-lived
        // context passed in by the caller.
        this.context = context.getApplicationContext();
        this.handler = new CallbackHandler(looper, callback);
        this.connectionTracker = ConnectionTracker.getInstance();
        this.retryDelayMs = 5000L;
        // 5000 ms is five seconds and 300000 ms is five minutes.
        this.disconnectDelayMs = 300000L;
    }

    @Override
    public final boolean bindService(ConnectionConfig config, GmsServiceConnection serviceConnection, String clientName, Executor executor) {
        synchronized(this.connections) {
            ConnectionStatus status = this.connections.get(config);
            if (status == null) {
                status = new ConnectionStatus(this, config);
                status.serviceConnections.put(serviceConnection, serviceConnection);
                status.bind(clientName, executor);
                this.connections.put(config, status);
            } else {
                // Cancel any pending unbind for this config
                this.handler.removeMessages(0, config);
                // Adding the same connection object twice throws, so each object appears at most
                // once in a status.
                if (status.serviceConnections.containsKey(serviceConnection)) {
                    throw new IllegalStateException("Trying to bind a GmsServiceConnection that was already connected before.  config=" + config.toString());
                }

                status.serviceConnections.put(serviceConnection, serviceConnection);
                // State 1 hands the stored component and binder to the new client at once, while
                // the lock is still held. State 2 starts a new bind. Any other state only
                // registers the client, which waits for a later callback.
                int state = status.state;
                if (state == 1) {
                    serviceConnection.onServiceConnected(status.componentName, status.binder);
                } else if (state == 2) {
                    status.bind(clientName, executor);
                }
            }

            // Both paths report the status's current bound flag, which can still be false for a
            // client that has not connected yet.
            return status.bound;
        }
    }
}
