package app.ui;

import android.util.Log;

import z2.l_2;

public class AdLoadCallback extends j3.b_2 {
    public final BoostActivity host;

    public AdLoadCallback(BoostActivity boostActivity) {
        this.host = boostActivity;
    }

    @Override
    // j3.b_2
    public void a(l_2 loadError) {
        Log.i(host.TAG, loadError.b);
        host.interstitialAd = null;
        // The timeout is removed on both load outcomes so it cannot fire after the load has
        // settled.
        host.handler.removeCallbacks(host.timeoutRunnable);
        this.host.runOnUiThread(new MultiTask(this, 0));
    }

    @Override
    // j3.b_2
    public void b(Object obj) {
        host.interstitialAd = (j3.a_2) obj;
        host.interstitialAd.b(new FullScreenAdCallback(this));
        // The callback is attached before showing, so dismiss and fail events reach the host.
        host.interstitialAd.d(host);
        Log.i(host.TAG, "onAdLoaded");
        host.handler.removeCallbacks(host.timeoutRunnable);
    }
}
