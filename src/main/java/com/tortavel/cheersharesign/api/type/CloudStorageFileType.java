/*
 * Pairs each constant with a fixed string and converts between them: rawValue gives the string,
 * and safeValueOf finds the constant for a string.
 */
package com.tortavel.cheersharesign.api.type;

public enum CloudStorageFileType {

    DOC("Doc"),

    DOCTEMPLATE("DocTemplate"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    CloudStorageFileType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * The match is exact and case-sensitive, so "doc" or null yields $UNKNOWN.
     */
    public static CloudStorageFileType safeValueOf(String rawValue) {
        for (CloudStorageFileType e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
