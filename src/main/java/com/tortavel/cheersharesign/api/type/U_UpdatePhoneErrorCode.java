/*
 * Defines six codes plus a fallback, each with its string, such as "PhoneUsedByOthers"; rawValue
 * exposes the string and safeValueOf looks the constant up from it.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_UpdatePhoneErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    PHONENUMBERINVALID("PhoneNumberInvalid"),

    VERIFICATIONCODEINVALID("VerificationCodeInvalid"),

    PHONEUSEDBYOTHERS("PhoneUsedByOthers"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_UpdatePhoneErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * For example, "PhoneNumberInvalid" returns PHONENUMBERINVALID, while "PhoneNumberinvalid"
     * differs in case and returns $UNKNOWN.
     */
    public static U_UpdatePhoneErrorCode safeValueOf(String rawValue) {
        for (U_UpdatePhoneErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
