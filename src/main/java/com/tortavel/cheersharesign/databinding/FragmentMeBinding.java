/*
 * Holds typed references to 36 views of the fragment_me layout, so callers can reach them without
 * repeated lookups. The inflate methods build the view tree and pass its root to bind. bind looks
 * up each child by id, stops at the first one it cannot find and throws, or otherwise hands them
 * all to the private constructor. The resulting object keeps the ConstraintLayout root and the
 * children as final fields, so a binding is only ever built with every field filled.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

/**
 * Implements ViewBinding, whose contract is getRoot; every other public member is a final field
 * fixed at construction and never reassigned.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to ConstraintLayout, so a root of
   * any other type fails there with a ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five TextViews whose ids start with b_; like every child field, each is non-null once bind has
   * returned.
   */
  @NonNull
  public final TextView bAccountSetting;

  @NonNull
  public final TextView bBindPhone;

  @NonNull
  public final TextView bGoVerify;

  @NonNull
  public final TextView bUpdateWeixin;

  @NonNull
  public final TextView bVerifyInfo;

  /**
   * ConstraintLayout Group views: visibility set on a Group is applied to every view it
   * references, so one call shows or hides a whole set of views together.
   */
  @NonNull
  public final Group gCorporateUserInfo;

  @NonNull
  public final Group gIndividualUserInfo;

  @NonNull
  public final Group gUserInfo;

  /**
   * Guidelines are zero-size layout helpers that other views constrain against; they draw nothing
   * but are still bound and checked like the rest.
   */
  @NonNull
  public final Guideline glBottom;

  @NonNull
  public final Guideline glEnd;

  @NonNull
  public final Guideline glMid;

  @NonNull
  public final Guideline glStart;

  /**
   * The line ids are bound only as plain View, so no widget-specific methods are available through
   * these fields without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final View line4;

  @NonNull
  public final View line5;

  @NonNull
  public final View line6;

  @NonNull
  public final View line7;

  @NonNull
  public final View line8;

  @NonNull
  public final View line9;

  /**
   * Value and label TextViews come in pairs, address through weixin, and both bind and the
   * constructor list each value field first, then its label.
   */
  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvUserType;

  @NonNull
  public final TextView tvUserTypeLabel;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvUsernameLabel;

  @NonNull
  public final TextView tvVerifyStatus;

  @NonNull
  public final TextView tvVerifyStatusLabel;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWeixinLabel;

  /**
   * Stores the root and the 36 children exactly as bind found them. Many parameters share a type,
   * so a swapped pair here or in bind's call would still compile but attach the wrong view to a
   * field.
   */
  private FragmentMeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bAccountSetting,
      @NonNull TextView bBindPhone, @NonNull TextView bGoVerify, @NonNull TextView bUpdateWeixin,
      @NonNull TextView bVerifyInfo, @NonNull Group gCorporateUserInfo,
      @NonNull Group gIndividualUserInfo, @NonNull Group gUserInfo, @NonNull Guideline glBottom,
      @NonNull Guideline glEnd, @NonNull Guideline glMid, @NonNull Guideline glStart,
      @NonNull View line, @NonNull View line2, @NonNull View line4, @NonNull View line5,
      @NonNull View line6, @NonNull View line7, @NonNull View line8, @NonNull View line9,
      @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyLabel, @NonNull TextView tvName, @NonNull TextView tvNameLabel,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneLabel, @NonNull TextView tvUserType,
      @NonNull TextView tvUserTypeLabel, @NonNull TextView tvUsername,
      @NonNull TextView tvUsernameLabel, @NonNull TextView tvVerifyStatus,
      @NonNull TextView tvVerifyStatusLabel, @NonNull TextView tvWeixin,
      @NonNull TextView tvWeixinLabel) {
    this.rootView = rootView;
    this.bAccountSetting = bAccountSetting;
    this.bBindPhone = bBindPhone;
    this.bGoVerify = bGoVerify;
    this.bUpdateWeixin = bUpdateWeixin;
    this.bVerifyInfo = bVerifyInfo;
    this.gCorporateUserInfo = gCorporateUserInfo;
    this.gIndividualUserInfo = gIndividualUserInfo;
    this.gUserInfo = gUserInfo;
    this.glBottom = glBottom;
    this.glEnd = glEnd;
    this.glMid = glMid;
    this.glStart = glStart;
    this.line = line;
    this.line2 = line2;
    this.line4 = line4;
    this.line5 = line5;
    this.line6 = line6;
    this.line7 = line7;
    this.line8 = line8;
    this.line9 = line9;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvCompany = tvCompany;
    this.tvCompanyLabel = tvCompanyLabel;
    this.tvName = tvName;
    this.tvNameLabel = tvNameLabel;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvUserType = tvUserType;
    this.tvUserTypeLabel = tvUserTypeLabel;
    this.tvUsername = tvUsername;
    this.tvUsernameLabel = tvUsernameLabel;
    this.tvVerifyStatus = tvVerifyStatus;
    this.tvVerifyStatusLabel = tvVerifyStatusLabel;
    this.tvWeixin = tvWeixin;
    this.tvWeixinLabel = tvWeixinLabel;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a container and is left detached,
   * so the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so here the parent only supplies layout params
    // for the root; attaching, when requested, happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only the inflated root's own subtree, not the rest of parent, so attaching
    // first does not change which views are found.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all 36 ids, not only one made by inflate. findViewById
   * checks the root itself and then its descendants, and the lookups run in field order, so when
   * several ids are absent the earliest in this sequence is the one reported.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every null check breaks out of this labeled block and skips the constructor call; the block
    // can only be left by return or break, so the code after it runs only on failure.
    missingId: {
      id = R.id.b_account_setting;
      TextView bAccountSetting = rootView.findViewById(id);
      if (bAccountSetting == null) {
        break missingId;
      }

      id = R.id.b_bind_phone;
      TextView bBindPhone = rootView.findViewById(id);
      if (bBindPhone == null) {
        break missingId;
      }

      id = R.id.b_go_verify;
      TextView bGoVerify = rootView.findViewById(id);
      if (bGoVerify == null) {
        break missingId;
      }

      id = R.id.b_update_weixin;
      TextView bUpdateWeixin = rootView.findViewById(id);
      if (bUpdateWeixin == null) {
        break missingId;
      }

      id = R.id.b_verify_info;
      TextView bVerifyInfo = rootView.findViewById(id);
      if (bVerifyInfo == null) {
        break missingId;
      }

      id = R.id.g_corporate_user_info;
      Group gCorporateUserInfo = rootView.findViewById(id);
      if (gCorporateUserInfo == null) {
        break missingId;
      }

      id = R.id.g_individual_user_info;
      Group gIndividualUserInfo = rootView.findViewById(id);
      if (gIndividualUserInfo == null) {
        break missingId;
      }

      id = R.id.g_user_info;
      Group gUserInfo = rootView.findViewById(id);
      if (gUserInfo == null) {
        break missingId;
      }

      id = R.id.gl_bottom;
      Guideline glBottom = rootView.findViewById(id);
      if (glBottom == null) {
        break missingId;
      }

      id = R.id.gl_end;
      Guideline glEnd = rootView.findViewById(id);
      if (glEnd == null) {
        break missingId;
      }

      id = R.id.gl_mid;
      Guideline glMid = rootView.findViewById(id);
      if (glMid == null) {
        break missingId;
      }

      id = R.id.gl_start;
      Guideline glStart = rootView.findViewById(id);
      if (glStart == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = rootView.findViewById(id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.line5;
      View line5 = rootView.findViewById(id);
      if (line5 == null) {
        break missingId;
      }

      id = R.id.line6;
      View line6 = rootView.findViewById(id);
      if (line6 == null) {
        break missingId;
      }

      id = R.id.line7;
      View line7 = rootView.findViewById(id);
      if (line7 == null) {
        break missingId;
      }

      id = R.id.line8;
      View line8 = rootView.findViewById(id);
      if (line8 == null) {
        break missingId;
      }

      id = R.id.line9;
      View line9 = rootView.findViewById(id);
      if (line9 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_address_label;
      TextView tvAddressLabel = rootView.findViewById(id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tv_company;
      TextView tvCompany = rootView.findViewById(id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tv_company_label;
      TextView tvCompanyLabel = rootView.findViewById(id);
      if (tvCompanyLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = rootView.findViewById(id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = rootView.findViewById(id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_user_type;
      TextView tvUserType = rootView.findViewById(id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.tv_user_type_label;
      TextView tvUserTypeLabel = rootView.findViewById(id);
      if (tvUserTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = rootView.findViewById(id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_username_label;
      TextView tvUsernameLabel = rootView.findViewById(id);
      if (tvUsernameLabel == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = rootView.findViewById(id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_verify_status_label;
      TextView tvVerifyStatusLabel = rootView.findViewById(id);
      if (tvVerifyStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = rootView.findViewById(id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_weixin_label;
      TextView tvWeixinLabel = rootView.findViewById(id);
      if (tvWeixinLabel == null) {
        break missingId;
      }

      // Reached only when all 36 lookups succeeded; the cast is the last check and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentMeBinding((ConstraintLayout) rootView, bAccountSetting, bBindPhone,
          bGoVerify, bUpdateWeixin, bVerifyInfo, gCorporateUserInfo, gIndividualUserInfo, gUserInfo,
          glBottom, glEnd, glMid, glStart, line, line2, line4, line5, line6, line7, line8, line9,
          tvAddress, tvAddressLabel, tvCompany, tvCompanyLabel, tvName, tvNameLabel, tvPhone,
          tvPhoneLabel, tvUserType, tvUserTypeLabel, tvUsername, tvUsernameLabel, tvVerifyStatus,
          tvVerifyStatusLabel, tvWeixin, tvWeixinLabel);
    }
    // Turns the numeric id into its resource name, so the message names the view rather than an
    // int. For example: "com.tortavel.cheersharesign:id/tv_name".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. getResourceName itself throws
    // Resources.NotFoundException if the id has no name in the root's resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
