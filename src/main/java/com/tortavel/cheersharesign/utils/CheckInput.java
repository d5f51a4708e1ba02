/*
 * Static checks for sign-in, sign-up, identity, seal and file-name form fields, each returning
 * false instead of throwing on null input. The checks combine length limits with two helpers that
 * test a string against a set of allowed or forbidden characters. Letters and digits here mean
 * ASCII only, so full-width digits or accented letters fail the digit and letter tests.
 */
package com.tortavel.cheersharesign.utils;

public class CheckInput {

    /**
     * Character sets for the helpers; CheckUSCC joins NUMBER_CHARS and UPPERCASE into one allowed
     * set.
     */
    private static String LOWERCASE = "abcdefghijklmnopqrstuvwxyz";
    private static String UPPERCASE = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private static String NUMBER_CHARS = "0123456789";

    // true if any character of s is in c
    private static boolean hasChars(String s, String c) {
        // An empty s returns false, since the loop never runs.
        for (int i = 0; i < s.length(); i++) {
            // Each character is taken as a one-character String so that String.contains can test
            // it.
            if (c.contains(s.substring(i, i + 1))) {
                return true;
            }
        }
        return false;
    }

    // true if every character of s is in c
    private static boolean onlyInChars(String s, String c) {
        // An empty s returns true, so callers that need content check the length first.
        for (int i = 0; i < s.length(); i++) {
            if (!c.contains(s.substring(i, i + 1))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts 1 to 64 UTF-16 units with none of the forbidden punctuation; CheckRealName and
     * CheckCompanyName apply the same rules.
     */
    public static boolean CheckSignInUsername(String u) {
        if (u == null || "".equals(u)) {
            return false;
        }
        if (u.length() > 64) {
            return false;
        }
        if (hasChars(u, ":~`!#$%^&*<>?{}[]/\\")) {
            return false;
        }
        return true;
    }

    /**
     * Stricter than sign-in: 6 to 64 characters and no leading underscore, so "_alice1" fails
     * while "alice_1" passes.
     */
    public static boolean CheckSignUpUsername(String u) {
        if (u == null || "".equals(u)) {
            return false;
        }
        if (u.length() < 6) {
            return false;
        }
        if (u.length() > 64) {
            return false;
        }
        if (hasChars(u, ":~`!#$%^&*<>?{}[]/\\")) {
            return false;
        }
        if (u.startsWith("_")) {
            return false;
        }
        return true;
    }

    /**
     * Only presence is checked here; the sign-up rules are not applied.
     */
    public static boolean CheckSignInPassword(String p) {
        if (p == null || "".equals(p)) {
            return false;
        }
        return true;
    }

    public static boolean CheckSignUpPassword(String p) {
        if (p == null || "".equals(p)) {
            return false;
        }
        if (p.length() < 8) {
            return false;
        }
        // Needs at least one digit and at least one letter of either case: "password" and
        // "12345678" fail, "passw0rd" passes, and other characters are allowed.
        if (!hasChars(p, NUMBER_CHARS) || !(hasChars(p, UPPERCASE) || hasChars(p, LOWERCASE))) {
            return false;
        }
        return true;
    }

    public static boolean CheckPhoneNumber(String n) {
        if (n == null) {
            return false;
        }
        // Exactly 11 digits beginning with 1, so "12345678901" passes and "02345678901" fails.
        if (n.length() != 11) {
            return false;
        }
        if (!n.startsWith("1")) {
            return false;
        }
        if (!onlyInChars(n, NUMBER_CHARS)) {
            return false;
        }
        return true;
    }

    public static boolean CheckVerificationCode(String v) {
        if (v == null) {
            return false;
        }
        // Exactly six digits; leading zeros are kept because the value stays a string.
        if (v.length() != 6) {
            return false;
        }
        if (!onlyInChars(v, NUMBER_CHARS)) {
            return false;
        }
        return true;
    }

    public static boolean CheckRealName(String n) {
        if (n == null || "".equals(n)) {
            return false;
        }
        if (n.length() > 64) {
            return false;
        }
        if (hasChars(n, ":~`!#$%^&*<>?{}[]/\\")) {
            return false;
        }
        return true;
    }

    public static boolean CheckUSCC(String u) {
        if (u == null) {
            return false;
        }
        // Exactly 18 digits or uppercase letters; a lowercase letter fails the whole value.
        if (u.length() != 18) {
            return false;
        }
        if (!onlyInChars(u, NUMBER_CHARS + UPPERCASE)) {
            return false;
        }
        return true;
    }

    public static boolean CheckIdNumber(String i) {
        if (i == null) {
            return false;
        }
        if (i.length() != 18) {
            return false;
        }
        // Only uppercase X is accepted besides digits, at any position.
        if (!onlyInChars(i, NUMBER_CHARS + "X")) {
            return false;
        }
        return true;
    }

    public static boolean CheckCompanyName(String c) {
        if (c == null || "".equals(c)) {
            return false;
        }
        if (c.length() > 64) {
            return false;
        }
        if (hasChars(c, ":~`!#$%^&*<>?{}[]/\\")) {
            return false;
        }
        return true;
    }

    public static boolean CheckAddress(String a) {
        if (a == null || "".equals(a)) {
            return false;
        }
        // Addresses may run to 256 characters, four times the limit on names.
        if (a.length() > 256) {
            return false;
        }
        if (hasChars(a, ":~`!#$%^&*<>?{}[]/\\")) {
            return false;
        }
        return true;
    }

    /**
     * Same rule as the verification code: exactly six digits.
     */
    public static boolean CheckSealPassword(String s) {
        if (s == null) {
            return false;
        }
        if (s.length() != 6) {
            return false;
        }
        if (!onlyInChars(s, NUMBER_CHARS)) {
            return false;
        }
        return true;
    }

    /**
     * Any non-empty string passes, including one made only of spaces; CheckSealSecAns works the
     * same way.
     */
    public static boolean CheckSealSecQues(String q) {
        if (q == null) {
            return false;
        }
        if (q.length() >= 1) {
            return true;
        }
        return false;
    }

    public static boolean CheckSealSecAns(String a) {
        if (a == null) {
            return false;
        }
        if (a.length() >= 1) {
            return true;
        }
        return false;
    }

    /**
     * Non-empty with no forbidden punctuation, and no upper length limit.
     */
    public static boolean CheckSealName(String n) {
        if (n == null) {
            return false;
        }
        if (n.length() < 1) {
            return false;
        }
        if (hasChars(n, ":~`!#$%^&*<>?{}[]/\\")) {
            return false;
        }
        return true;
    }

    /**
     * No length limit; CheckFileName shares exactly these rules.
     */
    public static boolean CheckFolderName(String n) {
        if (n == null || "".equals(n)) {
            return false;
        }
        if (hasChars(n, ":~`!#$%^&*<>?{}[]/\\")) {
            return false;
        }
        return true;
    }

    public static boolean CheckFileName(String n) {
        return CheckFolderName(n);
    }

}
