/*
 * Lists six codes, from OK to WeixinPayFailed, plus $UNKNOWN, each holding its exact string;
 * rawValue returns that string and safeValueOf maps it back.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_UnifiedOrderErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    PAYMETHODINVALID("PayMethodInvalid"),

    PRODUCTINVALID("ProductInvalid"),

    WEIXINPAYFAILED("WeixinPayFailed"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_UnifiedOrderErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * A string that has no matching constant here is parsed as $UNKNOWN rather than rejected.
     */
    public static U_UnifiedOrderErrorCode safeValueOf(String rawValue) {
        for (U_UnifiedOrderErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
