/*
 * Collects the details and photos needed for real-name verification, either as an individual or as
 * a company depending on the verify_type navigation argument, then submits them in two server
 * calls. Each photo tile starts a camera capture, and captureType records which tile asked, so
 * onActivityResult can store the returned file in the matching field and show it in that tile.
 * Camera permission goes through an explanation dialog and the permissions dispatcher before
 * openCamera runs. On submit, checkInput validates only the fields for the current type.
 * UpdateRealNameInfo then uploads everything, and on its success RequestRealNameVerify starts the
 * review, stores the new verify status and returns to the fMe screen.
 */
package com.tortavel.cheersharesign.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.RequestRealNameVerifyMutation;
import com.tortavel.cheersharesign.api.UpdateRealnameInfoMutation;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.apollographql.API;
import com.tortavel.cheersharesign.databinding.FragmentRealnameVerifyStepFillInfoBinding;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.imnjh.imagepicker.CapturePhotoHelper;

import java.io.File;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionUtils;

public class RealnameVerifyStepFillInfoFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that span.
     */
    FragmentRealnameVerifyStepFillInfoBinding binding;

    /**
     * Names the photo tile that started the current capture; checkInput requires the first three
     * for an individual and the other four for a company.
     */
    enum CaptureType {
        ID_CARD_FRONT,
        ID_CARD_BACK,
        SELF,
        BUSINESS_LICENSE,
        AGENT,
        AGENT_ID_CARD_FRONT,
        AGENT_ID_CARD_BACK
    }
    /**
     * Set by openCamera just before each capture and restored in onCreate after recreation, so
     * onActivityResult knows which field and tile receive the photo.
     */
    private CaptureType captureType = CaptureType.ID_CARD_FRONT;

    /** 个人 **/
    private File idCardFrontFile;
    /**
     * Each photo field stays null until a capture of its type returns RESULT_OK. A later capture
     * of the same type replaces the reference, checkInput reports the first required one that is
     * still null, and onSubmit sends a null path for any that are null.
     */
    private File idCardBackFile;
    private File selfFile;

    /** 公司 **/
    private File businessLicenseFile;
    private File agentFile;
    private File agentIdCardFrontFile;
    private File agentIdCardBackFile;

    /**
     * A new helper is made for each capture. onActivityResult reads the photo file from the most
     * recent one, which onCreate remakes when the screen is made anew.
     */
    private CapturePhotoHelper capturePhotoHelper;

    /**
     * Read from the navigation arguments in onViewCreated and INDIVIDUAL when the argument is
     * absent; any value other than INDIVIDUAL or CORPORATE makes checkInput return the
     * unknown-error message, so submission cannot proceed.
     */
    private UserType type;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A capture started by the instance that the system replaced (a turn, or the app stopped
        // while the camera was in front) still reports to this one.
        if (savedInstanceState != null && savedInstanceState.getString("capture_photo") != null) {
            // The type is read back only when a photo path was saved, since without a pending
            // photo file there is no capture result to route.
            captureType = (CaptureType) savedInstanceState.getSerializable("capture_type");
            // The fresh helper is pointed at the saved path, so onActivityResult reads the file
            // the camera was writing to rather than a new one.
            capturePhotoHelper = new CapturePhotoHelper(this);
            capturePhotoHelper.setPhoto(new File(savedInstanceState.getString("capture_photo")));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // capture_type is saved on every call, but capture_photo only once a capture has set a
        // photo file, and onCreate restores only when that second entry is present.
        outState.putSerializable("capture_type", captureType);
        if (capturePhotoHelper != null && capturePhotoHelper.getPhoto() != null) {
            outState.putString("capture_photo", capturePhotoHelper.getPhoto().getAbsolutePath());
        }
    }

    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentRealnameVerifyStepFillInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view tree; binding stays null until the next onCreateView.
        binding = null;
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        // Together with onCreateOptionsMenu clearing the menu, this leaves the toolbar without
        // menu items while this screen is shown.
        this.setHasOptionsMenu(true);

        // getArguments must not be null here, because fromBundle calls setClassLoader on the
        // bundle it is given; a bundle without verify_type yields INDIVIDUAL.
        type = RealnameVerifyStepFillInfoFragmentArgs.fromBundle(getArguments()).getVerifyType();

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_realname_verify_step_fill_info));
        // Only CORPORATE shows the company group; every other type, INDIVIDUAL included, shows the
        // individual group.
        if(UserType.CORPORATE == type) {
            binding.gIndividualUserInfo.setVisibility(View.GONE);
            binding.gCorporateUserInfo.setVisibility(View.VISIBLE);
        }
        else {
            binding.gCorporateUserInfo.setVisibility(View.GONE);
            binding.gIndividualUserInfo.setVisibility(View.VISIBLE);
        }

        // Each tile passes its own CaptureType, which decides the field and the image view that
        // get the photo when the camera returns.
        binding.ivIdcardFrontImg.setOnClickListener(v -> {
            openCameraDialog(CaptureType.ID_CARD_FRONT);
        });

        binding.ivIdcardBackImg.setOnClickListener(v -> {
            openCameraDialog(CaptureType.ID_CARD_BACK);
        });

        binding.ivSelfImg.setOnClickListener(v -> {
            openCameraDialog(CaptureType.SELF);
        });

        binding.ivBusinessLicenseImg.setOnClickListener(v -> {
            openCameraDialog(CaptureType.BUSINESS_LICENSE);
        });

        binding.ivAgentImg.setOnClickListener(v -> {
            openCameraDialog(CaptureType.AGENT);
        });

        binding.ivAgentIdCardFrontImg.setOnClickListener(v -> {
            openCameraDialog(CaptureType.AGENT_ID_CARD_FRONT);
        });

        binding.ivAgentIdCardBackImg.setOnClickListener(v -> {
            openCameraDialog(CaptureType.AGENT_ID_CARD_BACK);
        });

        binding.bSubmit.setOnClickListener(v -> {
            onSubmit();
        });
    }

    /**
     * The type parameter here is a CaptureType and shadows the UserType field. Without camera
     * permission, an explanation dialog is shown first, and its confirm action hands off to the
     * dispatcher, which requests the permission and opens the camera once it is granted. With the
     * permission already held, the camera opens at once.
     */
    public void openCameraDialog(CaptureType type){
        String[] permissionsToRequest = {Manifest.permission.CAMERA};

        if (!PermissionUtils.hasSelfPermissions(requireActivity(), permissionsToRequest)) {
            requireActivity().runOnUiThread(() ->
                    Dialog.ShowMessageDialog(
                            getContext(),
                            this.getLayoutInflater(),
                            StringUtils.GetString(R.string.info_need_camera_permissions_for_verify),
                            () -> RealnameVerifyStepFillInfoFragmentPermissionsDispatcher.openCameraWithPermissionCheck(this, type)
                    )
            );
        }
        else {
            openCamera(type);
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void openCamera(CaptureType type) {
        // A new helper is made for each capture. captureType is set before capture() so that the
        // result, which arrives later through onActivityResult, is routed to the tile that was
        // tapped.
        capturePhotoHelper = new CapturePhotoHelper(this);
        captureType = type;
        capturePhotoHelper.capture();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void onPermissionDenied() {
        requireActivity().runOnUiThread(() ->
                Dialog.ShowMessageDialog(
                        getContext(),
                        this.getLayoutInflater(),
                        StringUtils.GetString(R.string.error_need_camera_permissions_for_verify)
                )
        );
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The dispatcher acts only on its own request code, so passing every result to it after
        // the base class is harmless for other requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // call generated method to delegate the call.
        RealnameVerifyStepFillInfoFragmentPermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code used by CapturePhotoHelper
        if (requestCode == 1111) {
            // A cancelled capture deletes the file the helper had prepared, and no field changes,
            // so an earlier photo of the same type is kept.
            if (resultCode == Activity.RESULT_CANCELED) {
                if (capturePhotoHelper.getPhoto() != null && capturePhotoHelper.getPhoto().exists()) {
                    capturePhotoHelper.getPhoto().delete();
                }
            } else if(resultCode == Activity.RESULT_OK) {
                // captureType selects the field and view. For example, after tapping the agent ID
                // back tile, AGENT_ID_CARD_BACK stores the helper's file in agentIdCardBackFile
                // and loads it into ivAgentIdCardBackImg.
                if(captureType == CaptureType.ID_CARD_FRONT) {
                    idCardFrontFile = capturePhotoHelper.getPhoto();
                    Glide.with(this).load(idCardFrontFile).into(binding.ivIdcardFrontImg);
                }

                else if(captureType == CaptureType.ID_CARD_BACK) {
                    idCardBackFile = capturePhotoHelper.getPhoto();
                    Glide.with(this).load(idCardBackFile).into(binding.ivIdcardBackImg);
                }

                else if(captureType == CaptureType.SELF) {
                    selfFile = capturePhotoHelper.getPhoto();
                    Glide.with(this).load(selfFile).into(binding.ivSelfImg);
                }

                else if(captureType == CaptureType.BUSINESS_LICENSE) {
                    businessLicenseFile = capturePhotoHelper.getPhoto();
                    Glide.with(this).load(businessLicenseFile).into(binding.ivBusinessLicenseImg);
                }

                else if(captureType == CaptureType.AGENT) {
                    agentFile = capturePhotoHelper.getPhoto();
                    Glide.with(this).load(agentFile).into(binding.ivAgentImg);
                }

                else if(captureType == CaptureType.AGENT_ID_CARD_FRONT) {
                    agentIdCardFrontFile = capturePhotoHelper.getPhoto();
                    Glide.with(this).load(agentIdCardFrontFile).into(binding.ivAgentIdCardFrontImg);

                }

                else if(captureType == CaptureType.AGENT_ID_CARD_BACK) {
                    agentIdCardBackFile = capturePhotoHelper.getPhoto();
                    Glide.with(this).load(agentIdCardBackFile).into(binding.ivAgentIdCardBackImg);
                }
            }
        }
    }

    /**
     * Returns the message for the first rule that fails, or null when all of them pass. Text
     * fields are checked before photos, so only one problem is reported per submit. For example,
     * an individual with a valid name, ID number and address but neither the back nor the selfie
     * photo gets error_no_id_card_back_img.
     */
    String checkInput() {
        if(type == UserType.INDIVIDUAL) {
            if (!CheckInput.CheckRealName(binding.etRealName.getText().toString()))
                return StringUtils.GetString(R.string.error_realname_invalid);
            else if(!CheckInput.CheckIdNumber(binding.etIdCard.getText().toString().toUpperCase())) {
                return StringUtils.GetString(R.string.error_id_number_invalid);
            }
            else if(!CheckInput.CheckAddress(binding.etAddress.getText().toString())) {
                return StringUtils.GetString(R.string.error_address_invalid);
            }
            else if(idCardFrontFile == null) {
                return StringUtils.GetString(R.string.error_no_id_card_front_img);
            }
            else if(idCardBackFile == null) {
                return StringUtils.GetString(R.string.error_no_id_card_back_img);
            }
            else if(selfFile == null) {
                return StringUtils.GetString(R.string.error_no_self_img);
            }
        }
        else if (type == UserType.CORPORATE) {
            if (!CheckInput.CheckCompanyName(binding.etCompany.getText().toString()))
                return StringUtils.GetString(R.string.error_company_invalid);
            else if(!CheckInput.CheckUSCC(binding.etUscc.getText().toString().toUpperCase())) {
                return StringUtils.GetString(R.string.error_uscc_invalid);
            }
            else if (!CheckInput.CheckRealName(binding.etLegalPersonName.getText().toString()))
                return StringUtils.GetString(R.string.error_realname_invalid);
            else if (businessLicenseFile == null) {
                return StringUtils.GetString(R.string.error_no_business_license_img);
            }
            else if (agentFile == null) {
                return StringUtils.GetString(R.string.error_no_agent_img);
            }
            else if (agentIdCardFrontFile == null) {
                return StringUtils.GetString(R.string.error_no_agent_id_card_front_img);
            }
            else if (agentIdCardBackFile == null) {
                return StringUtils.GetString(R.string.error_no_agent_id_card_back_img);
            }
        }
        else {
            // Reached for any type other than INDIVIDUAL or CORPORATE, which blocks submission.
            return StringUtils.GetString(R.string.error_unknown);
        }
        return null;
    }

    /**
     * The loading dialog appears before validation, so every exit must dismiss it: at once on a
     * validation error, or in the main-thread callbacks of the two server calls. Fields for both
     * user types are sent whatever the type; the ones for the other type go as their current text,
     * or as null paths for photos not taken.
     */
    void onSubmit() {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), this.getLayoutInflater());
        String errMessage = checkInput();
        if(errMessage != null) {
            dialog.dismiss();
            Dialog.ShowMessageDialog(
                    getContext(),
                    this.getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    errMessage
            );
            return;
        }

        // The upload starts only once the access token has been delivered to this callback.
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            API.UpdateRealNameInfo(
                    accessToken,
                    type,
                    binding.etRealName.getText().toString(),
                    binding.etIdCard.getText().toString().toUpperCase(),
                    idCardFrontFile == null ? null : idCardFrontFile.getAbsolutePath(),
                    idCardBackFile == null ? null : idCardBackFile.getAbsolutePath(),
                    selfFile == null ? null : selfFile.getAbsolutePath(),
                    binding.etAddress.getText().toString(),
                    binding.etCompany.getText().toString(),
                    binding.etUscc.getText().toString().toUpperCase(),
                    "",
                    binding.etLegalPersonName.getText().toString(),
                    businessLicenseFile == null ? null : businessLicenseFile.getAbsolutePath(),
                    agentFile == null ? null : agentFile.getAbsolutePath(),
                    agentIdCardFrontFile == null ? null : agentIdCardFrontFile.getAbsolutePath(),
                    agentIdCardBackFile == null ? null : agentIdCardBackFile.getAbsolutePath(),
                    new API.UpdateRealNameInfoListener() {
                        @Override
                        public void onErr(String errMsg) {
                            // The UI work is posted to the main looper before the dialog is
                            // touched, and it is skipped when the fragment is no longer added to
                            // an activity.
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (!isAdded()) return;
                                dialog.dismiss();
                                Dialog.ShowMessageDialog(
                                        getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.error_dialog_title),
                                        errMsg
                                );
                            });
                        }

                        @Override
                        public void onSuccess(UpdateRealnameInfoMutation.UUpdateRealNameInfo realName) {
                            // Success does not dismiss the dialog here; it stays up through the
                            // second call in onUpdateInfoSuccess.
                            onUpdateInfoSuccess(dialog, realName);
                        }
                    });
        });
    }

    /**
     * Second step, run only after the info upload succeeds: fetches a token again and asks the
     * server to start verification, reusing the loading dialog from onSubmit.
     */
    void onUpdateInfoSuccess(AlertDialog dialog, UpdateRealnameInfoMutation.UUpdateRealNameInfo realName) {
        Application.getInstance().getUserInfo().getAccessToken(accessToken -> {
            API.RequestRealNameVerify(
                    accessToken,
                    new API.RequestRealNameVerifyListener() {
                        @Override
                        public void onErr(String message) {
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (!isAdded()) return;
                                dialog.dismiss();
                                Dialog.ShowMessageDialog(
                                        getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.error_dialog_title),
                                        message
                                );
                            });
                        }

                        @Override
                        public void onSuccess(RequestRealNameVerifyMutation.URequestRealNameVerify result) {
                            // The status is stored before posting, so it is recorded even if the
                            // fragment is gone by the time the posted block runs.
                            Application.getInstance().getUserInfo().setVerifyStatus(result.user().fragments().userFragment().verifyStatus().rawValue());
                            new Handler(Looper.getMainLooper()).post(() -> {
                                if (!isAdded()) return;
                                dialog.dismiss();
                                Dialog.ShowMessageDialog(
                                        getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.submit_verify_done),
                                        () -> {
                                            // Pops back to the fMe destination, keeping fMe itself
                                            // because inclusive is false, which removes this
                                            // screen from the back stack.
                                            NavHostFragment.findNavController(RealnameVerifyStepFillInfoFragment.this).popBackStack(R.id.fMe, false);
                                        }
                                );
                            });
                        }
                    }
            );
        });
    }
}
