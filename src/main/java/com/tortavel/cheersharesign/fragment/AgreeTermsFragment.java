/*
 * Makes the user accept the terms and then the privacy policy, as two steps on one scrolling
 * screen. setupView fills both parts from Terms and PrivacyPolicy, hides the privacy part, and
 * takes over the back button so that leaving means confirming an app exit. The Next button moves
 * from the terms to the privacy policy only when the terms box is checked. The Done button records
 * agreement in the app state and pops this screen only when the privacy box is checked.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentAgreeTermsBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.PrivacyPolicy;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.Terms;

public class AgreeTermsFragment extends Fragment {
    /**
     * Valid only between onCreateView and onDestroyView; it is cleared in onDestroyView so the old
     * views can be released.
     */
    private FragmentAgreeTermsBinding binding;

    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentAgreeTermsBinding.inflate(inflater, container, false);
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
        this.setHasOptionsMenu(true);
        this.setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_agree_terms_title));

        //setup terms part
        Terms terms = Terms.LoadTerms(this);
        binding.tvTermsTitle.setText(terms.title);
        binding.tvTermsSubtile.setText(terms.subtitle);
        // Each loaded paragraph arrives as its own TextView and is appended to the container in
        // order.
        for(TextView tv: terms.contents)
            binding.llTermsContentContainer.addView(tv);
        binding.llAcceptTermsContainer.setVisibility(View.VISIBLE);
        binding.cbAcceptTerms.setText(StringUtils.GetString(R.string.accept_terms_text));
        binding.cbAcceptTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        //setup privacy policy part
        PrivacyPolicy privacyPolicy = PrivacyPolicy.LoadPrivacyPolicy(this);
        binding.tvPrivacyPolicyTitle.setText(privacyPolicy.title);
        binding.tvPrivacyPolicySubtile.setText(privacyPolicy.subtitle);
        for(TextView tv: privacyPolicy.contents)
            binding.llPrivacyPolicyContentContainer.addView(tv);
        binding.llAcceptPrivacyPolicyContainer.setVisibility(View.VISIBLE);
        binding.cbAcceptPrivacyPolicy.setText(StringUtils.GetString(R.string.accept_privacy_policy_text));
        binding.cbAcceptTerms.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        });

        binding.bNext.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onAcceptTermsNextBtnClick();
            }
        });
        binding.bDone.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                onAcceptTermsDoneBtnClick();
            }
        });
        // Back is taken over while this view exists: instead of leaving, it opens an exit-app
        // confirmation, so the terms cannot be skipped by going back. The callback is tied to the
        // view lifecycle owner, so it is removed when the view is destroyed.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Dialog.ShowExitAppConfirmDialog(requireActivity(), getLayoutInflater());
            }
        });

        //hide privacy at first
        binding.llPrivacyPolicy.setVisibility(View.GONE);
    }
    void onAcceptTermsNextBtnClick() {
        // If the terms are unchecked, the user stays on this step and sees a message saying
        // acceptance is needed.
        if (binding.cbAcceptTerms.isChecked()) {
            binding.llTerms.setVisibility(View.GONE);
            binding.llPrivacyPolicy.setVisibility(View.VISIBLE);
            // Scrolls back to the top so the privacy policy starts at its title rather than at the
            // offset left over from reading the terms.
            binding.scContainer.scrollTo(0, 0);
        } else
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.need_accept_terms));
    }
    void onAcceptTermsDoneBtnClick(){
        if (binding.cbAcceptPrivacyPolicy.isChecked()) {
            // The agreement flag is set before popping, so the screen returned to finds it already
            // recorded.
            Application.getInstance().getAppState().setIsAgreeToTerms(true);
            // Pops only this screen, returning to whichever screen opened it.
            NavHostFragment.findNavController(this).popBackStack();
        } else
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.need_accept_terms));
    }

}
