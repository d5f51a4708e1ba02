/*
 * Describes the navigation actions available from the payment step. The factory for the fill-info
 * step returns a fresh action that carries the verify_type argument, and NavController.navigate
 * reads that action's id and argument Bundle. The two global actions, to sign-in and to the
 * document list, are passed straight through from NavGraphDirections.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.type.UserType;

import java.io.Serializable;
import java.util.HashMap;

public class RealnameVerifyStepPayFragmentDirections {
    /**
     * Private constructor: the class only serves as a holder for static factories.
     */
    private RealnameVerifyStepPayFragmentDirections() {
    }

    @NonNull
    public static ActionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo actionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo(
    ) {
        return new ActionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo();
    }

    @NonNull
    public static NavDirections actionGlobalFSignIn() {
        return NavGraphDirections.actionGlobalFSignIn();
    }

    @NonNull
    public static NavDirections actionGlobalFDocList() {
        return NavGraphDirections.actionGlobalFDocList();
    }

    /**
     * Action built by the factory and filled in by setVerifyType; it keeps its argument in a map
     * until getArguments turns it into a Bundle.
     */
    public static class ActionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ActionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo() {
        }

        @NonNull
        public ActionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo setVerifyType(
                @NonNull UserType verifyType) {
            // Run-time null check that backs up the annotation, so a stored type is never null
            // once set through this method.
            if (verifyType == null) {
                throw new IllegalArgumentException("Argument \"verify_type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("verify_type", verifyType);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Turns the stored type into the Bundle that navigate hands to the destination.
            if (arguments.containsKey("verify_type")) {
                UserType verifyType = (UserType) arguments.get("verify_type");
                if (Parcelable.class.isAssignableFrom(UserType.class) || verifyType == null) {
                    __result.putParcelable("verify_type", (Parcelable) Parcelable.class.cast(verifyType));
                } else if (Serializable.class.isAssignableFrom(UserType.class)) {
                    __result.putSerializable("verify_type", (Serializable) Serializable.class.cast(verifyType));
                } else {
                    throw new UnsupportedOperationException(UserType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            } else {
                // When setVerifyType was never called, the Bundle still carries individual; for
                // example, a bare action from the factory navigates with INDIVIDUAL.
                __result.putSerializable("verify_type", com.tortavel.cheersharesign.api.type.UserType.INDIVIDUAL);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            // Resource id of the graph action; navigate uses it to find the destination, and
            // equals and hashCode include it.
            return R.id.action_fRealnameVerifyStepPay_to_fRealnameVerifyStepFillInfo;
        }

        @SuppressWarnings("unchecked")
@NonNull
        public UserType getVerifyType() {
            return (UserType) arguments.get("verify_type");
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo that = (ActionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo) object;
            // Key presence is compared first, so an action with the type set never equals a bare
            // one.
            if (arguments.containsKey("verify_type") != that.arguments.containsKey("verify_type")) {
                return false;
            }
            if (getVerifyType() != null ? !getVerifyType().equals(that.getVerifyType()) : that.getVerifyType() != null) {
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
            result = 31 * result + (getVerifyType() != null ? getVerifyType().hashCode() : 0);
            // Mixes the action id in after the type: result = 31 * (31 + typeHash) + actionId.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo(actionId=" + getActionId() + "){"
                    + "verifyType=" + getVerifyType()
                    + "}";
        }
    }
}
