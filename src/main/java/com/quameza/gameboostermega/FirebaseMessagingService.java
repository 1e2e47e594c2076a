/*
 * Receives Firebase Cloud Messaging messages and turns each one into a system notification. The
 * notification part and the data map are read from the message, and built from its raw bundle when
 * absent. The data key "link" drives both steps that follow: an image is downloaded from it into a
 * big-picture style, and tapping the notification opens it. Without a link, tapping opens
 * MainActivity. On API 26+ a high-importance channel is registered before the notification is
 * posted.
 */
package com.quameza.gameboostermega;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Objects;

public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Only a fixed message is logged; the token value is neither logged nor kept here.
     */
    @Override
    public void onNewToken(String s) {
        Log.d("FCM", "Refreshed token");
    }

    //Bildirim Gönderme
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        RemoteMessage.Notification notification = remoteMessage.notification;
        Bundle bundle = remoteMessage.bundle;

        // When the message carries notification parameters in its bundle but no parsed
        // notification yet, one is built and stored back on the message so later reads reuse it.
        if (notification == null && NotificationParams.isNotification(bundle)) {
            notification = new RemoteMessage.Notification(new NotificationParams(bundle));
            remoteMessage.notification = notification;
        }

        // A data-only message has no notification part; its title and text are then left empty.
        RemoteMessage.Notification notificationContent = notification != null ? notification : new RemoteMessage.Notification(new NotificationParams(bundle));

        SimpleArrayMap<String, String> data;
        // The data map is rebuilt only once: String extras of the bundle are copied, skipping
        // reserved keys, and the result is cached on the message. Example: keys "link", "from" and
        // "gcm.x" yield a map holding only "link"; a non-String value is dropped even under an
        // allowed key.
        if ((data = remoteMessage.data) == null) {
            ArrayMap arrayMap = new ArrayMap();
            for (String key : remoteMessage.bundle.keySet()) {
                Object obj = remoteMessage.bundle.get(key);
                if (obj instanceof String) {
                    String value = (String) obj;
                    if (!key.startsWith("google.") && !key.startsWith("gcm.") && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                        arrayMap.put(key, value);
                    }
                }
            }
            data = arrayMap;
            remoteMessage.data = arrayMap;
        }

        String from = bundle.getString("from");
        // A missing sender throws NullPointerException here, so no notification is posted for such
        // a message.
        Objects.requireNonNull(from);
        Log.d("FROM", from);

        //Filter message for parse data.
        //In our case we need only link.

        final String link = data.getOrDefault("link", null);

        // The channel id must match the channel registered below, or API 26+ will not show the
        // notification.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, getString(R.string.notification_channel_id));

        NotificationManager mNotificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Runs on every message; on API 26+ the channel's importance, lights and vibration govern
        // the notification instead of the builder's defaults and priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Yüksek öncelikli Bildirim kanalı
            NotificationChannel notificationChannel = new NotificationChannel(getString(R.string.notification_channel_id), "FCM", NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setDescription("Firebase Cloud Messaging");
            notificationChannel.setShowBadge(true);
            notificationChannel.canShowBadge();
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.RED);
            notificationChannel.enableVibration(true);
            // Pattern is off/on durations in milliseconds: wait 100, vibrate 200, wait 300,
            // vibrate 400, wait 500.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500});
            mNotificationManager.createNotificationChannel(notificationChannel);
        }

        // The image is fetched synchronously before posting. Any IOException, including a
        // malformed URL, is only printed, and the notification is still posted without a picture.
        if (link != null)
            try {
                URL url = new URL(link);

                Bitmap bitmap = BitmapFactory.decodeStream(((URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection())).getInputStream());

                NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                // If the data cannot be decoded, the bitmap is null and the picture stays empty,
                // but the style is still applied.
                bigPicture.bigPicture(bitmap);
                // The body doubles as the expanded view's summary line.
                bigPicture.setSummaryText(notificationContent.body);
                mBuilder.setStyle(bigPicture);

            } catch (IOException e) {
                e.printStackTrace();
            }

        //notification defaulting
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);

        // Title and body may be null for a data-only message.
        mBuilder.setContentTitle(notificationContent.title);

        mBuilder.setContentText(notificationContent.body);

        // Auto-cancel removes the notification when tapped; lights blink red 1000 ms on and 300 ms
        // off on older versions.
        mBuilder.setAutoCancel(true);
        mBuilder.setLights(Color.RED, 1000, 300);
        mBuilder.setPriority(Notification.PRIORITY_HIGH);
        mBuilder.setSmallIcon(R.drawable.main_icon_trans);

        Intent i;
        if (link != null) {
            // The link opens in whatever app handles its URI, started in a new task.
            i = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(link));
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            i = new Intent(this, MainActivity.class);
        }

        //Onclick intent
        PendingIntent contentIntent;
        //theFLAG_UPDATE_CURRENT flag is to update current pending intent with new intent along with putExtra
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            contentIntent = PendingIntent.getActivity(this, 0x8681, i, PendingIntent.FLAG_UPDATE_CURRENT
                    | PendingIntent.FLAG_IMMUTABLE);
        else
            contentIntent = PendingIntent.getActivity(this, 0x8681, i, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(contentIntent);
        // The id is the low 32 bits of the current time in milliseconds, so notifications normally
        // stack rather than replace each other; two posted in the same millisecond share an id.
        mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());

    }

}
