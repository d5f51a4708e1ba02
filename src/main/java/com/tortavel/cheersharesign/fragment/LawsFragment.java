/*
 * Displays the law text loaded by Law.LoadLaw under a toolbar title, with an emptied options menu.
 * The screen is built once, from onViewCreated. The content TextViews come ready-made from Law and
 * are appended to the container in order.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentLawsBinding;
import com.tortavel.cheersharesign.utils.Law;
import com.tortavel.cheersharesign.utils.StringUtils;

/**
 * Shows the law text from Law.LoadLaw: a title, a subtitle, and a list of content views.
 */
public class LawsFragment extends Fragment {
    FragmentLawsBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentLawsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without this call onCreateOptionsMenu is not invoked, and the menu would not be cleared.
        setHasOptionsMenu(true);

        setupView();

    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // Clears the items the activity contributed, so this screen shows no menu actions.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(LawsFragment.this, StringUtils.GetString(R.string.fragment_law_title));

        Law law = Law.LoadLaw(this);

        binding.tvTitle.setText(law.title);
        binding.tvSubtitle.setText(law.subtitle);

        // Each TextView from Law is added as a direct child, in list order. Android refuses a view
        // that already has a parent, so the list must hold views that are not attached anywhere
        // else.
        for (TextView tvContent : law.contents) {
            binding.llContentContainer.addView(tvContent);
        }
    }

}
