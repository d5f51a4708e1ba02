/*
 * Draws a fixed test seal on a background thread, previews it, and saves it under a user-chosen
 * name. setupView launches CreateSealTask; its onPreExecute shows a loading dialog, doInBackground
 * paints a 512×512 bitmap, and onPostExecute places the image in the shared sealBitmap field and
 * the preview view. onSaveBtnClick uses that field, prompts for a name, validates it, builds a
 * Seal flagged with true, and on success registers it and navigates back.
 */
package com.tortavel.cheersharesign.fragment;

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
import com.tortavel.cheersharesign.databinding.FragmentAutoCreateTestSealBinding;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class AutoCreateTestSealFragment extends Fragment {

    /**
     * Non-null only between onCreateView and onDestroy; the async result is shown only while it is
     * set.
     */
    FragmentAutoCreateTestSealBinding binding;
    private AlertDialog loadingDialog;
    /**
     * Null means the image is not ready yet; the save button reports an error instead of prompting
     * for a name.
     */
    private Bitmap sealBitmap;

    @Override
    public View onCreateView(
        LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        binding = FragmentAutoCreateTestSealBinding.inflate(inflater, container, false);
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
        // This makes the framework call onCreateOptionsMenu, which empties the menu for this
        // screen.
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu ,inflater);
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.auto_create_test_seal));

        binding.bSave.setOnClickListener(v -> onSaveBtnClick());

        createSeal();
    }

    void createSeal() {
        // The fixed argument has three chars, so rendering always takes the three-character grid
        // branch.
        new CreateSealTask().execute("测试章");
    }

    void onSaveBtnClick() {
        if (sealBitmap == null) {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.error_dialog_title),
                StringUtils.GetString(R.string.error_seal_img_not_exist));
            return;
        }

        Dialog.ShowInputDialog(getContext(), getLayoutInflater(),
            StringUtils.GetString(R.string.set_seal_name_dialog_title),
            null, new Dialog.InputDialogListener() {
                @Override
                public void onConfirmBtnClick(AlertDialog dialog, String inputValue) {
                    dialog.dismiss();
                    // The dialog is gone by this point, so an invalid name ends the flow and Save
                    // must be pressed again.
                    if (!CheckInput.CheckSealName(inputValue)) {
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                            StringUtils.GetString(R.string.error_dialog_title),
                            StringUtils.GetString(R.string.error_seal_name));
                        return;
                    }

                    // The extra true argument is passed on to Seal; a null imgPath afterwards is
                    // how failure is detected.
                    Seal seal = new Seal(getContext(), inputValue, sealBitmap, true);
                    if (seal.imgPath == null) {
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                            StringUtils.GetString(R.string.error_dialog_title),
                            StringUtils.GetString(R.string.error_save_seal_fail));
                    } else {
                        // The seal is only added after a successful write; the done dialog's
                        // callback then pops the back stack.
                        Application.getInstance().getSealInfo().addSeal(seal);
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                StringUtils.GetString(R.string.save_seal_done),
                                () -> NavHostFragment.findNavController(AutoCreateTestSealFragment.this).popBackStack());
                    }
                }
                @Override
                public void onCancelBtnClick(AlertDialog dialog) {
                    dialog.dismiss();
                }
            });
    }


    /**
     * The UI-thread callbacks share the loadingDialog and sealBitmap fields with the fragment,
     * while the background step keeps everything local.
     */
    private class CreateSealTask extends AsyncTask<String, Void, Bitmap> {
        private float r2d(float r){
            return (float) ((r / Math.PI) * 180.f);
        }
        private float d2r(float d){
            return (float) ((d * Math.PI) / 180.f);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            String name = params[0];


            // The content centre is (256,291), which is 35 pixels below the bitmap centre
            // (256,256).
            Point circleCenter = new Point(512 / 2, 512 / 2);
            Point sealContentCenter = new Point(circleCenter.x, circleCenter.y + 35);

            // This local bitmap hides the fragment field of the same name, so the field changes
            // only in onPostExecute.
            Bitmap sealBitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(sealBitmap);
            Paint paint;

            //draw border
            canvas.drawColor(Color.TRANSPARENT);
            paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(14);
            paint.setAntiAlias(true);
            // The border square runs from 134.5 to 377.5 (256 ± 121.5) on each axis and is stroked
            // 14 pixels wide.
            canvas.drawRect(circleCenter.x - 243 / 2.0f, circleCenter.y - 243 / 2.0f,
                circleCenter.x + 243 / 2.0f, circleCenter.y + 243 / 2.0f, paint);
            canvas.save();

            //draw content
            paint = new Paint();
            Typeface typeface = Typeface.createFromAsset(Application.getInstance().getAssets(), "fonts/fzktk.ttf");
            typeface = Typeface.create(typeface, Typeface.BOLD);
            paint.setTypeface(typeface);
            paint.setColor(Color.RED);
            // Centre alignment makes x the middle of each glyph; y is always a baseline.
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(101.5f);
            paint.setAntiAlias(true);

            char[] nameChars = name.toCharArray();
            // distance of the two text columns/rows from the content center
            int offset = (int) (111.5f / 2);
            // One char: the name and "印" are each drawn 182.7 tall at 0.6 width, at (311,321) and
            // (201,321), since the integer 60/2 is 30.
            if (nameChars.length == 1) {
                paint.setTextSize(182.7f);
                paint.setTextScaleX(0.6f);
                canvas.drawText(String.valueOf(nameChars[0]), sealContentCenter.x + offset,
                    sealContentCenter.y + 60 / 2, paint);
                paint.setTextSize(182.7f);
                paint.setTextScaleX(0.6f);
                canvas.drawText("印", sealContentCenter.x - offset, sealContentCenter.y + 60 / 2, paint);
            } else if (nameChars.length == 2) {
                // Two chars: both go down the right column at size 101.5, and a large "印" occupies
                // the left.
                canvas.drawText(String.valueOf(nameChars[0]), sealContentCenter.x + offset,
                    sealContentCenter.y - offset, paint);
                canvas.drawText(String.valueOf(nameChars[1]), sealContentCenter.x + offset,
                    sealContentCenter.y + offset, paint);
                paint.setTextSize(182.7f);
                paint.setTextScaleX(0.6f);
                canvas.drawText("印", sealContentCenter.x - offset, sealContentCenter.y + 60 / 2, paint);
            } else if (nameChars.length == 3) {
                // Three chars, the case the fixed test string hits: right column top and bottom,
                // then the third char at (201,236) and "印" at (201,346).
                canvas.drawText(String.valueOf(nameChars[0]), sealContentCenter.x + offset,
                    sealContentCenter.y - offset, paint);
                canvas.drawText(String.valueOf(nameChars[1]), sealContentCenter.x + offset,
                    sealContentCenter.y + offset, paint);
                canvas.drawText(String.valueOf(nameChars[2]), sealContentCenter.x - offset,
                    sealContentCenter.y - offset, paint);
                canvas.drawText("印", sealContentCenter.x - offset,
                    sealContentCenter.y + offset, paint);
            } else {
                // For n ≥ 4 (or zero) chars, proportion is 213/n; with n=5 that is 42.6, yOrder is
                // (int)42.1 = 42, and scaleX becomes 101.5/42.6 ≈ 2.38.
                float proportion = 426 / (float) nameChars.length / 2;
                int yOrder = (int) (proportion - 0.5);
                paint.setTextSize(proportion);
                paint.setTextScaleX(101.5f / proportion);
                // With n=5 the baselines are 42*i + 189.5, from 189.5 to 357.5; with zero chars
                // nothing is drawn here and only "印" appears.
                for (int i = 0; i < nameChars.length; i++) {
                    canvas.drawText(String.valueOf(nameChars[i]), sealContentCenter.x + offset,
                        yOrder * i + 20 + (sealContentCenter.y - 243 / 2.0f), paint);
                }
                paint.setTextSize(182.7f);
                paint.setTextScaleX(0.6f);
                canvas.drawText("印", sealContentCenter.x - offset, sealContentCenter.y + 60 / 2, paint);
            }


            canvas.save();
            return sealBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bm) {
            super.onPostExecute(bm);
            // This writes the fragment's field, enabling saving.
            sealBitmap = bm;
            // The preview is updated only if the view binding still exists; the dialog is
            // dismissed either way.
            if (binding != null) {
                binding.sealPreview.setImageBitmap(bm);
            }
            loadingDialog.dismiss();
        }
    }

}
