// Stand-in for the app's GraphQL server, which can't be had here: a lot of sign counts in a
// user's virtual assets (times are epoch milliseconds).
package com.tortavel.cheersharesign.server;

public class SignCountLot {
    public final int id;
    public final int totalCount;
    public volatile int availableCount;
    public final long expireTime;

    SignCountLot(int id, int totalCount, long expireTime) {
        this.id = id;
        this.totalCount = totalCount;
        this.availableCount = totalCount;
        this.expireTime = expireTime;
    }
}
