// Stand-in for the Play billing helper's purchase record (not served here).
package billing;

public class PurchaseInfo {
    public final String productId;

    public PurchaseInfo(String productId) {
        this.productId = productId;
    }
}
