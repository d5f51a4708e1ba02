/*
 * Ties each constant to its string form, for example WEXINPAY to "WexinPay"; safeValueOf reverses
 * the mapping with a linear scan.
 */
package com.tortavel.cheersharesign.api.type;

public enum PayMethod {

    N("N"),

    TEST("Test"),

    WEXINPAY("WexinPay"),

    ALIPAY("Alipay"),

    $UNKNOWN("$UNKNOWN");

    private final String rawValue;

    PayMethod(String rawValue) {
        this.rawValue = rawValue;
    }

    public String rawValue() {
        return rawValue;
    }

    /**
     * Unmatched or null input returns $UNKNOWN rather than throwing, as Enum.valueOf would.
     */
    public static PayMethod safeValueOf(String rawValue) {
        for (PayMethod e : values()) {
            if (e.rawValue.equals(rawValue)) return e;
        }
        return $UNKNOWN;
    }
}
