/*
 * Keeps app-wide settings (run count, terms agreement, current user id, date format type) and
 * writes the whole object to its SharedPreferences on every setter through the inherited save.
 * Gson stores the instance fields; the static constants are left out.
 */
package com.tortavel.cheersharesign.local_storage;

import android.content.SharedPreferences;

public class AppState extends JsonSerializedPreference {

    public static final transient String GUEST_USERNAME = "_GUEST";
    /**
     * Values meant for setDateFormatType; the setter stores any int without checking it.
     */
    public static final transient int DATE_FORMAT_TYPE_NONE = 0;
    public static final transient int DATE_FORMAT_TYPE_1 = 1;
    public static final transient int DATE_FORMAT_TYPE_2 = 2;

    /* run count */
    private int runCount = 0;
    public int getRunCount() {
        return runCount;
    }
    public void setRunCount(int runCount) {
        this.runCount = runCount;
        save();
    }

    /* is agree to terms */
    private boolean isAgreeToTerms = false;
    public boolean getIsAgreeToTerms() {
        return isAgreeToTerms;
    }
    public void setIsAgreeToTerms(boolean isAgreeToTerms) {
        this.isAgreeToTerms = isAgreeToTerms;
        save();
    }

    /* current user id */
    private int currentUserId = 0;
    public int getCurrentUserId() {
        return currentUserId;
    }
    public void setCurrentUserId(int currentUserId) {
        this.currentUserId = currentUserId;
        save();
    }

    /* date format type */
    private int dataFormatType = 0;
    /**
     * The stored JSON key follows the field name dataFormatType, not the accessor name, so
     * renaming the field would drop saved values.
     */
    public int getDateFormatType() {
        return dataFormatType;
    }
    public void setDateFormatType(int dateFormatType) {
        this.dataFormatType = dateFormatType;
        this.save();
    }


    public AppState(SharedPreferences preferences) {
        super(preferences);
    }
}
