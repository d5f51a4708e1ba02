/*
 * Holds five codes with their exact strings; rawValue and safeValueOf convert in opposite
 * directions.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_CloudStorageLsErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    FILETYPEINVALID("FileTypeInvalid"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_CloudStorageLsErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * The input "$UNKNOWN" also maps to $UNKNOWN, since that constant carries the same string.
     */
    public static U_CloudStorageLsErrorCode safeValueOf(String rawValue) {
        for (U_CloudStorageLsErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
