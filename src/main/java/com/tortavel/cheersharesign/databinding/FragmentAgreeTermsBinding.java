/*
 * Gives typed access to the views of the fragment_agree_terms layout, whose root is a ScrollView:
 * two TextViews used as actions, two CheckBoxes, six LinearLayout containers and four title or
 * subtitle TextViews. Inflation hands the root to bind, which resolves fourteen children by ID,
 * one at a time in a fixed order, and returns a binding only when each lookup succeeds. The
 * scContainer field is not looked up; it is the root itself, so it and getRoot() return the same
 * object.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

public final class FragmentAgreeTermsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView bDone;

  @NonNull
  public final TextView bNext;

  @NonNull
  public final CheckBox cbAcceptPrivacyPolicy;

  @NonNull
  public final CheckBox cbAcceptTerms;

  @NonNull
  public final LinearLayout llAcceptPrivacyPolicyContainer;

  @NonNull
  public final LinearLayout llAcceptTermsContainer;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final LinearLayout llPrivacyPolicyContentContainer;

  @NonNull
  public final LinearLayout llTerms;

  @NonNull
  public final LinearLayout llTermsContentContainer;

  /**
   * Same object as rootView, not a separate descendant, so callers can reach the root ScrollView
   * by this name too.
   */
  @NonNull
  public final ScrollView scContainer;

  @NonNull
  public final TextView tvPrivacyPolicySubtile;

  @NonNull
  public final TextView tvPrivacyPolicyTitle;

  @NonNull
  public final TextView tvTermsSubtile;

  @NonNull
  public final TextView tvTermsTitle;

  /**
   * Private; bind is the only caller, after all fourteen lookups succeed, and it passes the root
   * twice, as rootView and as scContainer.
   */
  private FragmentAgreeTermsBinding(@NonNull ScrollView rootView, @NonNull TextView bDone,
      @NonNull TextView bNext, @NonNull CheckBox cbAcceptPrivacyPolicy,
      @NonNull CheckBox cbAcceptTerms, @NonNull LinearLayout llAcceptPrivacyPolicyContainer,
      @NonNull LinearLayout llAcceptTermsContainer, @NonNull LinearLayout llPrivacyPolicy,
      @NonNull LinearLayout llPrivacyPolicyContentContainer, @NonNull LinearLayout llTerms,
      @NonNull LinearLayout llTermsContentContainer, @NonNull ScrollView scContainer,
      @NonNull TextView tvPrivacyPolicySubtile, @NonNull TextView tvPrivacyPolicyTitle,
      @NonNull TextView tvTermsSubtile, @NonNull TextView tvTermsTitle) {
    this.rootView = rootView;
    this.bDone = bDone;
    this.bNext = bNext;
    this.cbAcceptPrivacyPolicy = cbAcceptPrivacyPolicy;
    this.cbAcceptTerms = cbAcceptTerms;
    this.llAcceptPrivacyPolicyContainer = llAcceptPrivacyPolicyContainer;
    this.llAcceptTermsContainer = llAcceptTermsContainer;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.llPrivacyPolicyContentContainer = llPrivacyPolicyContentContainer;
    this.llTerms = llTerms;
    this.llTermsContentContainer = llTermsContentContainer;
    this.scContainer = scContainer;
    this.tvPrivacyPolicySubtile = tvPrivacyPolicySubtile;
    this.tvPrivacyPolicyTitle = tvPrivacyPolicyTitle;
    this.tvTermsSubtile = tvTermsSubtile;
    this.tvTermsTitle = tvTermsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgreeTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgreeTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build fitting layout params because attach is false; the
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_agree_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgreeTermsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so a break at any step leaves id naming
      // exactly the view that failed.
      id = R.id.b_done;
      TextView bDone = rootView.findViewById(id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.b_next;
      TextView bNext = rootView.findViewById(id);
      if (bNext == null) {
        break missingId;
      }

      id = R.id.cb_accept_privacy_policy;
      CheckBox cbAcceptPrivacyPolicy = rootView.findViewById(id);
      if (cbAcceptPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.cb_accept_terms;
      CheckBox cbAcceptTerms = rootView.findViewById(id);
      if (cbAcceptTerms == null) {
        break missingId;
      }

      id = R.id.ll_accept_privacy_policy_container;
      LinearLayout llAcceptPrivacyPolicyContainer = rootView.findViewById(id);
      if (llAcceptPrivacyPolicyContainer == null) {
        break missingId;
      }

      id = R.id.ll_accept_terms_container;
      LinearLayout llAcceptTermsContainer = rootView.findViewById(id);
      if (llAcceptTermsContainer == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy_content_container;
      LinearLayout llPrivacyPolicyContentContainer = rootView.findViewById(id);
      if (llPrivacyPolicyContentContainer == null) {
        break missingId;
      }

      id = R.id.ll_terms;
      LinearLayout llTerms = rootView.findViewById(id);
      if (llTerms == null) {
        break missingId;
      }

      id = R.id.ll_terms_content_container;
      LinearLayout llTermsContentContainer = rootView.findViewById(id);
      if (llTermsContentContainer == null) {
        break missingId;
      }

      // No ID lookup or null check here: the root is taken as scContainer directly, and this cast
      // throws ClassCastException if the layout's root is not a ScrollView, before the remaining
      // text views are checked.
      ScrollView scContainer = (ScrollView) rootView;

      // findViewById also checks the view itself, so an ID set on the root ScrollView would
      // satisfy any of these lookups.
      id = R.id.tv_privacy_policy_subtile;
      TextView tvPrivacyPolicySubtile = rootView.findViewById(id);
      if (tvPrivacyPolicySubtile == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_title;
      TextView tvPrivacyPolicyTitle = rootView.findViewById(id);
      if (tvPrivacyPolicyTitle == null) {
        break missingId;
      }

      id = R.id.tv_terms_subtile;
      TextView tvTermsSubtile = rootView.findViewById(id);
      if (tvTermsSubtile == null) {
        break missingId;
      }

      id = R.id.tv_terms_title;
      TextView tvTermsTitle = rootView.findViewById(id);
      if (tvTermsTitle == null) {
        break missingId;
      }

      // This second cast of the same root cannot fail, since the earlier cast already succeeded.
      return new FragmentAgreeTermsBinding((ScrollView) rootView, bDone, bNext,
          cbAcceptPrivacyPolicy, cbAcceptTerms, llAcceptPrivacyPolicyContainer,
          llAcceptTermsContainer, llPrivacyPolicy, llPrivacyPolicyContentContainer, llTerms,
          llTermsContentContainer, scContainer, tvPrivacyPolicySubtile, tvPrivacyPolicyTitle,
          tvTermsSubtile, tvTermsTitle);
    }
    // Example: if every view through ll_terms_content_container exists but
    // tv_privacy_policy_subtile does not, id holds that ID and the message ends with
    // package:id/tv_privacy_policy_subtile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
