/*
 * Pairs four codes and a fallback with strings such as "PasswordInvalid"; for the listed strings,
 * rawValue and safeValueOf are inverse conversions.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_ResetPasswordErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    PASSWORDINVALID("PasswordInvalid"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_ResetPasswordErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Unknown, null or differently cased strings all come back as $UNKNOWN.
     */
    public static U_ResetPasswordErrorCode safeValueOf(String rawValue) {
        for (U_ResetPasswordErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
