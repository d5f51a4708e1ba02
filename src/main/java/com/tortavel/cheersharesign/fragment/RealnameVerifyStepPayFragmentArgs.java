/*
 * Holds the typed argument for the payment step: a single non-null UserType under the key
 * verify_type, kept in a private map. fromBundle reads it from the Bundle a fragment receives, and
 * toBundle writes it back; both treat a missing key as individual. Builder makes or copies an
 * instance without going through a Bundle, and equals, hashCode and toString depend only on the
 * stored type.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.api.type.UserType;

import java.io.Serializable;
import java.util.HashMap;

public class RealnameVerifyStepPayFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name; only verify_type is ever put into it, so the getters cast
     * its value back to UserType.
     */
    private final HashMap arguments = new HashMap();

    private RealnameVerifyStepPayFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private RealnameVerifyStepPayFragmentArgs(HashMap argumentsMap) {
        // Copies the entries into this instance's own map, so later calls on the Builder do not
        // change an instance that was already built.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static RealnameVerifyStepPayFragmentArgs fromBundle(@NonNull Bundle bundle) {
        RealnameVerifyStepPayFragmentArgs __result = new RealnameVerifyStepPayFragmentArgs();
        // Setting the class loader first lets the Bundle rebuild a UserType value stored as a
        // Parcelable or Serializable when it is read.
        bundle.setClassLoader(RealnameVerifyStepPayFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("verify_type")) {
            // Guards the cast below: a Bundle can only have stored such a value if the type is
            // Parcelable or Serializable.
            if (!Parcelable.class.isAssignableFrom(UserType.class)
                    && !Serializable.class.isAssignableFrom(UserType.class)) {
                throw new UnsupportedOperationException(UserType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            UserType verifyType = (UserType) bundle.get("verify_type");
            // A present key with a null value is rejected rather than replaced by the default,
            // which applies only when the key is absent.
            if (verifyType == null) {
                throw new IllegalArgumentException("Argument \"verify_type\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("verify_type", verifyType);
        } else {
            // Missing key: for example, an empty Bundle yields an instance whose getVerifyType()
            // returns INDIVIDUAL.
            __result.arguments.put("verify_type", com.tortavel.cheersharesign.api.type.UserType.INDIVIDUAL);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
@NonNull
    public UserType getVerifyType() {
        return (UserType) arguments.get("verify_type");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("verify_type")) {
            UserType verifyType = (UserType) arguments.get("verify_type");
            // Chooses how to write the value: a Parcelable type goes in with putParcelable,
            // otherwise a Serializable one goes in with putSerializable; a null value also takes
            // the putParcelable branch.
            if (Parcelable.class.isAssignableFrom(UserType.class) || verifyType == null) {
                __result.putParcelable("verify_type", (Parcelable) Parcelable.class.cast(verifyType));
            } else if (Serializable.class.isAssignableFrom(UserType.class)) {
                __result.putSerializable("verify_type", (Serializable) Serializable.class.cast(verifyType));
            } else {
                throw new UnsupportedOperationException(UserType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Mirrors fromBundle: with no stored type the default individual is written, so
            // reading the Bundle back gives the same type.
            __result.putSerializable("verify_type", com.tortavel.cheersharesign.api.type.UserType.INDIVIDUAL);
        }
        return __result;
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
        RealnameVerifyStepPayFragmentArgs that = (RealnameVerifyStepPayFragmentArgs) object;
        // Two instances differ when only one of them holds the key, before the values are even
        // compared.
        if (arguments.containsKey("verify_type") != that.arguments.containsKey("verify_type")) {
            return false;
        }
        if (getVerifyType() != null ? !getVerifyType().equals(that.getVerifyType()) : that.getVerifyType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so a null type hashes to 31 and any other type hashes to 31 plus the
        // type's own hash.
        result = 31 * result + (getVerifyType() != null ? getVerifyType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RealnameVerifyStepPayFragmentArgs{"
                + "verifyType=" + getVerifyType()
                + "}";
    }

    /**
     * Mutable way to assemble arguments. Unlike fromBundle it applies no default, so build()
     * without setVerifyType gives an instance whose getVerifyType() returns null.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder() {
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull RealnameVerifyStepPayFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public RealnameVerifyStepPayFragmentArgs build() {
            RealnameVerifyStepPayFragmentArgs result = new RealnameVerifyStepPayFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setVerifyType(@NonNull UserType verifyType) {
            // Checked at run time as well, because the annotation alone does not stop a caller
            // from passing null.
            if (verifyType == null) {
                throw new IllegalArgumentException("Argument \"verify_type\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("verify_type", verifyType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public UserType getVerifyType() {
            return (UserType) arguments.get("verify_type");
        }
    }
}
