/*
 * Reacts to the frequency spinner in BoostSettings. Position 0 collapses the overlay options,
 * binds to ShowNotificationIntentService, removes overlays from an already-held service instance
 * and starts the service with action "AUTO_BOOST_HIDE". Any other position expands the options.
 * Both paths then show the wait layout and pass the position to AutoBoostRunnable after a delay.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.quameza.gameboostermega.BoostSettings;
import com.quameza.gameboostermega.ShowNotificationIntentService;
import com.jaredrummler.materialspinner.MaterialSpinner;

public final class SpinnerFrequencyListener implements MaterialSpinner.OnItemSelectedListener {
    public final BoostSettings settings;

    public SpinnerFrequencyListener(BoostSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onItemSelected(MaterialSpinner view, int position, long id, Object value) {
        if (position != 0) {
            // Any position other than 0 gives the options block full height. Position 0 sets its
            // height to 0, hiding it while keeping full width.
            settings.overlayOptions.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        } else {
            settings.overlayOptions.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
            Intent intent = new Intent(settings, ShowNotificationIntentService.class);
            // The bind uses the static BoostSettings.instance with this settings object's
            // connection. Binding completes asynchronously, so the notificationService read next
            // can only come from an earlier bind.
            BoostSettings.instance.bindService(intent, settings.serviceConnection, Context.BIND_AUTO_CREATE);
            ShowNotificationIntentService svc = settings.notificationService;
            if (svc != null) {
                svc.removeOverlayViews();
            }
            intent.setAction("AUTO_BOOST_HIDE");
            BoostSettings.instance.startService(intent);
        }
        settings.savePrefInt(0, "freq");
        // The wait layout stays on top until AutoBoostRunnable runs on the main thread 2000 ms
        // later.
        settings.waitLayout.setVisibility(View.VISIBLE);
        settings.waitLayout.bringToFront();
        new Handler(Looper.getMainLooper()).postDelayed(
                new AutoBoostRunnable(settings, position), 2000L);
    }
}
