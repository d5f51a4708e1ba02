package com.tortavel.cheersharesign.api.type;

public enum U_GenerateResetPasswordTokenBySecurityQuestionErrorCode {

    OK("OK"),

    USERNOTEXIST("UserNotExist"),

    USERNAMEINVALID("UsernameInvalid"),

    SECURITYANSWERINVALID("SecurityAnswerInvalid"),

    NOSECURITYQUESTION("NoSecurityQuestion"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_GenerateResetPasswordTokenBySecurityQuestionErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Searches every constant in turn; for example, "UsernameInvalid" returns USERNAMEINVALID,
     * while "UserNameInvalid" returns $UNKNOWN.
     */
    public static U_GenerateResetPasswordTokenBySecurityQuestionErrorCode safeValueOf(String rawValue) {
        for (U_GenerateResetPasswordTokenBySecurityQuestionErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
