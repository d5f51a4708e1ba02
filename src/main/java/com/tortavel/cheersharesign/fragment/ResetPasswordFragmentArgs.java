/*
 * Carries one string argument, a reset-password token under the key "reset_password_token".
 * ResetPasswordFragment reads it with fromBundle(getArguments()). fromBundle requires the key and
 * a non-null value. toBundle writes the token back only if it is present. The nested Builder makes
 * new or copied instances, and equality and hashing depend on the token alone.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ResetPasswordFragmentArgs implements NavArgs {
    /**
     * Raw-typed map from key to value. Every instance built by fromBundle or the Builder holds the
     * token key.
     */
    private final HashMap arguments = new HashMap();

    private ResetPasswordFragmentArgs() {}

    /**
     * Copies the builder's entries, so later builder changes leave this instance unchanged.
     */
    private ResetPasswordFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    /**
     * Throws IllegalArgumentException when the key is missing or getString yields null. An empty
     * string passes here; ResetPasswordFragment rejects it separately before calling the server.
     */
    @SuppressWarnings("unchecked")
    public static ResetPasswordFragmentArgs fromBundle(Bundle bundle) {
        ResetPasswordFragmentArgs __result = new ResetPasswordFragmentArgs();
        // Sets the class loader before reading, so unparcelled values resolve against this class's
        // loader.
        bundle.setClassLoader(ResetPasswordFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("reset_password_token")) {
            String resetPasswordToken;
            resetPasswordToken = bundle.getString("reset_password_token");
            if (resetPasswordToken == null) {
                throw new IllegalArgumentException("Argument \"reset_password_token\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("reset_password_token", resetPasswordToken);
        } else {
            throw new IllegalArgumentException("Required argument \"reset_password_token\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    /**
     * Never null for instances made by fromBundle or the Builder, because each of them requires
     * the token.
     */
    @SuppressWarnings("unchecked")
    public String getResetPasswordToken() {
        return (String) arguments.get("reset_password_token");
    }

    /**
     * Returns a new Bundle holding the token only if it is present, so fromBundle on the result
     * gives back an equal instance.
     */
    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("reset_password_token")) {
            String resetPasswordToken = (String) arguments.get("reset_password_token");
            __result.putString("reset_password_token", resetPasswordToken);
        }
        return __result;
    }

    /**
     * Requires the exact same class, then compares token presence and then the token value.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ResetPasswordFragmentArgs that = (ResetPasswordFragmentArgs) object;
        if (arguments.containsKey("reset_password_token") != that.arguments.containsKey("reset_password_token")) {
            return false;
        }
        if (getResetPasswordToken() != null ? !getResetPasswordToken().equals(that.getResetPasswordToken()) : that.getResetPasswordToken() != null) {
            return false;
        }
        return true;
    }

    /**
     * Starts at 1 and adds the token's hash, so a null token gives 31*1+0 = 31.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getResetPasswordToken() != null ? getResetPasswordToken().hashCode() : 0);
        return result;
    }

    /**
     * The text includes the token value.
     */
    @Override
    public String toString() {
        return "ResetPasswordFragmentArgs{"
                + "resetPasswordToken=" + getResetPasswordToken()
                + "}";
    }

    /**
     * Keeps its own map; each build copies that map into a new instance.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of an existing instance, which always holds a token.
         */
        public Builder(ResetPasswordFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Rejects a null token at once, so every builder starts with a valid value.
         */
        public Builder(String resetPasswordToken) {
            if (resetPasswordToken == null) {
                throw new IllegalArgumentException("Argument \"reset_password_token\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reset_password_token", resetPasswordToken);
        }

        /**
         * Creates the instance from a copy of this builder's current map.
         */
        @NonNull
        public ResetPasswordFragmentArgs build() {
            ResetPasswordFragmentArgs result = new ResetPasswordFragmentArgs(arguments);
            return result;
        }

        /**
         * Replaces the token and returns this builder for chaining. Null is rejected just as in
         * the constructor.
         */
        @NonNull
        public Builder setResetPasswordToken(@NonNull String resetPasswordToken) {
            if (resetPasswordToken == null) {
                throw new IllegalArgumentException("Argument \"reset_password_token\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reset_password_token", resetPasswordToken);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getResetPasswordToken() {
            return (String) arguments.get("reset_password_token");
        }
    }
}
