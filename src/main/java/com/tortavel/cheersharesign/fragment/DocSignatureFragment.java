/*
 * Turns a hand-drawn signature, an optional typed comment and an optional timestamp into one PNG,
 * saves it and attaches it to the document before moving on to the position editor. setupView
 * reads the document and page from the navigation arguments and wires the buttons. The next button
 * runs createSignatureImage on a worker thread, which fills the shared mDocObject and signBitmap,
 * then posts navigation back to the main thread. binding is set in onCreateView and cleared in
 * onDestroy, so code that may run later checks it for null first.
 */
package com.tortavel.cheersharesign.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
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

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentDocSignatureBinding;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocSignatureImage;
import com.tortavel.cheersharesign.local_storage.AppState;
import com.tortavel.cheersharesign.utils.BitmapUtils;
import com.tortavel.cheersharesign.utils.DateTime;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DocSignatureFragment extends Fragment {
    FragmentDocSignatureBinding binding;
    final int FINAL_SIGN_WIDTH = 250; // 签名宽度
    /**
     * Divisor that turns the saved image width into the relative size stored with the signature; a
     * 740 px image gives 740 / 1300 ≈ 0.57.
     */
    final float MAX_WIDTH = 1300F;
    private int currentPage;
    private DocObject mDocObject;
    /**
     * Copy of the pad's drawing, made in createSignatureImage and used there only as the source
     * that is scaled onto the output image.
     */
    private Bitmap signBitmap;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = FragmentDocSignatureBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Once cleared, the posted callback in onNextBtnClick and createSignatureImage see null
        // and leave the views alone.
        binding = null;
    }

    // view 已经创建, 可以初始化工作
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 隐藏键盘
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        setHasOptionsMenu(true);
        setupView();
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items already in the menu, so this screen shows no option items.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_signature_title));
        DocSignatureFragmentArgs args = DocSignatureFragmentArgs.fromBundle(getArguments());
        mDocObject = args.getDocObject();
        // current_page is 0 when the caller passed none, as DocSignatureFragmentArgs.fromBundle
        // supplies that default.
        currentPage = args.getCurrentPage();

        // 设置画笔
        binding.lpvSignature.setPaintWidth(20);

        binding.bNext.setOnClickListener(view -> onNextBtnClick());
        binding.bClearSignature.setOnClickListener(view -> binding.lpvSignature.clear());

    }

    /**
     * The image is built off the main thread. Dismissing the dialog and navigating are posted back
     * to the main thread.
     */
    void onNextBtnClick() {
        AlertDialog alertDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        new Thread(() -> {
            createSignatureImage();
            // Dismissing the dialog and navigating touch views, so the result is handed back
            // through a Handler on the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                // The fragment may have been destroyed while the image was built; then nothing is
                // dismissed or navigated.
                if (binding == null) {
                    return;
                }
                alertDialog.dismiss();
                DocSignatureFragmentDirections.ActionFDocSignatureToFfDocSignaturePositionEditor action = DocSignatureFragmentDirections
                        .actionFDocSignatureToFfDocSignaturePositionEditor(mDocObject);
                action.setCurrentPage(currentPage);
                NavHostFragment.findNavController(this)
                        .navigate(action);
            });
        }).start();
    }

    void createSignatureImage() {
        // Reads the field once so the null check and every later use see the same instance even if
        // onDestroy clears the field meanwhile.
        FragmentDocSignatureBinding binding = this.binding;
        Context context = getContext();
        if (binding == null || context == null) {
            return;
        }

        // 创建图片
        signBitmap = Bitmap.createBitmap(binding.lpvSignature.getBitMap());
        String commentText = binding.etComment.getText().toString();
        int commentLength = commentText.length();
        int commentColor = Color.BLACK;
        // No checked button, or any other id, keeps the default black.
        switch (binding.rgCommentColor.getCheckedRadioButtonId()) {
            case R.id.rb_color_red:
                commentColor = Color.RED;
                break;
            case R.id.rb_color_blue:
                commentColor = Color.BLUE;
                break;
        }

        Paint commentPaint = new Paint();
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fzktk.ttf");
        commentPaint.setTypeface(typeface);
        commentPaint.setTextSize(35);
        commentPaint.setFakeBoldText(true);
        commentPaint.setColor(commentColor);
        commentPaint.setAntiAlias(true);

        // Width of one Chinese character, taken as the width of every character when sizing the
        // image at 30 characters per line.
        float charWidth = commentPaint.measureText("啊");
        // Lines reserved for the comment: an empty comment gives 1, 45 characters give 2.
        int commentLineCount = commentLength / 30 + 1;
        Paint.FontMetricsInt fontMetricsInt = commentPaint.getFontMetricsInt();
        float lineHeight = Math.abs(fontMetricsInt.top - fontMetricsInt.bottom);
        // Height after scaling the drawing to 250 px wide with its aspect ratio kept; multiplying
        // before dividing keeps integer precision, e.g. 800x400 gives 400 * 250 / 800 = 125.
        int signatureHeight = signBitmap.getHeight() * FINAL_SIGN_WIDTH / signBitmap.getWidth();
        int dateTimeCount = 1;
        int lineCount = commentLineCount + dateTimeCount;
        float imageWidthPadding = 40;
        // Sized for a full 30-character line, narrowed to a shorter comment, never below the 250
        // px signature, then raised to at least 20 character widths. With a character width of 35:
        // 5 characters give 250, lifted to 740; 40 characters give 1090.
        int imageWidth = Math.max((int) (30 * charWidth + imageWidthPadding), FINAL_SIGN_WIDTH);
        if (commentLength < 30) {
            imageWidth = Math.max((int) (commentLength * charWidth + imageWidthPadding), FINAL_SIGN_WIDTH);
        }
        int imageWidthMin = (int) (20 * charWidth + imageWidthPadding);
        if (imageWidth < imageWidthMin) {
            imageWidth = imageWidthMin;
        }
        Bitmap bitmap = Bitmap.createBitmap(imageWidth,
                (int) (signatureHeight + lineCount * lineHeight + imageWidthPadding), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);

        int paddingTop = 20;
        int paddingLeft = 20;
        int commentBottom = paddingTop + signatureHeight;
        Rect src = new Rect(0, 0, signBitmap.getWidth(),
                signBitmap.getHeight());//签名大小
        // Scales the whole drawing into a 250 px wide box 20 px in from the top-left corner; text
        // starts below its bottom edge.
        Rect dst = new Rect(paddingLeft, paddingTop, paddingLeft + FINAL_SIGN_WIDTH, commentBottom);//在bitmap上签名位置
        canvas.drawBitmap(signBitmap, src, dst, null);
        commentPaint.setColor(commentColor);
        String leftText = commentText;
        int lineIndex = 0;
        // Draws the comment in 30-character chunks, one per line; an empty comment draws nothing
        // and leaves lineIndex at 0.
        while (leftText.length() > 0) {
            String drawText = leftText;
            if (leftText.length() > 30) {
                drawText = leftText.substring(0, 30);
                leftText = leftText.substring(30);
            }else {
                leftText = "";
            }
            Rect commentRect = new Rect();
            commentPaint.getTextBounds(drawText,
                    0, drawText.length(), commentRect);
            // getTextBounds reports top relative to the baseline and negative above it, so
            // subtracting it lowers the baseline until the text's top sits 10 px below the
            // signature plus one line height per earlier line.
            float commentLineY = commentBottom + paddingTop / 2f + lineIndex * lineHeight - commentRect.top;
            // Subtracting the left bearing makes the ink start exactly at the 20 px padding.
            float commentLineX = paddingLeft - commentRect.left;
            canvas.drawText(drawText, commentLineX, commentLineY,
                    commentPaint);
            lineIndex++;
        }

        String dateTimeStr = null;
        Application app = Application.getInstance();
        int dateFormatType = app.getAppState().getDateFormatType();

        // Any format type other than these two leaves dateTimeStr null, and no date line is drawn.
        if (dateFormatType == AppState.DATE_FORMAT_TYPE_1) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分", Locale.CHINA);
            dateTimeStr = format.format(new Date());
        } else if (dateFormatType == AppState.DATE_FORMAT_TYPE_2) {
            dateTimeStr = DateTime.getChineseDate(new Date());
        }
        if (dateTimeStr != null) {
            commentPaint.setColor(Color.BLACK);
            Rect dateTimeRect = new Rect();
            commentPaint.getTextBounds(dateTimeStr,
                    0, dateTimeStr.length(), dateTimeRect);
            // lineIndex is the value left by the loop, so the date goes on the line after the last
            // comment line, or straight under the signature when there is no comment.
            float dateTimeLineY = commentBottom + paddingTop / 2f + lineIndex * lineHeight - dateTimeRect.top;
            float dateTimeLineX = paddingLeft - dateTimeRect.left;
            canvas.drawText(dateTimeStr, dateTimeLineX, dateTimeLineY,
                    commentPaint);
        }


        // 保存图片
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String fileName = "Sign_" + format.format(new Date()) + ".png";
        String path = BitmapUtils.SaveBitmap(context, bitmap, "sign", fileName);

        // Records the saved path, the page and the width relative to MAX_WIDTH on the same
        // mDocObject that onNextBtnClick then hands to the position editor.
        mDocObject.addSignature(new DocSignatureImage(path, currentPage, bitmap.getWidth()/MAX_WIDTH));
    }
}
