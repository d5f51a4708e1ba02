/*
 * Shows the stored seals in a two-column grid and offers menu actions to auto-create a seal,
 * change the seal password or create a seal from an image. The grid is filled from the
 * application-wide seal info when the view is set up. It is refilled from that same store after
 * every rename or delete. Tapping a seal opens an action chooser that leads either to a rename
 * input dialog or to a delete confirmation, and both write through the seal info before
 * refreshing. The auto-create entry offers seal types picked from the signed-in user's type, and
 * the chosen label is matched back to a navigation action.
 */
package com.tortavel.cheersharesign.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.adapter.SealListRecyclerViewAdapter;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.databinding.FragmentSealListBinding;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class SealListFragment extends Fragment {

    /**
     * Assigned in onCreateView and cleared in onDestroyView, so code that touches views, such as
     * setupView, must only run between those two callbacks.
     */
    FragmentSealListBinding binding;
    /**
     * Created in setupView. The rename and delete callbacks call updateData on it, so those
     * dialogs depend on setupView having run first.
     */
    SealListRecyclerViewAdapter adapter;

    /**
     * These labels are resolved once, when the fragment instance is constructed. The auto-create
     * callback compares the chosen label against a fresh GetString of the same resource, so the
     * match relies on both lookups returning equal text. Individual users get only the person seal
     * option.
     */
    String[] IndividualUserAutoCreateSealActions = new String[] {
            StringUtils.GetString(R.string.auto_create_person_seal),
    };

    /**
     * Corporate users get six options, and each one has a matching branch in the auto-create
     * dialog callback.
     */
    String[] CorporateUserAutoCreateSealActions = new String[] {
            StringUtils.GetString(R.string.auto_create_company_seal),
            StringUtils.GetString(R.string.auto_create_contract_seal),
            StringUtils.GetString(R.string.auto_create_finance_seal),
            StringUtils.GetString(R.string.auto_create_invoice_seal),
            StringUtils.GetString(R.string.auto_create_legal_person_seal),
            StringUtils.GetString(R.string.auto_create_zh_en_seal),
    };

    /**
     * This is the fallback list for any user type that is neither individual nor corporate.
     */
    String[] GuestUserAutoCreateSealActions = new String[] {
            StringUtils.GetString(R.string.auto_create_test_seal),
    };

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentSealListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference so the fragment does not keep the destroyed view tree alive while it
        // sits on the back stack.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Removes items contributed by other screens, so only the seal menu is shown.
        menu.clear();
        inflater.inflate(R.menu.seal, menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The user type is read on every menu tap, not cached, so the offered seal types follow
        // the current user.
        String userType = Application.getInstance().getUserInfo().getType();

        switch (item.getItemId()) {
            case R.id.m_seal_auto:
            {
                // Starts from the guest list and replaces it only on an exact match with the
                // individual or corporate raw value. Any other value, null included, keeps the
                // test-seal option, because equals is called on the raw value and not on userType.
                String[] actionText = GuestUserAutoCreateSealActions;

                if (UserType.INDIVIDUAL.rawValue().equals(userType)) {
                    actionText = IndividualUserAutoCreateSealActions;
                } else if (UserType.CORPORATE.rawValue().equals(userType)) {
                    actionText = CorporateUserAutoCreateSealActions;
                }

                Dialog.ShowSelectActionDialog(
                        getContext(),
                        getLayoutInflater(),
                        StringUtils.GetString(R.string.select_seal_type_dialog_title),
                        actionText,
                        (dialog, action, index) -> {
                            dialog.dismiss();
                            // The choice is identified by its label text and not by index, because
                            // the shown list depends on the user type. For example, index 0 is the
                            // person seal for an individual but the company seal for a corporate
                            // user. A label with no matching branch only closes the dialog.
                            if (action.equals(StringUtils.GetString(R.string.auto_create_person_seal))) {
                                NavHostFragment.findNavController(SealListFragment.this).navigate(
                                        SealListFragmentDirections.actionFSealListToFAutoCreatePersonSeal()
                                );
                            } else if (action.equals(StringUtils.GetString(R.string.auto_create_company_seal))) {
                                NavHostFragment.findNavController(SealListFragment.this).navigate(
                                        SealListFragmentDirections.actionFSealListToFAutoCreateCompanySeal()
                                );
                            } else if (action.equals(StringUtils.GetString(R.string.auto_create_contract_seal))) {
                                NavHostFragment.findNavController(SealListFragment.this).navigate(
                                        SealListFragmentDirections.actionFSealListToFAutoCreateContractSeal()
                                );
                            } else if (action.equals(StringUtils.GetString(R.string.auto_create_finance_seal))) {
                                NavHostFragment.findNavController(SealListFragment.this).navigate(
                                        SealListFragmentDirections.actionFSealListToFAutoCreateFinanceSeal()
                                );
                            } else if (action.equals(StringUtils.GetString(R.string.auto_create_invoice_seal))) {
                                NavHostFragment.findNavController(SealListFragment.this).navigate(
                                        SealListFragmentDirections.actionFSealListToFAutoCreateInvoiceSeal()
                                );
                            } else if (action.equals(StringUtils.GetString(R.string.auto_create_legal_person_seal))) {
                                NavHostFragment.findNavController(SealListFragment.this).navigate(
                                        SealListFragmentDirections.actionFSealListToFAutoCreateLegalPersonSeal()
                                );
                            } else if (action.equals(StringUtils.GetString(R.string.auto_create_zh_en_seal))) {
                                NavHostFragment.findNavController(SealListFragment.this).navigate(
                                        SealListFragmentDirections.actionFSealListToFAutoCreateZhEnSeal()
                                );
                            } else if (action.equals(StringUtils.GetString(R.string.auto_create_test_seal))) {
                                NavHostFragment.findNavController(SealListFragment.this).navigate(
                                        SealListFragmentDirections.actionFSealListToFAutoCreateTestSeal()
                                );
                            }
                        }
                );

                // Reports the item as handled right away. Navigation happens later, and only if
                // the user picks an entry.
                return true;
            }
            case R.id.m_seal_password:
                NavHostFragment.findNavController(SealListFragment.this).navigate(
                        SealListFragmentDirections.actionFSealListToFChangeSealPassword()
                );
                return true;
            case R.id.m_seal_from_image:
                NavHostFragment.findNavController(SealListFragment.this).navigate(
                        SealListFragmentDirections.actionFSealListToFCreateSealFromImage()
                );
                return true;
            default:
                break;
        }

        // Item ids not handled above fall through to the default handling.
        return super.onOptionsItemSelected(item);
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(
                this, StringUtils.GetString(R.string.fragment_seal_list_title)
        );

        adapter = new SealListRecyclerViewAdapter(this::onSealItemClick);
        // Two columns per row.
        binding.rvSealList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.rvSealList.setAdapter(adapter);

        // Fills the grid from the shared seal store.
        adapter.updateData(Application.getInstance().getSealInfo().getSeals());
    }


    /**
     * Offers rename and delete for the tapped seal. The chosen label decides which handler runs;
     * any other label just closes the chooser.
     */
    void onSealItemClick(Seal seal) {
        String[] actions = new String[] {
                StringUtils.GetString(R.string.rename_seal),
                StringUtils.GetString(R.string.delete_seal)
        };
        Dialog.ShowSelectActionDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.select_action_dialog_title),
                actions,
                (dialog, action, index) -> {
                    dialog.dismiss();
                    if (StringUtils.GetString(R.string.rename_seal).equals(action)) {
                        onRenameSealBtnClick(seal);
                    } else if (StringUtils.GetString(R.string.delete_seal).equals(action)){
                        onDeleteSealBtnClick(seal);
                    }
                });
    }


    /**
     * Pre-fills the input with the current name. If the entry fails CheckSealName, an error dialog
     * is shown and the seal is left unchanged. Otherwise the name is set on the Seal object in
     * place, that object is passed to updateSeal, and the grid is reloaded from the store. Cancel
     * only closes the dialog.
     */
    void onRenameSealBtnClick(Seal seal) {
        Dialog.ShowInputDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.rename_seal_name_dialog_title),
                seal.name,
                new Dialog.InputDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String input) {
                        dialog.dismiss();
                        if (!CheckInput.CheckSealName(input)) {
                            Dialog.ShowMessageDialog(
                                    getContext(),
                                    getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title),
                                    StringUtils.GetString(R.string.error_seal_name)
                            );
                            return;
                        }
                        // Runs only after validation has passed, so a rejected entry never reaches
                        // the seal object.
                        seal.name = input;
                        Application.getInstance().getSealInfo().updateSeal(seal);
                        adapter.updateData(Application.getInstance().getSealInfo().getSeals());
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }
        );

    }

    /**
     * Asks for confirmation first. Only the confirm button removes the seal from the store and
     * reloads the grid, while cancel leaves everything as it was.
     */
    void onDeleteSealBtnClick(Seal seal) {
        Dialog.ShowActionConfirmDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                StringUtils.GetString(R.string.delete_seal_confirm_msg),
                new Dialog.ActionConfirmDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                        Application.getInstance().getSealInfo().deleteSeal(seal);
                        // Reloads from the store so the removed seal disappears from the grid.
                        adapter.updateData(Application.getInstance().getSealInfo().getSeals());
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }
        );
    }
}
