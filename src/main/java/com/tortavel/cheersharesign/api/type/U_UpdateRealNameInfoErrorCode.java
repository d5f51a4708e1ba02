/*
 * Holds five codes ending with SaveFileFailed, plus $UNKNOWN, each bound to its string; rawValue
 * and safeValueOf convert between constant and text.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_UpdateRealNameInfoErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    FILETYPEINVALID("FileTypeInvalid"),

    SAVEFILEFAILED("SaveFileFailed"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_UpdateRealNameInfoErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Walks all constants in declaration order and stops at the first equal string; no match gives
     * $UNKNOWN.
     */
    public static U_UpdateRealNameInfoErrorCode safeValueOf(String rawValue) {
        for (U_UpdateRealNameInfoErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
