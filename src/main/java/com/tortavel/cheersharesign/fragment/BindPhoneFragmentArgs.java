/*
 * Holds the bind-phone screen's navigation arguments in a map under the key "go_realname_verify",
 * the flag that sends the flow on to real-name verification. fromBundle and toBundle convert to
 * and from a Bundle, and both treat a missing key as false. The Builder creates instances with the
 * flag set, or copies an existing instance.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class BindPhoneFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private BindPhoneFragmentArgs() {
  }

  private BindPhoneFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static BindPhoneFragmentArgs fromBundle(@NonNull Bundle bundle) {
    BindPhoneFragmentArgs __result = new BindPhoneFragmentArgs();
    bundle.setClassLoader(BindPhoneFragmentArgs.class.getClassLoader());
    // A missing key becomes false, so instances created here always hold an entry that the getter
    // can unbox.
    if (bundle.containsKey("go_realname_verify")) {
      boolean goRealnameVerify;
      goRealnameVerify = bundle.getBoolean("go_realname_verify");
      __result.arguments.put("go_realname_verify", goRealnameVerify);
    } else {
      __result.arguments.put("go_realname_verify", false);
    }
    return __result;
  }

  /**
   * @return A boolean value
   */
  @SuppressWarnings("unchecked")
  public boolean getGoRealnameVerify() {
    // Unboxes the stored Boolean, so an entry must exist; fromBundle always adds one, but a
    // Builder has one only after setGoRealnameVerify.
    return (boolean) arguments.get("go_realname_verify");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes false when there is no entry, matching fromBundle's default so a round trip keeps the
    // value.
    if (arguments.containsKey("go_realname_verify")) {
      boolean goRealnameVerify = (boolean) arguments.get("go_realname_verify");
      __result.putBoolean("go_realname_verify", goRealnameVerify);
    } else {
      __result.putBoolean("go_realname_verify", false);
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
    BindPhoneFragmentArgs that = (BindPhoneFragmentArgs) object;
    // Two instances are equal when they agree both on whether the flag was set and on its value.
    if (arguments.containsKey("go_realname_verify") != that.arguments.containsKey("go_realname_verify")) {
      return false;
    }
    if (getGoRealnameVerify() != that.getGoRealnameVerify()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Gives 32 when the flag is true and 31 when it is false, consistent with equals, which
    // compares the same value.
    result = 31 * result + (getGoRealnameVerify() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "BindPhoneFragmentArgs{"
        + "goRealnameVerify=" + getGoRealnameVerify()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder() {
    }

    /**
     * Copies the entries of an existing instance, so later setter calls leave the original
     * unchanged.
     */
    public Builder(@NonNull BindPhoneFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public BindPhoneFragmentArgs build() {
      // The private constructor copies this map, so later setter calls on the Builder do not
      // change instances already built.
      BindPhoneFragmentArgs result = new BindPhoneFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setGoRealnameVerify(boolean goRealnameVerify) {
      this.arguments.put("go_realname_verify", goRealnameVerify);
      return this;
    }

    /**
     * @return A boolean value
     */
    @SuppressWarnings("unchecked")
    public boolean getGoRealnameVerify() {
      return (boolean) arguments.get("go_realname_verify");
    }
  }
}
