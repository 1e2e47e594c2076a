/*
 * Requests permission to draw over other apps when BoostSettings lacks it, or enables the overlay
 * switch once the permission is held.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.quameza.gameboostermega.BoostSettings;

public final class OverlayPermissionClickListener implements View.OnClickListener {
    public final BoostSettings settings;

    public OverlayPermissionClickListener(BoostSettings settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {
        // On Android M and later, overlay access is granted only through the system settings
        // screen for this package. That result returns to BoostSettings with request code 2323.
        // Older versions use the runtime permission request with request code 1 instead.
        if (!settings.canDrawOverlays()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(settings)) {
                    Intent permIntent = new Intent(
                            "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                            Uri.parse("package:" + settings.getPackageName()));
                    settings.startActivityForResult(permIntent, 2323);
                }
            } else {
                ActivityCompat.requestPermissions(settings, new String[]{"android.permission.SYSTEM_ALERT_WINDOW"}, 1);
            }
        } else {
            // The permission is already held, so the switch is made usable.
            settings.overlaySwitch.setEnabled(true);
        }
    }
}
