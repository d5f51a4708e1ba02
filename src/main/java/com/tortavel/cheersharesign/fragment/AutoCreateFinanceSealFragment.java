/*
 * Builds a rectangular red finance seal image from the signed-in user's company name and an
 * optional number typed on screen, previews it, and lets the user save it under a chosen name.
 * Opening the view starts a background render at once, and the create button starts another; the
 * button stays disabled until the render's result arrives on the main thread. The finished bitmap
 * is kept in a field that the save flow reads, so saving before the first render completes shows
 * an error. Saving wraps the bitmap in a Seal, registers it with the application's seal store and,
 * once the user acknowledges success, pops this screen off the navigation stack.
 */
package com.tortavel.cheersharesign.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentAutoCreateFinanceSealBinding;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class AutoCreateFinanceSealFragment extends Fragment {
    /**
     * View binding, set in onCreateView and cleared in onDestroy; the render tasks test it for
     * null to tell whether the screen still exists when they finish.
     */
    FragmentAutoCreateFinanceSealBinding binding;
    /**
     * Most recent rendered seal, assigned by whichever render task finishes; null until the first
     * one completes, which the save flow checks before asking for a name.
     */
    private Bitmap sealBitmap;
    /**
     * Loading dialog that a render task shows before it starts and dismisses when its result
     * arrives; both task classes write this same field.
     */
    private AlertDialog loadingDialog;

    int count = 1;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentAutoCreateFinanceSealBinding.inflate(inflater, container, false);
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

        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes any items already in the menu so this screen shows no options;
        // setHasOptionsMenu(true) in onViewCreated is what makes this callback run.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(
                this,
                StringUtils.GetString(R.string.auto_create_finance_seal));

        // Each tap renders a fresh bitmap from the current number field, replacing both the
        // preview and the bitmap that save will use.
        binding.bCreate.setOnClickListener(v -> createSeal());

        binding.bSave.setOnClickListener(view -> onSaveBtnClick());

        // Renders once on entry, so a preview and a bitmap to save exist without the user pressing
        // create.
        createSeal();
    }

    void createSeal() {

        // Re-enabled only in onPostExecute, so repeated taps can't queue several renders that
        // would race to set sealBitmap and the shared loading dialog.
        binding.bCreate.setEnabled(false);

        // An empty number field yields the shorter seal box with no number row; the company name
        // comes from the stored user info, not from this screen.
        String companyNum = binding.etCompanyNum.getText().toString();
        String companyName = Application.getInstance().getUserInfo().getCCompany();
        // Argument order matters: doInBackground reads index 0 as the company name and index 1 as
        // the number.
        new CreateSealTask().execute(companyName, companyNum);
    }

    void onSaveBtnClick() {

        if (sealBitmap == null) {
            // Nothing has been rendered yet, so there is no image to save.
            Dialog.ShowMessageDialog(getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_seal_img_not_exist));
            return;
        }

        Dialog.ShowInputDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.set_seal_name_dialog_title),
                null,
                new Dialog.InputDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String et) {
                        dialog.dismiss();
                        // The name is validated only after the dialog is closed, so a rejected
                        // name shows an error and the user has to tap save again.
                        if (!CheckInput.CheckSealName(et)) {
                            Dialog.ShowMessageDialog(getContext(),
                                    getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title),
                                    StringUtils.GetString(R.string.error_seal_name));
                        } else {
                            // The Seal constructor is given the context, name and bitmap; a null
                            // imgPath afterwards is how this code detects that storing the image
                            // failed.
                            Seal seal = new Seal(getContext(), et, sealBitmap);
                            if (seal.imgPath == null) {
                                Dialog.ShowMessageDialog(getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.error_dialog_title),
                                        StringUtils.GetString(R.string.error_save_seal_fail));
                            } else {
                                // Registered with the app-wide seal store only once the image path
                                // exists, and the screen is popped only after the user dismisses
                                // the success message.
                                Application.getInstance().getSealInfo().addSeal(seal);

                                Dialog.ShowMessageDialog(getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.save_seal_done),
                                        () -> NavHostFragment
                                                .findNavController(AutoCreateFinanceSealFragment.this)
                                                .popBackStack());
                            }

                        }
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Renders the rectangular seal off the main thread: onPreExecute shows the loading dialog,
     * doInBackground draws onto a fresh 512 by 512 bitmap centred at (256, 256), and onPostExecute
     * publishes the bitmap and restores the UI.
     */
    private class CreateSealTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Runs on the main thread before the background work and stores the dialog in the
            // outer field, so onPostExecute can dismiss it.
            loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            String companyName = strings[0];
            String companyNum = strings[1];

            // Bold variant of the bundled font, shared by every text paint in this render.
            Typeface fonts = Typeface.create(
                    Typeface.createFromAsset(Application.getInstance().getAssets(), "fonts/fzktk.ttf"),
                    Typeface.BOLD);

            Point center = new Point(256, 256);

            // Paint for the number row: size 40, narrowed to 0.7 width, centred on each x it is
            // drawn at.
            Paint paint1 = new Paint();
            paint1.setTypeface(fonts);
            paint1.setColor(Color.RED);
            paint1.setTextAlign(Paint.Align.CENTER);
            paint1.setTextSize(40f);
            paint1.setTextScaleX(0.7f);
            paint1.setAntiAlias(true);

            // Paint for the fixed five-character heading: size 60, widened to 1.2.
            Paint paint3 = new Paint();
            paint3.setTypeface(fonts);
            paint3.setColor(Color.RED);
            paint3.setTextAlign(Paint.Align.CENTER);
            paint3.setTextSize(60f);
            paint3.setTextScaleX(1.2f);
            paint3.setAntiAlias(true);

            Rect bounds = new Rect();
            // Measures a fixed 18-character sample with the number paint, so the box width depends
            // on the font and not on the number actually typed.
            paint1.getTextBounds(
                    "ABCDEFGH1234567890",
                    0,
                    "ABCDEFGH1234567890".length(),
                    bounds);

            // Box width is the sample width plus the doubled stroke (7 × 2) plus 12 px padding on
            // each side; for example, a 300 px sample gives 338.
            float rectWidth = bounds.width() + 7 * 2 + 12 * 2;
            // An empty number gives a 328 px box; with a number the box is 368 px tall, running
            // from y 72 to 440 around the centre, which leaves room for the number row at the
            // bottom.
            float rectHeight = companyNum.equals("") ? 164 * 2 : 184 * 2;

            // A transparent 16-bit bitmap, so only the red strokes and text show when the image is
            // drawn over something else.
            Bitmap sealPreviewBitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(sealPreviewBitmap);
            canvas.drawColor(Color.TRANSPARENT);

            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);

            final int strokeWidth = 7;
            // The stroke is 14 px wide and centred on the rectangle edge, so 7 px of it falls
            // inside the box; the width and column arithmetic subtracts this.
            paint.setStrokeWidth(strokeWidth * 2);
            paint.setAntiAlias(true);
            canvas.drawRect(center.x - rectWidth / 2,
                    center.y - rectHeight / 2,
                    center.x + rectWidth / 2,
                    center.y + rectHeight / 2,
                    paint);
            canvas.save();

            char[] topStrArray = "财务专用章".toCharArray();

            // The heading column is centred 42 px in from the box's left edge, with one character
            // every 60 px down; with the 368 px box the baselines fall at 132, 192, 252, 312 and
            // 372.
            float topTextWidth = 30 + 12;
            float lineSpace = 60;
            for (int i = 0; i < topStrArray.length; i++) {
                String str = "" + topStrArray[i];
                canvas.drawText(str,
                        center.x - rectWidth / 2 + topTextWidth,
                        center.y - rectHeight / 2 + lineSpace * (i + 1),
                        paint3);
            }

            if (!companyNum.equals("")) {
                char[] bottomStrArray = companyNum.toCharArray();

                final int bottomTextSize = 40;
                final float bottomTextScale = 0.7f;
                // Characters sit 16.8 px apart (40 × 0.7 × 0.6), and the start x is shifted left
                // by half the run so the row is centred on x 256; an 18-character number runs from
                // about 113.2 to 398.8.
                float bottomTextWidth = bottomTextSize * bottomTextScale * 0.6f;
                float textStartX = center.x - ((bottomStrArray.length - 1) * bottomTextWidth / 2);
                // Baseline 20 px above the box's bottom edge.
                float textStartY = center.y + rectHeight / 2 - 20;
                for (int i = 0; i < bottomStrArray.length; i++) {
                    canvas.drawText(String.valueOf(bottomStrArray[i]),
                            textStartX + bottomTextWidth * i,
                            textStartY,
                            paint1);
                }
            }

            // Splits the name into one to five strings, each drawn as a vertical column.
            String[] leftStrArray = nameToArray(companyName);

            // Inner width left after the stroke (14) and 36 px margins on each side, shared
            // equally among the columns; with a 338 px box and two columns, each column is 126 px
            // wide.
            float longTextWidth = (rectWidth - strokeWidth * 2 - 36 * 2) / leftStrArray.length;

            Paint textPaint = new Paint();
            textPaint.setTypeface(fonts);
            textPaint.setColor(Color.RED);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setAntiAlias(true);

            // Company name is drawn in vertical columns from right to left
            for (int ii = 0; ii < leftStrArray.length; ii++) {
                char[] tempArray = leftStrArray[ii].toCharArray();
                // Every column spans 300 px of height whatever its length: four characters get
                // size 75, with baselines 75, 150, 225 and 300 px below the box's top edge.
                float textSize = 300f / tempArray.length;
                textPaint.setTextSize(textSize);
                // The horizontal scale stretches or squeezes each glyph so that its width follows
                // the column width rather than the text size.
                textPaint.setTextScaleX(longTextWidth / textSize);
                // Column ii is centred half a column in from the right edge, moved left one column
                // per index, with a further 12 px inset.
                float textStartX = center.x + rectWidth / 2 - (longTextWidth / 2) - (longTextWidth * ii) - 12;
                float textStartY = center.y - rectHeight / 2 + textSize;
                for (int i = 0; i < tempArray.length; i++) {
                    String str = "" + tempArray[i];
                    canvas.drawText(str,
                            textStartX,
                            textStartY + textSize * i,
                            textPaint);
                }
            }

            return sealPreviewBitmap;
        }

        // Splits the company name into columns of roughly equal length
        private String[] nameToArray(String companyName) {
            String[] ret;
            // Column counts by length: 1–5 characters give one column, 6–10 two, 11–15 three,
            // 16–24 four and 25–29 five; where the split is uneven the later columns take the
            // extra characters, so 7 splits 3+4 and 11 splits 3+4+4.
            switch (companyName.length()) {
                case 1:
                    ret = new String[1];
                    ret[0] = companyName;
                    break;
                case 2:
                    ret = new String[1];
                    ret[0] = companyName;
                    break;
                case 3:
                    ret = new String[1];
                    ret[0] = companyName;
                    break;
                case 4:
                    ret = new String[1];
                    ret[0] = companyName;
                    break;
                case 5:
                    ret = new String[1];
                    ret[0] = companyName;
                    break;
                case 6:
                    ret = new String[2];
                    ret[0] = companyName.substring(0, 3);
                    ret[1] = companyName.substring(3);
                    break;
                case 7:
                    ret = new String[2];
                    ret[0] = companyName.substring(0, 3);
                    ret[1] = companyName.substring(3);
                    break;
                case 8:
                    ret = new String[2];
                    ret[0] = companyName.substring(0, 4);
                    ret[1] = companyName.substring(4);
                    break;
                case 9:
                    ret = new String[2];
                    ret[0] = companyName.substring(0, 4);
                    ret[1] = companyName.substring(4);
                    break;
                case 10:
                    ret = new String[2];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5);
                    break;
                case 11:
                    ret = new String[3];
                    ret[0] = companyName.substring(0, 3);
                    ret[1] = companyName.substring(3, 7);
                    ret[2] = companyName.substring(7);
                    break;
                case 12:
                    ret = new String[3];
                    ret[0] = companyName.substring(0, 4);
                    ret[1] = companyName.substring(4, 8);
                    ret[2] = companyName.substring(8);
                    break;
                case 13:
                    ret = new String[3];
                    ret[0] = companyName.substring(0, 4);
                    ret[1] = companyName.substring(4, 8);
                    ret[2] = companyName.substring(8);
                    break;
                case 14:
                    ret = new String[3];
                    ret[0] = companyName.substring(0, 4);
                    ret[1] = companyName.substring(4, 9);
                    ret[2] = companyName.substring(9);
                    break;
                case 15:
                    ret = new String[3];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 10);
                    ret[2] = companyName.substring(10);
                    break;
                case 16:
                    ret = new String[4];
                    ret[0] = companyName.substring(0, 4);
                    ret[1] = companyName.substring(4, 8);
                    ret[2] = companyName.substring(8, 12);
                    ret[3] = companyName.substring(12);
                    break;
                case 17:
                    ret = new String[4];
                    ret[0] = companyName.substring(0, 4);
                    ret[1] = companyName.substring(4, 8);
                    ret[2] = companyName.substring(8, 12);
                    ret[3] = companyName.substring(12);
                    break;
                case 18:
                    ret = new String[4];
                    ret[0] = companyName.substring(0, 4);
                    ret[1] = companyName.substring(4, 8);
                    ret[2] = companyName.substring(8, 13);
                    ret[3] = companyName.substring(13);
                    break;
                case 19:
                    ret = new String[4];
                    ret[0] = companyName.substring(0, 4);
                    ret[1] = companyName.substring(4, 9);
                    ret[2] = companyName.substring(9, 14);
                    ret[3] = companyName.substring(14);
                    break;
                case 20:
                    ret = new String[4];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 10);
                    ret[2] = companyName.substring(10, 15);
                    ret[3] = companyName.substring(15);
                    break;
                case 21:
                    ret = new String[4];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 10);
                    ret[2] = companyName.substring(10, 15);
                    ret[3] = companyName.substring(15);
                    break;
                case 22:
                    ret = new String[4];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 10);
                    ret[2] = companyName.substring(10, 16);
                    ret[3] = companyName.substring(16);
                    break;
                case 23:
                    ret = new String[4];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 11);
                    ret[2] = companyName.substring(11, 17);
                    ret[3] = companyName.substring(17);
                    break;
                case 24:
                    ret = new String[4];
                    ret[0] = companyName.substring(0, 6);
                    ret[1] = companyName.substring(6, 12);
                    ret[2] = companyName.substring(12, 18);
                    ret[3] = companyName.substring(18);
                    break;
                case 25:
                    ret = new String[5];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 10);
                    ret[2] = companyName.substring(10, 15);
                    ret[3] = companyName.substring(15, 20);
                    ret[4] = companyName.substring(20);
                    break;
                case 26:
                    ret = new String[5];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 10);
                    ret[2] = companyName.substring(10, 15);
                    ret[3] = companyName.substring(15, 20);
                    ret[4] = companyName.substring(20);
                    break;
                case 27:
                    ret = new String[5];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 10);
                    ret[2] = companyName.substring(10, 15);
                    ret[3] = companyName.substring(15, 21);
                    ret[4] = companyName.substring(21);
                    break;
                case 28:
                    ret = new String[5];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 10);
                    ret[2] = companyName.substring(10, 16);
                    ret[3] = companyName.substring(16, 22);
                    ret[4] = companyName.substring(22);
                    break;
                case 29:
                    ret = new String[5];
                    ret[0] = companyName.substring(0, 5);
                    ret[1] = companyName.substring(5, 11);
                    ret[2] = companyName.substring(11, 17);
                    ret[3] = companyName.substring(17, 23);
                    ret[4] = companyName.substring(23);
                    break;
                // A name of 30 or more characters takes five six-character columns, and only its
                // first 30 characters are kept.
                default:
                    ret = new String[5];
                    ret[0] = companyName.substring(0, 6);
                    ret[1] = companyName.substring(6, 12);
                    ret[2] = companyName.substring(12, 18);
                    ret[3] = companyName.substring(18, 24);
                    ret[4] = companyName.substring(24, 30);
                    break;
            }
            return ret;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Stored before the null check, so the rendered bitmap is kept even if the view has
            // gone.
            sealBitmap = bitmap;
            if (binding == null) {
                // The dialog went with the destroyed screen's window.
                return;
            }
            binding.sealPreview.setImageBitmap(bitmap);
            loadingDialog.dismiss();

            // Ends the lock taken in createSeal.
            binding.bCreate.setEnabled(true);
        }
    }

    /**
     * Renders a round seal instead: the company name along an arc, the fixed heading below the
     * centre and a filled five-pointed star in the middle, sharing the loading dialog, sealBitmap
     * and post-execute handling with the rectangular task.
     */
    private class CreateSealTaskBak extends AsyncTask<String, Void, Bitmap> {

        /**
         * Converts radians to degrees, and d2r below converts back; Canvas.rotate takes degrees
         * while Math trigonometry takes radians.
         */
        private float r2d(float radian) {
            return (float) (radian / Math.PI * 180);
        }

        private float d2r(float degree) {
            return (float) (degree * Math.PI / 180);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        }

        @Override
        protected Bitmap doInBackground(String... strings) {
            String companyName = strings[0];
            String companyNum = strings[1];

            Point center = new Point(256, 256);
            float outer_arc_ingredient_angle = d2r(270 - 20);
            // The horizontal text scale shrinks as the name grows: (990 − 288) / length / 90,
            // capped at 0.6; a 10-character name gives 0.78 and is capped, while a 20-character
            // name gives 0.39.
            float outer_arc_boundary_ratio = (990 - 288) / (float) companyName.length() / 90f;
            if (outer_arc_boundary_ratio > 0.6f) {
                outer_arc_boundary_ratio = 0.6f;
            }

            Bitmap sealPreviewBitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_4444);
            Canvas canvas = new Canvas(sealPreviewBitmap);
            canvas.drawColor(Color.TRANSPARENT);

            Paint paint = new Paint();
            paint.setColor(Color.RED);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(20 * 0.7f);
            paint.setAntiAlias(true);
            // Circle of radius 243 with a 14 px stroke, centred in the 512 px bitmap.
            canvas.drawCircle(center.x, center.y, 250 - 7, paint);
            canvas.save();

            Paint paint1 = new Paint();
            Typeface fonts = Typeface.create(
                    Typeface.createFromAsset(Application.getInstance().getAssets(), "fonts/fzssk.ttf"),
                    Typeface.BOLD);
            paint1.setTypeface(fonts);
            paint1.setColor(Color.RED);
            paint1.setTextAlign(Paint.Align.CENTER);
            paint1.setTextSize(90f);
            paint1.setTextScaleX(outer_arc_boundary_ratio);
            paint1.setAntiAlias(true);
            float ll = paint1.measureText("啊");
            Log.d("xxx", "doInBackground: " + ll);


            char[] strArray = companyName.toCharArray();
            // The arc spans 250 degrees; rotating back by half of it puts the first character at
            // the left end of the arc.
            float offset = r2d(outer_arc_ingredient_angle);
            canvas.rotate(-offset / 2, center.x, center.y);
            // Equal steps between characters put the first and last at the arc's two ends; an
            // 11-character name steps 25 degrees.
            float characterInterval = r2d(outer_arc_ingredient_angle) / (strArray.length - 1);
            for (int i = 0; i < strArray.length; i++) {
                String str = "" + strArray[i];
                // Each character is drawn 140 px above the centre and the canvas is then turned,
                // so the characters stand along a circle of that radius, facing outward.
                canvas.drawText(str, center.x, center.y - 100 - 40, paint1);
                canvas.rotate(characterInterval, center.x, center.y);
            }
            // Undoes the rotations so the heading and star are drawn upright.
            canvas.restore();
            canvas.save();

            Paint paint2 = new Paint();
            Paint paint3 = new Paint();
            paint3.setTypeface(fonts);
            paint3.setColor(Color.RED);
            paint3.setTextAlign(Paint.Align.CENTER);
            paint3.setTextSize(45);
            paint3.setTextScaleX(1.0f);
            paint3.setAntiAlias(true);
            // Heading baseline 180 px below the centre, horizontally centred.
            canvas.drawText("财务专用章", center.x, center.y + 180, paint3);

            // Five-pointed star in the middle of the seal
            float x0 = center.x - 90;
            // The star's reference corner lies 90 px left of centre and 80 px above it, with a =
            // 90 as the outer radius and b = 36 degrees as the point angle.
            float y0 = center.y - 90 + 10;
            float a = 90;
            float b = d2r(36);
            float x1 = (float) ((a * Math.sin(b / 2)) / Math.cos(b));
            float x2 = x1;
            Path path = new Path();
            // Ten vertices alternate between outer points and inner corners, starting from the top
            // point at about (251.6, 176) and going clockwise on screen.
            path.moveTo((float) (x0 + a * Math.cos(b / 2)), y0);
            path.lineTo((float) (x0 + a * Math.cos(b / 2) + x1 * Math.sin(b)), (float) (y0 + a - a * Math.sin(b / 2)));
            path.lineTo((float) (x0 + a * Math.cos(b / 2) * 2), (float) (y0 + a - a * Math.sin(b / 2)));
            path.lineTo((float) (x0 + a * Math.cos(b / 2) + x2 * Math.cos(b / 2)), (float) (y0 + a + x2 * Math.sin(b / 2)));
            path.lineTo((float) (x0 + a * Math.cos(b / 2) + a * Math.sin(b)), (float) (y0 + a + a * Math.cos(b)));
            path.lineTo((float) (x0 + a * Math.cos(b / 2)), x1 + a + y0);
            path.lineTo((float) (x0 + a * (Math.cos(b / 2) - Math.sin(b))), (float) (y0 + a + a * Math.cos(b)));
            path.lineTo((float) (x0 + a * Math.cos(b / 2) - x1 * Math.cos(b / 2)), (float) (y0 + a + x1 * Math.sin(b / 2)));
            path.lineTo(x0, (float) (y0 + a - a * Math.sin(b / 2)));
            path.lineTo((float) (x0 + a * Math.cos(b / 2) - x1 * Math.sin(b)), (float) (y0 + a - a * Math.sin(b / 2)));
            path.close();

            paint2.setColor(Color.RED);
            paint2.setStyle(Paint.Style.FILL);
            paint2.setAntiAlias(true);
            canvas.drawPath(path, paint2);

            return sealPreviewBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            sealBitmap = bitmap;
            if (binding == null) {
                // The dialog went with the destroyed screen's window.
                return;
            }
            binding.sealPreview.setImageBitmap(bitmap);
            loadingDialog.dismiss();

            binding.bCreate.setEnabled(true);
        }
    }

}
