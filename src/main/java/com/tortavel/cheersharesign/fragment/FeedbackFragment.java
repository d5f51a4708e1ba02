/*
 * Collects a phone model and a message from the user and submits them as feedback. On a tap of the
 * submit button the fragment shows a loading dialog and rejects an empty message. It then asks
 * UserInfo for an access token and, once the token arrives, calls API.SubmitFeedback. The API
 * listener posts its outcome back to the main looper, where the dialog is dismissed and an error
 * or a success message is shown. The view binding exists from onCreateView to onDestroyView, and
 * the result handlers check isAdded before touching the fragment.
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

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.SubmitFeedbackMutation;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentFeedbackBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class FeedbackFragment extends Fragment {
    /**
     * View binding for the layout; it is non-null only between onCreateView and onDestroyView.
     */
    FragmentFeedbackBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the destroyed view hierarchy so its views can be released; any
        // use of binding before the next onCreateView would throw.
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Without this call the fragment's onCreateOptionsMenu below is not invoked.
        setHasOptionsMenu(true);

        setupView();

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // Removes every item the activity or other fragments already added, so this screen shows
        // an empty options menu.
        menu.clear();
    }

    @Override
    public void onResume() {
        super.onResume();

    }


    void setupView() {
        NavigationActivity.SetToolbarTitle(FeedbackFragment.this, StringUtils.GetString(R.string.fragment_feedback_title));

        binding.bSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OnSubmitBtnClick();
            }
        });

    }


    void OnSubmitBtnClick() {
        // The dialog is shown before the input is checked, so every early return must dismiss it.
        AlertDialog loading_dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        String model = binding.etPhoneModel.getText().toString();
        String msg = binding.etMsg.getText().toString();

        // Only an exactly empty message is refused: a message of spaces passes, and the phone
        // model may be empty.
        if ("".equals(msg)) {
            loading_dialog.dismiss();

            Dialog.ShowMessageDialog(getContext(),
                                     getLayoutInflater(),
                                     StringUtils.GetString(R.string.feedback_no_msg_err));
            return;
        }

        // The token is delivered through a callback, so the submission runs inside onDone and not
        // after this statement.
        com.tortavel.cheersharesign.local_storage.UserInfo.GetAccessTokenListener access_token_listener = new com.tortavel.cheersharesign.local_storage.UserInfo.GetAccessTokenListener() {
            @Override
            public void onDone(String access_token) {

                API.SubmitFeedbackListener submit_feedback_listener = new API.SubmitFeedbackListener() {
                    @Override
                    public void onErr(String errstr) {
                        // The callback may arrive off the UI thread, and posting to the main
                        // looper keeps the dialog and view calls on that thread. If the fragment
                        // was detached in the meantime, the error is dropped.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                if (!isAdded()) return;
                                loading_dialog.dismiss();

                                Dialog.ShowMessageDialog(getContext(),
                                                         getLayoutInflater(),
                                                         StringUtils.GetString(R.string.error_dialog_title),
                                                         errstr);
                            }
                        });
                    }


                    @Override
                    public void onSuccess(SubmitFeedbackMutation.USubmitFeedback feedback) {

                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            public void run() {
                                if (!isAdded()) return;
                                loading_dialog.dismiss();

                                onSubmitFeedbackSuccess();
                            }
                        });
                    }
                };

                // The fourth argument is passed as an empty string.
                API.SubmitFeedback(access_token,
                                   model,
                                   msg,
                                   "",
                                   submit_feedback_listener);

            }
        };


        Application.getInstance().getUserInfo().getAccessToken(access_token_listener);

    }


    void onSubmitFeedbackSuccess() {
        // Clears both fields, so a second tap cannot send the same feedback again.
        binding.etPhoneModel.setText("");
        binding.etMsg.setText("");


        Dialog.ShowMessageDialog(getContext(),
                                 getLayoutInflater(),
                                 StringUtils.GetString(R.string.feedback_success));
    }

}
