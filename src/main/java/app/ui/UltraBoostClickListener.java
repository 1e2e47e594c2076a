package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.quameza.gameboostermega.MainActivity;
import com.quameza.gameboostermega.UltraBoost;

import billing.BillingManager;

public final class UltraBoostClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public UltraBoostClickListener(MainActivity activity){ this.activity = activity; }
    @Override
    public final void onClick(View v) {
        BillingManager billingManager = MainActivity.billingManager;
        MainActivity activity = this.activity;
        activity.getClass();
        // The application context only names the target class. The start goes through the
        // activity, so no new-task flag is needed.
        Context context = activity.getApplicationContext();
        activity.startActivity(new Intent(context, UltraBoost.class));
    }
}
