/*
 * Builds the navigation directions that leave step one of the security-question reset: a typed
 * action that carries a username and a security question to step two, and two global actions taken
 * from NavGraphDirections. The action stores both values in a map under the bundle keys username
 * and sec_question. It rejects null in the constructor and in each setter, and turns the map into
 * a Bundle for the navigation component. Equality and hashing use both values plus the action id.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

import java.util.HashMap;

public class ResetPasswordBySecStepOneFragmentDirections {
    /**
     * Private so the class is used only through its static factory methods.
     */
    private ResetPasswordBySecStepOneFragmentDirections() {
    }

    @NonNull
    public static ActionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo actionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo(
            @NonNull String username, @NonNull String secQuestion) {
        return new ActionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo(username, secQuestion);
    }

    public static NavDirections actionGlobalFSignIn() {
        return NavGraphDirections.actionGlobalFSignIn();
    }

    /**
     * Forwards to the global document-list action so callers can reach it through this class.
     */
    public static NavDirections actionGlobalFDocList() {
        return NavGraphDirections.actionGlobalFDocList();
    }

    /**
     * Its two arguments must reach the destination under the exact keys used here, since the
     * receiving side reads them by name.
     */
    public static class ActionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo implements NavDirections {
        /**
         * Raw map of argument name to value; both keys are filled during construction, and each
         * later write is null-checked.
         */
        private final HashMap arguments = new HashMap();

        private ActionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo(@NonNull String username,
                                                                             @NonNull String secQuestion) {
            // Username is checked and stored before the question is checked. If the question is
            // null the constructor throws and the partly filled object is never returned.
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("username", username);
            if (secQuestion == null) {
                throw new IllegalArgumentException("Argument \"sec_question\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sec_question", secQuestion);
        }

        /**
         * Replaces the username and returns this for chaining; null is refused just as in the
         * constructor.
         */
        @NonNull
        public ActionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo setUsername(
                @NonNull String username) {
            if (username == null) {
                throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("username", username);
            return this;
        }

        /**
         * Same contract as setUsername, for the sec_question key.
         */
        @NonNull
        public ActionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo setSecQuestion(
                @NonNull String secQuestion) {
            if (secQuestion == null) {
                throw new IllegalArgumentException("Argument \"sec_question\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("sec_question", secQuestion);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            // Each key is copied only if present. Both are always present after construction, so
            // the Bundle holds two strings.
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

        @SuppressWarnings("unchecked")
        @NonNull
        public String getUsername() {
            // Unchecked cast from the raw map; only Strings are put under this key.
            return (String) arguments.get("username");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getSecQuestion() {
            return (String) arguments.get("sec_question");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo that = (ActionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo) object;
            // Compares presence first, then value, for each key in turn, and stops at the first
            // difference.
            if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
                return false;
            }
            // Null-safe comparison of the two usernames; the question is compared the same way
            // next.
            if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
                return false;
            }
            if (arguments.containsKey("sec_question") != that.arguments.containsKey("sec_question")) {
                return false;
            }
            if (getSecQuestion() != null ? !getSecQuestion().equals(that.getSecQuestion()) : that.getSecQuestion() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // For username hash u, question hash q and action id a this gives 31 * (31 * (31 + u)
            // + q) + a, with int overflow wrapping.
            int result = 1;
            result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
            result = 31 * result + (getSecQuestion() != null ? getSecQuestion().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Includes the username and question as plain text in the string.
            return "ActionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo(actionId=" + getActionId() + "){"
                    + "username=" + getUsername()
                    + ", secQuestion=" + getSecQuestion()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The id is fixed for every instance, so equality depends only on the two arguments.
            return R.id.action_fResetPasswordBySecStepOne_to_fResetPasswordBySecStepTwo;
        }
    }
}
