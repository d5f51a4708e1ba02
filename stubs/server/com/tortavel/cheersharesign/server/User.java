// Stand-in for the app's GraphQL server, which can't be had here: a user account as it keeps it
// (in memory). Field names are those of the app's UserFragment.
package com.tortavel.cheersharesign.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class User {
    public final int id;
    public final long createTime;
    public volatile String username;
    volatile String passwordSalt;
    volatile String passwordHash;
    public volatile String phone;
    public volatile String email;
    public volatile String securityQuestion;
    public volatile String securityAnswer;
    /** UserType raw value: Individual, Corporate or Unknown. */
    public volatile String type = "Unknown";
    /** UserVerifyStatus raw value: Unverified, Verifying, Verified or Failed. */
    public volatile String verifyStatus = "Unverified";
    public volatile boolean bankVerified;
    // Real-name fields; the image fields hold the stored file's path under Server.filesDir().
    public volatile String iName;
    public volatile String iIdcardNum;
    public volatile String iIdcardFrontImg;
    public volatile String iIdcardBackImg;
    public volatile String iImg;
    public volatile String iAddress;
    public volatile String cCompany;
    public volatile String cUscc;
    public volatile String cTaxid;
    public volatile String cLegalPerson;
    public volatile String cLicenseImg;
    public volatile String cAgentImg;
    public volatile String cAgentIdcardFrontImg;
    public volatile String cAgentIdcardBackImg;
    public volatile String wxUnionid;
    public volatile String wxOpenid;
    public volatile String wxNickname;
    /** Virtual assets, added when one of the user's orders is found paid. */
    public final List<SignCountLot> signCountLots = new CopyOnWriteArrayList<>();
    public final List<CloudStorageLot> cloudStorageLots = new CopyOnWriteArrayList<>();

    User(int id, long createTime, String username) {
        this.id = id;
        this.createTime = createTime;
        this.username = username;
    }
}
