/*
 * Collects a numeric seal password, a security question and its answer, validates them and stores
 * them through the application's seal info. After that it shows a confirmation message whose
 * callback navigates to the seal list. The options menu is emptied for this screen, and a toggle
 * button switches the password field between masked and plain digits. checkInput always runs
 * before any value is read for saving.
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
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentSetSealPasswordBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class SetSealPasswordFragment extends Fragment {

    FragmentSetSealPasswordBinding binding;
    /**
     * Records whether the password is currently shown in plain digits. The toggle flips this flag,
     * the icon and the input type together.
     */
    private boolean isPwdVisible = false;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSetSealPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Leaves the menu empty, so no actions from other screens appear here.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(
                this, StringUtils.GetString(R.string.fragment_set_seal_password_title)
        );

        binding.bSubmit.setOnClickListener(btn -> onSubmitBtnClick());


        binding.bPwdVisible.setOnClickListener(v -> {
            // Both branches keep TYPE_CLASS_NUMBER, so the field accepts digits in either state.
            // Only the password variation flag is added or removed.
            if (isPwdVisible) {
                isPwdVisible = false;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible);
                binding.etPassword.setInputType(
                        InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_VARIATION_PASSWORD
                );
            } else {
                isPwdVisible = true;
                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible_off);
                binding.etPassword.setInputType(
                        InputType.TYPE_CLASS_NUMBER
                );
            }

            // Keep the cursor at the end after the input type changes
            Selection.setSelection(
                    binding.etPassword.getText(),
                    binding.etPassword.getText().length()
            );
        });

    }



    /**
     * Stops at the first validation error and shows its message. Otherwise it saves all three
     * values in a single setPwdAndSec call and passes the message dialog a callback that navigates
     * to the seal list.
     */
    void onSubmitBtnClick() {
        String errorMsg = checkInput();
        if (errorMsg != null) {
            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    errorMsg
            );
            return;
        }

        String pwd = binding.etPassword.getText().toString();
        String securityQuestion = binding.etSecurityQuestion.getText().toString();
        String securityAnswer = binding.etSecurityAnswer.getText().toString();

        // The values are stored before the message dialog is shown, so saving does not depend on
        // the dialog callback running.
        Application.getInstance().getSealInfo().setPwdAndSec(
                pwd, securityQuestion, securityAnswer
        );

        Dialog.ShowMessageDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.set_seal_password_done),
                () -> {
                    NavController navController =
                            NavHostFragment.findNavController(SetSealPasswordFragment.this);

                    navController.navigate(
                            SetSealPasswordFragmentDirections.actionFSetSealPasswordToFSealList()
                    );
                }
        );
    }


    /**
     * Checks the password, then the question, then the answer, and returns the message for the
     * first field that fails. For example, an invalid password together with an invalid question
     * reports only the password error. A null result means all three passed.
     */
    String checkInput() {
        String pwd = binding.etPassword.getText().toString();
        String securityQuestion = binding.etSecurityQuestion.getText().toString();
        String securityAnswer = binding.etSecurityAnswer.getText().toString();

        if (!CheckInput.CheckSealPassword(pwd)) {
            return StringUtils.GetString(R.string.error_seal_password_invalid);
        } else if (!CheckInput.CheckSealSecQues(securityQuestion)) {
            return StringUtils.GetString(R.string.error_seal_security_question_invalid);
        } else if (!CheckInput.CheckSealSecAns(securityAnswer)) {
            return StringUtils.GetString(R.string.error_seal_security_answer_invalid);
        }
        return null;
    }
}
