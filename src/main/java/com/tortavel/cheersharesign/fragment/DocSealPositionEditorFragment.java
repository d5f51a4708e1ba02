/*
 * Lets the user drag the seal images of one PDF page into place over a preview of that page and
 * writes the new positions back to the document object. Seal positions and widths are stored as
 * fractions of the page. updataMovableImages maps those fractions to container pixels once the
 * first layout has sized the container. onDoneBtnClick maps the dragged views back to fractions
 * and then navigates to the main editor. Each view's tag holds its index in the document's full
 * seal list, and the tags must be kept in step when a seal is deleted.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentDocSealPositionEditorBinding;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;
import com.tortavel.cheersharesign.utils.movableviews.MovableImageView;
import com.tortavel.cheersharesign.utils.movableviews.MultiTouchListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DocSealPositionEditorFragment extends Fragment
{
    /**
     * Document received through the navigation arguments; its seal list is read when the views are
     * built and is edited in place on done and on delete.
     */
    private DocObject mDocObject;
    private int currentPage;

    FragmentDocSealPositionEditorBinding binding;
    /**
     * Page size in the units that ratio scales to pixels; seal fractions are multiplied by these
     * values.
     */
    final int PAGE_WIDTH = 595;
    final int PAGE_HEIGHT = 841;
    private int windowWidth, windowHeight;
    private float spaceHeight;
    private float ratio;    // 計算比例: 實際畫面上之頁寬與正常A4比例下之預設頁寬比例

    /**
     * Views currently on the container, one per seal on currentPage, in seal-list order.
     */
    private List<MovableImageView> movableImageViews = new ArrayList<MovableImageView>();

    public DocSealPositionEditorFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = FragmentDocSealPositionEditorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the binding does not outlive the fragment; any use of binding after this
        // point would fail.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        // setup auto hiding keyboard when tap the other point
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        setHasOptionsMenu(true);

        setupView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Cleared first so only this screen's done item shows.
        menu.clear();
        inflater.inflate(R.menu.doc_seal_position, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.m_seal_position_edit_done) {
            onDoneBtnClick();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void setupView() {
        // setup toolbar title
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_seal_position_editor_title));

        DocSealPositionEditorFragmentArgs args = DocSealPositionEditorFragmentArgs.fromBundle(getArguments());
        mDocObject = args.getDocObject();
        currentPage = args.getCurrentPage();

        // Container sizes are zero until layout has run, so the seals are placed in the first
        // global layout pass. Removing the listener stops later layouts from rebuilding the views
        // and discarding the user's drags.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                updataMovableImages();
            }
        });

        loadPdf();
    }

    /**
     * Shows only currentPage, with swipe, double tap, pinch and annotations turned off, so the
     * page stays fixed under the seal views and pixel positions keep matching page fractions.
     */
    void loadPdf() {
        binding.pvPreview.disablePinch();
        binding.pvPreview
                .fromFile(new File(mDocObject.getFileName()))
                .enableSwipe(false)
                .enableAnnotationRendering(false)
                .enableDoubletap(false)
                .pages(currentPage)
                .defaultPage(currentPage)
                .load();
    }

    private void updataMovableImages() {
        // Removes the views of an earlier pass so repeated calls do not leave duplicates behind.
        for(View v: movableImageViews)
            binding.rlContainer.removeView(v);

        movableImageViews.clear();

        windowWidth = binding.rlContainer.getWidth();
        windowHeight = binding.rlContainer.getHeight();
        // Example: a 1190 by 2000 px container gives ratio 1190/595 = 2.0 and spaceHeight (2000 -
        // 2.0*841)/2 = 159. This treats the page as filling the width and centred vertically.
        ratio = windowWidth / (float)PAGE_WIDTH;
        // 計算垂直方向的空白高度
        spaceHeight = (windowHeight - ratio * PAGE_HEIGHT) / 2;


        for (int i = 0; i < mDocObject.getSealImages().size(); i++) {
            DocSealImage sealImage = mDocObject.getSealImages().get(i);

            // Seals on other pages are skipped, but i still counts them, so each tag is an index
            // into the full seal list.
            if(sealImage.getPage() != currentPage) {
                continue;
            }

            MovableImageView v = new MovableImageView(getContext(), R.drawable.close);
            // Width is the seal's page-width fraction times the scaled page width, e.g. 0.2 * 595
            // * 2.0 = 238 px; the height follows the image.
            v.setLayoutParams(new ViewGroup.LayoutParams((int)(sealImage.getWidthInPDF() * PAGE_WIDTH * ratio), ViewGroup.LayoutParams.WRAP_CONTENT));

            Glide.with(getContext())
                    .load(new File(sealImage.getImagePath()))
                    .into(v);
            v.setTag(i);        // 將索引存放在 view 的 tag 中
            v.setOnTouchListener(new MovableImageViewOnTouchListener());

            // With ratio 2.0 and spaceHeight 159, a seal at (0.25, 0.5) lands at x = 297.5 and y =
            // 159 + 1682*0.5 = 1000.
            v.setX(ratio * PAGE_WIDTH * sealImage.getPositionX());
            v.setY(spaceHeight + ratio * PAGE_HEIGHT * sealImage.getPositionY());

            movableImageViews.add(v);

            binding.rlContainer.addView(v);
        }
    }

    void onDoneBtnClick() {
        // Sizes are read again rather than reused, so the inverse mapping follows the current
        // layout.
        windowWidth = binding.rlContainer.getWidth();
        windowHeight = binding.rlContainer.getHeight();
        ratio = windowWidth / (float)PAGE_WIDTH;
        // 計算垂直方向的空白高度
        spaceHeight = (windowHeight - ratio * PAGE_HEIGHT) / 2;

        for (int i = 0; i < movableImageViews.size(); i++) {
            MovableImageView v = movableImageViews.get(i);
            int tag = (int)v.getTag();

            DocSealImage sealImage = mDocObject.getSealImages().get(tag);
            // Inverse of the placement in updataMovableImages: x 297.5 and y 1000 give back (0.25,
            // 0.5) when the container size is unchanged.
            sealImage.setPosition(v.getX() / (ratio * PAGE_WIDTH), (v.getY() - spaceHeight) / (ratio * PAGE_HEIGHT));

            // Set inside the loop, so when the page has no seals the document is not marked as
            // changed.
            mDocObject.setIsContentChange(true);
        }

        // No file path is passed; only the document object with its updated seals goes to the main
        // editor.
        DocSealPositionEditorFragmentDirections.ActionFDocSealPositionEditorToFDocMainEditor action = DocSealPositionEditorFragmentDirections.actionFDocSealPositionEditorToFDocMainEditor(null);
        action.setDocObject(mDocObject);

        NavHostFragment.findNavController(DocSealPositionEditorFragment.this)
                .navigate(action);
    }


    private class MovableImageViewOnTouchListener extends MultiTouchListener {

        public MovableImageViewOnTouchListener() {
            // Only dragging is allowed; the seal size derived from the page width stays fixed.
            super.isRotateEnabled = false;
            super.isScaleEnabled = false;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {

            // Index of this seal in the document's seal list, kept current by the reindexing on
            // delete.
            final int index = (int)view.getTag();

            // A press inside the top-left square hits the delete icon; the square's side is a
            // fifth of the view width on both axes. For example, a 238 px wide view gives a 47 px
            // square because of integer division. Other touches go on to the drag handling.
            if(event.getAction() == MotionEvent.ACTION_DOWN)
            {
                // 取得觸碰位置與視圖的高度與寬度
                float x = event.getX();
                float y = event.getY();
                int width = view.getMeasuredWidth();
                float height = view.getMeasuredHeight();

                // 觸碰位置落在左上角的刪除圖示範圍內
                if (x >= 0 && x <= width / 5 && y >= 0 && y <= width / 5)
                {
                    // 顯示動作確認對話框
                    Dialog.ShowActionConfirmDialog(getContext(),
                            getLayoutInflater(),
                            StringUtils.GetString(R.string.action_confirmation_dialog_title),
                            StringUtils.GetString(R.string.delete_seal_confirmation_msg),
                            new Dialog.ActionConfirmDialogListener() {
                                @Override
                                public void onConfirmBtnClick(AlertDialog dialog) {
                                    dialog.dismiss();

                                    // Seals after the removed one move down by one in the document
                                    // list, so their view tags are decremented to keep matching.
                                    // The deleted view has tag equal to index and is left alone.
                                    for (int i = 0; i < movableImageViews.size(); i++) {
                                        int tag = (int)movableImageViews.get(i).getTag();
                                        if(tag > index)
                                            movableImageViews.get(i).setTag(tag - 1);
                                    }

                                    binding.rlContainer.removeView(view);
                                    movableImageViews.remove(view);
                                    // index was captured at the press and is unaffected by the
                                    // reindexing, so it still names the seal being removed.
                                    mDocObject.removeSeal(mDocObject.getSealImages().get(index));

                                    Toast.makeText(getContext(), StringUtils.GetString(R.string.delete_seal_done), Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onCancelBtnClick(AlertDialog dialog) {
                                    dialog.dismiss();
                                }
                            });

                    // The press is consumed here and not passed on to MultiTouchListener.
                    return true;
                }
            }

            return super.onTouch(view, event);
        }
    }
}
