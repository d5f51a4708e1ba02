/*
 * Gives each code its string spelling, for example VERIFICATIONCODEINVALID as
 * "VerificationCodeInvalid"; the two methods convert between constant and string.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_GenerateResetPasswordTokenByPhoneErrorCode {

    OK("OK"),

    USERNOTEXIST("UserNotExist"),

    PHONENUMBERINVALID("PhoneNumberInvalid"),

    VERIFICATIONCODEINVALID("VerificationCodeInvalid"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_GenerateResetPasswordTokenByPhoneErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Never throws for unknown input: a string outside the listed values, or null, resolves to
     * $UNKNOWN.
     */
    public static U_GenerateResetPasswordTokenByPhoneErrorCode safeValueOf(String rawValue) {
        for (U_GenerateResetPasswordTokenByPhoneErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
