/*
 * Wraps the views of one inflated form layout in typed final fields, so callers can reach them
 * without doing their own lookups. Every path ends in bind. The one-argument inflate delegates to
 * the three-argument inflate, which builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each required id under that root. It either returns a fully
 * populated instance or throws, naming the first absent id, so an instance that exists never has a
 * null field. The instance keeps no state beyond these references and does no further lookups
 * after construction.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

// Binding class for the fill-info step of real-name verification.
public final class FragmentRealnameVerifyStepFillInfoBinding implements ViewBinding {
    /**
     * The same object as the view passed to bind, cast to ConstraintLayout; it is reachable only
     * through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group: setting its visibility applies to each view it references in the
     * layout, so one call shows or hides a whole block of views at once.
     */
    public final Group gCorporateUserInfo;
    /**
     * Works the same way as gCorporateUserInfo, but for a separate block. The two groups are
     * independent, so showing one does not hide the other.
     */
    public final Group gIndividualUserInfo;

    /**
     * Guidelines only supply anchor positions for constraints and draw nothing. They are bound
     * here because they carry ids in the layout, and a missing one still makes bind fail.
     */
    public final Guideline glBottom;
    public final Guideline glEnd;
    public final Guideline glMid;
    public final Guideline glStart;

    /**
     * Text input fields. bind checks each for null, so every one is non-null once an instance
     * exists.
     */
    public final EditText etRealName;
    public final EditText etIdCard;
    public final EditText etUscc;
    public final EditText etCompany;
    public final EditText etAddress;
    public final EditText etLegalPersonName;

    /**
     * Image views declared in one statement. Adding another one means four edits kept in step: a
     * field here, a constructor parameter, a lookup block in bind and an argument in bind's final
     * constructor call.
     */
    public final ImageView ivSelfImg, ivIdcardFrontImg, ivIdcardBackImg, ivBusinessLicenseImg,ivAgentImg, ivAgentIdCardFrontImg, ivAgentIdCardBackImg;

    /**
     * Declared together like the image views above. Each must exist in the layout under its id or
     * bind throws.
     */
    public final TextView tvSelfImg, tvIdcardFrontImg,tvIdcardBackImg, tvBusinessLicenseImg, tvAgentIdCardFrontImg, tvAgentIdCardBackImg, tvAgentImg;

    /**
     * Typed as plain View, so bind accepts whatever view class carries each of these ids without a
     * cast failure.
     */
    public final View line, line10, line11, line12, line13, line14, line15, line16, line21, line22, line23, line24, line25, line26, line27;

    /**
     * Label text views, bound and checked exactly like the editable fields.
     */
    public final TextView tvRealNameLabel;
    public final TextView tvIdCardLabel;
    public final TextView tvUsccLabel;
    public final TextView tvCompany;
    public final TextView tvAddressLabel;
    public final TextView tvLegalPersonName;

    /**
     * Typed as TextView. The generic findViewById result is cast on assignment in bind, so any
     * TextView subclass is accepted at this id, but an unrelated view type throws
     * ClassCastException.
     */
    public final TextView bSubmit;

    public final TextView tvVerifyTypeIndividual;
    public final TextView tvVerifyTypeCorporate;

    /**
     * Private, so bind is the only caller. Since bind passes only non-null views, every field
     * stays non-null for the life of the instance. bind's final call must list its arguments in
     * this parameter order, which differs from the order of its lookups.
     */
    private FragmentRealnameVerifyStepFillInfoBinding(
            ConstraintLayout rootView,
            Group gCorporateUserInfo,
            Group gIndividualUserInfo,
            Guideline glBottom,
            Guideline glEnd,
            Guideline glMid,
            Guideline glStart,
            EditText etRealName,
            EditText etIdCard,
            EditText etUscc,
            EditText etCompany,
            EditText etAddress,
            EditText etLegalPersonName,
            TextView tvRealNameLabel,
            TextView tvIdCardLabel,
            TextView tvUsccLabel,
            TextView tvCompany,
            TextView tvAddressLabel,
            TextView tvLegalPersonName,
            TextView bSubmit,
            TextView tvVerifyTypeIndividual,
            TextView tvVerifyTypeCorporate,
            ImageView ivSelfImg,
            ImageView ivIdcardFrontImg,
            ImageView ivIdcardBackImg,
            ImageView ivBusinessLicenseImg,
            ImageView ivAgentImg,
            ImageView ivAgentIdCardFrontImg,
            ImageView ivAgentIdCardBackImg,
            TextView tvSelfImg,
            TextView tvIdcardFrontImg,
            TextView tvIdcardBackImg,
            TextView tvBusinessLicenseImg,
            TextView tvAgentIdCardFrontImg,
            TextView tvAgentIdCardBackImg,
            TextView tvAgentImg,
            View line,
            View line10,
            View line11,
            View line12,
            View line13,
            View line14,
            View line15,
            View line16,
            View line21,
            View line22,
            View line23,
            View line24,
            View line25,
            View line26,
            View line27) {
        this.rootView = rootView;
        this.gCorporateUserInfo = gCorporateUserInfo;
        this.gIndividualUserInfo = gIndividualUserInfo;
        this.glBottom = glBottom;
        this.glEnd = glEnd;
        this.glMid = glMid;
        this.glStart = glStart;
        this.etRealName = etRealName;
        this.etIdCard = etIdCard;
        this.etUscc = etUscc;
        this.etCompany = etCompany;
        this.etAddress = etAddress;
        this.etLegalPersonName = etLegalPersonName;
        this.tvRealNameLabel = tvRealNameLabel;
        this.tvIdCardLabel = tvIdCardLabel;
        this.tvUsccLabel = tvUsccLabel;
        this.tvCompany = tvCompany;
        this.tvAddressLabel = tvAddressLabel;
        this.tvLegalPersonName = tvLegalPersonName;
        this.bSubmit = bSubmit;
        this.tvVerifyTypeIndividual = tvVerifyTypeIndividual;
        this.tvVerifyTypeCorporate = tvVerifyTypeCorporate;
        this.ivSelfImg = ivSelfImg;
        this.ivIdcardFrontImg = ivIdcardFrontImg;
        this.ivIdcardBackImg = ivIdcardBackImg;
        this.ivBusinessLicenseImg = ivBusinessLicenseImg;
        this.ivAgentImg = ivAgentImg;
        this.ivAgentIdCardFrontImg = ivAgentIdCardFrontImg;
        this.ivAgentIdCardBackImg = ivAgentIdCardBackImg;
        this.tvSelfImg = tvSelfImg;
        this.tvIdcardFrontImg = tvIdcardFrontImg;
        this.tvIdcardBackImg = tvIdcardBackImg;
        this.tvBusinessLicenseImg = tvBusinessLicenseImg;
        this.tvAgentIdCardFrontImg = tvAgentIdCardFrontImg;
        this.tvAgentIdCardBackImg = tvAgentIdCardBackImg;
        this.tvAgentImg = tvAgentImg;
        this.line = line;
        this.line10 = line10;
        this.line11 = line11;
        this.line12 = line12;
        this.line13 = line13;
        this.line14 = line14;
        this.line15 = line15;
        this.line16 = line16;
        this.line21 = line21;
        this.line22 = line22;
        this.line23 = line23;
        this.line24 = line24;
        this.line25 = line25;
        this.line26 = line26;
        this.line27 = line27;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the exact view handed to bind, not a wrapper; after inflate this is the freshly
        // inflated layout root.
        return rootView;
    }

    /**
     * Convenience form with no parent: the root gets no layout params derived from a parent and is
     * not attached anywhere.
     */
    @NonNull
    public static FragmentRealnameVerifyStepFillInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRealnameVerifyStepFillInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false still lets the inflater build layout params
        // suited to the parent's type, while the decision to attach is left to the check below.
        // The value returned is the layout's own root, never the parent.
        View root = inflater.inflate(R.layout.fragment_realname_verify_step_fill_info, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attachment, so if a lookup fails the root has already been added to
        // parent.
        return bind(root);
    }

    /**
     * Uses findViewById, which searches the given view and its descendants, in alphabetical order
     * of id name. The first absent id ends the method through missingId. For example, if both
     * et_address and line27 are missing, the exception names et_address and line27 is never
     * checked.
     */
    @NonNull
    public static FragmentRealnameVerifyStepFillInfoBinding bind(@NonNull View view) {
        // The single id variable is reused so that each failure branch passes missingId the id it
        // has just tried.
        int id = R.id.b_submit;
        TextView bSubmit = view.findViewById(id);
        if (bSubmit == null) return missingId(view, id);

        id = R.id.et_address;
        EditText etAddress = view.findViewById(id);
        if (etAddress == null) return missingId(view, id);

        id = R.id.et_company;
        EditText etCompany = view.findViewById(id);
        if (etCompany == null) return missingId(view, id);

        id = R.id.et_id_card;
        EditText etIdCard = view.findViewById(id);
        if (etIdCard == null) return missingId(view, id);

        id = R.id.et_legal_person_name;
        EditText etLegalPersonName = view.findViewById(id);
        if (etLegalPersonName == null) return missingId(view, id);

        id = R.id.et_real_name;
        EditText etRealName = view.findViewById(id);
        if (etRealName == null) return missingId(view, id);

        id = R.id.et_uscc;
        EditText etUscc = view.findViewById(id);
        if (etUscc == null) return missingId(view, id);

        // The groups are looked up like any other view, so a layout without either group id fails
        // here even though the groups draw nothing themselves.
        id = R.id.g_corporate_user_info;
        Group gCorporateUserInfo = view.findViewById(id);
        if (gCorporateUserInfo == null) return missingId(view, id);

        id = R.id.g_individual_user_info;
        Group gIndividualUserInfo = view.findViewById(id);
        if (gIndividualUserInfo == null) return missingId(view, id);

        id = R.id.gl_bottom;
        Guideline glBottom = view.findViewById(id);
        if (glBottom == null) return missingId(view, id);

        id = R.id.gl_end;
        Guideline glEnd = view.findViewById(id);
        if (glEnd == null) return missingId(view, id);

        id = R.id.gl_mid;
        Guideline glMid = view.findViewById(id);
        if (glMid == null) return missingId(view, id);

        id = R.id.gl_start;
        Guideline glStart = view.findViewById(id);
        if (glStart == null) return missingId(view, id);

        id = R.id.iv_agent_id_card_back_img;
        ImageView ivAgentIdCardBackImg = view.findViewById(id);
        if (ivAgentIdCardBackImg == null) return missingId(view, id);

        id = R.id.iv_agent_id_card_front_img;
        ImageView ivAgentIdCardFrontImg = view.findViewById(id);
        if (ivAgentIdCardFrontImg == null) return missingId(view, id);

        id = R.id.iv_agent_img;
        ImageView ivAgentImg = view.findViewById(id);
        if (ivAgentImg == null) return missingId(view, id);

        id = R.id.iv_business_license_img;
        ImageView ivBusinessLicenseImg = view.findViewById(id);
        if (ivBusinessLicenseImg == null) return missingId(view, id);

        id = R.id.iv_idcard_back_img;
        ImageView ivIdcardBackImg = view.findViewById(id);
        if (ivIdcardBackImg == null) return missingId(view, id);

        id = R.id.iv_idcard_front_img;
        ImageView ivIdcardFrontImg = view.findViewById(id);
        if (ivIdcardFrontImg == null) return missingId(view, id);

        id = R.id.iv_self_img;
        ImageView ivSelfImg = view.findViewById(id);
        if (ivSelfImg == null) return missingId(view, id);

        // The line views are checked after the image views and before the label views; a layout
        // lacking several ids reports only the first one in this sequence.
        id = R.id.line;
        View line = view.findViewById(id);
        if (line == null) return missingId(view, id);

        id = R.id.line10;
        View line10 = view.findViewById(id);
        if (line10 == null) return missingId(view, id);

        id = R.id.line11;
        View line11 = view.findViewById(id);
        if (line11 == null) return missingId(view, id);

        id = R.id.line12;
        View line12 = view.findViewById(id);
        if (line12 == null) return missingId(view, id);

        id = R.id.line13;
        View line13 = view.findViewById(id);
        if (line13 == null) return missingId(view, id);

        id = R.id.line14;
        View line14 = view.findViewById(id);
        if (line14 == null) return missingId(view, id);

        id = R.id.line15;
        View line15 = view.findViewById(id);
        if (line15 == null) return missingId(view, id);

        id = R.id.line16;
        View line16 = view.findViewById(id);
        if (line16 == null) return missingId(view, id);

        id = R.id.line21;
        View line21 = view.findViewById(id);
        if (line21 == null) return missingId(view, id);

        id = R.id.line22;
        View line22 = view.findViewById(id);
        if (line22 == null) return missingId(view, id);

        id = R.id.line23;
        View line23 = view.findViewById(id);
        if (line23 == null) return missingId(view, id);

        id = R.id.line24;
        View line24 = view.findViewById(id);
        if (line24 == null) return missingId(view, id);

        id = R.id.line25;
        View line25 = view.findViewById(id);
        if (line25 == null) return missingId(view, id);

        id = R.id.line26;
        View line26 = view.findViewById(id);
        if (line26 == null) return missingId(view, id);

        id = R.id.line27;
        View line27 = view.findViewById(id);
        if (line27 == null) return missingId(view, id);

        id = R.id.tv_address_label;
        TextView tvAddressLabel = view.findViewById(id);
        if (tvAddressLabel == null) return missingId(view, id);

        id = R.id.tv_agent_id_card_back_img;
        TextView tvAgentIdCardBackImg = view.findViewById(id);
        if (tvAgentIdCardBackImg == null) return missingId(view, id);

        id = R.id.tv_agent_id_card_front_img;
        TextView tvAgentIdCardFrontImg = view.findViewById(id);
        if (tvAgentIdCardFrontImg == null) return missingId(view, id);

        id = R.id.tv_agent_img;
        TextView tvAgentImg = view.findViewById(id);
        if (tvAgentImg == null) return missingId(view, id);

        id = R.id.tv_business_license_img;
        TextView tvBusinessLicenseImg = view.findViewById(id);
        if (tvBusinessLicenseImg == null) return missingId(view, id);

        id = R.id.tv_company;
        TextView tvCompany = view.findViewById(id);
        if (tvCompany == null) return missingId(view, id);

        id = R.id.tv_id_card_label;
        TextView tvIdCardLabel = view.findViewById(id);
        if (tvIdCardLabel == null) return missingId(view, id);

        id = R.id.tv_idcard_back_img;
        TextView tvIdcardBackImg = view.findViewById(id);
        if (tvIdcardBackImg == null) return missingId(view, id);

        id = R.id.tv_idcard_front_img;
        TextView tvIdcardFrontImg = view.findViewById(id);
        if (tvIdcardFrontImg == null) return missingId(view, id);

        id = R.id.tv_legal_person_name;
        TextView tvLegalPersonName = view.findViewById(id);
        if (tvLegalPersonName == null) return missingId(view, id);

        id = R.id.tv_real_name_label;
        TextView tvRealNameLabel = view.findViewById(id);
        if (tvRealNameLabel == null) return missingId(view, id);

        id = R.id.tv_self_img;
        TextView tvSelfImg = view.findViewById(id);
        if (tvSelfImg == null) return missingId(view, id);

        id = R.id.tv_uscc_label;
        TextView tvUsccLabel = view.findViewById(id);
        if (tvUsccLabel == null) return missingId(view, id);

        // The two type selectors are looked up last, corporate before individual, following the
        // alphabetical order of their ids.
        id = R.id.tv_verify_type_corporate;
        TextView tvVerifyTypeCorporate = view.findViewById(id);
        if (tvVerifyTypeCorporate == null) return missingId(view, id);

        id = R.id.tv_verify_type_individual;
        TextView tvVerifyTypeIndividual = view.findViewById(id);
        if (tvVerifyTypeIndividual == null) return missingId(view, id);

        // The root cast assumes the view itself is a ConstraintLayout. Any other type throws
        // ClassCastException here, after every child lookup has already succeeded.
        return new FragmentRealnameVerifyStepFillInfoBinding(
                (ConstraintLayout) view,
                gCorporateUserInfo,
                gIndividualUserInfo,
                glBottom,
                glEnd,
                glMid,
                glStart,
                etRealName,
                etIdCard,
                etUscc,
                etCompany,
                etAddress,
                etLegalPersonName,
                tvRealNameLabel,
                tvIdCardLabel,
                tvUsccLabel,
                tvCompany,
                tvAddressLabel,
                tvLegalPersonName,
                bSubmit,
                tvVerifyTypeIndividual,
                tvVerifyTypeCorporate,
                ivSelfImg,
                ivIdcardFrontImg,
                ivIdcardBackImg,
                ivBusinessLicenseImg,
                ivAgentImg,
                ivAgentIdCardFrontImg,
                ivAgentIdCardBackImg,
                tvSelfImg,
                tvIdcardFrontImg,
                tvIdcardBackImg,
                tvBusinessLicenseImg,
                tvAgentIdCardFrontImg,
                tvAgentIdCardBackImg,
                tvAgentImg,
                line,
                line10,
                line11,
                line12,
                line13,
                line14,
                line15,
                line16,
                line21,
                line22,
                line23,
                line24,
                line25,
                line26,
                line27);
    }

    /**
     * Never returns normally. The return type only lets bind write "return missingId(...)" so the
     * compiler accepts each early exit. The message carries the full resource name in
     * package:type/entry form, e.g. "com.tortavel.cheersharesign:id/et_uscc".
     */
    @NonNull
    private static FragmentRealnameVerifyStepFillInfoBinding missingId(@NonNull View view, int id) {
        // If the id is unknown to these resources, getResourceName throws
        // Resources.NotFoundException, and that surfaces instead of the NullPointerException
        // below.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
