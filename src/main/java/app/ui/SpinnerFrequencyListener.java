package app.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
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
        // Position 0 collapses the overlay options to zero height and hides the overlay. Any other
        // position expands them to fill the parent.
        if (position != 0) {
            settings.overlayOptions.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
        } else {
            settings.overlayOptions.setLayoutParams(new LinearLayout.LayoutParams(-1, 0));
            Intent intent = new Intent(settings, ShowNotificationIntentService.class);
            // Flag 1 is Context.BIND_AUTO_CREATE.
            BoostSettings.instance.bindService(intent, settings.serviceConnection, 1);
            ShowNotificationIntentService svc = settings.notificationService;
            // This is skipped when no service reference is held yet. The AUTO_BOOST_HIDE start
            // command below is sent either way.
            if (svc != null) {
                svc.removeOverlayViews();
            }
            intent.setAction("AUTO_BOOST_HIDE");
            BoostSettings.instance.startService(intent);
        }
        settings.savePrefInt(0, "freq");
        // Visibility 0 is View.VISIBLE. The wait layout stays on top until DelayedSpinnerAction
        // runs on the main thread 2000 ms later.
        settings.waitLayout.setVisibility(0);
        settings.waitLayout.bringToFront();
        new Handler(Looper.getMainLooper()).postDelayed(
                new AutoBoostRunnable(settings, position), 2000L);
    }
}
