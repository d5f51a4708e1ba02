/*
 * Draws an oval red invoice seal into a 512x512 bitmap on a background AsyncTask and lets the user
 * save it under a chosen name. setupView wires the two buttons and starts a first draw. createSeal
 * takes the company name from the signed-in user's info and the number from the text field, then
 * runs CreateSealTask. Its onPostExecute stores the bitmap in sealBitmap, shows it, closes the
 * loading dialog and re-enables the create button. onSaveBtnClick reads sealBitmap, so saving
 * works only after a draw has finished.
 */
package com.tortavel.cheersharesign.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.RectF;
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
import com.tortavel.cheersharesign.databinding.FragmentAutoCreateInvoiceSealBinding;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class AutoCreateInvoiceSealFragment extends Fragment {

    /**
     * Cleared in onDestroy; CreateSealTask.onPostExecute checks it for null because the task can
     * finish after the view is gone.
     */
    FragmentAutoCreateInvoiceSealBinding binding;
    /**
     * Set by CreateSealTask.onPreExecute and dismissed in its onPostExecute, so one dialog spans
     * each draw.
     */
    private AlertDialog loadingDialog;
    /**
     * Holds the latest drawn seal; it stays null until the first task finishes, which
     * onSaveBtnClick reports as an error.
     */
    private Bitmap sealBitmap;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentAutoCreateInvoiceSealBinding.inflate(inflater, container, false);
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
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes every item added to the menu, so this screen shows an empty options menu.
        menu.clear();
    }

    void setupView()
    {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.auto_create_invoice_seal));
        binding.bSave.setOnClickListener(view -> onSaveBtnClick());
        binding.bCreate.setOnClickListener(view -> createSeal());

        // Draws once on entry, so a preview appears before the user presses create.
        createSeal();
    }

    void createSeal() {
        // Stays disabled until onPostExecute re-enables it, so a second press cannot start an
        // overlapping task while one is drawing.
        binding.bCreate.setEnabled(false);
        String companyNum = binding.etCompanyNum.getText().toString();
        String userCompany = Application.getInstance().getUserInfo().getCCompany();

        // Argument order matters: doInBackground reads the company name from args[0] and the
        // number from args[1].
        new CreateSealTask().execute(userCompany, companyNum);
    }

    void onSaveBtnClick(){
        if(sealBitmap == null)
        {
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_seal_img_not_exist));
        }else{
            Dialog.ShowInputDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.set_seal_name_dialog_title), null, new Dialog.InputDialogListener() {
                @Override
                public void onConfirmBtnClick(AlertDialog dialog, String content) {
                    dialog.dismiss();
                    // The name dialog is dismissed before validation, so after a rejected name the
                    // user must press save again.
                    if(!CheckInput.CheckSealName(content))
                    {
                        Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_seal_name));
                    }else{
                        Seal newSeal = new Seal(getContext(), content, sealBitmap);
                        // A null imgPath is treated as a failed save; only a seal with a path is
                        // added to the stored seal list.
                        if(newSeal.imgPath == null)
                        {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.error_dialog_title), StringUtils.GetString(R.string.error_save_seal_fail));
                        }else{
                            Application.getInstance().getSealInfo().addSeal(newSeal);
                            // The screen pops itself off the navigation back stack only after the
                            // success dialog is closed.
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.save_seal_done), () -> {
                                NavHostFragment.findNavController(AutoCreateInvoiceSealFragment.this).popBackStack();
                            });
                        }
                    }
                }

                @Override
                public void onCancelBtnClick(AlertDialog dialog) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Draws the seal off the main thread; onPreExecute and onPostExecute run on the main thread
     * and touch the fragment's dialog, views and fields.
     */
    private class CreateSealTask extends AsyncTask<String, Void, Bitmap> {

        private float r2d(float arc) {
            return (float) (arc / Math.PI * 180);
        }

        private float d2r(float d) {
            return (float) (d * Math.PI / 180);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        }

        @Override
        protected Bitmap doInBackground(String... args) {
            String companyName = args[0];
            String companyNum = args[1];

            // All geometry is in pixels of a fixed 512x512 bitmap centered at (256,256); pixels
            // that are not drawn on stay transparent because ARGB_4444 has an alpha channel.
            Point sealCenterPos = new Point(256, 256);
            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_4444); //创建位图
            Canvas canvas = new Canvas(bitmap); //定义画板
            Paint mPaint = new Paint();

            mPaint.setColor(Color.RED);    //画笔颜色
            mPaint.setStyle(Paint.Style.STROKE);  //空心
            mPaint.setStrokeWidth(14);   //画笔宽度
            mPaint.setAntiAlias(true);
            // The outer ring is an ellipse with half-axes 243 and 182.25 (243*0.75) around the
            // center, stroked 14 px wide.
            RectF oval = new RectF(sealCenterPos.x-243f, sealCenterPos.y-243f*0.75f, sealCenterPos.x+243f, sealCenterPos.x+243f*0.75f);
            canvas.drawOval(oval, mPaint);

            canvas.save();

            //画圆形字符串
            float sweepAngle = d2r(220);
            // Horizontal squeeze for the arc text is 702/length/60, capped at 0.6. For 10
            // characters, 1.17 is capped to 0.6; only names of 20 or more characters get narrower,
            // e.g. 0.585 for 20. An empty name gives infinity, which is capped, and then draws
            // nothing because the loop below never runs.
            float textScaleX = 702f / companyName.length() / 60f;
            if(textScaleX > 0.6f) {
                textScaleX = 0.6f;
            }

            Paint textPaint = new Paint();
            Typeface typeface = Typeface.createFromAsset(Application.getInstance().getAssets(), "fonts/fzssk.ttf");
            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
            textPaint.setColor(Color.RED);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(60);
            textPaint.setTextScaleX(textScaleX);
            textPaint.setAntiAlias(true);

            Path circlePath = new Path();
            // The text follows a smaller inner ellipse with half-axes 177 and 116.25, so the
            // glyphs sit inside the 14 px ring.
            RectF ovalRect = new RectF(sealCenterPos.x-177f, sealCenterPos.y-116.25f, sealCenterPos.x+177f, sealCenterPos.y+116.25f);
            circlePath.addOval(ovalRect, Path.Direction.CW);
            PathMeasure pm = new PathMeasure(circlePath, false);
            float circleArcLength = pm.getLength();

            // Each character gets an equal share of a 220-degree span, measured as a fraction of
            // the path length: gap = length*220/360/n. The start offset adds half a gap to
            // length*160/360. This centers the characters in the stretch from 160/360 to 380/360
            // of the path, whose middle is at 270/360.
            float letterGap = circleArcLength * sweepAngle / d2r(360) / companyName.length();
            float hOffset = letterGap / 2 + circleArcLength * ((d2r(360) - sweepAngle)/2 + d2r(90)) / d2r(360);

            float[] outPos = new float[2];
            float[] outDir = new float[2];

            for(int i = 0; i < companyName.length(); i++)
            {
                char nowCharWord = companyName.charAt(i);
                // getPosTan gives the point and unit tangent at the current distance. Rotating the
                // canvas by the tangent's angle around that point lines each glyph up with the
                // curve, and save/restore keeps the rotation to one character.
                pm.getPosTan(hOffset, outPos, outDir);

                double angle = Math.toDegrees(Math.atan2(outDir[1], outDir[0]));
                canvas.save();
                canvas.rotate((float) angle,  outPos[0], outPos[1]);
                canvas.drawText(nowCharWord + "", outPos[0], outPos[1], textPaint);
                canvas.restore();

                hOffset += letterGap;
                // The span ends past the path length (at 380/360), so offsets beyond the end wrap
                // back to the start of the closed oval.
                if(hOffset > circleArcLength) {
                    hOffset -= circleArcLength;  //重头画
                }
            }

            canvas.save();

            //画中心公司号码
            Paint centerTextPaint = new Paint();
            centerTextPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
            centerTextPaint.setColor(Color.RED);
            centerTextPaint.setTextAlign(Paint.Align.CENTER);
            centerTextPaint.setTextSize(60);
            centerTextPaint.setTextScaleX(0.52f);
            centerTextPaint.setAntiAlias(true);

            // The company number is centered horizontally with its baseline 30 px below the
            // center, squeezed to 0.52.
            canvas.drawText(companyNum, sealCenterPos.x, sealCenterPos.y+30, centerTextPaint);

            //画底部发票专用章
            Paint bottomTextPaint = new Paint();
            bottomTextPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
            bottomTextPaint.setColor(Color.RED);
            bottomTextPaint.setTextAlign(Paint.Align.CENTER);
            bottomTextPaint.setTextSize(60);
            bottomTextPaint.setTextScaleX(0.70f);
            bottomTextPaint.setAntiAlias(true);

            // The fixed label is centered with its baseline 120 px below the center, in the lower
            // part of the ring.
            canvas.drawText("发票专用章", sealCenterPos.x, sealCenterPos.y+120, bottomTextPaint);


            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            // Stored before the binding check, so a finished seal is kept even if the view is
            // gone.
            sealBitmap = bitmap;
            if (binding == null) {
                // The dialog went with the destroyed screen's window.
                return;
            }
            binding.sealPreview.setImageBitmap(bitmap);
            loadingDialog.dismiss();
            // Ends the guard set in createSeal, allowing another draw.
            binding.bCreate.setEnabled(true);
        }
    }
}
