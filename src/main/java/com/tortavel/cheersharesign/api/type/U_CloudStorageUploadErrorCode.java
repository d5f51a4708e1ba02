/*
 * Enumerates codes from OK to NoCloudStorage, each constant storing the string it is written as;
 * safeValueOf parses such a string and rawValue produces it.
 */
package com.tortavel.cheersharesign.api.type;

public enum U_CloudStorageUploadErrorCode {

    OK("OK"),

    TOKENINVALID("TokenInvalid"),

    USERNOTEXIST("UserNotExist"),

    FILETYPEINVALID("FileTypeInvalid"),

    FILENAMEINVALID("FileNameInvalid"),

    SAVEFILEFAILED("SaveFileFailed"),

    NOCLOUDSTORAGE("NoCloudStorage"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    U_CloudStorageUploadErrorCode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Case matters: "saveFileFailed" does not match "SaveFileFailed" and returns $UNKNOWN, and a
     * new code parses only once a constant for it is added here.
     */
    public static U_CloudStorageUploadErrorCode safeValueOf(String rawValue) {
        for (U_CloudStorageUploadErrorCode e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
