/*
 * Maps the user type strings from the server to constants, with $UNKNOWN for any value that is not
 * listed.
 */
package com.tortavel.cheersharesign.api.type;

public enum UserType {

    INDIVIDUAL("Individual"),

    CORPORATE("Corporate"),

    /**
     * This is a real server value, separate from the $UNKNOWN fallback, and "Unknown" maps here.
     */
    UNKNOWN("Unknown"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    UserType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Null or an unrecognized string yields $UNKNOWN.
     */
    public static UserType safeValueOf(String rawValue) {
        for (UserType e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
