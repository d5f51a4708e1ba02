/*
 * Gives three codes and $UNKNOWN each their own string; conversion runs through rawValue and
 * safeValueOf.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_GetUserInfoErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_GetUserInfoErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Null is accepted: equals(null) is false for every constant, so the result is $UNKNOWN.
     */
    public static U_GetUserInfoErrorCode safeValueOf(String rawValue) {
        for (U_GetUserInfoErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
