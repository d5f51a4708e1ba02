/*
 * Shows the terms screen: it inflates a view binding, sets the toolbar title, empties the options
 * menu, and fills the title, subtitle and a content container from Terms.LoadTerms. The binding is
 * valid only between onCreateView and onDestroyView.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentTermsBinding;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.Terms;

public class TermsFragment extends Fragment {
  FragmentTermsBinding binding;

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = FragmentTermsBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The fragment can outlive its view, so clearing the binding releases the view hierarchy;
    // anything that runs after this point must not use binding.
    binding = null;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Needed so that onCreateOptionsMenu is called for this fragment.
    setHasOptionsMenu(true);

    setupView();
  }

  @Override
  public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
    super.onCreateOptionsMenu(menu, inflater);
    // Removes any items already in the menu, so this screen shows an empty options menu.
    menu.clear();
  }

  /**
   * Runs from onViewCreated because it needs binding to be set. The loop appends the loaded
   * TextViews without clearing the container first.
   */
  void setupView() {
    NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_terms_title));

    Terms terms = Terms.LoadTerms(this);
    binding.tvTermsTitle.setText(terms.title);
    binding.tvTermsSubtile.setText(terms.subtitle);
    for (TextView content : terms.contents) {
      binding.llTermsContentContainer.addView(content);
    }
  }
}
