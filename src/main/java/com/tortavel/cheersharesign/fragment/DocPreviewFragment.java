/*
 * Shows one PDF document and offers menu actions on it: delete, open in the editor, rename, save
 * to external storage as images or as a PDF, share, and upload to cloud storage. The path arrives
 * through the navigation arguments in setupView and is kept in the file field, which a successful
 * rename replaces so that later actions use the new path. Image export and the cloud steps finish
 * in callbacks that post their UI work to the main thread and first check binding, which onDestroy
 * sets to null, so results that arrive after the screen is gone are dropped. Saving to storage
 * branches by platform level: all-files access from Android 11, and runtime read/write permissions
 * through PermissionsDispatcher below that. Cloud upload is a chain: a capability check, then a
 * lookup for an existing cloud copy, then an optional overwrite confirmation, then the upload
 * itself.
 */
package com.tortavel.cheersharesign.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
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

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.CloudStorageGetDownloadUrlQuery;
import com.tortavel.cheersharesign.api.CloudStorageUploadMutation;
import com.tortavel.cheersharesign.api.type.CloudStorageFileType;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentDocPreviewBinding;
import com.tortavel.cheersharesign.pdf.Utils;
import com.tortavel.cheersharesign.qqapi.QQ;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.FileUtils;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.VirtualAssets;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Pairs this class with DocPreviewFragmentPermissionsDispatcher, whose helpers are called from
 * onSaveSdBtnClickWithPermissionCheck and onRequestPermissionsResult and which call back into the
 * methods annotated below.
 */
@RuntimePermissions
public class DocPreviewFragment extends Fragment
{
    /**
     * Set in onCreateView and cleared in onDestroy; the asynchronous callbacks treat null as the
     * sign that the screen is gone and skip their UI work.
     */
    FragmentDocPreviewBinding binding;
    /**
     * The document every action works on, read at the moment each action runs; set from the
     * navigation argument in setupView and replaced after a successful rename.
     */
    File file;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    )
    {
        // attachToParent is false because the fragment framework adds the returned root view to
        // the container itself.
        binding = FragmentDocPreviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Clearing the binding here is what lets the background and network callbacks detect a
        // destroyed fragment.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        // Without this call onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items already in the menu so only the entries from doc_preview show.
        menu.clear();
        inflater.inflate(R.menu.doc_preview, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item)
    {
        // Each handled id returns true to consume the click; any other id falls through to the
        // superclass.
        switch(item.getItemId())
        {
            case R.id.m_delete:
                onDeleteBtnClick();
                return true;

            case R.id.m_edit:
                onEditBtnClick();
                return true;

            case R.id.m_rename:
                onRenameBtnClick();
                return true;

            case R.id.m_savesd:
                onSaveSdBtnClickWithPermissionCheck();
                return true;

            case R.id.m_share:
                onShareBtnClick();
                return true;

            case R.id.m_cloud_upload:
                onCloudStorageUploadBtnClick();
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void setupView()
    {
        // fromBundle throws IllegalArgumentException when the path is missing or null, so the
        // screen cannot open without a file.
        String docFilePath = DocPreviewFragmentArgs.fromBundle(getArguments()).getDocFilePath();
        file = new File(docFilePath);
        // replace removes every ".pdf" occurrence, not just the suffix: "report.pdf" shows as
        // "report", and "a.pdf.b.pdf" shows as "a.b".
        NavigationActivity.SetToolbarTitle(this, file.getName().replace(".pdf", ""));

        loadPdf();
    }

    void loadPdf()
    {
        // Pages are laid out side by side and swiped horizontally with a 10 dp gap between them.
        binding.pvPreview
                .fromFile(file)
                .enableSwipe(true)
                .swipeHorizontal(true)
                .spacing(10) // in dp
                .load();
    }

    void onEditBtnClick()
    {
        // Passes the absolute path so the editor opens the same file; doc_object is not set and
        // reaches the editor as null.
        NavHostFragment.findNavController(this).navigate(
                DocPreviewFragmentDirections.actionFDocPreviewToFDocMainEditor(file.getAbsolutePath())
        );
    }

    void onSaveSdBtnClickWithPermissionCheck()
    {
        // From Android 11 (API 30) the save needs all-files access; below that the dispatcher
        // requests read and write permission, showing the rationale or denied dialogs defined
        // further down.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R )
            onSaveSdBtnClickSdk30orHigher();
        else
            DocPreviewFragmentPermissionsDispatcher.onSaveSdBtnClickSdk29WithPermissionCheck(this);
    }

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    void onSaveSdBtnClickSdk29()
    {
        onSaveSdBtnClick();
    }

    @TargetApi(Build.VERSION_CODES.R)
    void onSaveSdBtnClickSdk30orHigher()
    {
        // The method calls Environment.isExternalStorageManager, which exists only from API 30, so
        // the body checks the level again even though the caller already did.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            // check if we have all files access
            boolean allowed = Environment.isExternalStorageManager();

            // When access is missing, the message's confirm callback opens the system page for
            // all-files access; the save is not resumed afterwards, so the user has to pick the
            // menu item again.
            if( !allowed )
            {
                getActivity().runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        Dialog.ShowMessageDialog(
                                getActivity(),
                                getActivity().getLayoutInflater(),
                                StringUtils.GetString(R.string.error_need_permissions_manage_external_storage),
                                () ->
                                {
                                    Intent intent = new Intent();
                                    intent.setAction(android.provider.Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);

                                    getActivity().startActivity(intent);
                                }
                        );
                    }
                });
                return;
            }

            onSaveSdBtnClick();
        }
    }

    /**
     * Two steps: an information message, then a choice between image and PDF output, matched by
     * comparing the chosen label text.
     */
    void onSaveSdBtnClick()
    {
        Dialog.ShowMessageDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.save_sd_msg),
                () ->
                {
                    String[] selectAction =
                            {
                                    StringUtils.GetString(R.string.save_to_sd_as_img),
                                    StringUtils.GetString(R.string.save_to_sd_as_pdf)
                            };

                    Dialog.ShowSelectActionDialog(
                            getContext(),
                            getLayoutInflater(),
                            StringUtils.GetString(R.string.select_action_dialog_title),
                            selectAction,
                            (dialog, action, index) ->
                            {
                                dialog.dismiss();

                                // The choice is matched by its localized label, so the two labels
                                // must stay different from each other.
                                if( action.equals(StringUtils.GetString(R.string.save_to_sd_as_img)) )
                                {
                                    onSaveSdAsImgBtnClick();
                                }
                                else if( action.equals(StringUtils.GetString(R.string.save_to_sd_as_pdf)) )
                                {
                                    onSaveSdAsPdfBtnClick();
                                }
                            }
                    );
                }
        );
    }

    void onSaveSdAsImgBtnClick()
    {
        // Saving runs on a background thread while the loading dialog shows. The dialog is
        // dismissed before the result message in both outcomes.
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        // The context is read on the main thread before the worker starts, so the worker itself
        // never calls fragment getters.
        Context context = getContext();
        new Thread(() ->
        {
            // The output name is the file name with ".pdf" removed, for example "invoice" for
            // invoice.pdf.
            boolean success = Utils.SavePdfToSdAsImage(context, file, file.getName().replace(".pdf", ""));
            new Handler(Looper.getMainLooper()).post(() ->
            {
                // If the view was destroyed while saving, this returns before dismissing the
                // dialog or showing any result.
                if( binding == null )
                    return;
                dialog.dismiss();

                if( success )
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.save_to_sd_done));
                else
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.save_to_sd_fail));
            });
        }).start();
    }

    void onSaveSdAsPdfBtnClick()
    {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        // The save runs on the calling thread between showing and dismissing the loading dialog;
        // its boolean result picks one of two messages.
        boolean success = Utils.SavePdfToSd(getContext(), file, file.getName().replace(".pdf", ""));
        dialog.dismiss();

        if( success )
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.save_to_sd_done));
        else
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.save_to_sd_fail));
    }

    void onRenameBtnClick()
    {
        // The input is prefilled with the current name without ".pdf".
        Dialog.ShowInputDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.input_file_name),
                file.getName().replace(".pdf", ""),
                new Dialog.InputDialogListener()
                {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String str)
                    {
                        dialog.dismiss();

                        // The input dialog is already dismissed, so after an invalid name the user
                        // has to open rename again.
                        if( !CheckInput.CheckFileName(str) )
                        {
                            Dialog.ShowMessageDialog(
                                    getContext(),
                                    getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title),
                                    StringUtils.GetString(R.string.error_filename_not_valid)
                            );

                            return;
                        }

                        // The new file goes in the same directory with ".pdf" appended: entering
                        // "contract" for /docs/a.pdf gives /docs/contract.pdf.
                        String newFileName = new File(file.getParentFile(), str + ".pdf").getAbsolutePath();
                        File newFile = new File(newFileName);
                        // An existing target is refused rather than overwritten; entering the
                        // unchanged name also ends here, since the target path is the current
                        // file.
                        if( newFile.exists() )
                        {
                            Dialog.ShowMessageDialog(
                                    getContext(),
                                    getLayoutInflater(),
                                    StringUtils.GetString(R.string.file_exists)
                            );
                            return;
                        }

                        // keep working on the renamed file
                        if( !file.renameTo(newFile) )
                        {
                            // renameTo returns false on failure; then only the error title is
                            // shown and file keeps its old path.
                            Dialog.ShowMessageDialog(
                                    getContext(),
                                    getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title)
                            );
                            return;
                        }
                        // The field changes only after a successful rename, so the preview and
                        // later actions never point to a path that was not created.
                        file = newFile;
                        NavigationActivity.SetToolbarTitle(DocPreviewFragment.this, newFile.getName().replace(".pdf", ""));
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog)
                    {
                        dialog.dismiss();
                    }
                }
        );
    }

    void onShareBtnClick()
    {
        // Two share targets, matched later by comparing the chosen label against the same strings.
        String[] action =
                {
                        StringUtils.GetString(R.string.share_to_weixin_as_pdf),
                        StringUtils.GetString(R.string.share_to_qq_as_pdf),
                };

        Dialog.ShowSelectActionDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.select_action_dialog_title),
                action,
                (dialog, selectedAction, i) ->
                {
                    dialog.dismiss();

                    if( selectedAction.equals(StringUtils.GetString(R.string.share_to_weixin_as_pdf)) )
                    {
                        // 10 * 1024 * 1024 is 10,485,760 bytes; a larger file gets the size-limit
                        // message and nothing is sent.
                        if( FileUtils.GetFileSize(file) > 10 * 1024 * 1024 /* 10MB */ )
                        {
                            Dialog.ShowMessageDialog(
                                    getContext(),
                                    getLayoutInflater(),
                                    StringUtils.GetString(R.string.share_to_weixin_file_size_limit)
                            );
                            return;
                        }

                        // The sharing service comes from the application instance, so it is shared
                        // across screens.
                        Application.getInstance().getWeixinService().sendSharePDFRequest(file);
                    }
                    else if( selectedAction.equals(StringUtils.GetString(R.string.share_to_qq_as_pdf)) )
                    {
                        QQ.sharePDFToQQ(getContext(), file.getAbsolutePath());
                    }
                    else
                    {
                        // Reached only if the chosen label matches neither share option.
                        Dialog.ShowMessageDialog(
                                getContext(),
                                getLayoutInflater(),
                                StringUtils.GetString(R.string.share_fail)
                        );
                    }
                }
        );
    }

    void onCloudStorageUploadBtnClick()
    {
        // First link in the upload chain: the loading dialog stays up during the capability check,
        // and onSuccess continues into uploadWithCheck.
        AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        VirtualAssets.CheckCanUseCloudStorage(new VirtualAssets.CheckCanUseCloudStorageListener()
        {
            @Override
            public void onErr(String errStr)
            {
                if( binding == null )
                {
                    // The dialog went with the destroyed screen's window.
                    return;
                }
                // Posting through the root view runs the dismissal and the message on the main
                // thread, whatever thread the listener was called on.
                binding.getRoot().post(() ->
                {
                    loadingDialog.dismiss();

                    Dialog.ShowMessageDialog(
                            getContext(),
                            getLayoutInflater(),
                            StringUtils.GetString(R.string.error_dialog_title),
                            errStr
                    );
                });
            }

            @Override
            public void onSuccess()
            {
                if( binding == null )
                {
                    // The dialog went with the destroyed screen's window.
                    return;
                }
                binding.getRoot().post(() ->
                {
                    loadingDialog.dismiss();
                    // The first loading dialog is dismissed before uploadWithCheck shows its own.
                    uploadWithCheck();
                });
            }
        });
    }

    /**
     * Asks for a download URL under the same file name to learn whether a cloud copy exists:
     * success means one does and needs an overwrite confirmation, and the not-exist error means
     * the upload can go ahead.
     */
    void uploadWithCheck()
    {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        Application.getInstance()
                   .getUserInfo()
                   .getAccessToken(token -> API.CloudStorageGetDownloadUrl(
                           token,
                           CloudStorageFileType.DOC,
                           file.getName(),
                           new API.CloudStorageGetDownloadUrlListener()
                           {
                               @Override
                               public void onErr(String errStr)
                               {
                                   if( binding == null )
                                   {
                                       // The dialog went with the destroyed screen's window.
                                       return;
                                   }
                                   // no file in the cloud yet: upload directly
                                   if( errStr.equals(StringUtils.GetString(R.string.error_file_not_exist)) )
                                   {
                                       // The not-exist case is recognized only by comparing errStr
                                       // to the localized error_file_not_exist text; any other
                                       // text is shown as an error.
                                       binding.getRoot().post(() ->
                                       {
                                           dialog.dismiss();
                                           uploadFile();
                                       });
                                   }
                                   else
                                   {
                                       binding.getRoot().post(() ->
                                       {
                                           dialog.dismiss();
                                           Dialog.ShowMessageDialog(
                                                   getContext(),
                                                   getLayoutInflater(),
                                                   StringUtils.GetString(R.string.error_dialog_title),
                                                   errStr
                                           );
                                       });
                                   }
                               }

                               @Override
                               public void onSuccess(CloudStorageGetDownloadUrlQuery.UCloudStorageGetDownloadUrl result)
                               {
                                   if( binding == null )
                                   {
                                       // The dialog went with the destroyed screen's window.
                                       return;
                                   }
                                   // Reaching onSuccess means a cloud copy with this name exists,
                                   // so the user must confirm before uploadFile replaces it.
                                   binding.getRoot().post(() ->
                                   {
                                       dialog.dismiss();

                                       Dialog.ShowActionConfirmDialog(
                                               getContext(),
                                               getLayoutInflater(),
                                               StringUtils.GetString(R.string.action_confirmation_dialog_title),
                                               StringUtils.GetString(R.string.cloud_storage_overwrite_confirmation_msg),
                                               new Dialog.ActionConfirmDialogListener()
                                               {
                                                   @Override
                                                   public void onConfirmBtnClick(AlertDialog dialog)
                                                   {
                                                       dialog.dismiss();
                                                       // The confirm dialog is dismissed first; uploadFile
                                                       // then shows its own loading dialog.
                                                       uploadFile();
                                                   }

                                                   @Override
                                                   public void onCancelBtnClick(AlertDialog dialog)
                                                   {
                                                       dialog.dismiss();
                                                   }
                                               }
                                       );
                                   });
                               }
                           }
                   ));
    }

    /**
     * Last link in the chain: uploads the file at its absolute path as a DOC-type entry and
     * reports success or the server error text.
     */
    void uploadFile()
    {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        Application.getInstance()
                   .getUserInfo()
                   .getAccessToken(token -> API.CloudStorageUpload(
                           token,
                           file.getAbsolutePath(),
                           CloudStorageFileType.DOC,
                           new API.CloudStorageUploadListener()
                           {
                               @Override
                               public void onErr(String errStr)
                               {
                                   if( binding == null )
                                   {
                                       // The dialog went with the destroyed screen's window.
                                       return;
                                   }
                                   // Same pattern as the other callbacks: drop the result if the
                                   // view is gone, otherwise post the dialog work to the main
                                   // thread.
                                   binding.getRoot().post(() ->
                                   {
                                       dialog.dismiss();
                                       Dialog.ShowMessageDialog(
                                               getContext(),
                                               getLayoutInflater(),
                                               StringUtils.GetString(R.string.error_dialog_title),
                                               errStr
                                       );
                                   });
                               }

                               @Override
                               public void onSuccess(CloudStorageUploadMutation.UCloudStorageUpload result)
                               {
                                   if( binding == null )
                                   {
                                       // The dialog went with the destroyed screen's window.
                                       return;
                                   }
                                   binding.getRoot().post(() ->
                                   {
                                       dialog.dismiss();
                                       Dialog.ShowMessageDialog(
                                               getContext(),
                                               getLayoutInflater(),
                                               StringUtils.GetString(R.string.cloud_storage_upload_success)
                                       );
                                   });
                               }
                           }
                   ));
    }

    /**
     * Deleting asks for confirmation first; cancel only closes the dialog.
     */
    void onDeleteBtnClick()
    {
        Dialog.ShowActionConfirmDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                StringUtils.GetString(R.string.delete_file_confirmation_msg),
                new Dialog.ActionConfirmDialogListener()
                {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog)
                    {
                        dialog.dismiss();
                        file.delete();

                        // After deleting, returns to the previous screen in the navigation stack.
                        NavHostFragment.findNavController(DocPreviewFragment.this).popBackStack();
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog)
                    {
                        dialog.dismiss();
                    }
                }
        );
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationaleForStorage(PermissionRequest request)
    {
        requireActivity().runOnUiThread(() ->
        {
            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.info_need_storage_permissions),
                    () -> request.proceed()
            );
        });
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDenied()
    {
        requireActivity().runOnUiThread(() ->
        {
            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_need_storage_permissions),
                    () ->
                    {
                    }
            );
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run onSaveSdBtnClickSdk29 or
        // onPermissionDenied.
        DocPreviewFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
