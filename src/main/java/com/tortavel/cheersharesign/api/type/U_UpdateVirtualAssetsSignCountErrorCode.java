/*
 * Maps the server's error codes for a virtual-assets sign count update between their raw strings
 * and these constants, and $UNKNOWN catches any code that is not listed.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_UpdateVirtualAssetsSignCountErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    PARAMSINVALID("ParamsInvalid"),

    VIRTUALASSETSINVALID("VirtualAssetsInvalid"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_UpdateVirtualAssetsSignCountErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Null or an unrecognized string yields $UNKNOWN.
     */
    public static U_UpdateVirtualAssetsSignCountErrorCode safeValueOf(String rawValue) {
        for (U_UpdateVirtualAssetsSignCountErrorCode e : values()) {
            // The match is exact and case-sensitive on the raw string, not on the constant name,
            // so "ParamsInvalid" gives PARAMSINVALID and "PARAMSINVALID" gives $UNKNOWN.
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
