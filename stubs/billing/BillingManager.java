// Stand-in for the Play billing helper (the store's billing service is not reachable here). It
// answers unpaid: after creation it tells each registered listener that billing is unavailable,
// loads no price and completes no purchase.
package billing;

import android.app.Activity;
import android.content.Context;

import java.util.List;

public class BillingManager {
    private final BillingConnector connector = new BillingConnector();

    public BillingManager(Context context, List<String> inAppIds, List<String> consumableIds, List<String> subscriptionIds) {
        connector.reportUnavailable();
    }

    /**
     * The licence key is what the store signs purchases with; with no store there is nothing to
     * check it against.
     */
    public BillingManager(Context context, List<String> inAppIds, List<String> consumableIds, List<String> subscriptionIds,
                          String licenseKey, boolean enableLogging) {
        this(context, inAppIds, consumableIds, subscriptionIds);
    }

    public BillingConnector getConnector() {
        return connector;
    }

    public void subscribe(Activity activity, String productId) {
        connector.reportUnavailable();
    }
}
