/*
 * Builds a header image for a document and moves on to the document editor. The document arrives
 * through DocHeaderFragmentArgs when the view is set up. Tapping the done menu item starts a
 * worker thread that draws the logo and label lines onto a bitmap, saves it as a PNG and stores
 * its path as the document's left or right header. The main thread then opens the editor through
 * DocHeaderFragmentDirections and passes the changed document along. The binding is read from both
 * threads, so each side checks it for null first.
 */
package com.tortavel.cheersharesign.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import com.tortavel.cheersharesign.api.type.UserType;
import com.tortavel.cheersharesign.databinding.FragmentDocHeaderBinding;
import com.tortavel.cheersharesign.doc_model.DocHeader;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.local_storage.UserInfo;
import com.tortavel.cheersharesign.utils.BitmapUtils;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.MD5;
import com.tortavel.cheersharesign.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DocHeaderFragment extends Fragment {

    /**
     * Set in onCreateView and set to null in onDestroy; the worker thread and the posted callback
     * both test it before use.
     */
    FragmentDocHeaderBinding binding;
    /**
     * Read from the navigation arguments in setupView, given a header image by createHeaderImage,
     * then passed to the editor.
     */
    private DocObject mDocObject;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        binding = FragmentDocHeaderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        // Without this call onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clearing first drops any items the host added, so only the doc_header items show.
        menu.clear();
        inflater.inflate(R.menu.doc_header, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.m_header_edit_done) {
            onDoneBtnClick();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.fragment_doc_header_title));
        // fromBundle throws if the doc_object argument is missing or null, so a document is always
        // present once the view is set up.
        mDocObject = DocHeaderFragmentArgs.fromBundle(getArguments()).getDocObject();
    }

    void onDoneBtnClick() {
        AlertDialog dialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        // Decoding the logo, drawing the image and writing the file run off the main thread; the
        // Handler brings the dialog and navigation back to the main thread.
        new Thread(() -> {
            createHeaderImage();
            new Handler(Looper.getMainLooper()).post(() -> {
                // Once onDestroy has cleared the binding, this returns before the dialog is
                // dismissed and before navigating.
                if (binding == null) {
                    return;
                }
                dialog.dismiss();
                // No file path is passed; the editor gets the document object, which now holds the
                // new header.
                DocHeaderFragmentDirections.ActionFDocHeaderToFDocMainEditor action = DocHeaderFragmentDirections.actionFDocHeaderToFDocMainEditor(null);
                action.setDocObject(mDocObject);
                NavHostFragment.findNavController(DocHeaderFragment.this).navigate(action);
            });
        }).start();
    }

    void createHeaderImage() {
        // The field and context are read once into locals, so a later clear of the field does not
        // change the null check made here.
        FragmentDocHeaderBinding binding = this.binding;
        Context context = getContext();
        if (binding == null || context == null) {
            return;
        }
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo_v2_no_background_256x256);
        List<String> labelTextList = new ArrayList<>();
        labelTextList.add(StringUtils.GetString(R.string.app_name));
        UserInfo userInfo = Application.getInstance().getUserInfo();
        if (binding.cbName.isChecked()) {
            // The corporate type shows the company name and the individual type shows the person's
            // name; any other type, including null, shows the guest label.
            if (UserType.CORPORATE.rawValue().equals(userInfo.getType())) {
                labelTextList.add(userInfo.getCCompany());
            } else if (UserType.INDIVIDUAL.rawValue().equals(userInfo.getType())) {
                labelTextList.add(userInfo.getIName());
            } else {
                labelTextList.add(StringUtils.GetString(R.string.guest_user));
            }
        }
        if (binding.cbId.isChecked()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
            String date = simpleDateFormat.format(new Date());
            String string = date + userInfo.getUsername();
            // The current time down to the second is joined with the username and hashed; the
            // first 12 characters, upper-cased, follow the fixed prefix, so the digest string must
            // be at least 12 characters long.
            String temp = MD5.StringToMd5(string).substring(0, 12).toUpperCase();
            labelTextList.add("CHEERSHARESIGN-" + temp);
        }
        Paint paint = new Paint();
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/fzktk.ttf");
        paint.setTypeface(typeface);
        paint.setTextSize(22);// font size
        paint.setFakeBoldText(true);// font bold
        paint.setColor(Color.BLACK);// font color
        paint.setAntiAlias(true);

        // One sample glyph's width is used as the width of every character when sizing the bitmap.
        float textWidth = paint.measureText("啊");
        int offset = 60;
        int maxCharNum = 20;
        float fontHeight = Math.abs(paint.getFontMetricsInt().top - paint.getFontMetricsInt().bottom);
        int lineAmount = 0;
        for (String labelLine : labelTextList) {
            // Counts the extra lines the wrapping below adds; for example, a 45-character label
            // adds 45/20 = 2, and the loop below draws it as 20, 20 and 5 characters.
            lineAmount += labelLine.length() / maxCharNum;
        }
        // The width fits the 120 px logo square plus 20 glyph widths. With a 22 px glyph that is
        // 22*20 + 120 = 560 px. The height is offset*2 = 120 px, or more when the wrapped lines
        // need it.
        int height = Math.max(offset * 2, (int) ((labelTextList.size() + lineAmount) * fontHeight + 10));
        Bitmap rotateBitmap = Bitmap.createBitmap((int) (textWidth * maxCharNum + offset * 2), height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(rotateBitmap);
        Rect src = new Rect(0,0,logo.getWidth(), logo.getHeight());
        Rect dst = new Rect(0,0,offset * 2,offset * 2);
        canvas.drawBitmap(logo, src, dst, null);
        paint.setColor(Color.BLACK);
        int start = 0;
        for (String labelLine : labelTextList) {
            String hLabelText = labelLine;
            String nextHLabelText;
            // Long labels are wrapped every maxCharNum characters
            while (hLabelText.length() > 0) {
                if (hLabelText.length() > maxCharNum) {
                    nextHLabelText = hLabelText.substring(maxCharNum);
                    hLabelText = hLabelText.substring(0, maxCharNum);
                } else {
                    nextHLabelText = "";
                }
                Rect nowTextWidth = new Rect();
                paint.getTextBounds(hLabelText, 0, hLabelText.length(), nowTextWidth);
                // Bounds.top is negative above the baseline, so subtracting it puts the top of
                // line n at n*fontHeight + 10.
                float hLabelY = start * fontHeight + 10 - nowTextWidth.top;
                // Text starts right after the 120 px logo square; subtracting bounds.left aligns
                // the glyph's left edge exactly there.
                canvas.drawText(hLabelText, offset * 2 - nowTextWidth.left, hLabelY, paint);
                start++;
                hLabelText = nextHLabelText;
            }
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        String fileName = "Header_" + simpleDateFormat.format(new Date()) + ".png";
        String path = BitmapUtils.SaveBitmap(context, rotateBitmap, "header", fileName);
        // Any choice other than the left button, including no choice at all (-1), sets the right
        // header.
        if (binding.rgHeaderPosition.getCheckedRadioButtonId() == R.id.rb_position_left) {
            mDocObject.setLeftHeaderImage(new DocHeader(path));
        } else {
            mDocObject.setRightHeaderImage(new DocHeader(path));
        }
    }
}
