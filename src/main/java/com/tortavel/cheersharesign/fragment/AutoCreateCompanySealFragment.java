/*
 * Builds a round red company seal image in the background and lets the user save it under a chosen
 * name. setupView wires the two buttons and starts a first render. createSeal reads the entered
 * number and the company name from the application's user info, then runs CreateSealTask. The task
 * draws a ring, the name arched over the top, the number arched along the bottom and a filled
 * star, then hands the bitmap back on the main thread. onSaveBtnClick goes on only once that
 * bitmap exists; it asks for a name, stores the seal and returns to the previous screen.
 */
package com.tortavel.cheersharesign.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentAutoCreateCompanySealBinding;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class AutoCreateCompanySealFragment extends Fragment {
    /**
     * View binding, set in onCreateView and cleared in onDestroy, so a task that finishes later
     * checks it for null before touching views.
     */
    FragmentAutoCreateCompanySealBinding binding;
    /**
     * Latest rendered seal, written only by CreateSealTask.onPostExecute; it stays null until the
     * first render finishes, which is what onSaveBtnClick checks.
     */
    private Bitmap sealBitmap;
    /**
     * Shown in the task's onPreExecute and dismissed in its onPostExecute.
     */
    private AlertDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentAutoCreateCompanySealBinding.inflate(inflater, container, false);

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

        // 註冊 SetupAutoHideKeyboard 讓點擊 View 以外區域收鍵盤
        Keyboard.SetupAutoHideKeyboard(getContext(), binding.getRoot());

        // 設定 toolbar 有選單 Icon
        setHasOptionsMenu(true);
        setupView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clear menu 讓 Toolbar 不顯示選單 icon
        menu.clear();
    }

    void setupView() {
        // 設定 Toolbar 標題
        NavigationActivity.SetToolbarTitle(this,
                StringUtils.GetString(R.string.auto_create_company_seal));

        binding.bSave.setOnClickListener(view -> {
            onSaveBtnClick();
        });

        binding.bCreate.setOnClickListener(view -> {
            createSeal();
        });

        // Renders a seal straight away so a preview appears without pressing the create button.
        createSeal();
    }

    /** 產生印章圖片 */
    void createSeal() {
        // The button stays disabled until onPostExecute re-enables it, so a second render cannot
        // be started from it while one is pending; the two strings reach the task in order as
        // keys[0] (name) and keys[1] (number).
        binding.bCreate.setEnabled(false);
        String sealNum = binding.etCompanyNum.getText().toString();
        String companyName = Application.getInstance().getUserInfo().getCCompany();
        new CreateSealTask().execute(companyName, sealNum);
    }

    /** 點選儲存按鈕 */
    void onSaveBtnClick() {
        // Saving needs a finished render, because before the first task completes there is nothing
        // to store.
        if (sealBitmap == null) {// 印章圖片不存在
            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_seal_img_not_exist));
            return;
        }

        // 顯示詢問印章名稱的輸入對話框
        Dialog.ShowInputDialog(getContext(), getLayoutInflater(),
                StringUtils.GetString(R.string.set_seal_name_dialog_title),
                null,
                new Dialog.InputDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String inputStr) {
                        dialog.dismiss();
                        // The input dialog is already dismissed, so an invalid name ends the flow
                        // with an error message and the user must press save again.
                        if (!CheckInput.CheckSealName(inputStr)) {
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title),
                                    StringUtils.GetString(R.string.error_seal_name));
                            return;
                        }

                        // A null imgPath on the new Seal is treated as a failed save, so the seal
                        // is added to the shared list only when a path was produced.
                        Seal newSeal = new Seal(getContext(), inputStr, sealBitmap);
                        if (newSeal.imgPath == null) {// 儲存印章失敗
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title),
                                    StringUtils.GetString(R.string.error_save_seal_fail));
                        } else {// 成功儲存印章
                            // Back navigation runs only from the confirmation dialog's callback,
                            // after the seal has been registered.
                            Application.getInstance().getSealInfo().addSeal(newSeal);

                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(),
                                    StringUtils.GetString(R.string.save_seal_done),
                                    () -> {
                                        // 回上頁
                                        NavHostFragment.findNavController(AutoCreateCompanySealFragment.this).popBackStack();
                                    });
                        }
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });

    }

    /**
     * Draws the seal on a 512x512 canvas off the main thread; the pre and post steps run on the
     * main thread and share loadingDialog and sealBitmap with the fragment.
     */
    private class CreateSealTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * r2d and d2r convert between radians and degrees; the arc spans are converted to radians
         * and back because Canvas.rotate takes degrees.
         */
        private float r2d(float radian) {
            return (float) ((radian / Math.PI) * 180);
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
        protected Bitmap doInBackground(String... keys) {
            String name = keys[0];
            String number = keys[1];

            // All positions are relative to the bitmap's centre, 512 / 2 = 256.
            Point center = new Point(256, 256);

            float nameDegree = 250;
            float nameRadian = d2r(nameDegree);

            // 調整公司名稱字型寬度
            float desiredWidth = 702f;// 公司名稱預期寬度
            float textSize = 90f;// 公司名稱字型大小
            // Horizontal squeeze so the name fits the arc: 702 / length / 90. A 10-character name
            // gives 70.2 / 90 = 0.78, capped to 0.6; 13 characters give exactly 0.6; 20 give 0.39,
            // so short names never grow wider than 0.6.
            float txtScaleX = (desiredWidth / name.length()) / textSize;
            float scaleXByChars1 = 0.6f;
            if (txtScaleX > scaleXByChars1)
                txtScaleX = scaleXByChars1;

            float numDegree = 70;
            float numRadian = d2r(numDegree);

            // ARGB_4444 keeps an alpha channel, so the area outside the ring stays transparent.
            Bitmap sealBitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_4444);
            Canvas sealCanvas = new Canvas(sealBitmap);
            sealCanvas.drawColor(Color.TRANSPARENT);// 背景透明

            // 圓圈
            float radius = 243;
            // With radius 243 and a 14-pixel stroke centred on the circle, the outer edge reaches
            // 243 + 7 = 250, leaving 6 pixels inside the 256 half-width.
            Paint circlePaint = new Paint();
            circlePaint.setColor(Color.RED);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setStrokeWidth(14);
            circlePaint.setAntiAlias(true);
            sealCanvas.drawCircle(center.x, center.y, radius, circlePaint);

            // 公司名稱
            sealCanvas.save();
            Paint nameTextPaint = new Paint();
            // The same bold typeface from the app assets is reused for the number paint below.
            Typeface typeface = Typeface.create
                    (Typeface.createFromAsset(Application.getInstance().getAssets(), "fonts/fzssk.ttf"),
                            Typeface.BOLD);
            nameTextPaint.setTypeface(typeface);
            nameTextPaint.setColor(Color.RED);
            nameTextPaint.setTextAlign(Paint.Align.CENTER);
            nameTextPaint.setTextSize(90);
            nameTextPaint.setTextScaleX(txtScaleX);// 操作字型寬度
            nameTextPaint.setAntiAlias(true);
            Log.d("xxx", "doInBackground: " + nameTextPaint.measureText("啊"));

            int offsetY = 140;
            char[] textArr = name.toCharArray();// 將公司名字轉換成字元陣列
            // The characters are spread evenly over a 250-degree arc with step 250 / (count - 1);
            // for example, 6 characters give 50 degrees. Turning back by half the span (-125)
            // first puts the first character on the left, a little below the centre line, and the
            // last at the mirrored point on the right.
            float secondeOffset = r2d(nameRadian) / (textArr.length - 1);
            sealCanvas.rotate(-r2d(nameRadian) / 2, center.x, center.y);
            for (int i = 0; i < textArr.length; i++) {
                // Every character is drawn upright at the same point, 140 pixels above the centre;
                // only the accumulated canvas rotation moves it along the arc, so each one faces
                // outward.
                sealCanvas.drawText(String.valueOf(textArr[i]), center.x, center.y - offsetY, nameTextPaint);
                sealCanvas.rotate(secondeOffset, center.x, center.y);
            }
            sealCanvas.restore();

            // 公司統一編號
            sealCanvas.save();
            Paint textNum = new Paint();
            textNum.setTypeface(typeface);
            textNum.setColor(Color.RED);
            textNum.setTextAlign(Paint.Align.CENTER);
            textNum.setTextSize(30);
            textNum.setTextScaleX(1);
            textNum.setAntiAlias(true);


            int _offsetY = 225;
            char[] _textArr = number.toCharArray();
            // The number uses a narrower 70-degree arc 225 pixels below the centre: 8 digits give
            // 70 / 7 = 10 degrees per step. Starting at +35 and stepping by negative angles runs
            // the digits from lower left to lower right, so they read left to right.
            float _secondeOffset = r2d(numRadian) / (_textArr.length - 1);
            sealCanvas.rotate(r2d(numRadian) / 2, center.x, center.y);
            for (int i = 0; i < _textArr.length; i++) {
                sealCanvas.drawText(String.valueOf(_textArr[i]), center.x, center.y + _offsetY, textNum);
                sealCanvas.rotate(-_secondeOffset, center.x, center.y);
            }
            sealCanvas.restore();

            // 五角星
            float mR = 90;
            // The star sits in a 180-pixel box: offsetX = 256 - 90 = 166 and offsetY_ = 256 - 90 +
            // 10 = 176, which moves it 10 pixels lower than a box centred on the bitmap.
            float offsetX = center.x - mR;
            float offsetY_ = center.y - mR + 10;

            float starAngle = d2r(36);
            double halfAngle = starAngle / 2f;
            // With 36-degree points (half 18), deltaY = sin 18 * 90 / cos 36 ≈ 0.309 * 90 / 0.809
            // ≈ 34.4, which places the inner corners below.
            float deltaY = (float) (Math.sin(halfAngle) * mR / Math.cos(starAngle));

            // 繪圖
            Path pentagramPath = new Path();
            // The path visits ten vertices, alternating outer tips and inner corners, and goes
            // clockwise from the top tip at x = cos 18 * 90 + 166 ≈ 251.6, y = 176.
            pentagramPath.moveTo((float) (Math.cos(halfAngle) * mR + offsetX), offsetY_);
            pentagramPath.lineTo((float) (Math.cos(halfAngle) * mR + Math.sin(starAngle) * deltaY + offsetX),
                    (float) (mR - Math.sin(halfAngle) * mR + offsetY_));
            pentagramPath.lineTo((float) (Math.cos(halfAngle) * mR * 2 + offsetX),
                    (float) (mR - Math.sin(halfAngle) * mR + offsetY_));
            pentagramPath.lineTo((float) (Math.cos(halfAngle) * mR + Math.cos(halfAngle) * deltaY + offsetX),
                    (float) (mR + Math.sin(halfAngle) * deltaY + offsetY_));
            pentagramPath.lineTo((float) (Math.cos(halfAngle) * mR + Math.sin(starAngle) * mR + offsetX),
                    (float) (mR + Math.cos(starAngle) * mR + offsetY_));
            pentagramPath.lineTo((float) (Math.cos(halfAngle) * mR + offsetX), mR + deltaY + offsetY_);
            pentagramPath.lineTo((float) (Math.cos(halfAngle) * mR - Math.sin(starAngle) * mR + offsetX),
                    (float) (mR + Math.cos(starAngle) * mR + offsetY_));
            pentagramPath.lineTo((float) (Math.cos(halfAngle) * mR - Math.cos(halfAngle) * deltaY + offsetX),
                    (float) (mR + Math.sin(halfAngle) * deltaY + offsetY_));
            pentagramPath.lineTo(offsetX, (float) (mR - Math.sin(halfAngle) * mR + offsetY_));
            pentagramPath.lineTo((float) (Math.cos(halfAngle) * mR - deltaY * Math.sin(starAngle) + offsetX),
                    (float) (mR - Math.sin(halfAngle) * mR + offsetY_));
            // Closing back to the top tip and filling gives a solid star in the same red as the
            // ring and text.
            pentagramPath.close();
            Paint pentagramPaint = new Paint();
            pentagramPaint.setColor(Color.RED);
            pentagramPaint.setStyle(Paint.Style.FILL);
            pentagramPaint.setAntiAlias(true);
            sealCanvas.drawPath(pentagramPath, pentagramPaint);

            return sealBitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // The assignment targets the fragment's field, not doInBackground's local of the same
            // name, so onSaveBtnClick sees the result.
            super.onPostExecute(bitmap);
            //顯示印章
            sealBitmap = bitmap;
            if (binding == null) {
                // The dialog went with the destroyed screen's window.
                return;
            }
            binding.sealPreview.setImageBitmap(sealBitmap);


            // The create button is re-enabled only after the preview is set, so a new render can
            // start only once this one has been shown.
            loadingDialog.dismiss();
            binding.bCreate.setEnabled(true);
        }
    }

}
