/*
 * Gives OK, TokenInvalid, UserNotExist and PasswordInvalid their own constants, with each string
 * stored for rawValue; safeValueOf reverses the mapping.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_UpdatePasswordErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    PASSWORDINVALID("PasswordInvalid"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_UpdatePasswordErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * For input that matches no stored string, returns $UNKNOWN, never null and never an
     * exception.
     */
    public static U_UpdatePasswordErrorCode safeValueOf(String rawValue) {
        for (U_UpdatePasswordErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
