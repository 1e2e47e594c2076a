/*
 * Tests how FirebaseMessagingService turns an incoming push Intent into a notification. receive
 * builds the service around an Intent carrying the extras of a push delivery: a "from" sender,
 * gcm.notification title and body, and an optional "link". It starts the service and waits with
 * Host.await until the shadow NotificationManager holds a notification. Each test then reads the
 * first posted notification and the Intent saved in its content PendingIntent.
 */
package com.quameza.gameboostermega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Read fresh on each call, so await can poll it until something is posted.
     */
    private List<Notification> posted() {
        return shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /** Delivers a push message as the push service does, and waits for it to be handled. */
    private void receive(Intent message) throws InterruptedException {
        // Flags 0 and start id 1, as for a first start.
        Robolectric.buildService(FirebaseMessagingService.class, message).create().startCommand(0, 1);
        Host.await(() -> !posted().isEmpty());
    }

    private static Intent message(String title, String body) {
        // A notification message from a topic sender. "from" is the extra whose absence the last
        // test checks.
        return new Intent().putExtra("from", "/topics/news")
                .putExtra("gcm.notification.title", title).putExtra("gcm.notification.body", body);
    }

    @Test
    public void aMessageWithAnImageLinkPostsItsTextsAndPictureAndOpensTheLink() throws Exception {
        // The picture is a copy of a bundled drawable in a temp file, so the link is a file: URI
        // pointing to a real PNG the service can load.
        File image = File.createTempFile("push", ".png");
        image.deleteOnExit();
        Files.copy(Paths.get("src/main/res/drawable/main_icon_trans.png"), image.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        String link = image.toURI().toString();
        receive(message("New season", "Boost before you play").putExtra("link", link));
        Notification notification = posted().get(0);
        assertEquals("New season", shadowOf(notification).getContentTitle().toString());
        assertEquals("Boost before you play", shadowOf(notification).getContentText().toString());
        assertNotNull("the image became the big picture", shadowOf(notification).getBigPicture());
        // The shadow keeps the Intent the PendingIntent wraps, so the tap target can be checked
        // without firing it.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, tap.getAction());
        // The tap opens the same link that supplied the picture.
        assertEquals(link, tap.getDataString());
    }

    @Test
    public void aMessageWithoutALinkOpensTheHomeScreen() throws Exception {
        receive(message("Hello", "Welcome back"));
        Intent tap = shadowOf(posted().get(0).contentIntent).getSavedIntent();
        // With no link, the tap falls back to the home screen.
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessagePostsANotificationWithoutTexts() throws Exception {
        // No title or body extras, yet a notification is still posted, just without a title.
        receive(new Intent().putExtra("from", "/topics/news"));
        assertNull(shadowOf(posted().get(0)).getContentTitle());
    }

    @Test
    public void aMessageWithoutASenderPostsNothing() throws Exception {
        Intent anonymous = message("Hello", "Welcome back");
        anonymous.removeExtra("from");
        // Built directly instead of through receive, which waits for a notification that should
        // never come.
        Robolectric.buildService(FirebaseMessagingService.class, anonymous).create().startCommand(0, 1);
        // An absence can't be awaited, so the test sleeps and then idles before checking that
        // nothing was posted.
        Thread.sleep(500);
        Host.idle(java.time.Duration.ofMillis(100));
        assertTrue(posted().isEmpty());
    }
}
