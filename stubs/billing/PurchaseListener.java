// Stand-in for the Play billing helper's listener (not served here).
package billing;

import java.util.Map;

public interface PurchaseListener {
    void onProductsLoaded(Map map);

    void onBillingError();

    void onPurchased(PurchaseInfo info);
}
