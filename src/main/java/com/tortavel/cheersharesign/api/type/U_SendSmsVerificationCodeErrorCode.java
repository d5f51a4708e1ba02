/*
 * Lists nine codes plus $UNKNOWN, each tied to its string, such as "TimeLimit" or "PhoneNotInDb";
 * rawValue returns the string and safeValueOf maps a string back to a constant.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_SendSmsVerificationCodeErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    PHONENUMBERINVALID("PhoneNumberInvalid"),

    USAGEINVALID("UsageInvalid"),

    TIMELIMIT("TimeLimit"),

    SENDSMSFAIL("SendSmsFail"),

    PHONEUSEDBYOTHERS("PhoneUsedByOthers"),

    PHONENOTINDB("PhoneNotInDb"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_SendSmsVerificationCodeErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Scans up to ten constants per call; any string outside the list, null included, yields
     * $UNKNOWN.
     */
    public static U_SendSmsVerificationCodeErrorCode safeValueOf(String rawValue) {
        for (U_SendSmsVerificationCodeErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
