/*
 * Maps two product strings and a fallback to constants; rawValue returns the stored string, and
 * safeValueOf looks a constant up from one.
 */
package com.tortavel.cheersharesign.api.type;

public enum ProductType {

    VIRTUALASSETSSIGNCOUNT("VirtualAssetsSignCount"),

    VIRTUALASSETSCLOUDSTORAGE("VirtualAssetsCloudStorage"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    ProductType(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Compares against the stored string, not the constant name, so "VIRTUALASSETSSIGNCOUNT" gives
     * $UNKNOWN.
     */
    public static ProductType safeValueOf(String rawValue) {
        for (ProductType e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
