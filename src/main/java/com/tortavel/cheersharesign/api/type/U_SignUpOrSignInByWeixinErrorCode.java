/*
 * Ties each code, such as "WeixinCodeInvalid" or "GenerateUsernameFailed", to its constant;
 * rawValue and safeValueOf convert between the two forms.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_SignUpOrSignInByWeixinErrorCode {

    OK("OK"),

    WEIXINCODEINVALID("WeixinCodeInvalid"),

    GETWEIXININFOFAILED("GetWeixinInfoFailed"),

    GENERATEUSERNAMEFAILED("GenerateUsernameFailed"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_SignUpOrSignInByWeixinErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Compares each constant's stored string with equals and returns the first hit, otherwise
     * $UNKNOWN; null input never throws.
     */
    public static U_SignUpOrSignInByWeixinErrorCode safeValueOf(String rawValue) {
        for (U_SignUpOrSignInByWeixinErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
