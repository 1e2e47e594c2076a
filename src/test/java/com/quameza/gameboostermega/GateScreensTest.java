/*
 * Checks the two gate screens, Kilitle and Izinler: the lock screen's store button, the exit
 * dialog that back opens on both, Izinler's storage request and its link to the app's settings,
 * and the move on to SplashScreen once storage is granted. endsTheProcess catches a process exit
 * from a tap so the test JVM keeps running, and exitDialog returns the latest dialog after
 * checking that it shows. Each test builds a new Host and closes it afterwards.
 */
package com.quameza.gameboostermega;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class GateScreensTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.close();
    }

    /** Taps a button that ends the process, keeping the test's own process alive; true if it tried. */
    private static boolean endsTheProcess(android.view.View button) {
        // Kept so that the finally block can put it back whatever the click throws.
        SecurityManager previous = System.getSecurityManager();
        boolean[] exited = {false};
        // checkExit records the attempt and throws, so System.exit never ends the JVM; the empty
        // checkPermission lets every other check pass, including setting the manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exited[0] = true;
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            // An exit unwinds the click with the SecurityException, which is caught here.
            button.performClick();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(previous);
        }
        // True when the tap tried to end the process.
        return exited[0];
    }

    private static AlertDialog exitDialog() {
        // ShadowDialog keeps the most recently created dialog, which is expected here to be the
        // exit dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void lockSendsToTheStoreAndBackAsksBeforeLeaving() {
        Kilitle lock = host.open(Kilitle.class, new Intent());
        // button12 opens this app's store page with a VIEW intent.
        lock.findViewById(R.id.button12).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + host.app.getPackageName(),
                shadowOf(lock).getNextStartedActivity().getDataString());
        // Back asks first; the negative button closes the dialog and leaves the screen open.
        lock.onBackPressed();
        AlertDialog dialog = exitDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(lock.isFinishing());
        lock.onBackPressed();
        // The positive button tries to end the process, and the screen is finishing when it does.
        assertTrue(endsTheProcess(exitDialog().getButton(DialogInterface.BUTTON_POSITIVE)));
        assertTrue(lock.isFinishing());
    }

    @Test
    public void permissionsScreenAsksForStorageAndOpensTheAppSettings() {
        Izinler gate = host.open(Izinler.class, new Intent());
        // Opening without storage access asks for READ_EXTERNAL_STORAGE alone.
        assertArrayEquals(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                shadowOf(gate).getLastRequestedPermission().requestedPermissions);
        assertFalse(gate.isFinishing());
        // ayarlar opens the system details page for this package through a package: URI.
        gate.ayarlar(null);
        Intent settings = shadowOf(gate).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + host.app.getPackageName(), settings.getDataString());
        // The request objects are compared, so a new request from iziniste2 passes even though it
        // asks for the same permission.
        ShadowActivity.PermissionsRequest first = shadowOf(gate).getLastRequestedPermission();
        gate.iziniste2(null);
        assertNotSame("asked again", first, shadowOf(gate).getLastRequestedPermission());
        // Back opens the same exit dialog here, and the negative button closes it.
        gate.onBackPressed();
        AlertDialog dialog = exitDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void permissionsScreenMovesOnOnceStorageIsGranted() {
        // Granting WRITE_EXTERNAL_STORAGE, without READ, is enough for the screen to start
        // SplashScreen at once and finish.
        shadowOf(host.app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Izinler gate = host.open(Izinler.class, new Intent());
        assertEquals(SplashScreen.class.getName(), shadowOf(gate).getNextStartedActivity().getComponent().getClassName());
        assertTrue(gate.isFinishing());
    }
}
