/*
 * Builds the navigation actions available from the profile screen. Two argument-free actions are
 * wrapped in ActionOnlyNavDirections, and the two global actions are delegated to
 * NavGraphDirections. ActionFMeToFBindPhone carries an optional go_realname_verify boolean. A
 * caller gets an action from a static factory, optionally sets the flag, and passes the action to
 * NavController.navigate, which reads getActionId and getArguments.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

import java.util.HashMap;

public class MeFragmentDirections {
  private MeFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionFMeToFAccountSetting() {
    return new ActionOnlyNavDirections(R.id.action_fMe_to_fAccountSetting);
  }

  @NonNull
  public static ActionFMeToFBindPhone actionFMeToFBindPhone() {
    return new ActionFMeToFBindPhone();
  }

  @NonNull
  public static NavDirections actionFMeToFRealnameVerifyStepSelectType() {
    return new ActionOnlyNavDirections(R.id.action_fMe_to_fRealnameVerifyStepSelectType);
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
   * Arguments stay in a map until getArguments turns them into a Bundle; equals compares the map's
   * key presence and the flag value.
   */
  public static class ActionFMeToFBindPhone implements NavDirections {
    /**
     * This is a raw map: the flag is stored as a boxed Boolean and cast back to boolean when read.
     */
    private final HashMap arguments = new HashMap();

    private ActionFMeToFBindPhone() {
    }

    @NonNull
    public ActionFMeToFBindPhone setGoRealnameVerify(boolean goRealnameVerify) {
        // Returns this, so the setter can be chained onto the factory call.
        this.arguments.put("go_realname_verify", goRealnameVerify);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is still written, as false, so the destination always finds the key.
      if (arguments.containsKey("go_realname_verify")) {
        boolean goRealnameVerify = (boolean) arguments.get("go_realname_verify");
          __result.putBoolean("go_realname_verify", goRealnameVerify);
        } else {
          __result.putBoolean("go_realname_verify", false);
        }
        return __result;
      }

      @SuppressWarnings("unchecked")
      public boolean getGoRealnameVerify() {
        // An unset key reads as false, the same default that getArguments writes.
        // equals, hashCode and toString all call this method.
        if (!arguments.containsKey("go_realname_verify")) {
          return false;
        }
        return (boolean) arguments.get("go_realname_verify");
      }

      @Override
      public int getActionId() {
        return R.id.action_fMe_to_fBindPhone;
      }

      @Override
      public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionFMeToFBindPhone that = (ActionFMeToFBindPhone) object;
        // Equality also requires the key to be set on both actions or on neither. An action given
        // setGoRealnameVerify(false) therefore differs from a fresh one, although both yield the
        // same Bundle and the same hash code.
        if (arguments.containsKey("go_realname_verify") != that.arguments.containsKey("go_realname_verify")) {
            return false;
        }
        if (getGoRealnameVerify() != that.getGoRealnameVerify()) {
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
        // Worked example: a fresh action gives 31*(31*1+0)+id = 961+id, and an action with the
        // flag set to true gives 31*(31*1+1)+id = 992+id.
        result = 31 * result + (getGoRealnameVerify() ? 1 : 0);
        result = 31 * result + getActionId();
        return result;
      }

      @Override
      public String toString() {
        return "ActionFMeToFBindPhone(actionId=" + getActionId() + "){"
            + "goRealnameVerify=" + getGoRealnameVerify()
            + "}";
      }
    }
  }
