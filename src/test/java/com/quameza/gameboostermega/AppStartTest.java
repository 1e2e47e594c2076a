/*
 * Checks a first launch under Robolectric: the running application is MyApplication, and
 * StartApp.launch, after a new Host has cleared the process-wide flags, lands on SplashScreen with
 * its privacy panel showing.
 */
package com.quameza.gameboostermega;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void newUserLandsOnThePrivacyPanel() throws Exception {
        // Host casts the application to MyApplication when it is built on the next line, so this
        // check fails first and plainly if the manifest names another class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        Host host = new Host();
        Activity screen = StartApp.launch(host);
        assertEquals(SplashScreen.class, screen.getClass());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.privacy_ll).getVisibility());
        // Leaves the app as a user does, so the next test starts with the process lifecycle in the
        // background.
        host.close();
    }
}
