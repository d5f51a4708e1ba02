/*
 * Associates OK, UserNotExist, UsernameInvalid and PasswordInvalid with constants, plus a $UNKNOWN
 * fallback; the two methods convert in either direction.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_SignInByUsernameAndPasswordErrorCode {

    OK("OK"),

    USERNOTEXIST("UserNotExist"),

    USERNAMEINVALID("UsernameInvalid"),

    PASSWORDINVALID("PasswordInvalid"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_SignInByUsernameAndPasswordErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Note the lowercase "n" in "UsernameInvalid": "UserNameInvalid" does not match and returns
     * $UNKNOWN.
     */
    public static U_SignInByUsernameAndPasswordErrorCode safeValueOf(String rawValue) {
        for (U_SignInByUsernameAndPasswordErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
