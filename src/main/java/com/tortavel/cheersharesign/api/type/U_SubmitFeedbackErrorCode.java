/*
 * Gives three codes and $UNKNOWN each their own string; safeValueOf parses a string and rawValue
 * emits it.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_SubmitFeedbackErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_SubmitFeedbackErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * "OK" maps to OK, but "Ok" differs in case and maps to $UNKNOWN.
     */
    public static U_SubmitFeedbackErrorCode safeValueOf(String rawValue) {
        for (U_SubmitFeedbackErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
