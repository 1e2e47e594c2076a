package com.quameza.gameboostermega;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The app's start in its host here: boots the Application, opens the launcher activity as the
 * launcher intent does, runs the main looper past the splash delay and prints the screen it lands
 * on with the texts it shows. Run with:
 * mvn -q test -Dtest=StartApp -Dmaven.test.redirectTestOutputToFile=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** Launches the app as the launcher does and returns the screen it shows after the splash. */
    public static Activity launch(Host host) throws Exception {
        Intent launcher = host.app.getPackageManager().getLaunchIntentForPackage(host.app.getPackageName());
        Activity screen = host.open(launcher);
        Host.idle(Duration.ofSeconds(5));
        Intent next = shadowOf(screen).getNextStartedActivity();
        if (next != null) {
            screen = host.open(next);
            Host.idle(Duration.ofSeconds(2));
        }
        return screen;
    }

    /** The texts of the shown views, one per line. */
    public static String shownTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(shownTexts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }

    @Test
    public void start() throws Exception {
        Host host = new Host();
        Activity screen = launch(host);
        System.out.println("Landed on " + screen.getClass().getSimpleName() + ":\n"
                + shownTexts(screen.getWindow().getDecorView()));
        host.close();
    }
}
