/*
 * Builds the navigation directions that leave the phone reset screen: a typed action that carries
 * a reset-password token to the reset-password destination, and two global actions taken as-is
 * from NavGraphDirections. The action keeps its argument in a map keyed by the bundle key, rejects
 * null in both the constructor and the setter, and copies the map into a Bundle when the
 * navigation component asks for arguments. Equality and hashing combine the token with the action
 * id, so two actions with the same token compare equal.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

import java.util.HashMap;

public class ResetPasswordByPhoneFragmentDirections {
    /**
     * Private so the class serves only as a holder of static factory methods.
     */
    private ResetPasswordByPhoneFragmentDirections() {
    }

    @NonNull
    public static ActionFResetPasswordByPhoneToFResetPassword actionFResetPasswordByPhoneToFResetPassword(
            @NonNull String resetPasswordToken) {
        return new ActionFResetPasswordByPhoneToFResetPassword(resetPasswordToken);
    }

    /**
     * Forwards to NavGraphDirections so callers can reach the global sign-in action through this
     * class.
     */
    public static NavDirections actionGlobalFSignIn() {
        return NavGraphDirections.actionGlobalFSignIn();
    }

    public static NavDirections actionGlobalFDocList() {
        return NavGraphDirections.actionGlobalFDocList();
    }

    public static class ActionFResetPasswordByPhoneToFResetPassword implements NavDirections {
        /**
         * Raw map keyed by argument name. Every write goes through a null-checked constructor or
         * setter, so the stored token is never null.
         */
        private final HashMap arguments = new HashMap();

        private ActionFResetPasswordByPhoneToFResetPassword(@NonNull String resetPasswordToken) {
            if (resetPasswordToken == null) {
                throw new IllegalArgumentException("Argument \"reset_password_token\" is marked as non-null but was passed a null value.");
            }
            // The constructor always stores the key, so getArguments always finds it.
            this.arguments.put("reset_password_token", resetPasswordToken);
        }

        @NonNull
        public ActionFResetPasswordByPhoneToFResetPassword setResetPasswordToken(@NonNull String resetPasswordToken) {
            if (resetPasswordToken == null) {
                throw new IllegalArgumentException("Argument \"reset_password_token\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reset_password_token", resetPasswordToken);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Copies only keys that are present. Since the constructor always stores this key, the
            // Bundle carries the token under reset_password_token, the name the destination reads.
            if (arguments.containsKey("reset_password_token")) {
                String resetPasswordToken = (String) arguments.get("reset_password_token");
                __result.putString("reset_password_token", resetPasswordToken);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getResetPasswordToken() {
            // The cast is unchecked because the map is raw; only String values are ever put under
            // this key.
            return (String) arguments.get("reset_password_token");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFResetPasswordByPhoneToFResetPassword that = (ActionFResetPasswordByPhoneToFResetPassword) object;
            if (arguments.containsKey("reset_password_token") != that.arguments.containsKey("reset_password_token")) {
                return false;
            }
            // Null-safe string comparison; with the null checks on writes, in practice this
            // compares two non-null tokens by equals.
            if (getResetPasswordToken() != null ? !getResetPasswordToken().equals(that.getResetPasswordToken()) : that.getResetPasswordToken() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Standard 31-multiplier mix: for token hash h and action id a the result is 31 * (31
            // + h) + a, with int overflow wrapping silently.
            result = 31 * result + (getResetPasswordToken() != null ? getResetPasswordToken().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFResetPasswordByPhoneToFResetPassword(actionId=" + getActionId() + "){"
                    + "resetPasswordToken=" + getResetPasswordToken()
                    + "}";
        }

        @Override
        public int getActionId() {
            // Every instance of this class returns the same resource id, so equality in practice
            // turns on the token.
            return R.id.action_fResetPasswordByPhone_to_fResetPassword;
        }
    }
}
