// Stand-in for the IronSource mediation SDK (not served here): lifecycle reports are no-ops.
package com.ironsource.mediationsdk;

import android.app.Activity;

public final class IronSource {

    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }
}
