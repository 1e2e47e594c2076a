// Stand-in for the Play billing connection (the store's billing service is not reachable here):
// every request is answered with "billing unavailable" on the main looper.
package billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class BillingConnector {
    public final List<PurchaseListener> listeners = new ArrayList<>();

    public void launchPurchase(Activity activity) {
        reportUnavailable();
    }

    void reportUnavailable() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (PurchaseListener listener : new ArrayList<>(listeners)) {
                listener.onBillingError();
            }
        });
    }
}
