/*
 * Screen for resetting the seal password. It shows the stored security question, checks the
 * entered answer and new password, and on success writes the password into the application-wide
 * seal info. onSubmitBtnClick first runs checkInput for format errors, then compares the answer
 * with the stored one. Only when both pass does it call setPassword and show a confirmation, whose
 * dismissal navigates to the seal list. Every check runs locally; this screen makes no network
 * call.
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
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentResetSealPasswordBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class ResetSealPasswordFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroyView; it holds a view only between those two
     * calls.
     */
    FragmentResetSealPasswordBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentResetSealPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Hides the keyboard automatically, enables options-menu callbacks, and then wires the views,
     * which needs the binding already inflated.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        setHasOptionsMenu(true);
        setupView();
    }

    /**
     * Clears the toolbar menu so no items from other screens remain visible here.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_reset_seal_password_title));
        // Puts the security-question label in front of the question stored in the application's
        // seal info, read each time the view is set up.
        binding.tvSecurityQuestion.setText(StringUtils.GetString(R.string.security_question) + Application.getInstance().getSealInfo().getSecQues());

        binding.bSubmit.setOnClickListener(v -> onSubmitBtnClick());
        // Toggles the numeric field between masked and visible input using the field isPwdVisible
        // declared at the end of the class, and swaps the icon to match.
        binding.bPwdVisible.setOnClickListener(v -> {
            if (isPwdVisible) {
                isPwdVisible = false;

                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible);
                binding.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
            else {
                isPwdVisible = true;

                binding.bPwdVisible.setImageResource(R.drawable.pwd_visible_off);
                // Without the password variation the field is no longer treated as a password field
                binding.etPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_NORMAL);
            }
            // Puts the cursor back at the end of the text after the input type changes.
            Selection.setSelection(binding.etPassword.getText(), binding.etPassword.getText().length());
        });
    }

    void onSubmitBtnClick() {
        // checkInput returns the first failing message, or null when both fields pass the format
        // checks.
        String errMessage = checkInput();
        if (errMessage != null) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), errMessage);
            return;
        }

        String securityAnswer = binding.etSecurityAnswer.getText().toString();
        String password = binding.etPassword.getText().toString();

        // Compares with the stored answer using String.equals, so case and whitespace must match
        // exactly.
        if (!securityAnswer.equals(Application.getInstance().getSealInfo().getSecAns())) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_seal_security_answer_invalid));
            return;
        }

        // Stored only after both the format checks and the answer comparison succeed. Navigation
        // waits until the confirmation dialog is closed.
        Application.getInstance().getSealInfo().setPassword(password);

        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.set_seal_password_done), () -> {
            NavHostFragment.findNavController(ResetSealPasswordFragment.this)
                    .navigate(ResetSealPasswordFragmentDirections.actionFResetSealPasswordToFSealList());
        });
    }

    /**
     * Checks the answer before the password, so when both are invalid only the answer message is
     * returned. It is the same message the wrong-answer case shows.
     */
    String checkInput() {
        String securityAnswer = binding.etSecurityAnswer.getText().toString();
        String password = binding.etPassword.getText().toString();

        boolean secAnsValid = CheckInput.CheckSealSecAns(securityAnswer);
        if (!secAnsValid)
            return StringUtils.GetString(R.string.error_seal_security_answer_invalid);

        boolean pwdValid = CheckInput.CheckSealPassword(password);
        if (!pwdValid)
            return StringUtils.GetString(R.string.error_seal_password_invalid);

        return null;
    }

    /**
     * Whether the password is currently shown unmasked; it starts false, matching the masked input
     * type.
     */
    private boolean isPwdVisible = false;
}
