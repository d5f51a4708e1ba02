/*
 * Lets the user drag signature images over one rendered page of a PDF and saves their new
 * positions as fractions of the page. setupView reads the navigation arguments, starts rendering
 * only the current page, and waits for the first layout pass before placing one draggable view per
 * signature on that page, because the page-to-screen mapping needs the container size. Each view's
 * tag holds the index of its signature in the document's full signature list, and both the delete
 * tap and the done action rely on it. On done, screen coordinates are mapped back to page
 * fractions and the document is sent back to the main editor.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentDocSignaturePositionEditorBinding;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocSignatureImage;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.movableviews.MovableImageView;
import com.tortavel.cheersharesign.utils.movableviews.MultiTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocSignaturePositionEditorFragment extends Fragment {

    /**
     * View binding, set in onCreateView and cleared in onDestroy, so views can only be reached
     * between those two calls.
     */
    FragmentDocSignaturePositionEditorBinding binding;
    private DocObject mDocObject;
    private int currentPage;
    /**
     * Screen pixels per page unit: container width divided by PAGE_WIDTH.
     */
    private float ratio;
    /**
     * Gap above the scaled page inside the container; it is negative when the scaled page is
     * taller than the container.
     */
    private float spaceHeight;
    private int windowWidth;
    private int windowHeight;

    /**
     * Page size in page units; signature positions and widths are stored as fractions of these.
     */
    final int PAGE_WIDTH = 595;
    final int PAGE_HEIGHT = 841;

    /**
     * Views currently shown, one per signature on the current page; each tag is that signature's
     * index in mDocObject.getSignatures().
     */
    private List<MovableImageView> movableImageViews = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentDocSignaturePositionEditorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        // Without this, onCreateOptionsMenu is not called for this fragment and the done item
        // never appears.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Drops items added by the host so the menu shows only this screen's entries.
        menu.clear();
        inflater.inflate(R.menu.doc_signature_position, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.m_signature_position_edit_done) {
            onDoneBtnClick();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    void setupView(){
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_signature_position_editor_title));

        DocSignaturePositionEditorFragmentArgs args = DocSignaturePositionEditorFragmentArgs.fromBundle(getArguments());
        mDocObject = args.getDocObject();
        currentPage = args.getCurrentPage();

        // The container reports zero size until it is laid out, so placing images waits for the
        // first global layout.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so it runs once; otherwise adding the image views would trigger
                // another layout and rebuild them, losing any drag.
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updataMovableImages();
            }
        });
        loadPdf();
    }

    void loadPdf(){
        // Rendering is limited to currentPage, with swipe, double tap and pinch turned off, so the
        // page stays where the overlay math expects it.
        binding.pvPreview.disablePinch();
        binding.pvPreview.fromFile(new File(mDocObject.getFileName())).
                enableSwipe(false).
                enableAnnotationRendering(false).
                enableDoubletap(false).
                pages(currentPage).
                defaultPage(currentPage).
                load();
    }

    private void updataMovableImages(){
        // Existing views are removed first so that repeated calls do not stack duplicates.
        for (View image: movableImageViews) {
            binding.rlContainer.removeView(image);
        }
        movableImageViews.clear();

        // The page is scaled to the container width and centered vertically
        windowWidth = binding.rlContainer.getWidth();
        windowHeight = binding.rlContainer.getHeight();
        // Example: a 1080×1920 container gives ratio ≈ 1.815, a scaled page height ≈ 1526.5 and
        // spaceHeight ≈ (1920 − 1526.5) / 2 ≈ 196.7.
        ratio = windowWidth/(float)PAGE_WIDTH;
        spaceHeight = (windowHeight - ratio * PAGE_HEIGHT) / 2;
        for (int i = 0 ; i < mDocObject.getSignatures().size(); i++){
            DocSignatureImage docSignatureImage = mDocObject.getSignatures().get(i);
            // Signatures on other pages are skipped, but i still counts through the full list, so
            // the tag set below matches getSignatures().
            if (docSignatureImage.getPage() == currentPage){
                MovableImageView imageView = new MovableImageView(getContext(), R.drawable.close);
                // The width is a page fraction scaled to pixels, for example 0.3 × 595 × 1.815 ≈
                // 324 px; the height follows the loaded image.
                imageView.setLayoutParams(new ViewGroup.LayoutParams((int)(PAGE_WIDTH * docSignatureImage.getWidthInPDF() * ratio), ViewGroup.LayoutParams.WRAP_CONTENT));
                Glide.with(getContext()).load(new File(docSignatureImage.getImagePath())).into(imageView);
                imageView.setTag(i);
                imageView.setOnTouchListener(new MovableImageViewOnTouchListener());
                // The inverse of onDoneBtnClick: positionX 0.5 maps to about 540 px, and Y is also
                // shifted down by spaceHeight.
                imageView.setX(PAGE_WIDTH * docSignatureImage.getPositionX() * ratio);
                imageView.setY(PAGE_HEIGHT * docSignatureImage.getPositionY() * ratio + spaceHeight );
                movableImageViews.add(imageView);
                binding.rlContainer.addView(imageView);
            }
        }
    }

    void onDoneBtnClick(){
        windowWidth = binding.rlContainer.getWidth();
        windowHeight = binding.rlContainer.getHeight();
        // The mapping is recomputed from the current container size. Example: a view at Y = 960
        // with spaceHeight 196.7 gives (960 − 196.7) / 1526.5 ≈ 0.5.
        ratio = windowWidth/(float)PAGE_WIDTH;
        spaceHeight = (windowHeight - ratio * PAGE_HEIGHT) / 2;
        for (int i = 0; i < movableImageViews.size(); i++){
            MovableImageView movableImageView = movableImageViews.get(i);
            int index = (int)movableImageView.getTag();
            mDocObject.getSignatures().get(index).setPosition(movableImageView.getX() / (PAGE_WIDTH * ratio), (movableImageView.getY() - spaceHeight) / (PAGE_HEIGHT * ratio));
            // The flag is set only inside the loop, so it stays untouched when no signature sits
            // on this page.
            mDocObject.setIsContentChange(true);
        }
        // No file path is passed; the edited document travels as the doc object argument instead.
        DocSignaturePositionEditorFragmentDirections.ActionFDocSignaturePositionEditorToFDocMainEditor action = DocSignaturePositionEditorFragmentDirections.actionFDocSignaturePositionEditorToFDocMainEditor(null);
        action.setDocObject(mDocObject);
        NavHostFragment.findNavController(this).navigate(action);
    }

    private class MovableImageViewOnTouchListener extends MultiTouchListener {
        public MovableImageViewOnTouchListener() {
            super();
            // Turns off the base listener's scale and rotate flags, leaving its other handling in
            // place.
            isScaleEnabled = false;
            isRotateEnabled = false;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The index is read on every event and captured by the dialog listener, so it reflects
            // the tag at the time of the tap.
            int index = (int)view.getTag();
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // A tap in the top-left corner asks to delete the signature
                    if (motionEvent.getX() >= 0 && motionEvent.getX() <= view.getMeasuredWidth() / 5 && motionEvent.getY() >= 0 && motionEvent.getY() <= view.getMeasuredWidth() / 5){
                        // The hit area is a square of one fifth of the view width on both axes,
                        // with integer division: a 324 px wide view reacts within 64 px of its
                        // top-left corner.
                        Dialog.ShowActionConfirmDialog(getContext(),
                                getLayoutInflater(),
                                StringUtils.GetString(R.string.action_confirmation_dialog_title),
                                StringUtils.GetString(R.string.delete_signature_confirmation_msg),
                                new Dialog.ActionConfirmDialogListener() {
                                    @Override
                                    public void onConfirmBtnClick(AlertDialog dialog) {
                                        dialog.dismiss();

                                        // Tags above the deleted index shift down by one so they
                                        // still match the list after removal, for example deleting
                                        // 1 from tags 0, 1, 2 turns 2 into 1.
                                        for (int i = 0; i < movableImageViews.size(); i++){
                                            int aIndex = (int)(movableImageViews.get(i).getTag());
                                            if (aIndex > index){
                                                movableImageViews.get(i).setTag(aIndex - 1);
                                            }
                                        }
                                        binding.rlContainer.removeView(view);
                                        movableImageViews.remove(view);
                                        // This uses the captured index; the deleted view's own tag
                                        // is not greater than it, so the view was not re-tagged.
                                        mDocObject.removeSignature(mDocObject.getSignatures().get(index));

                                        Toast.makeText(getContext(), StringUtils.GetString(R.string.delete_signature_done), Toast.LENGTH_LONG).show();
                                    }
                                    @Override
                                    public void onCancelBtnClick(AlertDialog dialog) {
                                        dialog.dismiss();
                                    }
                                });
                        // Consuming the down event keeps a delete tap from also starting a drag.
                        return true;
                    }
            }
            // Every other event goes to the base listener, which moves the view.
            return super.onTouch(view, motionEvent);
        }
    }
}
