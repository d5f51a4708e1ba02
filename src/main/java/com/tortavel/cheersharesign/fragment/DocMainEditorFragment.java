/*
 * Hosts the main PDF editing screen, where one DocObject is the working document behind every
 * action. getArgs picks the start path: open an existing file and read its model from the PDF
 * metadata, create a new file, or take a DocObject passed in by navigation. Action buttons, menu
 * items and taps on the preview route either to other editor screens, which receive mDocObject, or
 * to local changes such as adding imported images or deleting a page. After a local change,
 * reRenderDocObject saves the model off the UI thread and reloads the preview. Worker threads
 * return to the UI through postToView, which drops their work once onDestroy has cleared the
 * binding.
 */
package com.tortavel.cheersharesign.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.databinding.FragmentDocMainEditorBinding;
import com.tortavel.cheersharesign.doc_model.DocImportImage;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.tortavel.cheersharesign.doc_model.DocSignatureImage;
import com.tortavel.cheersharesign.pdf.Utils;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.VirtualAssets;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.util.Util;
import com.imnjh.imagepicker.CapturePhotoHelper;
import com.imnjh.imagepicker.SImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class DocMainEditorFragment extends Fragment {
    /**
     * Page gap in dp. The viewer is given this value, and onPdfViewTap converts the same value to
     * pixels, so both must stay in step or taps land on the wrong page.
     */
    final int spacing = 10;
    /**
     * Model of the open document. loadExistingDoc sets it only inside the viewer's load callback,
     * so it stays null until that PDF has finished loading.
     */
    DocObject mDocObject;

    /**
     * Non-null from onCreateView until onDestroy; postToView reads it to decide whether deferred
     * UI work may still run.
     */
    FragmentDocMainEditorBinding binding;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public DocMainEditorFragment() {}

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDocMainEditorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the binding is the signal postToView checks, so results from threads that
        // finish after this point are dropped.
        this.binding = null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A photo that the camera takes for the instance that the system replaced (a turn, or
        // the app stopped meanwhile) comes back to this one.
        if (savedInstanceState != null && savedInstanceState.getString("capture_photo") != null) {
            // Rebuilds the helper around the saved file so the capture result handled in
            // onActivityResult has a photo to add or delete.
            capturePhotoHelper = new CapturePhotoHelper(this);
            capturePhotoHelper.setPhoto(new File(savedInstanceState.getString("capture_photo")));
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending photo's path under the key that onCreate reads back, because the
        // helper object does not survive recreation.
        if (capturePhotoHelper != null && capturePhotoHelper.getPhoto() != null) {
            outState.putString("capture_photo", capturePhotoHelper.getPhoto().getAbsolutePath());
        }
    }

    // Runs action on the main thread, skipping it once the binding has been released
    private void postToView(Runnable action) {
        // Nothing is queued once the view is gone.
        if (binding == null) {
            return;
        }
        binding.getRoot().post(() -> {
            // Checked again on the UI thread because onDestroy may run between posting and
            // running.
            if (binding != null) {
                action.run();
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keyboard hides on touches outside inputs, set up against the whole layout root.
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // Without this, onCreateOptionsMenu is not called for this fragment.
        setHasOptionsMenu(true);

        // setupView reads the navigation arguments, so the document starts loading only after the
        // view exists.
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items contributed by the host activity or other fragments so only this screen's
        // menu shows.
        menu.clear();
        inflater.inflate(R.menu.doc_main_editor, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the done item is handled here; it may rename the file and then leaves the screen.
        switch (item.getItemId()) {
            case R.id.m_edit_done:
                onEditDoneBtnClick();
                break;
            default:
                // Not implemented here
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    void setupView() {
        getArgs();

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed;
        // while present, every back press goes to the exit confirmation instead of popping
        // directly.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPress();
            }
        });

        // Each action has a text and an icon view; both share one handler that dispatches on the
        // view's tag string.
        binding.tvActionText.setOnClickListener(this::onActionBtnClick);
        binding.ibActionText.setOnClickListener(this::onActionBtnClick);
        binding.tvActionImport.setOnClickListener(this::onActionBtnClick);
        binding.ibActionImport.setOnClickListener(this::onActionBtnClick);
        binding.tvActionPhoto.setOnClickListener(this::onActionBtnClick);
        binding.ibActionPhoto.setOnClickListener(this::onActionBtnClick);
        binding.tvActionSignature.setOnClickListener(this::onActionBtnClick);
        binding.ibActionSignature.setOnClickListener(this::onActionBtnClick);
        binding.tvActionSeal.setOnClickListener(this::onActionBtnClick);
        binding.ibActionSeal.setOnClickListener(this::onActionBtnClick);
        binding.tvActionDelete.setOnClickListener(this::onActionBtnClick);
        binding.ibActionDelete.setOnClickListener(this::onActionBtnClick);
		binding.tvActionHeader.setOnClickListener(this::onActionBtnClick);
        binding.ibActionHeader.setOnClickListener(this::onActionBtnClick);
    }

    /**
     * Shows the file name without directory or ".pdf", for example "/docs/Lease.pdf" becomes
     * "Lease"; replace removes every ".pdf", so "a.pdf.pdf" becomes "a". Falls back to the app
     * name when no document is loaded.
     */
    void setTitle() {
        if (mDocObject != null) {
            NavigationActivity.SetToolbarTitle(this, new File(mDocObject.getFileName()).getName().replace(".pdf", ""));
        } else {
            NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.app_name));
        }
    }

    void getArgs() {
        DocMainEditorFragmentArgs args = DocMainEditorFragmentArgs.fromBundle(getArguments());

        String filePath = args.getDocFilePath();

        // A path that exists on disk is opened; a path that does not yet exist is created as a new
        // document.
        if (filePath != null) {
            File pdfFile = new File(filePath);
            if (pdfFile.exists()) {
                loadExistingDoc(filePath);
            } else {
                createNewDoc(filePath);
            }
        } else {
            // Without a path the caller must pass a DocObject; re-rendering saves it and shows it.
            mDocObject = args.getDocObject();
            if (mDocObject == null) {
                // Neither a path nor an object was supplied, so the screen leaves at once.
                NavHostFragment.findNavController(this).popBackStack();
            } else {
                reRenderDocObject();
            }
        }
    }

    /**
     * Saves the current DocObject off the UI thread, then reloads the preview from that file.
     * loadPdf must follow the save, or it would show the previous file contents. A save that
     * fails leaves the file as it was, and says so.
     */
    void reRenderDocObject() {
        // The loading dialog is created on the calling thread, so this method must be called from
        // the UI thread; both code paths that run it after a worker use postToView.
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        new Thread(() -> {
            // Saving runs off the UI thread; the result is carried into the posted block so the
            // error message is decided on the UI thread.
            boolean saved = mDocObject.saveDocObject();

            postToView(() -> {
                // Buttons are refreshed before reloading because the model may have gained text or
                // images that hide some actions.
                updateButtons();
                loadPdf();

                setTitle();

                dialog.dismiss();
                if (!saved) {
                    Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                            StringUtils.GetString(R.string.error_dialog_title),
                            StringUtils.GetString(R.string.error_save_doc_fail));
                }
            });
        }).start();
    }

    /**
     * Builds the new document on the UI thread. A null result means the file could not be created;
     * the error dialog's callback then leaves the screen.
     */
    void createNewDoc(String filePath) {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        mDocObject = DocObject.CreateDocObject(filePath);

        if (mDocObject == null) {
            dialog.dismiss();

            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_create_file_fail),
                    () -> {
                        NavHostFragment.findNavController(this).popBackStack();
                    });

            return;
        }

        // Buttons first reflect the empty model, then the preview shows the new file.
        updateButtons();

        loadPdf();

        setTitle();

        dialog.dismiss();
    }

    /**
     * Opens a saved file. The model is kept in the PDF's Subject metadata as Base64 text, so it
     * can only be rebuilt after the viewer has parsed the file; that is why the rest of the setup
     * waits for loadComplete.
     */
    void loadExistingDoc(String filePath) {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        binding.pvPreview.fromFile(new File(filePath))
                .enableSwipe(true)
                .swipeHorizontal(true)
                .spacing(spacing)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int nbPages) {
                        // Subject holds the encoded model; decoding with DEFAULT flags matches
                        // standard Base64 with line breaks allowed.
                        String base64DocMeta = binding.pvPreview.getDocumentMeta().getSubject();
                        String docMeta = new String(Base64.decode(base64DocMeta, Base64.DEFAULT));
                        // Title and buttons depend on the rebuilt model, so they follow it inside
                        // this callback.
                        mDocObject = DocObject.OpenDocObject(filePath, docMeta);

                        setTitle();
                        updateButtons();

                        dialog.dismiss();
                    }
                })
                .onTap(this::onPdfViewTap)
                .load();
    }

    /**
     * Same viewer settings as loadExistingDoc, including the tap handler, so hit testing keeps
     * working after each re-render; no load callback because the model is already in memory.
     */
    void loadPdf() {
        binding.pvPreview.fromFile(new File(mDocObject.getFileName()))
                .enableSwipe(true)
                .swipeHorizontal(true)
                .spacing(spacing)
                .onTap(this::onPdfViewTap)
                .load();
    }

    /**
     * Turns a tap into a page index and a position as fractions of page width and height, then
     * checks normal seals, across seals and signatures in that order; the first hit opens its
     * editor. It returns false in every case.
     */
    boolean onPdfViewTap(MotionEvent e) {
        Log.d("CS-PDF-VIEW", "onTap: scale " + binding.pvPreview.getZoom());

        // only process when not zoomed
        if (binding.pvPreview.getZoom() != 1) {
            return false;
        }

        float tapX = e.getX();
        float tapY = e.getY();

        // Subtracting the current scroll offsets places the tap along the whole horizontal strip
        // of pages.
        float xOffset = binding.pvPreview.getCurrentXOffset();
        float yOffset = binding.pvPreview.getCurrentYOffset();

        float pageOffsetX = tapX - xOffset;
        float pageOffsetY = tapY - yOffset;

        // Page indexes start at 0; a tap within the first page width stays on page 0.
        int tappedPage = 0;

        float pdfWidth = binding.pvPreview.getOptimalPageWidth();
        float pdfHeight = binding.pvPreview.getOptimalPageHeight();

        // The viewer's page gap is given in dp, so it is converted to pixels before use.
        int realSpacing = Util.getDP(getContext(), spacing);

        // Past the first page, each later page is preceded by one gap. With width 1000 and gap 30,
        // offset 2100 gives leftX 1100; 1100 % 1030 is 70, past the gap, so the page is (int)(1100
        // / 1030 + 1) = 2 and the in-page x is 70 - 30 = 40. An offset of 1020 leaves 20, inside
        // the gap, and returns early.
        if (pageOffsetX > pdfWidth) {
            float leftX = pageOffsetX - pdfWidth;

            if (leftX % (pdfWidth + realSpacing) > realSpacing) {
                tappedPage += ((int) (leftX / (pdfWidth + realSpacing) + 1));
                pageOffsetX = leftX % (pdfWidth + realSpacing) - realSpacing;
            } else {
                return false;
            }
        }

        // Positions and widths of placed images are stored as fractions of the page, so the tap is
        // scaled the same way before comparing.
        double relativeX = pageOffsetX / pdfWidth;
        double relativeY = pageOffsetY / pdfHeight;

        Log.d("CS-PDF-VIEW", "onTouch: (" + tapX + ", " + tapY + ")");
        Log.d("CS-PDF-VIEW", "onTouch offset: (" + binding.pvPreview.getCurrentXOffset() + ", " + binding.pvPreview.getCurrentYOffset() + ")");
        Log.d("CS-PDF-VIEW", "onTouch pdf: (" + binding.pvPreview.getOptimalPageWidth() + ", " + binding.pvPreview.getOptimalPageHeight() + ")");
        Log.d("CS-PDF-VIEW", "onTouch page: " + tappedPage);
        Log.d("CS-PDF-VIEW", "onTouch real pos in page: (" + pageOffsetX + ", " + pageOffsetY + ")");

        // Only the central half of a normal seal counts as a hit. The seal is taken as square: its
        // width is a fraction of page width, and multiplying by pdfWidth / pdfHeight turns it into
        // a fraction of page height. With positionX 0.6 and width 0.2, x must fall between 0.65
        // and 0.75.
        for (DocSealImage sealImage: mDocObject.getSealImages()) {
            if (sealImage.getPage() != tappedPage) {
                continue;
            }

            if (relativeX < (sealImage.getPositionX() + sealImage.getWidthInPDF() * 0.25)) {
                continue;
            }

            if (relativeX > (sealImage.getPositionX() + sealImage.getWidthInPDF() * 0.75)) {
                continue;
            }

            if (relativeY < (sealImage.getPositionY() + sealImage.getWidthInPDF() * pdfWidth / pdfHeight * 0.25)) {
                continue;
            }

            if (relativeY > (sealImage.getPositionY() + sealImage.getWidthInPDF() * pdfWidth / pdfHeight * 0.75)) {
                continue;
            }

            Log.d("CS-PDF-VIEW", "onTouch: in SEAL pos");

            // Editing starts on the page the tap landed on.
            a_SEAL_NORMAL_EDIT(tappedPage);
            return false;
        }

        // An across seal is hit in the rightmost tenth of the page, from its positionY down by its
        // width converted to page-height units. The page is not compared, so the same spot on any
        // page matches; the editor gets the page count instead of a page.
        for (DocSealImage acrossSealImage: mDocObject.getAcrossSealImages()) {
            if (relativeX < 0.9) {
                continue;
            }

            if (relativeX > 1) {
                continue;
            }

            if (relativeY < (acrossSealImage.getPositionY())) {
                continue;
            }

            if (relativeY > (acrossSealImage.getPositionY() + acrossSealImage.getWidthInPDF() * pdfWidth / pdfHeight)) {
                continue;
            }

            Log.d("CS-PDF-VIEW", "onTouch: in Across SEAL pos");

            a_SEAL_ACROSS_EDIT(binding.pvPreview.getPageCount());
            return false;
        }

        // A signature's box spans its full width and half that width in height, converted to
        // page-height units. With positionY 0.5, width 0.4 and a page 1000 by 1400, y must fall
        // between 0.5 and about 0.643.
        for (DocSignatureImage signatureImage: mDocObject.getSignatures()) {
            if (signatureImage.getPage() != tappedPage) {
                continue;
            }

            if (relativeX < signatureImage.getPositionX()) {
                continue;
            }

            if (relativeX > (signatureImage.getPositionX() + signatureImage.getWidthInPDF())) {
                continue;
            }

            if (relativeY < (signatureImage.getPositionY())) {
                continue;
            }

            if (relativeY > (signatureImage.getPositionY() + signatureImage.getWidthInPDF() * 0.5 * pdfWidth / pdfHeight)) {
                continue;
            }

            Log.d("CS-PDF-VIEW", "onTouch: in Signature pos");

            a_SIGNATURE_EDIT(tappedPage);
            return false;
        }

        return false;
    }

    /**
     * The text editor receives the same model object as a navigation argument.
     */
    void a_TEXT() {
        NavHostFragment.findNavController(this).navigate(DocMainEditorFragmentDirections.actionFDocMainEditorToFDocTextEditor(mDocObject));
    }

    /**
     * Created by a_IMPORT_PHOTO or restored in onCreate; onActivityResult reads its photo file,
     * and onSaveInstanceState persists the path.
     */
    private CapturePhotoHelper capturePhotoHelper;

    /**
     * onActivityResult matches these codes to pick the image picker or PDF chooser result.
     */
    public static final int REQUEST_CODE_IMAGE = 102;
    public static final int REQUEST_CODE_PDF = 104;

    /**
     * Up to 9 images in a 3-column grid, with a camera tile. Permission-guarded callers go through
     * the generated a_IMPORT_IMAGEWithPermissionCheck.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    void a_IMPORT_IMAGE() {
        SImagePicker
                .from(this)
                .maxCount(9)
                .rowCount(3)
                .showCamera(true)
                .pickMode(1)
                .pickText(R.string.confirm_btn)
                .forResult(REQUEST_CODE_IMAGE);
    }

    /**
     * Uses the system document picker restricted to openable PDFs; the chosen Uri arrives in
     * onActivityResult under REQUEST_CODE_PDF.
     */
    void a_IMPORT_PDF() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("application/pdf");
        startActivityForResult(intent, REQUEST_CODE_PDF);
    }

    /**
     * Each call replaces the previous helper, so only the latest capture is tracked;
     * onActivityResult treats request code 1111 as this capture's result.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void a_IMPORT_PHOTO() {
        capturePhotoHelper = new CapturePhotoHelper(this);
        capturePhotoHelper.capture();
    }

    /**
     * Opens the signature screen for a page. Corporate users first confirm, and a sign count is
     * consumed remotely; navigation happens only after that succeeds. Other user types navigate
     * directly.
     */
    void a_SIGNATURE_ADD(int currentPage) {
        // corporate users confirm consuming a sign count first
        String userType = Application.getInstance().getUserInfo().getType();
        if (UserType.CORPORATE.rawValue().equals(userType)) {
            Dialog.ShowConsumeSignCountConfirmDialog(
                    getContext(),
                    getLayoutInflater(),
                    new Dialog.ActionConsumeSignCountConfirmDialogListener() {
                        @Override
                        public void onConfirmBtnClick(AlertDialog dialog) {
                            dialog.dismiss();

                            AlertDialog loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

                            // Both callbacks go through postToView, so a result that arrives after
                            // the view is gone neither dismisses dialogs nor navigates.
                            VirtualAssets.ConsumeSignCount(new VirtualAssets.ConsumeSignCountListener() {
                                @Override
                                public void onErr(String errMsg) {
                                    postToView(() -> {
                                        loadingDialog.dismiss();

                                        Dialog.ShowMessageDialog(
                                                getContext(),
                                                getLayoutInflater(),
                                                StringUtils.GetString(R.string.error_dialog_title),
                                                errMsg
                                        );
                                    });
                                }

                                @Override
                                public void onSuccess() {
                                    postToView(() -> {
                                        loadingDialog.dismiss();

                                        // Navigates from the outer fragment's controller, since
                                        // this code is inside nested anonymous listeners.
                                        DocMainEditorFragmentDirections.ActionFDocMainEditorToFDocSignature action = DocMainEditorFragmentDirections.actionFDocMainEditorToFDocSignature(mDocObject);
                                        action.setCurrentPage(currentPage);
                                        NavHostFragment.findNavController(DocMainEditorFragment.this).navigate(action);
                                    });
                                }
                            });
                        }

                        @Override
                        public void onCancelBtnClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            DocMainEditorFragmentDirections.ActionFDocMainEditorToFDocSignature action = DocMainEditorFragmentDirections.actionFDocMainEditorToFDocSignature(mDocObject);
            action.setCurrentPage(currentPage);
            NavHostFragment.findNavController(this).navigate(action);
        }
    }

    /**
     * Signature editing goes to the movable image editor for the given page.
     */
    void a_SIGNATURE_EDIT(int currentPage) {
        DocMainEditorFragmentDirections.ActionFDocMainEditorToFDocMovableImageEditor action = DocMainEditorFragmentDirections.actionFDocMainEditorToFDocMovableImageEditor(mDocObject);
        action.setCurrentPage(currentPage);
        NavHostFragment.findNavController(this).navigate(action);
    }

    /**
     * Both seal additions go to the seal picker; Next tells it whether a normal seal on one page
     * or an across seal over all pages follows.
     */
    void a_SEAL_NORMAL_ADD(int page) {
        DocMainEditorFragmentDirections.ActionFDocMainEditorToFDocSelectSeal action = DocMainEditorFragmentDirections.actionFDocMainEditorToFDocSelectSeal(mDocObject);
        action.setCurrentPage(page);
        action.setNext(DocSelectSealFragment.Next.NormalSeal);
        NavHostFragment.findNavController(this).navigate(action);
    }

    /**
     * Opens the position editor for normal seals on the given page.
     */
    void a_SEAL_NORMAL_EDIT(int page) {
        DocMainEditorFragmentDirections.ActionFDocMainEditorToFDocSealPositionEditor action = DocMainEditorFragmentDirections.actionFDocMainEditorToFDocSealPositionEditor(mDocObject);
        action.setCurrentPage(page);
        NavHostFragment.findNavController(this).navigate(action);
    }

    /**
     * Across seals take the page count rather than one page.
     */
    void a_SEAL_ACROSS_ADD(int totalPage) {
        DocMainEditorFragmentDirections.ActionFDocMainEditorToFDocSelectSeal action = DocMainEditorFragmentDirections.actionFDocMainEditorToFDocSelectSeal(mDocObject);
        action.setTotalPage(totalPage);
        action.setNext(DocSelectSealFragment.Next.AcrossSeal);
        NavHostFragment.findNavController(this).navigate(action);
    }

    void a_SEAL_ACROSS_EDIT(int totalPage) {
        DocMainEditorFragmentDirections.ActionFDocMainEditorToFDocAcrossSealPositionEditor action = DocMainEditorFragmentDirections.actionFDocMainEditorToFDocAcrossSealPositionEditor(mDocObject);
        action.setTotalPage(totalPage);
        NavHostFragment.findNavController(this).navigate(action);
    }

    /**
     * Deletes one page built from an imported image and keeps the other objects aligned with it.
     * Objects on the deleted page are removed, and objects on later pages move back by one. With
     * signatures on pages 0, 1 and 2, deleting page 1 drops the second and moves the third to page
     * 1.
     */
    void a_DELETE(int currentPage) {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        new Thread(() -> {
            // With no imported images there is nothing to delete, so only the dialog is closed.
            if (currentPage > mDocObject.getImportImages().size() || mDocObject.getImportImages().size() == 0) {
                postToView(() -> {
                    dialog.dismiss();
                });
                return;
            }

            mDocObject.removeImportImages(currentPage);

            // The list is indexed afresh each time; after a removal, i-- makes the loop look again
            // at the element that shifted into slot i.
            for (int i = 0; i < mDocObject.getSignatures().size(); i++) {
                int pageNumber = mDocObject.getSignatures().get(i).getPage();

                if (pageNumber == currentPage) {
                    mDocObject.removeSignature(mDocObject.getSignatures().get(i));
                    i--;
                } else if (pageNumber > currentPage) {
                    mDocObject.getSignatures().get(i).setPage(pageNumber - 1);
                }
            }

            for (int i = 0; i< mDocObject.getSealImages().size(); i++) {
                int pageNumber = mDocObject.getSealImages().get(i).getPage();

                if (pageNumber == currentPage) {
                    mDocObject.removeSeal(mDocObject.getSealImages().get(i));
                    i--;
                } else if (pageNumber > currentPage) {
                    mDocObject.getSealImages().get(i).setPage(pageNumber - 1);
                }
            }

            // reRenderDocObject shows a dialog, so it is posted to the UI thread after this
            // worker's dialog is closed.
            postToView(() -> {
                dialog.dismiss();
                reRenderDocObject();
            });
        }).start();
    }
	
	/**
	 * The header screen edits headers on the same model object.
	 */
	void a_HEADER_ADD() {
        DocMainEditorFragmentDirections.ActionFDocMainEditorToFDocHeader action = DocMainEditorFragmentDirections.actionFDocMainEditorToFDocHeader(mDocObject);
        NavHostFragment.findNavController(this).navigate(action);
    }

    /**
     * Removes all headers on a worker thread, then saves and reloads through reRenderDocObject on
     * the UI thread.
     */
    void a_HEADER_DELETE() {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        new Thread(() -> {

            mDocObject.removeHeaders();

            postToView(() -> {
                dialog.dismiss();
                reRenderDocObject();
            });
        }).start();
    }


    /**
     * Leaving always asks first; only the confirm button pops the back stack.
     */
    void onBackPress() {
        Dialog.ShowActionConfirmDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                StringUtils.GetString(R.string.exit_edit_confirmation_msg),
                new Dialog.ActionConfirmDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog) {
                        dialog.dismiss();

                        NavHostFragment.findNavController(DocMainEditorFragment.this).popBackStack();
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }
        );

    }

    /**
     * A file still named with the default prefix asks for a name before leaving. Invalid input
     * shows an error and stays; the unchanged name leaves without renaming; a name already taken
     * stays. Any other file name leaves at once.
     */
    void onEditDoneBtnClick() {
        File f = new File(mDocObject.getFileName());

        if (f.getName().startsWith(StringUtils.GetString(R.string.default_file_name))) {
            Dialog.ShowInputDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.input_file_name),
                    f.getName().replace(".pdf", ""),
                    new Dialog.InputDialogListener() {
                        @Override
                        public void onConfirmBtnClick(AlertDialog dialog, String input) {
                            dialog.dismiss();

                            if (!CheckInput.CheckFileName(input)) {
                                Dialog.ShowMessageDialog(
                                        getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.error_dialog_title),
                                        StringUtils.GetString(R.string.error_filename_not_valid)
                                );

                                return;
                            }

                            // Input is compared with the base name without ".pdf", the same text
                            // the dialog was filled with.
                            if (input.equals(f.getName().replace(".pdf", ""))) {
                                NavHostFragment.findNavController(DocMainEditorFragment.this).popBackStack();
                                return;
                            }

                            // Swaps the file name in the full path, for example "/data/u/Doc3.pdf"
                            // with input "Lease" becomes "/data/u/Lease.pdf".
                            String newFileName = f.getAbsolutePath().replace(f.getName(), input + ".pdf");
                            File newF = new File(newFileName);
                            if (newF.exists()) {
                                Dialog.ShowMessageDialog(
                                        getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.file_exists)
                                );

                                return;
                            }
                            f.renameTo(newF);

                            NavHostFragment.findNavController(DocMainEditorFragment.this).popBackStack();
                        }

                        @Override
                        public void onCancelBtnClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    }
            );
        } else {
            NavHostFragment.findNavController(this).popBackStack();
        }
    }

    /**
     * Only hides entry points. Once the model has text edits, importing and photos are hidden;
     * once it has imported images, text editing is hidden. Delete shows exactly when text editing
     * is hidden, so a document of imported images offers delete and a text document does not.
     */
    void updateButtons() {
        if (mDocObject.getEditContents().size() != 0) {
            binding.llActionImport.setVisibility(View.GONE);
            binding.llActionPhoto.setVisibility(View.GONE);
        }

        if (mDocObject.getImportImages().size() != 0) {
            binding.llActionText.setVisibility(View.GONE);
        }

        if (binding.llActionText.getVisibility() == View.VISIBLE) {
            binding.llActionDelete.setVisibility(View.GONE);
        } else {
            binding.llActionDelete.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The tag set on each view in the layout picks the action; unknown tags do nothing.
     */
    void onActionBtnClick(View v) {
        String actionTag = (String) v.getTag();

        switch (actionTag) {
            case "action_text": {
                a_TEXT();
                break;
            }
            case "action_import": {
                // The chosen item is matched by its displayed text, so these strings must stay
                // distinct.
                String[] items = {
                        StringUtils.GetString(R.string.action_import_img),
                        StringUtils.GetString(R.string.action_import_pdf),
                };

                Dialog.ShowSelectActionDialog(
                        getContext(),
                        getLayoutInflater(),
                        StringUtils.GetString(R.string.select_action_dialog_title),
                        items,
                        (dialog, item, idx) -> {
                            dialog.dismiss();

                            if (item.equals(StringUtils.GetString(R.string.action_import_img))) {
                                String[] perms = {
                                        Manifest.permission.CAMERA,
                                        Manifest.permission.READ_EXTERNAL_STORAGE
                                };
                                // Without both permissions, an explanation is shown first and its
                                // callback starts the generated permission request; with them, the
                                // picker opens directly.
                                if (!PermissionUtils.hasSelfPermissions(requireActivity(), perms)) {
                                    requireActivity().runOnUiThread(() -> {
                                        Dialog.ShowMessageDialog(
                                                getContext(),
                                                getLayoutInflater(),
                                                StringUtils.GetString(R.string.info_need_camera_and_storage_permissions_for_import),
                                                () -> {
                                                    DocMainEditorFragmentPermissionsDispatcher.a_IMPORT_IMAGEWithPermissionCheck(DocMainEditorFragment.this);
                                                }
                                        );
                                    });
                                } else {
                                    a_IMPORT_IMAGE();
                                }
                            } else if (item.equals(StringUtils.GetString(R.string.action_import_pdf))) {
                                a_IMPORT_PDF();
                            }
                        }
                );
                break;
            }
            case "action_photo": {
                String[] perms = {
                        Manifest.permission.CAMERA,
                };
                // Same pattern as image import, but the camera alone is required.
                if (!PermissionUtils.hasSelfPermissions(requireActivity(), perms)) {
                    requireActivity().runOnUiThread(() -> {
                        Dialog.ShowMessageDialog(
                                getContext(),
                                getLayoutInflater(),
                                StringUtils.GetString(R.string.info_need_camera_and_storage_permissions_for_import),
                                () -> {
                                    DocMainEditorFragmentPermissionsDispatcher.a_IMPORT_PHOTOWithPermissionCheck(DocMainEditorFragment.this);
                                }
                        );
                    });
                } else {
                    a_IMPORT_PHOTO();
                }
                break;
            }
            case "action_signature": {
                // When the current page has no signature, adding starts at once; otherwise the
                // user chooses between adding and editing.
                int currentPage = binding.pvPreview.getCurrentPage();
                boolean needAdd = true;

                for (DocSignatureImage signatureImage: mDocObject.getSignatures()) {
                    if (signatureImage.getPage() != currentPage) {
                        continue;
                    }

                    needAdd = false;
                    break;
                }

                if (needAdd) {
                    a_SIGNATURE_ADD(currentPage);
                    return;
                }

                String[] items = {
                        StringUtils.GetString(R.string.action_signature_add),
                        StringUtils.GetString(R.string.action_signature_edit),
                };

                Dialog.ShowSelectActionDialog(
                        getContext(),
                        getLayoutInflater(),
                        StringUtils.GetString(R.string.select_action_dialog_title),
                        items,
                        (dialog, item, idx) -> {
                            dialog.dismiss();

                            if (item.equals(StringUtils.GetString(R.string.action_signature_add))) {
                                a_SIGNATURE_ADD(currentPage);
                            } else if (item.equals(StringUtils.GetString(R.string.action_signature_edit))) {
                                a_SIGNATURE_EDIT(currentPage);
                            }
                        }
                );
                break;
            }
            case "action_seal": {
                // The menu lists edit items only when there is something to edit. A page with a
                // normal seal and no across seals gives three items: add normal, edit normal, add
                // across.
                int currentPage = binding.pvPreview.getCurrentPage();
                int totalPage = binding.pvPreview.getPageCount();
                boolean needAdd = true;
                for (DocSealImage sealImage: mDocObject.getSealImages()) {
                    if (sealImage.getType() != DocSealImage.TYPE_NORMAL_SEAL) {
                        continue;
                    }

                    if (sealImage.getPage() != currentPage) {
                        continue;
                    }

                    needAdd = false;
                    break;
                }

                List<String> items = new ArrayList<>();
                items.add(StringUtils.GetString(R.string.action_normal_seal_add));
                if (!needAdd) {
                    items.add(StringUtils.GetString(R.string.action_normal_seal_edit));
                }
                items.add(StringUtils.GetString(R.string.action_across_seal_add));
                if (mDocObject.getAcrossSealImages().size() != 0) {
                    items.add(StringUtils.GetString(R.string.action_across_seal_edit));
                }

                Dialog.ShowSelectActionDialog(
                        getContext(),
                        getLayoutInflater(),
                        StringUtils.GetString(R.string.select_action_dialog_title),
                        items.toArray(new String[0]),
                        (dialog, item, idx) -> {
                            dialog.dismiss();

                            if (item.equals(StringUtils.GetString(R.string.action_normal_seal_add))) {
                                a_SEAL_NORMAL_ADD(currentPage);
                            } else if (item.equals(StringUtils.GetString(R.string.action_normal_seal_edit))) {
                                a_SEAL_NORMAL_EDIT(currentPage);
                            } else if (item.equals(StringUtils.GetString(R.string.action_across_seal_add))) {
                                a_SEAL_ACROSS_ADD(totalPage);
                            } else if (item.equals(StringUtils.GetString(R.string.action_across_seal_edit))) {
                                a_SEAL_ACROSS_EDIT(totalPage);
                            }
                        }
                );

                break;
            }
            case "action_delete": {
                // The page is read before the dialog opens, so deletion uses the page visible when
                // delete was pressed.
                int currentPage = binding.pvPreview.getCurrentPage();

                Dialog.ShowActionConfirmDialog(
                        getContext(),
                        getLayoutInflater(),
                        StringUtils.GetString(R.string.action_confirmation_dialog_title),
                        StringUtils.GetString(R.string.delete_page_confirmation_msg),
                        new Dialog.ActionConfirmDialogListener() {
                            @Override
                            public void onConfirmBtnClick(AlertDialog dialog) {
                                dialog.dismiss();

                                a_DELETE(currentPage);
                            }

                            @Override
                            public void onCancelBtnClick(AlertDialog dialog) {
                                dialog.dismiss();
                            }
                        }
                );
                break;
            }
			// Header deletion asks for a second confirmation before running; adding opens its
			// screen directly.
			case "action_header":{
                String[] items = {
                        StringUtils.GetString(R.string.action_header_add),
                        StringUtils.GetString(R.string.action_header_delete),
                };

                Dialog.ShowSelectActionDialog(
                        getContext(),
                        getLayoutInflater(),
                        StringUtils.GetString(R.string.select_action_dialog_title),
                        items,
                        (dialog, item, idx) -> {
                            dialog.dismiss();

                            if (item.equals(StringUtils.GetString(R.string.action_header_add))) {
                                a_HEADER_ADD();
                            } else if (item.equals(StringUtils.GetString(R.string.action_header_delete))) {
                                Dialog.ShowActionConfirmDialog(
                                        getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.action_confirmation_dialog_title),
                                        StringUtils.GetString(R.string.delete_header_confirmation_msg),
                                        new Dialog.ActionConfirmDialogListener() {
                                            @Override
                                            public void onConfirmBtnClick(AlertDialog dialog) {
                                                dialog.dismiss();

                                                a_HEADER_DELETE();
                                            }

                                            @Override
                                            public void onCancelBtnClick(AlertDialog dialog) {
                                                dialog.dismiss();
                                            }
                                        }
                                );

                            }
                        }
                );
                break;
			}
            default:
                break;
        }
    }

    /**
     * Adds the captured file as an imported image; re-rendering then saves it into the PDF and
     * shows it.
     */
    void onCapturePhotoDone(File photo) {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        DocImportImage docImportImage = new DocImportImage(photo.getAbsolutePath());
        mDocObject.addImportImages(docImportImage);

        dialog.dismiss();

        reRenderDocObject();
    }

    /**
     * A null selection adds nothing; otherwise each path becomes an imported image, in selection
     * order.
     */
    void onSelectImportImageDone(ArrayList<String> selection) {
        if (selection == null) {
            return;
        }

        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        List<DocImportImage> docImportImages = new ArrayList<>();
        for (String m: selection) {
            DocImportImage docImportImage = new DocImportImage(m);
            docImportImages.add(docImportImage);
        }

        for (DocImportImage docImportImage: docImportImages) {
            mDocObject.addImportImages(docImportImage);
        }

        dialog.dismiss();

        reRenderDocObject();
    }

    /**
     * Renders the chosen PDF's pages to images on a worker thread and adds them as imported
     * images, so an imported PDF becomes pages like picked photos. A null list from the converter
     * shows an error and adds nothing.
     */
    void onSelectImportPdfDone(Uri result) {
        if (result == null) {
            return;
        }

        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());

        new Thread(() -> {
            // Images go under the app's external Documents folder, in a per-user "tmp" subfolder;
            // the time-based prefix keeps files from separate imports apart.
            File tmpPath = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), String.valueOf(Application.getInstance().getAppState().getCurrentUserId()));
            tmpPath = new File(tmpPath, "tmp");

            List<String> imagePaths = Utils.PdfUriToImage(getContext(), result, "imported" + System.currentTimeMillis(), tmpPath.getAbsolutePath());

            if (imagePaths == null) {
                postToView(() -> {
                    dialog.dismiss();

                    Dialog.ShowMessageDialog(
                            getContext(),
                            getLayoutInflater(),
                            StringUtils.GetString(R.string.error_dialog_title),
                            StringUtils.GetString(R.string.error_import_pdf_fail)
                    );
                });

                return;
            }

            List<DocImportImage> docImportImages = new ArrayList<>();
            for (String m: imagePaths) {
                DocImportImage docImportImage = new DocImportImage(m);
                docImportImages.add(docImportImage);
            }

            for (DocImportImage docImportImage: docImportImages) {
                mDocObject.addImportImages(docImportImage);
            }

            // Posted blocks run in order, so the dialog closes before re-rendering opens its own.
            postToView(dialog::dismiss);

            // re-rendering shows a dialog, so it has to run on the UI thread
            postToView(this::reRenderDocObject);
        }).start();
    }

    /**
     * Called by the generated dispatcher when the image-import request is refused; shows why
     * import needs the permissions.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void onPermissionDeniedForCamera() {
        requireActivity().runOnUiThread(() -> {
            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_need_camera_and_storage_permissions_for_import)
            );
        });
    }

    /**
     * Called when the camera-only photo request is refused; shows the same message as the
     * image-import case.
     */
    @OnPermissionDenied({Manifest.permission.CAMERA})
    public void onPermissionDeniedForCameraAndStorage() {
        requireActivity().runOnUiThread(() -> {
            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_need_camera_and_storage_permissions_for_import)
            );
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The generated dispatcher checks the grants and calls either the guarded method or its
        // denied handler.
        DocMainEditorFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled capture deletes the photo file so no empty file is left; a successful one
        // adds it to the document.
        if (requestCode == 1111) {
            // take photo
            if (resultCode == Activity.RESULT_CANCELED) {
                // delete file
                if (capturePhotoHelper.getPhoto() != null && capturePhotoHelper.getPhoto().exists()) {
                    capturePhotoHelper.getPhoto().delete();
                }
            } else if (resultCode == Activity.RESULT_OK) {
                // add to imported images
                onCapturePhotoDone(capturePhotoHelper.getPhoto());
            }
        }

        // The picker returns the chosen file paths under "EXTRA_RESULT_SELECTION".
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_IMAGE){
            ArrayList<String> selectPaths = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            data.getBooleanExtra("EXTRA_RESULT_ORIGINAL", false);

            onSelectImportImageDone(selectPaths);
        }

        // The chooser returns the PDF as a content Uri in the result data, which is converted off
        // the UI thread.
        if (resultCode  == Activity.RESULT_OK && requestCode == REQUEST_CODE_PDF){
            if (data != null) {
                Uri pdfUri = data.getData();
                Log.i("REQUEST_CODE_PDF", "Uri: " + pdfUri.toString() );

                onSelectImportPdfDone(pdfUri);
            }
        }
    }
}
