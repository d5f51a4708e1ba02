/*
 * Maps the strings OK, TokenInvalid and UserNotExist to constants, with $UNKNOWN as the catch-all
 * for anything else; rawValue returns the stored string.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_GetVirtualAssetsErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_GetVirtualAssetsErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * "TokenInvalid" returns TOKENINVALID, but a trailing space, as in "TokenInvalid ", already
     * fails the match.
     */
    public static U_GetVirtualAssetsErrorCode safeValueOf(String rawValue) {
        for (U_GetVirtualAssetsErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
