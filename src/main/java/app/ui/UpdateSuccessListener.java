package app.ui;

import android.content.IntentSender;

import com.quameza.gameboostermega.MainActivity;

/**
 * Receives an object cast to j5.a_2. When its field a equals 3, it calls updateManager.b with that
 * object and the activity, and a SendIntentException is only printed.
 */
public final class UpdateSuccessListener implements s5.b_2 {
    public final MainActivity activity;

    public UpdateSuccessListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        // A result of any other type throws ClassCastException here.
        j5.a_2 info = (j5.a_2) obj;
        MainActivity home = activity;
        if (info.a == 3) {
            try {
                home.updateManager.b(info, home);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        }
    }
}
