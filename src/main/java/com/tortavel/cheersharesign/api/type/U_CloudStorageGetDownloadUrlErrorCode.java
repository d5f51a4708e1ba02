/*
 * Lists result codes, OK among them, as constants that each hold their string form; safeValueOf
 * turns a string back into a constant, and rawValue goes the other way.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_CloudStorageGetDownloadUrlErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    FILETYPEINVALID("FileTypeInvalid"),

    FILENAMEINVALID("FileNameInvalid"),

    FILENOTEXISTS("FileNotExists"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_CloudStorageGetDownloadUrlErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Scans values() in declaration order and returns the first equal string; anything unmatched,
     * null included, becomes $UNKNOWN.
     */
    public static U_CloudStorageGetDownloadUrlErrorCode safeValueOf(String rawValue) {
        for (U_CloudStorageGetDownloadUrlErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
