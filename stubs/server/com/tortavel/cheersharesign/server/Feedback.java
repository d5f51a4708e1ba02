// Stand-in for the app's GraphQL server, which can't be had here: a feedback message as it keeps
// it.
package com.tortavel.cheersharesign.server;

public class Feedback {
    public final int userId;
    public final String phoneInfo;
    public final String message;
    public final String contact;

    Feedback(int userId, String phoneInfo, String message, String contact) {
        this.userId = userId;
        this.phoneInfo = phoneInfo;
        this.message = message;
        this.contact = contact;
    }
}
