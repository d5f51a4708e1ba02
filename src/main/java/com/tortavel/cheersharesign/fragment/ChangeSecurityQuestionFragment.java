/*
 * Lets a signed-in user replace their security question and answer on the server. It reuses the
 * binding lifecycle and empty toolbar menu of the other settings screens. Submitting shows a
 * loading dialog and rejects an empty question or answer locally. It then fetches an access token
 * and calls the update API. Callbacks return on the main looper, are skipped once the fragment is
 * detached, and report the result; a success pops the screen when its message is dismissed.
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

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.UpdateSecurityQuestionAndAnswerMutation;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentChangeSecurityQuestionBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class ChangeSecurityQuestionFragment extends Fragment {

    /**
     * Non-null only while the view exists, between onCreateView and onDestroyView.
     */
    FragmentChangeSecurityQuestionBinding binding;

    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentChangeSecurityQuestionBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Makes the fragment receive onCreateOptionsMenu, where the menu is cleared.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // This screen shows no toolbar menu items.
        menu.clear();

    }

    void setupView() {

        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_update_security_question_title));

        binding.bSubmit.setOnClickListener(v -> onSubmitBtnClick() );

    }

    void onSubmitBtnClick() {
        // Shown before validation, so each early return below dismisses it before showing its
        // error.
        final AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        String securityQuestion = binding.etSecurityQuestion.getText().toString();
        String securityAnswer = binding.etSecurityAnswer.getText().toString();

        // Only an exactly empty string is rejected; whitespace such as " " passes. The question is
        // checked first, so with both fields empty only the question error appears.
        if ("".equals(securityQuestion)) {
            dialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_security_question_invalid));
            return;
        }

        if ("".equals(securityAnswer)) {
            dialog.dismiss();
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_security_answer_invalid));
            return;
        }

        // Both strings are captured as read at click time; the token is delivered asynchronously.
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {

            API.UpdateSecurityAnswer(accessToken, securityQuestion, securityAnswer, new API.UpdateSecurityAnswerListener() {
                @Override
                public void onErr(String err) {

                    // The API may call back off the main thread, so UI work is posted to the main
                    // looper.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // When the fragment has been detached, the result is dropped and the
                        // loading dialog is not dismissed here.
                        if (!isAdded()) return;
                        dialog.dismiss();
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), err);
                    });

                }

                @Override
                public void onSuccess(UpdateSecurityQuestionAndAnswerMutation.UUpdateSecurityQuestionAndAnswer updateSecurityQuestionAndAnswer) {

                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!isAdded()) return;
                        dialog.dismiss();

                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.change_security_question_success), () -> {
                           // Leaves the screen only after the user closes the success message.
                           NavHostFragment.findNavController(ChangeSecurityQuestionFragment.this).popBackStack();
                        });

                    });

                }
            });

        });
    }
}
