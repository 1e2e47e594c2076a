// Stand-in for the push messaging service base (the push service is not reachable here): a
// started intent's extras are the message. They become a RemoteMessage that onMessageReceived
// gets on a worker thread, as the push service delivers messages off the main thread.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent != null && intent.getExtras() != null ? intent.getExtras() : new Bundle();
        Thread worker = new Thread(() -> {
            onMessageReceived(new RemoteMessage(extras));
            stopSelf(startId);
        }, "push-message");
        worker.start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
