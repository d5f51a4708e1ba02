/*
 * Binds four codes and a fallback to their strings; rawValue yields the string and safeValueOf
 * maps a string back.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_GetOrderInfoErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    ORDERIDINVALID("OrderIdInvalid"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_GetOrderInfoErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Each call walks values(), which builds a fresh array, and returns $UNKNOWN when no stored
     * string is equal to the input.
     */
    public static U_GetOrderInfoErrorCode safeValueOf(String rawValue) {
        for (U_GetOrderInfoErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
