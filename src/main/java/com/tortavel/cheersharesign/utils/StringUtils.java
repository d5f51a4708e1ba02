/*
 * Resolves app strings and fills in fixed placeholders taken from the app's own resources.
 * GetString(int) looks up a resource through the Application singleton and passes it to
 * GetString(String), which replaces the app name, version and contact email tokens.
 */
package com.tortavel.cheersharesign.utils;

import android.content.Context;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.R;

public class StringUtils {
    /**
     * Resource ids used as the replacement values for the matching tokens below.
     */
    public static int STRING_FORMAT_ID_APP_NAME = R.string.app_name;
    public static int STRING_FORMAT_ID_CONTACT_EMAIL = R.string.contact_email;
    public static String STRING_FORMAT_APP_NAME = "{app_name}";
    public static String STRING_FORMAT_APP_VERSION = "{app_version}";
    public static String STRING_FORMAT_CONTACT_EMAIL = "{contact_email}";
    /**
     * GetString does not replace this token, so it stays in the returned text as written.
     */
    public static String STRING_FORMAT_TOTAL_SIGN_COUNT = "{total_sign_count}";

    /**
     * Relies on Application.getInstance() returning the running application, which must exist
     * before this is called.
     */
    public static String GetString(int stringId) {
        return GetString(Application.getInstance().getString(stringId));
    }

    /**
     * Each replace changes every copy of its token; text without tokens comes back unchanged.
     */
    public static String GetString(String originStr) {
        Context context = Application.getInstance();

        originStr = originStr.replace(STRING_FORMAT_APP_NAME, context.getString(STRING_FORMAT_ID_APP_NAME)); // app_name 占位符替换
        // The replacement starts with a space, so a token written straight after a word, as in
        // "Name{app_version}", still shows a gap.
        originStr = originStr.replace(STRING_FORMAT_APP_VERSION, " V1.3.9"); // app_version 占位符替换
        originStr = originStr.replace(STRING_FORMAT_CONTACT_EMAIL, context.getString(STRING_FORMAT_ID_CONTACT_EMAIL)); // contact_email 占位符替换

        return originStr;
    }
}
