/*
 * Holds the two string arguments, a username and a security question, that a navigation
 * destination receives under the keys "username" and "sec_question". fromBundle reads and checks
 * both out of a Bundle, and toBundle writes them back under the same keys. The nested Builder
 * assembles a new set or copies an existing one, and build hands its map to a new instance. equals
 * and hashCode compare both values, so two instances made from the same pair of strings are
 * interchangeable.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResetPasswordBySecStepTwoFragmentArgs implements NavArgs {
    /**
     * Maps each bundle key to its value. The map is raw-typed, so the getters cast entries back to
     * String. A key that is absent counts as different from a key that maps to null, which is why
     * equals checks containsKey separately.
     */
    private final HashMap arguments = new HashMap();

    private ResetPasswordBySecStepTwoFragmentArgs() {}

    /**
     * Copies the entries instead of keeping the given map, so later changes to a Builder do not
     * reach an instance it has already built.
     */
    private ResetPasswordBySecStepTwoFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Fails fast with IllegalArgumentException when a key is missing or its value is null.
     * "username" is checked before "sec_question", so a bundle lacking both reports only the
     * username.
     */
    @SuppressWarnings("unchecked")
    public static ResetPasswordBySecStepTwoFragmentArgs fromBundle(Bundle bundle) {
        ResetPasswordBySecStepTwoFragmentArgs __result = new ResetPasswordBySecStepTwoFragmentArgs();
        // Sets the class loader before any value is read, so values unparcelled from the bundle
        // resolve against this class's loader.
        bundle.setClassLoader(ResetPasswordBySecStepTwoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("username")) {
            String username;
            // getString returns null both for a key stored as null and for a value that is not a
            // String, so either case ends in the exception below.
            username = bundle.getString("username");
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("username", username);
        } else {
            throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("sec_question")) {
            String secQuestion;
            secQuestion = bundle.getString("sec_question");
            if (secQuestion == null) {
                throw new IllegalArgumentException("Argument \"sec_question\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("sec_question", secQuestion);
        } else {
            throw new IllegalArgumentException("Required argument \"sec_question\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Returns null only for an instance whose map lacks the key. fromBundle and the two-argument
     * Builder always set it.
     */
    @SuppressWarnings("unchecked")
    public String getUsername() {
        return (String) arguments.get("username");
    }

    @SuppressWarnings("unchecked")
    public String getSecQuestion() {
        return (String) arguments.get("sec_question");
    }

    /**
     * Writes only the keys that are present, so passing the result back through fromBundle gives
     * an instance equal to this one.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("username")) {
            String username = (String) arguments.get("username");
            __result.putString("username", username);
        }
        if (arguments.containsKey("sec_question")) {
            String secQuestion = (String) arguments.get("sec_question");
            __result.putString("sec_question", secQuestion);
        }
        return __result;
    }

    /**
     * Requires the exact same class, so a subclass instance is never equal. For each argument it
     * compares key presence first and then the values, with nulls treated as equal only to each
     * other.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ResetPasswordBySecStepTwoFragmentArgs that = (ResetPasswordBySecStepTwoFragmentArgs) object;
        if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
            return false;
        }
        if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
            return false;
        }
        if (arguments.containsKey("sec_question") != that.arguments.containsKey("sec_question")) {
            return false;
        }
        if (getSecQuestion() != null ? !getSecQuestion().equals(that.getSecQuestion()) : that.getSecQuestion() != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 1 and folds in each value with multiplier 31, with a null value contributing 0.
     * For example, with both values null the result is 31*(31*1+0)+0 = 961.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
        result = 31 * result + (getSecQuestion() != null ? getSecQuestion().hashCode() : 0);
        return result;
    }

    /**
     * Includes both values as plain text.
     */
    @Override
    public String toString() {
        return "ResetPasswordBySecStepTwoFragmentArgs{"
                + "username=" + getUsername()
                + ", secQuestion=" + getSecQuestion()
                + "}";
    }

    /**
     * Collects arguments in a map of its own. Each build copies that map, so the builder can be
     * changed and built again without affecting instances built earlier.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance's arguments, which are then adjusted through
         * the setters.
         */
        public Builder(ResetPasswordBySecStepTwoFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Checks and stores the username before the question, so a null username throws before the
         * question is looked at.
         */
        public Builder(String username, String secQuestion) {
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("username", username);
            if (secQuestion == null) {
                throw new IllegalArgumentException("Argument \"sec_question\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sec_question", secQuestion);
        }

        @NonNull
        public ResetPasswordBySecStepTwoFragmentArgs build() {
            ResetPasswordBySecStepTwoFragmentArgs result = new ResetPasswordBySecStepTwoFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setUsername(@NonNull String username) {
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("username", username);
            return this;
        }

        @NonNull
        public Builder setSecQuestion(@NonNull String secQuestion) {
            if (secQuestion == null) {
                throw new IllegalArgumentException("Argument \"sec_question\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sec_question", secQuestion);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUsername() {
            return (String) arguments.get("username");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSecQuestion() {
            return (String) arguments.get("sec_question");
        }
    }
}
