// Stand-in for the Play billing helper's screen callback (not served here): it turns listener
// reports into the screen's purchase, price and unavailable calls.
package billing;

import java.util.Map;

public abstract class BillingCallback implements PurchaseListener {

    public abstract void onPurchaseComplete();

    public abstract void onSkuDetails(Map<String, SkuInfo> skuDetails);

    public abstract void onBillingUnavailable();

    @Override
    public void onProductsLoaded(Map map) {
        onSkuDetails(map);
    }

    @Override
    public void onBillingError() {
        onBillingUnavailable();
    }

    @Override
    public void onPurchased(PurchaseInfo info) {
        onPurchaseComplete();
    }
}
