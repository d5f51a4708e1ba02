/*
 * Supplies the navigation actions available from the second step of the security-question reset.
 * One action leads onward and carries a token string; two app-wide actions defer to
 * NavGraphDirections. The token action keeps its argument in a map keyed "reset_password_token".
 * Its getArguments copies that value into a Bundle under the same key that
 * ResetPasswordFragmentArgs.fromBundle requires.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

import java.util.HashMap;

public class ResetPasswordBySecStepTwoFragmentDirections {
    /**
     * The private constructor leaves the static factories as the only entry points.
     */
    private ResetPasswordBySecStepTwoFragmentDirections() {
    }

    /**
     * Builds the forward action around the given token. A null token throws
     * IllegalArgumentException at this point instead of at the destination.
     */
    @NonNull
    public static ActionFResetPasswordBySecStepTwoToFResetPassword actionFResetPasswordBySecStepTwoToFResetPassword(
            @NonNull String resetPasswordToken) {
        return new ActionFResetPasswordBySecStepTwoToFResetPassword(resetPasswordToken);
    }

    /**
     * Delegates to NavGraphDirections, so this returns the same global directions as calling it
     * there.
     */
    @NonNull
    public static NavDirections actionGlobalFSignIn() {
        return NavGraphDirections.actionGlobalFSignIn();
    }

    @NonNull
    public static NavDirections actionGlobalFDocList() {
        return NavGraphDirections.actionGlobalFDocList();
    }

    public static class ActionFResetPasswordBySecStepTwoToFResetPassword implements NavDirections {
        /**
         * Keyed by "reset_password_token". The constructor always puts an entry here, so the key
         * is present in every instance.
         */
        private final HashMap arguments = new HashMap();

        private ActionFResetPasswordBySecStepTwoToFResetPassword(@NonNull String resetPasswordToken) {
            if (resetPasswordToken == null) {
                throw new IllegalArgumentException("Argument \"reset_password_token\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reset_password_token", resetPasswordToken);
        }

        /**
         * Replaces the token on this same object and returns it, so calls can be chained before
         * navigating.
         */
        @NonNull
        public ActionFResetPasswordBySecStepTwoToFResetPassword setResetPasswordToken(
                @NonNull String resetPasswordToken) {
            if (resetPasswordToken == null) {
                throw new IllegalArgumentException("Argument \"reset_password_token\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("reset_password_token", resetPasswordToken);
            return this;
        }

        /**
         * Builds a new Bundle on each call, so changes made to a returned bundle do not alter this
         * action.
         */
        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("reset_password_token")) {
                String resetPasswordToken = (String) arguments.get("reset_password_token");
                __result.putString("reset_password_token", resetPasswordToken);
            }
            return __result;
        }

        /**
         * The navigation controller looks up this ID in the graph to find where the action leads.
         */
        @Override
        @IdRes
        public int getActionId() {
            return R.id.action_fResetPasswordBySecStepTwo_to_fResetPassword;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getResetPasswordToken() {
            return (String) arguments.get("reset_password_token");
        }

        /**
         * Two actions are equal when they have the same token and the same action ID.
         */
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFResetPasswordBySecStepTwoToFResetPassword that = (ActionFResetPasswordBySecStepTwoToFResetPassword) object;
            if (arguments.containsKey("reset_password_token") != that.arguments.containsKey("reset_password_token")) {
                return false;
            }
            if (getResetPasswordToken() != null ? !getResetPasswordToken().equals(that.getResetPasswordToken()) : that.getResetPasswordToken() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        /**
         * With a null token the result is 31*(31*1+0)+actionId, that is 961 plus the action ID.
         */
        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getResetPasswordToken() != null ? getResetPasswordToken().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFResetPasswordBySecStepTwoToFResetPassword(actionId=" + getActionId() + "){"
                    + "resetPasswordToken=" + getResetPasswordToken()
                    + "}";
        }
    }
}
