/*
 * First step of the security-question reset: reads a username, checks it with CheckInput, and asks
 * the API for that account's security question. On success it navigates to step two with both the
 * username and the question as arguments. The handler shows a loading dialog first and dismisses
 * it on every outcome except when the fragment is detached before a callback runs. Callbacks
 * re-post to the main looper and check isAdded before using the dialog or the fragment.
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
import com.tortavel.cheersharesign.api.GetSecurityQuestionQuery;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentResetPasswordBySecStepOneBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class ResetPasswordBySecStepOneFragment extends Fragment {
    FragmentResetPasswordBySecStepOneBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Passes false for attach because the framework adds the returned root itself; binding is
        // valid from here until onDestroyView.
        binding = FragmentResetPasswordBySecStepOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not kept alive by the fragment.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup auto hide keyboard
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Required for onCreateOptionsMenu to run, which then empties the menu for this screen.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();       // no menu in this fragment
    }

    void setupView() {
        // Set toolbar title
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_reset_password_title));

        // Set buttons listener
        binding.bNext.setOnClickListener(v -> onNextBtnClick());
    }

    /**
     * Only the username field is read; an invalid one dismisses the dialog and returns before any
     * request is made.
     */
    void onNextBtnClick() {
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        // Get input
        String username = binding.etUsername.getText().toString();

        // Check if the username is valid
        if (!CheckInput.CheckSignInUsername(username)) {
            loadingDialog.dismiss();

            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_username_invalid));
            return;
        }

        // Request getting security question
        API.GetSecurityQuestion(username, new API.GetSecurityQuestionListener() {
            // Shows the server's message under the generic error title; the user stays on this
            // screen and can retry.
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
            public void onSuccess(GetSecurityQuestionQuery.USecurityQuestion result) {
                // The username captured when the button was clicked is passed on, not a re-read of
                // the field, so edits made during the request do not affect what step two
                // receives.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Skips both dismissal and navigation when detached, since findNavController
                    // needs the fragment attached to a navigation host.
                    if (!isAdded()) return;
                    loadingDialog.dismiss();
                    // Navigate to a fragment for entering security answer
                    onGetSecurityQuestionSuccess(username, result.securityQuestion());
                });
            }
        });
    }

    /**
     * Both values go into the action's non-null arguments; a null question from the result would
     * throw IllegalArgumentException in the action's constructor.
     */
    void onGetSecurityQuestionSuccess(String username, String secQuestion) {
        NavHostFragment.findNavController(this).navigate(
                ResetPasswordBySecStepOneFragmentDirections.actionFResetPasswordBySecStepOneToFResetPasswordBySecStepTwo(username, secQuestion)
        );
    }
}
