// Stand-in for the app's GraphQL server, which can't be had here: a period of cloud storage in a
// user's virtual assets (times are epoch milliseconds).
package com.tortavel.cheersharesign.server;

public class CloudStorageLot {
    public final long startTime;
    public final long expireTime;

    CloudStorageLot(long startTime, long expireTime) {
        this.startTime = startTime;
        this.expireTime = expireTime;
    }
}
