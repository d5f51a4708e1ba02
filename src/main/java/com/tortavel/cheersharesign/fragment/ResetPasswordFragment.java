/*
 * Screen where the user enters a new password and submits it together with the token found in its
 * arguments. onSubmitBtnClick shows a loading dialog and checks the password and the token locally
 * before calling API.ResetPassword. The listener's callbacks post back to the main thread, dismiss
 * the loading dialog, and show either the returned message or a success dialog. Confirming the
 * success dialog pops the back stack to the sign-in destination. The binding is set in
 * onCreateView and cleared in onDestroyView.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.ResetPasswordMutation;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentResetPasswordBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class ResetPasswordFragment extends Fragment {
    FragmentResetPasswordBinding binding;
    /**
     * Records whether the password is shown unmasked. It starts masked, and the visibility button
     * flips it.
     */
    private boolean isPwdVisible = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResetPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Clears the binding so the destroyed view hierarchy is not kept alive. Any use of binding
     * after this point would throw NullPointerException.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Hides the keyboard automatically, enables options-menu callbacks, and wires the views.
     * setupView must run after the binding exists.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        setHasOptionsMenu(true);
        setupView();
    }

    /**
     * Empties the toolbar menu, removing items added by the host or other fragments, so this
     * screen shows none.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_reset_password_title));

        binding.bSubmit.setOnClickListener(v -> onSubmitBtnClick());
        // Switches the field between the masked and visible text password types and swaps the
        // button icon to match the new state.
        binding.bPwdVisible.setOnClickListener(v -> {
            if (isPwdVisible) {
                isPwdVisible = false;

                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            else {
                isPwdVisible = true;

                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible_off);
                // The text class with the visible-password variation shows the typed text unmasked
                binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            }
            // Moves the cursor to the end of the text after the input type changes, so typing
            // continues after the existing characters.
            Selection.setSelection(binding.etPassword.getText(), binding.etPassword.getText().length());
        });
    }

    void onSubmitBtnClick() {
        // The loading dialog appears before any check, so every early return below has to dismiss
        // it.
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        // fromBundle throws if the arguments lack the token, so this screen must be reached with
        // one.
        String resetPasswordToken = ResetPasswordFragmentArgs.fromBundle(getArguments()).getResetPasswordToken();
        String password = binding.etPassword.getText().toString();

        // The password is checked before the token, so an invalid password is reported even when
        // the token is empty.
        boolean pwdValid = CheckInput.CheckSignUpPassword(password);
        if (!pwdValid) {
            dialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_password_invalid));
            return;
        }

        // An empty token stops here with the expired-token message and never reaches the server.
        if ("".equals(resetPasswordToken)) {
            dialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_reset_password_token_expired));
            return;
        }

        API.ResetPassword(resetPasswordToken, password, new API.ResetPasswordListener() {
            @Override
            public void onErr(String message) {
                // Posts to the main looper, so dialog work runs on the main thread whichever
                // thread invoked the callback.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Skips the UI work if the fragment is no longer attached when the post runs,
                    // since getContext would then return null.
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), message);
                });
            }

            @Override
            public void onSuccess(ResetPasswordMutation.UResetPassword data) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!isAdded()) return;
                    dialog.dismiss();
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.reset_password_success), () -> {
                        // Pops back to the sign-in destination without the inclusive flag, so
                        // sign-in stays and every screen above it is removed.
                        NavHostFragment.findNavController(ResetPasswordFragment.this).popBackStack(R.id.fSignIn, false);
                    });
                });
            }
        });
    }
}
