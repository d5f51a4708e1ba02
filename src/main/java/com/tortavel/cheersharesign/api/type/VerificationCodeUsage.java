/*
 * Maps the purpose of a verification code, either binding a phone or resetting a password, between
 * these constants and their raw strings.
 */
package com.tortavel.cheersharesign.api.type;

public enum VerificationCodeUsage {

    BINDPHONE("BindPhone"),

    RESETPASSWORD("ResetPassword"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    VerificationCodeUsage(String rawValue) {
        this.rawValue = rawValue;
    }

    /**
     * Returns the string form, such as "ResetPassword" for RESETPASSWORD.
     */
    public String rawValue() {
        return rawValue;
    }

    /**
     * Null or an unrecognized string yields $UNKNOWN.
     */
    public static VerificationCodeUsage safeValueOf(String rawValue) {
        for (VerificationCodeUsage e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
