/*
 * Defines codes from OK to NeedMoreInfo, each stored with its exact string; safeValueOf and
 * rawValue translate between the string and the constant.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_RequestRealNameVerifyErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    ALREADYVERIFIED("AlreadyVerified"),

    NEEDMOREINFO("NeedMoreInfo"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_RequestRealNameVerifyErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * The loop returns on the first equal string; since no two constants share a string, their
     * order does not change the outcome.
     */
    public static U_RequestRealNameVerifyErrorCode safeValueOf(String rawValue) {
        for (U_RequestRealNameVerifyErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
