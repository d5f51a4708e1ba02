/*
 * Shows the About screen as a list of four titled rows and sends a tap on a row to its destination
 * through the navigation controller. The view binding lives from onCreateView to onDestroyView.
 * setupView fills the list and wires the tap handler. onListItemClick maps the row index to a
 * navigation action, and when the feedback row is chosen by a user who has to sign in, it shows a
 * sign-in dialog instead.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentAboutBinding;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.StringUtils;

public class AboutFragment extends Fragment {
    /**
     * Row titles are resolved once, when the class is first loaded. Their order must match the
     * case numbers in onListItemClick, because a tap passes only the row position.
     */
    private static final String [] actions;
    static {
        actions = new String[] {
                StringUtils.GetString(R.string.fragment_app_info_title),
                StringUtils.GetString(R.string.fragment_terms_title),
                StringUtils.GetString(R.string.fragment_contact_title),
                StringUtils.GetString(R.string.fragment_feedback_title)
        };
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view does not
     * exist and may only be used while it does.
     */
    FragmentAboutBinding binding;

    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentAboutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding lets the destroyed view hierarchy be released while the fragment
        // object itself may still be kept.
        binding = null;
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setHasOptionsMenu(true);
        this.setupView();
    }
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item so that no other menu entries appear in the toolbar on this screen.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_about_title));

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this.getContext(),
                R.layout.item_nav_list, R.id.tv_title, actions);
        binding.lvNavList.setAdapter(adapter);
        binding.lvNavList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(position);
            }
        });
    }

    void onListItemClick(int selectedIndex) {
        NavDirections action;
        // A position outside 0 to 3 matches no case and does nothing.
        switch (selectedIndex) {
            case 0:
                action = AboutFragmentDirections.actionFAboutMainToFAppInfo();
                NavHostFragment.findNavController(this).navigate(action);
                break;
            case 1:
                action = AboutFragmentDirections.actionFAboutToFTerms();
                NavHostFragment.findNavController(this).navigate(action);
                break;
            case 2:
                action = AboutFragmentDirections.actionFAboutToFContact();
                NavHostFragment.findNavController(this).navigate(action);
                break;
            case 3:
                // Feedback is open only to a signed-in user; otherwise a sign-in dialog is given
                // the nav controller, and no navigation happens here.
                if (Application.getInstance().getUserInfo().isNeedSignIn()) {
                    Dialog.ShowNeedSignInDialog(
                            getContext(),
                            getLayoutInflater(),
                            NavHostFragment.findNavController(this)
                    );
                } else {
                    action = AboutFragmentDirections.actionFAboutToFFeedback();
                    NavHostFragment.findNavController(this).navigate(action);
                }
                break;
        }
    }
}
