/*
 * Starts the SubscriptionVIP screen on click, building the intent from the application context and
 * launching it from the activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.SubscriptionVIP;

public final class OpenSubscriptionListener implements View.OnClickListener {
    public final MainActivity activity;

    public OpenSubscriptionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity.getApplicationContext(), SubscriptionVIP.class));
    }
}
