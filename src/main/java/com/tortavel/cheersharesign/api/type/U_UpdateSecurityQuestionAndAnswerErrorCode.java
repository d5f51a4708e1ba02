/*
 * Pairs codes such as "SecurityQuestionInvalid" and "SecurityAnswerInvalid" with constants, plus a
 * $UNKNOWN catch-all; rawValue yields the stored string and safeValueOf finds a constant from it.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_UpdateSecurityQuestionAndAnswerErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    SECURITYQUESTIONINVALID("SecurityQuestionInvalid"),

    SECURITYANSWERINVALID("SecurityAnswerInvalid"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_UpdateSecurityQuestionAndAnswerErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Input is never trimmed or normalised, so only an exact copy of a stored string returns
     * anything other than $UNKNOWN.
     */
    public static U_UpdateSecurityQuestionAndAnswerErrorCode safeValueOf(String rawValue) {
        for (U_UpdateSecurityQuestionAndAnswerErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
