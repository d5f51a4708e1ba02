/*
 * Second step of the security-question reset: shows the question passed from step one and reads
 * the user's answer. It sends the username from the navigation arguments together with the answer
 * to get a reset-password token, then navigates to the reset-password destination with that token.
 * The button handler follows the same pattern as the other steps: loading dialog, input checks, an
 * API call whose callbacks re-post to the main looper and check isAdded. The token goes from the
 * success callback to navigation through a field.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import com.tortavel.cheersharesign.api.GenerateResetPasswordTokenBySecurityQuestionMutation;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentResetPasswordBySecStepTwoBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class ResetPasswordBySecStepTwoFragment extends Fragment {
    FragmentResetPasswordBySecStepTwoBinding binding;
    /**
     * Empty until the token success callback assigns it; read only by
     * onGetResetPasswordTokenSuccess, which that callback's runnable triggers.
     */
    private String resetPasswordToken = "";

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passes false for attach because the framework attaches the root itself; binding stays
        // set until onDestroyView.
        binding = FragmentResetPasswordBySecStepTwoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment does not keep the destroyed view alive.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup auto hide keyboard
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Needed so onCreateOptionsMenu runs and clears the menu.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();       // no menu in this fragment
    }

    /**
     * Parses the arguments bundle here and again on each button click, rather than caching it in a
     * field.
     */
    void setupView() {
        // Set toolbar title
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_reset_password_title));

        // Set security question text
        binding.tvSecurityQuestion.setText(StringUtils.GetString(R.string.security_question) +
                ResetPasswordBySecStepTwoFragmentArgs.fromBundle(getArguments()).getSecQuestion());

        // Set buttons listener
        binding.bNext.setOnClickListener(v -> onNextBtnClick());
    }

    /**
     * The username comes from the navigation arguments, not from a field on this screen, yet it is
     * checked again with the same rule step one used.
     */
    void onNextBtnClick() {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        // Get input
        String username = ResetPasswordBySecStepTwoFragmentArgs.fromBundle(getArguments()).getUsername();
        String securityAnswer = binding.etSecurityAnswer.getText().toString();

        // Check input
        if (!CheckInput.CheckSignInUsername(username)) {
            loadingDialog.dismiss();
            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_username_invalid)
            );
            return;
        }
        // Only an exactly empty answer is rejected here; an answer of only spaces passes this
        // check and goes to the server.
        if ("".equals(securityAnswer)) {
            loadingDialog.dismiss();
            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_security_answer_wrong)
            );
            return;
        }

        // Request generating reset password token
        API.GenerateResetPasswordTokenBySecurityQuestion(username, securityAnswer, new API.GenerateResetPasswordTokenBySecurityQuestionListener() {
            // Leaves the user on this screen with the server's message, so they can retry with
            // another answer.
            @Override
            public void onErr(String message) {

                new Handler(Looper.getMainLooper()).post(() -> {
                    if (!isAdded()) return;
                    loadingDialog.dismiss();

                    Dialog.ShowMessageDialog(
                            getContext(),
                            getLayoutInflater(),
                            StringUtils.GetString(R.string.error_dialog_title),
                            message);
                });
            }

            @Override
            public void onSuccess(GenerateResetPasswordTokenBySecurityQuestionMutation.UGenerateResetPasswordTokenBySecurityQuestion result) {
                // Set reset password token
                resetPasswordToken = result.resetPasswordToken();

                // Runs after resetPasswordToken has been assigned on the callback's thread, so the
                // navigation below uses the new value.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // When detached, the token stays stored but navigation is skipped, since the
                    // navigation controller needs an attached fragment.
                    if (!isAdded()) return;
                    loadingDialog.dismiss();
                    onGetResetPasswordTokenSuccess();
                });
            }
        });
    }

    /**
     * Reached only through the token success runnable; the stored token becomes the action's
     * non-null reset-password argument.
     */
    void onGetResetPasswordTokenSuccess() {
        // Navigate to reset password fragment
        NavHostFragment.findNavController(this).navigate(
                ResetPasswordBySecStepTwoFragmentDirections.actionFResetPasswordBySecStepTwoToFResetPassword(resetPasswordToken)
        );
    }
}
