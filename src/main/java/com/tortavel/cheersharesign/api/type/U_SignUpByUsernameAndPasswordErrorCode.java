/*
 * Maps strings from "OK" to "PasswordInvalid", including "UsernameUniqueViolation", onto
 * constants; rawValue gives the string back and safeValueOf performs the lookup.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_SignUpByUsernameAndPasswordErrorCode {

    OK("OK"),

    USERNAMEINVALID("UsernameInvalid"),

    USERNAMEUNIQUEVIOLATION("UsernameUniqueViolation"),

    PASSWORDINVALID("PasswordInvalid"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_SignUpByUsernameAndPasswordErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Equality is exact, so "UsernameUniqueViolation" returns USERNAMEUNIQUEVIOLATION while any
     * other spelling returns $UNKNOWN.
     */
    public static U_SignUpByUsernameAndPasswordErrorCode safeValueOf(String rawValue) {
        for (U_SignUpByUsernameAndPasswordErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
