/*
 * Maps the server's error codes for a Weixin info update between their raw strings and these
 * constants, and any code that is not listed becomes $UNKNOWN.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_UpdateWeixinInfoErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    GETWEIXININFOFAILED("GetWeixinInfoFailed"),

    WEIXINUSEDBYOTHERS("WeixinUsedByOthers"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_UpdateWeixinInfoErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Null or an unrecognized string yields $UNKNOWN.
     */
    public static U_UpdateWeixinInfoErrorCode safeValueOf(String rawValue) {
        // The constants are scanned in declaration order, and null never equals a raw value, so a
        // null input reaches the fallback.
        for (U_UpdateWeixinInfoErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
