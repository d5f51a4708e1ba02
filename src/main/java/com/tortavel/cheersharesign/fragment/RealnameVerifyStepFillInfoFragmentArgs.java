/*
 * Holds the typed navigation arguments for the fill-info screen: one UserType under the key
 * verify_type, with INDIVIDUAL as the default. fromBundle reads and checks the value from a
 * Bundle, toBundle writes it back, and Builder assembles an instance for navigation. equals,
 * hashCode and toString all depend on that one value.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.api.type.UserType;

import java.io.Serializable;
import java.util.HashMap;

public class RealnameVerifyStepFillInfoFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Values put in it are never null, but a Builder built without
   * setVerifyType leaves the key absent, and getVerifyType then returns null.
   */
  private final HashMap arguments = new HashMap();

  private RealnameVerifyStepFillInfoFragmentArgs() {
  }

  private RealnameVerifyStepFillInfoFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static RealnameVerifyStepFillInfoFragmentArgs fromBundle(Bundle __bundle) {
    RealnameVerifyStepFillInfoFragmentArgs __result = new RealnameVerifyStepFillInfoFragmentArgs();
    // The class loader is set so that a Parcelable or Serializable UserType can be unmarshalled
    // from the bundle.
    __bundle.setClassLoader(RealnameVerifyStepFillInfoFragmentArgs.class.getClassLoader());
    if (__bundle.containsKey("verify_type")) {
      // The test is on the UserType class, not on the stored value, so it fails only if the class
      // implements neither interface.
      if (Parcelable.class.isAssignableFrom(UserType.class) || Serializable.class.isAssignableFrom(UserType.class)) {
        UserType verifyType = (UserType) __bundle.get("verify_type");
        if (verifyType == null) {
          throw new IllegalArgumentException("Argument \"verify_type\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("verify_type", verifyType);
      } else {
        throw new UnsupportedOperationException(UserType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A missing key means INDIVIDUAL, the same default that toBundle writes.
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
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("verify_type")) {
      UserType verifyType = (UserType) arguments.get("verify_type");
      // The value is written with whichever interface the class implements, and fromBundle reads
      // it back with a plain get that accepts either form.
      if (Parcelable.class.isAssignableFrom(UserType.class) || verifyType == null) {
        __result.putParcelable("verify_type", (Parcelable) Parcelable.class.cast(verifyType));
      } else if (Serializable.class.isAssignableFrom(UserType.class)) {
        __result.putSerializable("verify_type", (Serializable) Serializable.class.cast(verifyType));
      } else {
        throw new UnsupportedOperationException(UserType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.putSerializable("verify_type", com.tortavel.cheersharesign.api.type.UserType.INDIVIDUAL);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    RealnameVerifyStepFillInfoFragmentArgs that = (RealnameVerifyStepFillInfoFragmentArgs) object;
    // Two instances differ if only one holds the key, even when both report a null type.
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
    // The hash is 31 times 1 plus the value's hash, so an absent type gives 31.
    int result = 1;
    result = 31 * result + (getVerifyType() != null ? getVerifyType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "RealnameVerifyStepFillInfoFragmentArgs{"
        + "verifyType=" + getVerifyType()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the map, so later setVerifyType calls leave the original instance unchanged.
     */
    public Builder(RealnameVerifyStepFillInfoFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public RealnameVerifyStepFillInfoFragmentArgs build() {
      RealnameVerifyStepFillInfoFragmentArgs result = new RealnameVerifyStepFillInfoFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setVerifyType(@NonNull UserType verifyType) {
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
