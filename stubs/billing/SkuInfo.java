// Stand-in for the Play billing helper's product details (not served here).
package billing;

public class SkuInfo {
    public final String price;

    public SkuInfo(String price) {
        this.price = price;
    }
}
