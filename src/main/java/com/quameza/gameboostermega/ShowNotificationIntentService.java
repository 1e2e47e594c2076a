/*
 * Posts and cancels two notifications, one for a network listener (id 99) and one for auto boost
 * (id 100), and puts up a timed overlay window for auto boost, driven by the action of each intent
 * handled on the IntentService worker thread. The static serviceContext is set only in onBind, and
 * showNotification and the AUTO_BOOST_SHOW branch read it, so a client must bind before those
 * requests work. Overlay add and remove work is posted to the main looper rather than done on the
 * worker thread.
 */
package com.quameza.gameboostermega;

import android.app.Activity;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;

import app.ui.OverlayTimerStarter;
import app.ui.OverlayViewRemover;

import java.util.ArrayList;
import java.util.List;

public class ShowNotificationIntentService extends IntentService {
    /**
     * Returned from onBind so a bound client can reach this instance through getService.
     */
    public final ServiceBinder binder = new ServiceBinder();
    /**
     * Static and shared by every instance; null until the first bind, and AUTO_BOOST_SHOW does
     * nothing while it is null.
     */
    public static Context serviceContext;
    /**
     * The boost screen that last started this service.
     */
    public static Activity activity;
    public NotificationManager notificationManager;
    public SharedPreferences preferences;
    public WindowManager windowManager;
    /**
     * Gains one view per AUTO_BOOST_SHOW with a nonzero frequency; removeOverlayViews walks it but
     * does not take entries out.
     */
    public final List<View> overlayViews = new ArrayList<>();

    public ShowNotificationIntentService() {
        super("ShowNotificationIntentService");
    }

    public void removeOverlayViews() {
        for (View view : overlayViews) {
            // A null window token means the view is not attached, so only attached overlays are
            // posted for removal.
            if (view.getWindowToken() != null) {
                new android.os.Handler(Looper.getMainLooper()).post(new OverlayViewRemover(this, view));
            }
        }
    }

    /**
     * title is also the channel name; text shows when the notification is expanded. Posting
     * again with the same id replaces the earlier notification; the HIDE actions cancel ids 99
     * and 100.
     */
    public void showNotification(String title, String text, int smallIcon, boolean autoCancel, String channelId, int id) {
        // Looked up through serviceContext, so a call before any bind throws on the null context.
        this.notificationManager = (NotificationManager) serviceContext.getSystemService(NOTIFICATION_SERVICE);

        // Notification channels are required from Oreo on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH);
            mChannel.setDescription(title + channelId);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[]{0});
            this.notificationManager.createNotificationChannel(mChannel);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(serviceContext, channelId);
        mBuilder.setAutoCancel(autoCancel);
        // Ongoing keeps the notification from being swiped away; autoCancel still lets a tap
        // dismiss it, which holds for the network listener but not for auto boost.
        mBuilder.setOngoing(true);
        // DEFAULT_LIGHTS also sets FLAG_SHOW_LIGHTS.
        mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setSmallIcon(smallIcon);
        mBuilder.setContentTitle(title);
        NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
        bigText.bigText(text);
        mBuilder.setStyle(bigText);
        mBuilder.setSubText(serviceContext.getString(R.string.info));
        // A tap on the auto boost notification opens BoostSettings; any other channel, such as
        // NETWORK_LISTENER_01, opens SplashScreen.
        Intent resultIntent = channelId.equals("AUTO_BOOST_01") ? new Intent(serviceContext, BoostSettings.class) : new Intent(serviceContext, SplashScreen.class);

        PendingIntent resultPending;
        // FLAG_IMMUTABLE is added on M and later; older releases get UPDATE_CURRENT alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resultPending = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            resultPending = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mBuilder.setContentIntent(resultPending);
        Notification mNotification = mBuilder.build();
        this.notificationManager.notify(id, mNotification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        ShowNotificationIntentService.serviceContext = this;

        return this.binder;
    }

    @Override
    public void onHandleIntent(Intent intent) {
        // A sticky service the system restarts can receive a null intent, which is ignored here.
        if (null != intent) {
            String action = intent.getAction();
            if ("NETWORK_LISTENER_SHOW".equals(action)) {
                Context context = getApplicationContext();
                showNotification(context.getString(R.string.net_listener),
                        context.getString(R.string.listening), R.drawable.network_listener, true, "NETWORK_LISTENER_01", 99);
            } else if ("NETWORK_LISTENER_HIDE".equals(action)) {
                // Uses this service's own context, so hiding works even if no client has bound.
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(99);
            } else if ("AUTO_BOOST_SHOW".equals(action)) {
                if (ShowNotificationIntentService.serviceContext != null) {
                    // Detaches overlays from earlier requests before a new one is added, so
                    // repeated requests do not stack attached windows.
                    removeOverlayViews();
                    preferences = PreferenceManager.getDefaultSharedPreferences(serviceContext);
                    // Maps the stored choice to milliseconds: 1 gives 60000 (1 min), 2 gives
                    // 180000, 3 gives 300000 and 4 gives 600000; a missing key reads as 0. Any
                    // other nonzero value leaves fTime at 0 but still enters the branch below.
                    int freqTime = preferences.getInt("freq", 0);
                    int fTime = 0;
                    if (freqTime == 1) {
                        fTime = 60000;
                    }

                    if (freqTime == 2) {
                        fTime = 180000;
                    }

                    if (freqTime == 3) {
                        fTime = 300000;
                    }

                    if (freqTime == 4) {
                        fTime = 600000;
                    }

                    if (freqTime != 0) {
                        int layoutParamsType;
                        // TYPE_SYSTEM_OVERLAY serves releases before O; from O on, apps must use
                        // TYPE_APPLICATION_OVERLAY.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                            layoutParamsType = WindowManager.LayoutParams.TYPE_SYSTEM_OVERLAY;
                        } else {
                            layoutParamsType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                        }

                        final int freq = fTime;
                        // Full width and wrapped height, and the flags keep the window from taking
                        // focus or touches, so input goes through to whatever lies beneath.
                        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.WRAP_CONTENT,
                                layoutParamsType,
                                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                                        | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                                PixelFormat.TRANSLUCENT
                        );
                        params.gravity = Gravity.BOTTOM;

                        params.windowAnimations = R.style.Animation_OverlayWindow;
                        // Fetched once and reused by later requests.
                        if (this.windowManager == null) {
                            this.windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
                        }

                        final WindowManager wm = this.windowManager;
                        LayoutInflater inflater = (LayoutInflater) serviceContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated with no parent because the window manager attaches it later
                        // using params.
                        View view = inflater.inflate(R.layout.overlay, null);
                        view.setTag("OverlayWindow");
                        overlayViews.add(view);
                        view.setLayoutParams(params);
                        // The interval, view, window manager and params go to OverlayTimerStarter,
                        // which runs on the main looper.
                        new android.os.Handler(Looper.getMainLooper()).post(new OverlayTimerStarter(freq, view, wm, params));
                        // Not auto-cancelled, so only AUTO_BOOST_HIDE or a zero frequency removes
                        // notification 100.
                        showNotification(serviceContext.getString(R.string.auto_boost_activated), serviceContext.getString(R.string.periodically), R.drawable.main_icon_trans, false, "AUTO_BOOST_01", 100);
                    } else {
                        // A frequency of 0 turns auto boost off and removes its notification.
                        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                        notificationManager.cancel(100);
                    }
                }

            } else if ("AUTO_BOOST_HIDE".equals(action)) {
                notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(100);
            }

        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // START_STICKY asks the system to recreate the service after it is killed, with a null
        // intent if none is pending.
        return Service.START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Binding sets serviceContext; getService hands the bound service to the client.
     */
    public class ServiceBinder extends Binder {
        public ShowNotificationIntentService getService() {
            return ShowNotificationIntentService.this;
        }
    }
}
