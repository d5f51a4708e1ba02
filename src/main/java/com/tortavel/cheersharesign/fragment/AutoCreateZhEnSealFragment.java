/*
 * Builds a red rectangular seal image from the company's Chinese name and an English name the user
 * types, shows a preview, and saves it under a name the user chooses. Tapping create disables the
 * button and starts a background task that draws a 512×512 bitmap. When the task finishes, it
 * stores the bitmap in sealBitmap, shows it and re-enables the button. Saving reads that shared
 * bitmap, so it proceeds only after a drawing has finished. It then asks for a name, validates it,
 * writes the seal and adds it to the app's seal list before returning to the previous screen.
 */
package com.tortavel.cheersharesign.fragment;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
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
import com.tortavel.cheersharesign.databinding.FragmentAutoCreateZhEnSealBinding;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class AutoCreateZhEnSealFragment extends Fragment {

    /**
     * Set in onCreateView and cleared in onDestroy; the drawing task checks it for null before
     * touching any view.
     */
    FragmentAutoCreateZhEnSealBinding binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentAutoCreateZhEnSealBinding.inflate(inflater, container, false);
        return binding.getRoot();

    }

    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        setHasOptionsMenu(true);

        setupView();
    }

    public void onCreateOptionsMenu(
            @NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // avoid top menu bar displaying in this page
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.auto_create_zh_en_seal));

        // The Chinese row comes from the user info's company value rather than from anything typed
        // on this screen.
        String zh  = Application.getInstance().getUserInfo().getCCompany();
        binding.etZh.setText(zh);
        binding.etZh.setEnabled(false);  // read only

        binding.bSave.setOnClickListener(view -> onSaveBtnClick());
        binding.bCreate.setOnClickListener(view -> createSeal());
    }

    /**
     * Shown by the task's onPreExecute and dismissed in onPostExecute, but only if the view still
     * exists at that point.
     */
    private AlertDialog loadingDialog;

    void createSeal() {
        // Stays disabled until onPostExecute re-enables it, so this button can start only one
        // drawing task at a time.
        binding.bCreate.setEnabled(false);
        String zh = binding.etZh.getText().toString();
        String en = binding.etEn.getText().toString();
        new CreateSealTask().execute(zh, en);
    }

    /**
     * The last drawn seal, written by onPostExecute and read by onSaveBtnClick; it is null until
     * the first drawing finishes.
     */
    private Bitmap sealBitmap;

    @SuppressLint("StaticFieldLeak")
    private class CreateSealTask extends AsyncTask<String, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String zh = params[0];
            String en = params[1];

            Point center = new Point(256, 256);

            // Both rows are squeezed horizontally to fit a 360-pixel line at text size 101. Eight
            // Chinese characters give 360/8/101 ≈ 0.45, while four give 0.89, which is capped at
            // 0.8. Twenty English letters give 360/20/101*1.8 ≈ 0.32, and short words reach the
            // 1.0 cap, so they are never stretched. Empty text divides to infinity, and the caps
            // catch that too.
            float scale_zh = 360.0f / zh.length() / 101.0f;
            float scale_en = 360.0f / en.length() / 101.0f * 1.8f;    // 经验系数
            if (scale_zh > 0.8f) {
                scale_zh = 0.8f;
            }
            if (scale_en > 1.0f) {
                scale_en = 1.0f;
            }

            // The bitmap starts fully transparent, so only the border and the glyphs carry colour.
            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.TRANSPARENT);

            // create border
            Paint borderPaint = new Paint();
            borderPaint.setColor(Color.RED);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(14);
            borderPaint.setAntiAlias(true);
            // The border spans x 20–492 and y 131–381, a 472×250 rectangle around the centre drawn
            // with a 14-pixel stroke.
            canvas.drawRect(center.x - (236), center.y - (125), center.x + (236), center.y + (125), borderPaint);
            // Saves the untranslated state so each text row can restore to it and start from the
            // same origin.
            canvas.save();

            // draw chinese characters
            Typeface typeface = Typeface.createFromAsset(Application.getInstance().getAssets(), "fonts/fzssk.ttf");
            typeface = Typeface.create(typeface, Typeface.BOLD);

            Paint textPaint = new Paint();
            textPaint.setTypeface(typeface);        // 设置字体
            textPaint.setColor(Color.RED);          // 设置颜色
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(101);
            textPaint.setAntiAlias(true);
            textPaint.setTextScaleX(scale_zh);

            char[] chinese_chars = zh.toCharArray();
            float widthStep = 0;

            canvas.translate(-180, 0);      // 从左边开始画
            // Spreads the glyphs evenly over 360 pixels: with 8 characters the step is 360/7 ≈
            // 51.4, which puts glyph centres from x=76 to x=436. One character is drawn at x=76
            // before its infinite step is applied, and empty text draws nothing.
            widthStep = 360.0f / (chinese_chars.length - 1);
            for (int i = 0; i < chinese_chars.length; i++) {
                // The baseline at y=246 sits 10 pixels above the centre, in the upper half of the
                // border.
                canvas.drawText(String.valueOf(chinese_chars[i]), center.x, center.y - 10, textPaint);
                canvas.translate(widthStep, 0);
            }
            // Restoring and then saving again undoes the Chinese row's accumulated translation and
            // records the clean state for the English row.
            canvas.restore();
            canvas.save();

            // The English row keeps the same paint, typeface and size as the Chinese row; only the
            // horizontal scale changes.
            textPaint.setTextScaleX(scale_en);

            char[] english_chars = en.toCharArray();
            float englishStep = 0; // 英文的步进长度

            canvas.translate(-180, 0);      // 从左边开始画
            englishStep = 360.0f / (english_chars.length - 1);
            for (int i = 0; i < english_chars.length; i++) {
                // The English baseline sits one text size (101 pixels) below the Chinese one, at
                // y=347, and uses the same 360-pixel spread.
                canvas.drawText(String.valueOf(english_chars[i]), center.x, center.y -10 + 101.0f, textPaint);
                canvas.translate(englishStep, 0);
            }
            canvas.restore();
            canvas.save();
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap o) {
            super.onPostExecute(o);
            // The bitmap is stored even when the view is gone, so the result stays on the fragment
            // object.
            sealBitmap = o;
            if (binding == null) {
                // The dialog went with the destroyed screen's window.
                return;
            }
            binding.sealPreview.setImageBitmap(sealBitmap);
            loadingDialog.dismiss();
            binding.bCreate.setEnabled(true);

        }
    }

    void onSaveBtnClick() {
        // There is nothing to save until a drawing has finished.
        if (sealBitmap == null) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_seal_img_not_exist)
            );
            return;
        }

        Dialog.ShowInputDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.set_seal_name_dialog_title),
                null,
                new Dialog.InputDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String sealName) {
                        dialog.dismiss();
                        if (! CheckInput.CheckSealName(sealName)) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title),
                                    StringUtils.GetString(R.string.error_seal_name)
                            );
                            return;
                        }

                        // Building the Seal persists the bitmap; a null imgPath is how it reports
                        // that the write failed.
                        Seal seal = new Seal(getContext(), sealName, sealBitmap);
                        if (seal.imgPath == null) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title),
                                    StringUtils.GetString(R.string.error_save_seal_fail)
                            );
                            return;
                        }
                        // The seal is added only once imgPath is set; leaving this screen then
                        // waits for the user to close the success dialog.
                        Application.getInstance().getSealInfo().addSeal(seal);
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                StringUtils.GetString(R.string.save_seal_done),
                                () -> NavHostFragment.findNavController(AutoCreateZhEnSealFragment.this).popBackStack()
                        );
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                }
        );
    }


}
