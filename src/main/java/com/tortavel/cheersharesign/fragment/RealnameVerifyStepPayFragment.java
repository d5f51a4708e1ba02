/*
 * Shows the payment step of real-name verification. It reads the verification type passed in by
 * navigation and uses it to pick the corporate or individual description text. The user can copy
 * the bank account, account name and bank name shown on screen to the clipboard, and Next forwards
 * the same type to the fill-info step. The view binding lives from onCreateView until
 * onDestroyView, and onViewCreated must read the type before setupView runs, because both the
 * description choice and onNextBtnClick depend on it.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.databinding.FragmentRealnameVerifyStepPayBinding;
import com.tortavel.cheersharesign.utils.Clipboard;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class RealnameVerifyStepPayFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the click handlers that read it only
     * work while the view exists.
     */
    FragmentRealnameVerifyStepPayBinding binding;

    /**
     * Verification type taken from the navigation arguments and passed on unchanged as the
     * argument for the next step.
     */
    private UserType type;

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentRealnameVerifyStepPayBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the view hierarchy be released while the fragment object
        // itself stays alive, for example on the back stack.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        // Needed for onCreateOptionsMenu to be called, which is where this screen empties the
        // toolbar menu.
        setHasOptionsMenu(true);

        // fromBundle falls back to individual when verify_type is absent, but throws if the key is
        // present with a null value.
        type = RealnameVerifyStepPayFragmentArgs.fromBundle(getArguments()).getVerifyType();

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing after super runs leaves the toolbar with no menu items on this step.
        menu.clear();
    }

    void setupView(){
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_realname_verify_step_pay));

        // Compares raw values rather than the objects themselves, so any type whose raw value
        // matches the corporate one gets the corporate text and every other value gets the
        // individual text.
        if (UserType.CORPORATE.rawValue().equals(type.rawValue())) { // user - corporate
            binding.tvPayDesc.setText(StringUtils.GetString(R.string.step_pay_desc_corporate));
        } else { // user - individual
            binding.tvPayDesc.setText(StringUtils.GetString(R.string.step_pay_desc_individual));
        }

        binding.bCopyAccount.setOnClickListener(view -> onCopyAccountBtnClick());
        binding.bCopyAccountName.setOnClickListener(view -> onCopyAccountNameBtnClick());
        binding.bCopyBankName.setOnClickListener(view -> onCopyBankNameBtnClick());
        binding.bNext.setOnClickListener(view -> onNextBtnClick());
    }

    void onCopyAccountBtnClick() {
        // Copies whatever text the view currently shows, so the copied value matches what the user
        // sees; each copy handler then confirms with the same message dialog.
        Clipboard.CopyToClipboard(getContext(), binding.tvBankAccount.getText().toString());
        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.copy_done));
    }

    void onCopyAccountNameBtnClick() {
        Clipboard.CopyToClipboard(getContext(), binding.tvBankAccountName.getText().toString());
        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.copy_done));
    }

    void onCopyBankNameBtnClick() {
        Clipboard.CopyToClipboard(getContext(), binding.tvBankName.getText().toString());
        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.copy_done));
    }

    void onNextBtnClick() {
        RealnameVerifyStepPayFragmentDirections.ActionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo action
                = RealnameVerifyStepPayFragmentDirections.actionFRealnameVerifyStepPayToFRealnameVerifyStepFillInfo();
        // Passing the type on keeps the choice made at the select-type step through to the
        // fill-info step.
        action.setVerifyType(type);
        NavHostFragment.findNavController(this).navigate(action);
    }
}
