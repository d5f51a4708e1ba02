/*
 * Each constant keeps its string form; rawValue returns it, and safeValueOf finds the constant
 * whose string equals the input.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_RefreshTokenErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_RefreshTokenErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Falls back to $UNKNOWN instead of throwing, so callers must check for that constant
     * themselves.
     */
    public static U_RefreshTokenErrorCode safeValueOf(String rawValue) {
        for (U_RefreshTokenErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
