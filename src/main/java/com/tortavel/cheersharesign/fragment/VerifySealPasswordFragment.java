/*
 * Asks for the numeric seal password before the seal list opens. Each time the screen resumes, it
 * reads the stored password from Application's seal info and, if there is none, moves on to the
 * screen for setting one. The Next button compares the typed text with the stored password and
 * either shows an error dialog or opens the seal list; the forgot button opens the reset screen.
 * The view binding exists only between onCreateView and onDestroyView, and the click handlers read
 * it through that field.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentVerifySealPasswordBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class VerifySealPasswordFragment extends Fragment {

    @Nullable
    FragmentVerifySealPasswordBinding binding;
    /**
     * Whether the digits are shown in plain form. It starts hidden and only the eye button flips
     * it.
     */
    private boolean isPwdVisible = false;

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState
    ) {

        binding = FragmentVerifySealPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view is not kept alive while the fragment itself
        // remains, for example on the back stack.
        binding = null;
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        setHasOptionsMenu(true);

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item already placed in the menu, so this screen's toolbar shows no menu
        // actions.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

        // This check runs on every resume, not only the first, so a missing password forwards to
        // the set-password screen whenever this screen comes back to the front.
        if (Application.getInstance().getSealInfo().getPassword() == null) {
            NavController navController = NavHostFragment.findNavController(VerifySealPasswordFragment.this);
            navController.navigate(
                VerifySealPasswordFragmentDirections.actionFVerifySealPasswordToFSetSealPassword());
        }
    }

    void setupView() {

        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_verify_seal_password_title));

        binding.bForgotPassword.setOnClickListener(v -> onForgotPasswordBtnClick());
        binding.bNext.setOnClickListener(v -> onNextBtnClick());
        binding.bPwdVisible.setOnClickListener(v -> {
            if (isPwdVisible) {
                isPwdVisible = false;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible);
                // In the hidden state the field uses a numeric keyboard with password masking, and
                // the icon offers to reveal the digits.
                binding.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            } else {
                isPwdVisible = true;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible_off);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
            }
            // Keep the cursor at the end after the input type changes
            Selection.setSelection(binding.etPassword.getText(), binding.etPassword.getText().length());
        });
    }

    void onForgotPasswordBtnClick() {
        NavController navController = NavHostFragment.findNavController(VerifySealPasswordFragment.this);
        navController.navigate(
            VerifySealPasswordFragmentDirections.actionFVerifySealPasswordToFResetSealPassword());
    }

    void onNextBtnClick() {
        String pwd = binding.etPassword.getText().toString();
        // Uses plain string equality with the stored value, so an empty entry fails unless the
        // stored password is also empty. On a mismatch the method returns after the dialog, and
        // the user stays on this screen.
        if (!Application.getInstance().getSealInfo().getPassword().equals(pwd)) {
            Dialog.ShowMessageDialog(VerifySealPasswordFragment.this.getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.error_dialog_title),
                StringUtils.GetString(R.string.error_seal_password_invalid));
            return;
        }

        NavController navController = NavHostFragment.findNavController(VerifySealPasswordFragment.this);
        navController.navigate(
            VerifySealPasswordFragmentDirections.actionFVerifySealPasswordToFSealList());
    }
}
