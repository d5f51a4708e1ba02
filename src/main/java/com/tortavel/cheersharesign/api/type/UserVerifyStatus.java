/*
 * Maps user verification status strings from the server to constants, and any status that is not
 * listed becomes $UNKNOWN.
 */
package com.tortavel.cheersharesign.api.type;

public enum UserVerifyStatus {

    UNVERIFIED("Unverified"),

    VERIFYING("Verifying"),

    VERIFIED("Verified"),

    FAILED("Failed"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    UserVerifyStatus(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Null or an unrecognized string yields $UNKNOWN.
     */
    public static UserVerifyStatus safeValueOf(String rawValue) {
        for (UserVerifyStatus e : values()) {
            // Raw values are compared, so "Verified" gives VERIFIED, while "verified" or
            // "VERIFIED" gives $UNKNOWN.
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
