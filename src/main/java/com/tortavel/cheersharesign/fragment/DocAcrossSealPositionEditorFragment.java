/*
 * Lets the user drag across-page seals over a fanned stack of sample pages and writes the dragged
 * positions back into the document model. Navigation arguments supply the document and the page
 * count. Once the root view has been laid out, the page stack is drawn into one container and a
 * movable image for each across-page seal into another, both scaled by the container width against
 * a 595 by 841 page. A seek bar changes the spacing between pages and redraws the stack, and a
 * touch on a seal's top-left corner deletes it after confirmation. The menu's done item converts
 * every view's screen position back to page fractions before returning to the main editor.
 */
package com.tortavel.cheersharesign.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentDocAcrossSealPositionEditorBinding;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.movableviews.MovableImageView;
import com.tortavel.cheersharesign.utils.movableviews.MultiTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocAcrossSealPositionEditorFragment extends Fragment {
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 841;

    /**
     * Set to null in onDestroy; every method below dereferences it, so none of them may run after
     * the fragment is destroyed.
     */
    FragmentDocAcrossSealPositionEditorBinding binding;
    private DocObject mDocObject;
    /**
     * Horizontal step between stacked pages as a fraction of page width; it is replaced from the
     * page count in setupView and by the seek bar, and is saved into each seal on done.
     */
    private float pageSpace = 0.1f;
    /**
     * Screen pixels per page unit, recomputed from the container width before each layout or
     * conversion; for a 1190-pixel-wide container it is 1190 / 595 = 2.0.
     */
    private float ratio;
    /**
     * Vertical margin that centres a scaled page in the container; with ratio 2.0 and a
     * 2000-pixel-high container it is (2000 - 841 * 2) / 2 = 159.
     */
    private float space_height;
    private int totalPage;
    /**
     * Seal views in the order they were added; each view's tag holds its index into the document's
     * across-seal list, and deletions keep those tags in step.
     */
    private List<MovableImageView> movableImageViews = new ArrayList<>();

    private int windowWidth, windowHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDocAcrossSealPositionEditorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setHasOptionsMenu(true);

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first drops items already in the menu, so only this screen's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.doc_across_seal_position, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.m_across_seal_position_edit_done) {
            onDoneBtnClick();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_across_seal_position_editor_title));

        DocAcrossSealPositionEditorFragmentArgs args = DocAcrossSealPositionEditorFragmentArgs.fromBundle(getArguments());

        mDocObject = args.getDocObject();
        totalPage = args.getTotalPage();
        // The default spacing shrinks as the page count grows, for example 0.18 / 3 = 0.06 for
        // three pages.
        pageSpace = 0.18f / totalPage;

        // Container sizes are zero until the first layout, so drawing waits for it; the listener
        // removes itself, so the seal views are built only once and later layouts do not reset
        // dragged positions.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                updateBackground();
                updateMovableImages();
            }
        });

        binding.sbPageSpace.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Progress is read in thousandths, so progress 90 gives a spacing of 0.09; only
                // the pages are redrawn, and the seal views stay where they are.
                pageSpace = i / 1000.f;
                updateBackground();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Rebuilds the page stack from scratch on each call, with one full-container image per page,
     * each shifted further left and faded more than the one before.
     */
    private void updateBackground() {
        binding.rlContainer.removeAllViews();

        windowWidth = binding.rlContainer.getWidth();
        windowHeight = binding.rlContainer.getHeight();
        ratio = windowWidth / (float)PAGE_WIDTH;
        space_height = (windowHeight - PAGE_HEIGHT * ratio ) / 2.0f;

        // Every page starts shifted left by 119 page units; at ratio 2.0 that is -238 pixels.
        int initOffset = (int)(ratio * -119.0);

        for (int i = 0; i < totalPage; i++) {
            ImageView imageView = new ImageView(getContext());

            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(windowWidth, windowHeight);

            // Page i moves a further i * pageSpace page widths left; with pageSpace 0.1 and ratio
            // 2.0, page 1 sits at -119 - 238 = -357 pixels.
            int offset = (int)((-1 * i * pageSpace) *PAGE_WIDTH * ratio + initOffset);
            lps.setMargins( offset, 0, 0, 0);

            imageView.setLayoutParams(lps);
            imageView.setImageResource(R.drawable.sample_page);
            // The white overlay's alpha rises with the page index, from 0 on the first page;
            // integer division truncates, so page 2 of 4 gets 128 * 2 / 4 = 64.
            imageView.setColorFilter(Color.argb(128 * i / totalPage, 255, 255, 255));

            binding.rlContainer.addView(imageView);
        }
    }

    /**
     * Creates one draggable view per across-page seal, sized from its stored width and placed from
     * its stored offset and vertical position.
     */
    private void updateMovableImages() {
        binding.rlSealContainer.removeAllViews();

        windowWidth = binding.rlContainer.getWidth();
        windowHeight = binding.rlContainer.getHeight();
        ratio = windowWidth / (float)PAGE_WIDTH;
        space_height = (windowHeight - PAGE_HEIGHT * ratio ) / 2.0f;

        for (int i = 0; i < mDocObject.getAcrossSealImages().size(); i++) {
            DocSealImage sealImage = mDocObject.getAcrossSealImages().get(i);

            if (sealImage.getType() == DocSealImage.TYPE_ACROSSPAGE_SEAL) {
                MovableImageView imageView = new MovableImageView(getContext(), R.drawable.close);
                // Scale down to the screen
                imageView.setLayoutParams(new ViewGroup.LayoutParams((int)(sealImage.getWidthInPDF() * PAGE_WIDTH * ratio), ViewGroup.LayoutParams.WRAP_CONTENT));
                imageView.setOnTouchListener(new MovableImageViewOnTouchListener());

                // Load the seal image and show it on screen
                Glide.with(getContext())
                        .load(new File(sealImage.getImagePath()))
                        .into(imageView);

                // The tag is the position in the document's across-seal list, not in
                // movableImageViews; the touch listener and onDoneBtnClick use it to find the
                // model entry.
                imageView.setTag(i);
                // X comes from the seal's width and offset as page-width fractions; with width
                // 0.1, offset 0.2 and ratio 2.0 it is (1 - 0.1 - 0.2 - 0.2) * 595 * 2 = 595
                // pixels.
                double right = (1.0f - sealImage.getWidthInPDF() - 0.2 - sealImage.getOffset()) * PAGE_WIDTH * ratio;
                imageView.setX((int)right);
                // Y maps the page fraction into the centred page; position 0.5 with ratio 2.0 and
                // margin 159 gives 159 + 0.5 * 841 * 2 = 1000 pixels.
                imageView.setY(space_height + sealImage.getPositionY() * PAGE_HEIGHT * ratio);

                movableImageViews.add(imageView);
                binding.rlSealContainer.addView(imageView);
            }
        }
    }

    /**
     * Touch handler for seal views: movement is limited by the flags set below, and a press on the
     * corner icon opens a delete confirmation instead.
     */
    private class MovableImageViewOnTouchListener extends MultiTouchListener {
        public MovableImageViewOnTouchListener() {
            // Rotation and scaling are switched off and horizontal translation on; any other
            // inherited flags keep the base class values.
            isRotateEnabled = false;
            isScaleEnabled = false;
            isTranslateXEnabled = true;
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            final int index = (int) view.getTag();
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                float x = motionEvent.getX();
                float y = motionEvent.getY();
                int suggestedWidth = view.getMeasuredWidth();
                int suggestedHeight = view.getMeasuredHeight();
                // A touch in the top-left corner (the close icon) asks to delete the seal
                if (x >= 0 && x <= suggestedWidth / 5 && y >= 0 && y <= suggestedWidth / 5) {
                    // Both bounds use the view's measured width, so the hit area is a square one
                    // fifth of the width on each side.
                    Dialog.ShowActionConfirmDialog(getContext(), getLayoutInflater(),
                            StringUtils.GetString(R.string.action_confirmation_dialog_title),
                            StringUtils.GetString(R.string.delete_seal_confirmation_msg),

                            new Dialog.ActionConfirmDialogListener() {
                                @Override
                                public void onConfirmBtnClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                    // Tags above the deleted index shift down by one, so they
                                    // still match list positions once the model entry is removed
                                    // below.
                                    for (int i = 0; i < movableImageViews.size(); i++) {
                                        int tag = (int)movableImageViews.get(i).getTag();
                                        if(tag > index)
                                            movableImageViews.get(i).setTag(tag - 1);
                                    }
                                    // The view, its list entry and the model seal are removed at
                                    // the same index, so the three stay aligned for the remaining
                                    // tags.
                                    binding.rlSealContainer.removeView(movableImageViews.get(index));
                                    movableImageViews.remove(index);
                                    mDocObject.removeAcrossSeal(mDocObject.getAcrossSealImages().get(index));
                                    Toast.makeText(getContext(), StringUtils.GetString(R.string.delete_seal_done), Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onCancelBtnClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            });

                    // Consuming the press keeps the base listener from starting a drag on the
                    // close icon.
                    return true;
                }
            }

            // All other touches go to the base listener, which moves the view.
            return super.onTouch(view, motionEvent);
        }
    }

    /**
     * Converts every seal view back to page fractions, stores them in the model together with the
     * spacing and the page count, and returns to the main editor.
     */
    void onDoneBtnClick() {
        // Geometry is recomputed so that the inverse mapping uses the current container size.
        windowWidth = binding.rlContainer.getWidth();
        windowHeight = binding.rlContainer.getHeight();
        ratio = windowWidth / (float) PAGE_WIDTH;
        space_height = (windowHeight - PAGE_HEIGHT * ratio) / 2.0f;

        for (int i = 0; i < movableImageViews.size(); i++) {
            MovableImageView view = movableImageViews.get(i);
            int index = (int) view.getTag();
            // Y inverts the mapping used when the view was placed: 1000 pixels with margin 159 and
            // ratio 2.0 gives (1000 - 159) / 1682 = 0.5; X is stored as a page-width fraction.
            mDocObject.getAcrossSealImages().get(index).setPosition(view.getX() / (ratio * PAGE_WIDTH), (view.getY() - space_height) / (ratio * PAGE_HEIGHT));
            mDocObject.getAcrossSealImages().get(index).setPageSpace(pageSpace);
            mDocObject.getAcrossSealImages().get(index).setCuts(totalPage);
            // The offset is 0.8 minus the left edge as a page-width fraction; a view at 595 pixels
            // with ratio 2.0 gives 0.8 - 595 / 1190 = 0.3.
            mDocObject.getAcrossSealImages().get(index).setOffset(0.8f - (view.getX() / (ratio * PAGE_WIDTH)));
            mDocObject.setIsContentChange(true);
        }

        // The action is built with a null file path and then carries the edited document object to
        // the main editor.
        DocAcrossSealPositionEditorFragmentDirections.ActionFDocAcrossSealPositionEditorToFDocMainEditor action = DocAcrossSealPositionEditorFragmentDirections.actionFDocAcrossSealPositionEditorToFDocMainEditor(null);

        action.setDocObject(mDocObject);
        NavHostFragment.findNavController(this).navigate(action);
    }
}
