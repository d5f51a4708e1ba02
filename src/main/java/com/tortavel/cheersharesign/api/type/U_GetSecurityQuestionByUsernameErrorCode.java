package com.tortavel.cheersharesign.api.type;

public enum U_GetSecurityQuestionByUsernameErrorCode {

    OK("OK"),

    USERNOTEXIST("UserNotExist"),

    USERNAMEINVALID("UsernameInvalid"),

    NOSECURITYQUESTION("NoSecurityQuestion"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_GetSecurityQuestionByUsernameErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * The lookup uses the stored string, so "USERNOTEXIST" (the constant name) is not recognised
     * and yields $UNKNOWN.
     */
    public static U_GetSecurityQuestionByUsernameErrorCode safeValueOf(String rawValue) {
        for (U_GetSecurityQuestionByUsernameErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
