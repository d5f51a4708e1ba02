/*
 * Holds three result strings and a fallback, each stored in its constant for rawValue; safeValueOf
 * resolves a string to the matching constant.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_SignOutErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_SignOutErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Unmatched input, null included, resolves to $UNKNOWN rather than an exception.
     */
    public static U_SignOutErrorCode safeValueOf(String rawValue) {
        for (U_SignOutErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
