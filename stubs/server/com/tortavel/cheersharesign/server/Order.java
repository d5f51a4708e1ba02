// Stand-in for the app's GraphQL server, which can't be had here: an order made by UnifiedOrder.
// Billing (WeChat Pay's notice of payment) is not rebuilt, so an order stays unpaid; only a test
// may set paid, and the server then adds the product's lot to the user's virtual assets the next
// time it looks at that user.
package com.tortavel.cheersharesign.server;

public class Order {
    public final int id;
    public final int userId;
    /** ProductType raw value: VirtualAssetsSignCount or VirtualAssetsCloudStorage. */
    public final String productType;
    public final int productId;
    /** In cents. */
    public final int price;
    /** PayMethod raw value. */
    public final String payMethod;
    public final long createTime;
    public volatile boolean paid;
    /** Set by the server when it first finds the order paid. */
    public volatile Long payTime;
    volatile boolean credited;

    Order(int id, int userId, String productType, int productId, int price, String payMethod, long createTime) {
        this.id = id;
        this.userId = userId;
        this.productType = productType;
        this.productId = productId;
        this.price = price;
        this.payMethod = payMethod;
        this.createTime = createTime;
    }
}
