/*
 * Lets the user pick or take one photo, turns it into a seal image in the background, previews it,
 * and saves it under a name the user enters. onCreateView and the reselect button both go through
 * the permission dispatcher, which opens the picker once camera permission is held. The picked
 * path comes back in onActivityResult, and SealProcessTask loads and converts it off the main
 * thread, then stores the result in sealBitmap and shows it. Saving needs sealBitmap to be set, a
 * name accepted by CheckInput, and a Seal whose imgPath was set. The seal is then added to the
 * application's seal info, and the back stack is popped.
 */
package com.tortavel.cheersharesign.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentCreateSealFromImageBinding;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.BitmapUtils;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.OpenCV;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.imnjh.imagepicker.SImagePicker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

// seal create from photo
public class CreateSealFromImageFragment extends Fragment {

    /**
     * Passed to the picker's forResult and matched in onActivityResult; it is separate from the
     * dispatcher's permission request code 0.
     */
    public static final int REQUEST_CODE_IMAGE = 2401;

    FragmentCreateSealFromImageBinding binding;
    /**
     * Null until a background conversion succeeds; onSaveBtnClick refuses to save while it is
     * null.
     */
    private Bitmap sealBitmap;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // force show choose image dialog
        CreateSealFromImageFragmentPermissionsDispatcher.dispatchChooseImageIntentWithPermissionCheck(this);

        // The picker request above runs before the binding is inflated and again every time the
        // view is created.
        binding = FragmentCreateSealFromImageBinding.inflate(inflater, container, false);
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
        menu.clear();
    }

    void setupView(){
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_create_seal_from_image_title));

        binding.bReselectImage.setOnClickListener(view -> {
            CreateSealFromImageFragmentPermissionsDispatcher.dispatchChooseImageIntentWithPermissionCheck(this);
        });

        binding.bSave.setOnClickListener(view -> {
            onSaveBtnClick();
        });

    }

    void onSaveBtnClick(){
        // Keeps the name dialog from opening before any image has been converted.
        if(sealBitmap == null){
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_seal_img_not_exist));
            return;
        }

        Dialog.ShowInputDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.set_seal_name_dialog_title), null,
                new Dialog.InputDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String name) {
                        dialog.dismiss();
                        // The name is checked only after the dialog has closed, so an invalid name
                        // shows an error and the user must tap save again.
                        if (CheckInput.CheckSealName(name)) {
                            Seal seal = new Seal(getContext(), name, sealBitmap);
                            // A null imgPath means the seal image was not stored, and in that case
                            // the seal is not added to the seal info.
                            if (seal.imgPath == null) {
                                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_save_seal_fail));
                            } else {
                                Application.getInstance().getSealInfo().addSeal(seal);
                                // The back stack is popped from the message dialog's callback, so
                                // the user leaves this screen only after acknowledging the success
                                // message.
                                Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.save_seal_done),
                                        () -> NavHostFragment.findNavController(CreateSealFromImageFragment.this).popBackStack());
                            }
                        } else {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_seal_name));
                        }
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });

    }

    void onSelectImageDone(String sealImageFilepath){
        // Each selection starts a new task, which receives the path as strings[0].
        new SealProcessTask(this).execute(sealImageFilepath);
    }

    // opens the image picker; called once the camera permission is granted
    @SuppressWarnings("MissingPermission")
    void dispatchChooseImageIntent(){
        // Limited to one image with the camera option shown; the picked path comes back through
        // onActivityResult under REQUEST_CODE_IMAGE.
        SImagePicker
                .from(this)
                .maxCount(1)
                .rowCount(3)
                .showCamera(true)
                .pickMode(1)
                .pickText(R.string.confirm_btn)
                .forResult(REQUEST_CODE_IMAGE);
    }

    public void onPermissionDenied() {
        // requireActivity throws if the fragment is no longer attached to an activity.
        requireActivity().runOnUiThread(()-> {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_need_camera_and_storage_permissions_for_import));
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher handles only its own request code and ignores any other.
        CreateSealFromImageFragmentPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // image picker result
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_IMAGE:
                    // Only the first returned path is used, and an empty selection leaves the
                    // current preview as it is.
                    ArrayList<String> selectedImages = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
                    if(selectedImages.size() > 0){
                        onSelectImageDone(selectedImages.get(0));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    // async task for processing image to seal
    private class SealProcessTask extends AsyncTask<String, Integer, Bitmap> {
        // NOTE: Because instances of AsyncTask are not tied to the life cycle
        // of the Activity that contains it. So this can cause a leak when an
        // AsyncTask has references to activities, fragments or views.
        // (for example, if you start this AsyncTask inside a
        // Fragment and then change the device configuration, the current
        // instance of that Fragment will leak,
        // the Fragment's reference will not be collected after destroyed)
        // so the fragment is only held through a WeakReference
        private WeakReference<Fragment> fragmentWeakReference;
        /**
         * Set in onPreExecute only if the fragment was still referenced at that point.
         */
        private AlertDialog loadingDialog;

        public SealProcessTask(Fragment fragment) {
            this.fragmentWeakReference = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            Fragment fragment = fragmentWeakReference.get();
            if (fragment != null) {
                // modify UI
                loadingDialog = Dialog.ShowLoadingDialog(fragment.getContext(), fragment.getLayoutInflater());
            }
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            try{
                // Loads the bitmap from the path and converts it; any exception is printed and
                // turned into a null result, which onPostExecute reports as a failure.
                return OpenCV.ImageToSeal(BitmapUtils.LoadBitmap(strings[0]));
            }catch (Exception e){
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            loadingDialog.dismiss();
            // Because the task is a non-static inner class, binding and sealBitmap below are the
            // enclosing fragment's fields, reached through its implicit outer reference.
            Fragment fragment = fragmentWeakReference.get();
            // UI is touched only while the fragment is still referenced and its view exists.
            if (fragment != null && binding != null) {
                if(bitmap == null){
                    Dialog.ShowMessageDialog(fragment.getContext(), fragment.getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_create_seal_from_image_fail));
                }else {
                    // Stores a mutable ARGB_8888 copy, so sealBitmap is a separate bitmap from the
                    // one the conversion returned.
                    sealBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    binding.ivPreview.setImageBitmap(sealBitmap);
                }
            }
        }
    }

}
