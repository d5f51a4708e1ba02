/*
 * Formats dates and epoch-millisecond timestamps as text, in two numeric forms and one written in
 * Chinese numerals. For the Chinese form, each date field is taken as a zero-padded two-digit
 * string and passed to numToString, whose switch maps it to its spoken form; the year is rewritten
 * digit by digit instead. Every method builds its formatters per call and keeps no shared state.
 */
package com.tortavel.cheersharesign.utils;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTime {
    /**
     * Renders year through minute in the default locale on a 24-hour clock ("HH" runs 00 to 23);
     * seconds and time zone are dropped.
     */
    public static String DateToString(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
    }

    /**
     * The millisecond count is read in the device's default time zone through Calendar, and
     * Android's DateFormat keeps only the day, so two timestamps on the same local day give the
     * same string.
     */
    public static String TimestampToString(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        return DateFormat.format("yyyy-MM-dd", cal).toString();
    }

    /**
     * The year is rewritten digit by digit, while month, day, hour and minute are spelled as
     * numbers: month "05" gives 五, hour "14" gives 十四 and minute "00" gives 零. The pieces are
     * joined as year年 month月 day日 hour时 minute分.
     */
    public static String getChineseDate(Date date) {
        // The order of the replace calls does not matter, because each one inserts a Chinese
        // character that holds no ASCII digit for a later call to match. Year digits use 〇 for
        // zero, unlike the 零 that numToString returns.
        String yearStr = (new SimpleDateFormat("yyyy", Locale.CHINA)).format(date).replace("0", "〇").replace("1", "一").replace("2", "二").replace("3", "三").replace("4", "四").replace("5", "五").replace("6", "六").replace("7", "七").replace("8", "八").replace("9", "九");
        // "MM", "dd", "HH" and "mm" always give exactly two digits, the shape that numToString's
        // case labels expect, and their values stay within the labels' range.
        String monthStr = (new SimpleDateFormat("MM", Locale.CHINA)).format(date);
        String dayStr = (new SimpleDateFormat("dd", Locale.CHINA)).format(date);
        String hourStr = (new SimpleDateFormat("HH", Locale.CHINA)).format(date);
        String minuteStr = (new SimpleDateFormat("mm", Locale.CHINA)).format(date);
        return  yearStr + "年" + numToString(monthStr) + "月" + numToString(dayStr) + "日" + numToString(hourStr) + "时" + numToString(minuteStr) + "分";
    }

    /**
     * Expects a two-digit, zero-padded string. "00" is spelled as 零. Any input outside "00" to
     * "60" returns an empty string.
     */
    private static String numToString(String num) {
        // Switching on a String compares with equals, so "5" without its leading zero matches no
        // label and falls through to the final return.
        switch (num) {
            case "00":
                return "零";
            case "01":
                return "一";
            case "02":
                return "二";
            case "03":
                return "三";
            case "04":
                return "四";
            case "05":
                return "五";
            case "06":
                return "六";
            case "07":
                return "七";
            case "08":
                return "八";
            case "09":
                return "九";
            case "10":
                return "十";
            case "11":
                return "十一";
            case "12":
                return "十二";
            case "13":
                return "十三";
            case "14":
                return "十四";
            case "15":
                return "十五";
            case "16":
                return "十六";
            case "17":
                return "十七";
            case "18":
                return "十八";
            case "19":
                return "十九";
            case "20":
                return "二十";
            case "21":
                return "二十一";
            case "22":
                return "二十二";
            case "23":
                return "二十三";
            case "24":
                return "二十四";
            case "25":
                return "二十五";
            case "26":
                return "二十六";
            case "27":
                return "二十七";
            case "28":
                return "二十八";
            case "29":
                return "二十九";
            case "30":
                return "三十";
            case "31":
                return "三十一";
            case "32":
                return "三十二";
            case "33":
                return "三十三";
            case "34":
                return "三十四";
            case "35":
                return "三十五";
            case "36":
                return "三十六";
            case "37":
                return "三十七";
            case "38":
                return "三十八";
            case "39":
                return "三十九";
            case "40":
                return "四十";
            case "41":
                return "四十一";
            case "42":
                return "四十二";
            case "43":
                return "四十三";
            case "44":
                return "四十四";
            case "45":
                return "四十五";
            case "46":
                return "四十六";
            case "47":
                return "四十七";
            case "48":
                return "四十八";
            case "49":
                return "四十九";
            case "50":
                return "五十";
            case "51":
                return "五十一";
            case "52":
                return "五十二";
            case "53":
                return "五十三";
            case "54":
                return "五十四";
            case "55":
                return "五十五";
            case "56":
                return "五十六";
            case "57":
                return "五十七";
            case "58":
                return "五十八";
            case "59":
                return "五十九";
            case "60":
                return "六十";
        }
        return "";
    }
}
