/*
 * Shows the contact screen, where an underlined, tappable email address opens a dialog for
 * choosing an action. The label the dialog returns is matched against the same actions array, and
 * the match either copies the address to the clipboard or opens an email app chooser. The view
 * binding exists only from onCreateView to onDestroyView, and the options menu is cleared so this
 * screen shows no menu items.
 */
package com.tortavel.cheersharesign.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentContactBinding;
import com.tortavel.cheersharesign.utils.Clipboard;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.StringUtils;

public class ContactFragment extends Fragment {

    /**
     * Built once when the class loads, from string resources; onEmailAction chooses its branch by
     * comparing against index 0 (copy) and index 1 (send), so changing the order here changes
     * which action runs.
     */
    private static final String[] actions = new String[]{
            StringUtils.GetString(R.string.action_copy_email),
            StringUtils.GetString(R.string.action_send_email)
    };

    FragmentContactBinding binding;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentContactBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the fragment does not keep the destroyed view hierarchy; nothing may touch
        // binding after this.
        binding = null;
    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Turned on so onCreateOptionsMenu runs and can empty the menu.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    void setupView(){
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_contact_title));

        // ORs the underline flag into the existing flags, so the other paint flags stay as they
        // were.
        binding.tvContactEmail.setPaintFlags(binding.tvContactEmail.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        binding.tvContactEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onContactEmailClick();
            }
        });
    }

    void onContactEmailClick(){
        Dialog.ShowSelectActionDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.select_action_dialog_title),
                ContactFragment.actions, new Dialog.SelectActionDialogListener() {
                    @Override
                    public void onSelectAction(AlertDialog dialog, String action, int which) {
                        // Closed before the action runs, so the follow-up message dialog is not
                        // stacked on the chooser.
                        dialog.dismiss();
                        onEmailAction(action);
                    }
                });
    }

    @SuppressLint("QueryPermissionsNeeded")
    void onEmailAction(String action){

        // Compared by string value; a label matching neither entry does nothing.
        if(actions[0].equals(action)){
            Clipboard.CopyToClipboard(getContext(), StringUtils.GetString(R.string.contact_email));
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.copy_done));
        }else if(actions[1].equals(action)){
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            intent.setData(Uri.parse("mailto:" + StringUtils.GetString(R.string.contact_email)));
            intent.putExtra(Intent.EXTRA_SUBJECT, StringUtils.GetString(R.string.send_email_subject));
            Intent chooserIntent = Intent.createChooser(intent, StringUtils.GetString(R.string.select_app_to_send_email));
            // Checks the bare SENDTO intent for any app that handles mailto; when none is found a
            // failure message is shown instead of an empty chooser.
            if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
                startActivity(chooserIntent);
            }else {
                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.send_email_fail));
            }
        }
    }

}
