/*
 * Holds typed references to the views of a second layout made of text views, a barrier and
 * guidelines. It follows the same path: inflate builds the tree from its layout resource, and bind
 * finds each required id beneath the root and constructs the instance. Any missing id aborts with
 * an exception that names it. No state is kept besides these references, and none of them is ever
 * null.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

// Binding class for the pay step of real-name verification.
public final class FragmentRealnameVerifyStepPayBinding implements ViewBinding {
    /**
     * The same view that was passed to bind, exposed through getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Text views that bind checks like every other field; the binding fails if any is absent.
     */
    public final TextView tvBankName;
    public final TextView tvBankAccount;
    public final TextView tvBankAccountName;

    public final TextView tvBankNameLabel;
    public final TextView tvBankAccountLabel;
    public final TextView tvBankAccountNameLabel;

    public final TextView bNext;

    /**
     * Typed as TextView. findViewById's result is cast on assignment, so a view of an unrelated
     * type at this id throws ClassCastException in bind.
     */
    public final TextView bCopyBankName;
    public final TextView bCopyAccount;
    public final TextView bCopyAccountName;

    public final TextView tvPayDesc;

    /**
     * A Barrier positions itself at the outer edge of the views it references. It is bound because
     * it has an id in the layout, and its absence makes bind fail.
     */
    public final Barrier barrier;

    /**
     * Five guidelines here against four in the fill-info binding; glTop appears only in this one.
     */
    public final Guideline glBottom;
    public final Guideline glEnd;
    public final Guideline glMid;
    public final Guideline glStart;
    public final Guideline glTop;

    /**
     * Private. Only bind constructs it, and bind passes only non-null views, so no field is ever
     * null.
     */
    private FragmentRealnameVerifyStepPayBinding(
            ConstraintLayout rootView,
            TextView tvBankName,
            TextView tvBankAccount,
            TextView tvBankAccountName,
            TextView tvBankNameLabel,
            TextView tvBankAccountLabel,
            TextView tvBankAccountNameLabel,
            TextView bNext,
            TextView bCopyBankName,
            TextView bCopyAccount,
            TextView bCopyAccountName,
            TextView tvPayDesc,
            Barrier barrier,
            Guideline glBottom,
            Guideline glEnd,
            Guideline glMid,
            Guideline glStart,
            Guideline glTop) {
        this.rootView = rootView;
        this.tvBankName = tvBankName;
        this.tvBankAccount = tvBankAccount;
        this.tvBankAccountName = tvBankAccountName;
        this.tvBankNameLabel = tvBankNameLabel;
        this.tvBankAccountLabel = tvBankAccountLabel;
        this.tvBankAccountNameLabel = tvBankAccountNameLabel;
        this.bNext = bNext;
        this.bCopyBankName = bCopyBankName;
        this.bCopyAccount = bCopyAccount;
        this.bCopyAccountName = bCopyAccountName;
        this.tvPayDesc = tvPayDesc;
        this.barrier = barrier;
        this.glBottom = glBottom;
        this.glEnd = glEnd;
        this.glMid = glMid;
        this.glStart = glStart;
        this.glTop = glTop;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // Returns the view given to bind itself, not a copy.
        return rootView;
    }

    @NonNull
    public static FragmentRealnameVerifyStepPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no parent-derived layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRealnameVerifyStepPayBinding inflate(
            @NonNull LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here. Attaching, if requested, happens through addView
        // below, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_realname_verify_step_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses the same fail-fast pattern as the fill-info binding: lookups run in alphabetical id
     * order and the first missing one throws via missingId. For example, with both b_next and
     * tv_pay_desc absent, the message names b_next.
     */
    @NonNull
    public static FragmentRealnameVerifyStepPayBinding bind(@NonNull View view) {
        int id = R.id.b_copy_account;
        TextView bCopyAccount = view.findViewById(id);
        if (bCopyAccount == null) {
            return missingId(view, id);
        }

        id = R.id.b_copy_account_name;
        TextView bCopyAccountName = view.findViewById(id);
        if (bCopyAccountName == null) {
            return missingId(view, id);
        }

        id = R.id.b_copy_bank_name;
        TextView bCopyBankName = view.findViewById(id);
        if (bCopyBankName == null) {
            return missingId(view, id);
        }

        id = R.id.b_next;
        TextView bNext = view.findViewById(id);
        if (bNext == null) {
            return missingId(view, id);
        }

        id = R.id.barrier;
        Barrier barrier = view.findViewById(id);
        if (barrier == null) {
            return missingId(view, id);
        }

        id = R.id.gl_bottom;
        Guideline glBottom = view.findViewById(id);
        if (glBottom == null) {
            return missingId(view, id);
        }

        id = R.id.gl_end;
        Guideline glEnd = view.findViewById(id);
        if (glEnd == null) {
            return missingId(view, id);
        }

        id = R.id.gl_mid;
        Guideline glMid = view.findViewById(id);
        if (glMid == null) {
            return missingId(view, id);
        }

        id = R.id.gl_start;
        Guideline glStart = view.findViewById(id);
        if (glStart == null) {
            return missingId(view, id);
        }

        // gl_top is required here, so a layout without it fails bind even though the other binding
        // never looks for that id.
        id = R.id.gl_top;
        Guideline glTop = view.findViewById(id);
        if (glTop == null) {
            return missingId(view, id);
        }

        id = R.id.tv_bank_account;
        TextView tvBankAccount = view.findViewById(id);
        if (tvBankAccount == null) {
            return missingId(view, id);
        }

        id = R.id.tv_bank_account_label;
        TextView tvBankAccountLabel = view.findViewById(id);
        if (tvBankAccountLabel == null) {
            return missingId(view, id);
        }

        id = R.id.tv_bank_account_name;
        TextView tvBankAccountName = view.findViewById(id);
        if (tvBankAccountName == null) {
            return missingId(view, id);
        }

        id = R.id.tv_bank_account_name_label;
        TextView tvBankAccountNameLabel = view.findViewById(id);
        if (tvBankAccountNameLabel == null) {
            return missingId(view, id);
        }

        id = R.id.tv_bank_name;
        TextView tvBankName = view.findViewById(id);
        if (tvBankName == null) {
            return missingId(view, id);
        }

        id = R.id.tv_bank_name_label;
        TextView tvBankNameLabel = view.findViewById(id);
        if (tvBankNameLabel == null) {
            return missingId(view, id);
        }

        id = R.id.tv_pay_desc;
        TextView tvPayDesc = view.findViewById(id);
        if (tvPayDesc == null) {
            return missingId(view, id);
        }

        // The cast happens last, after every lookup; a root that is not a ConstraintLayout throws
        // ClassCastException.
        return new FragmentRealnameVerifyStepPayBinding(
                (ConstraintLayout) view,
                tvBankName,
                tvBankAccount,
                tvBankAccountName,
                tvBankNameLabel,
                tvBankAccountLabel,
                tvBankAccountNameLabel,
                bNext,
                bCopyBankName,
                bCopyAccount,
                bCopyAccountName,
                tvPayDesc,
                barrier,
                glBottom,
                glEnd,
                glMid,
                glStart,
                glTop);
    }

    /**
     * Never returns normally. The return type only lets each early exit in bind be written as a
     * return. The message uses the full package:type/entry resource name.
     */
    @NonNull
    private static FragmentRealnameVerifyStepPayBinding missingId(@NonNull View view, int id) {
        // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
        // before the NullPointerException is built.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + name);
    }
}
