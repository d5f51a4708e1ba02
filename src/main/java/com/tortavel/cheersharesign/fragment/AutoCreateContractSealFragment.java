/*
 * Builds a round red contract-seal image, shows it as a preview and saves it under a name the user
 * picks. The image uses the company name from the application's user info and an optional number
 * typed on screen. Once the view exists, setupView wires the two buttons and starts a first
 * generation. Each generation runs CreateSealTask, which paints a 512×512 bitmap off the main
 * thread and hands it to onPostExecute. That bitmap is kept in sealBitmap, the state shared
 * between generating and saving, so saving only works after a task has finished.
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.Application;
import com.tortavel.cheersharesign.NavigationActivity;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.databinding.FragmentAutoCreateContractSealBinding;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class AutoCreateContractSealFragment extends Fragment {
    /**
     * Created in onCreateView and cleared only in onDestroy; onPostExecute checks it for null so a
     * task finishing after destruction touches no views.
     */
    FragmentAutoCreateContractSealBinding binding;
    /**
     * Set by onPreExecute and dismissed by onPostExecute; each task run replaces it with a new
     * dialog.
     */
    private AlertDialog loadingDialog;
    /**
     * Latest generated seal. It is null until the first task finishes, and onSaveBtnClick checks
     * for that before asking for a name.
     */
    private Bitmap sealBitmap;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentAutoCreateContractSealBinding.inflate(inflater, container, false);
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
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Removes whatever items the host inflated, so this screen shows an empty options menu.
        menu.clear();
    }

    void setupView() {
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.auto_create_contract_seal));
        binding.bCreate.setOnClickListener(v -> createSeal());
        binding.bSave.setOnClickListener(v -> onSaveBtnClick());
        // Generates a seal immediately from the current field contents, so a preview appears
        // without a tap.
        createSeal();
    }

    void createSeal() {
        // Stays disabled until onPostExecute re-enables it, so repeated taps cannot start
        // overlapping tasks that race to set sealBitmap.
        binding.bCreate.setEnabled(false);
        String companyNumber = binding.etCompanyNum.getText().toString();
        String CCompany = Application.getInstance().getUserInfo().getCCompany();
        // Argument order matters: doInBackground reads index 0 as the top-arc text and index 1 as
        // the bottom-arc text.
        new CreateSealTask().execute(CCompany, companyNumber);
    }

    void onSaveBtnClick() {
        if (sealBitmap == null) {
            Dialog.ShowMessageDialog(
                    getContext(),
                    getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.error_seal_img_not_exist));
            return;
        }
        Dialog.ShowInputDialog(
                getContext(),
                getLayoutInflater(),
                StringUtils.GetString(R.string.set_seal_name_dialog_title),
                null,
                new Dialog.InputDialogListener() {
                    @Override
                    public void onConfirmBtnClick(AlertDialog dialog, String sealName) {
                        // The name dialog closes before validation, so after an invalid name the
                        // user must tap save again to retry.
                        dialog.dismiss();
                        if (CheckInput.CheckSealName(sealName)) {
                            Seal seal = new Seal(getContext(), sealName, sealBitmap);
                            // The code treats a null imgPath as a failed save, and then nothing is
                            // added to the seal list.
                            if (seal.imgPath == null) {
                                Dialog.ShowMessageDialog(
                                        getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.error_dialog_title),
                                        StringUtils.GetString(R.string.error_save_seal_fail));
                            } else {
                                Application.getInstance().getSealInfo().addSeal(seal);
                                // The screen pops back only after the seal is registered and this
                                // dialog is confirmed.
                                Dialog.ShowMessageDialog(
                                        getContext(),
                                        getLayoutInflater(),
                                        StringUtils.GetString(R.string.save_seal_done),
                                        () -> NavHostFragment.findNavController(AutoCreateContractSealFragment.this).popBackStack());
                            }
                        } else {
                            Dialog.ShowMessageDialog(
                                    getContext(),
                                    getLayoutInflater(),
                                    StringUtils.GetString(R.string.error_dialog_title),
                                    StringUtils.GetString(R.string.error_seal_name));
                        }
                    }

                    @Override
                    public void onCancelBtnClick(AlertDialog dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Paints the seal layers in order on one canvas: ring, top text arc, centre title, bottom
     * number arc, then star.
     */
    private class CreateSealTask extends AsyncTask<String, Void, Bitmap> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Stored in the fragment field so onPostExecute can dismiss it.
            loadingDialog = Dialog.ShowLoadingDialog(getContext(), getLayoutInflater());
        }

        @Override
        protected Bitmap doInBackground(String... comDate) {
            String companyName = comDate[0];
            String companyNumber = comDate[1];
            // 圓心
            Point circleCenterPoint = new Point(256, 256);
            // 上方字須位於的圓弧之角度
            float section1Angle = d2r(250f);
            // 動態監測Scale-X大小以適應公司全名顯示
            float uppertextscaleX = 702f / companyName.length() / 90f;
            // Example: a 10-character name gives 702/10/90 = 0.78, which is capped to 0.6, while a
            // 15-character name gives 0.52 and squeezes the glyphs to fit. An empty name yields
            // Infinity, which the cap turns into 0.6.
            if (uppertextscaleX > 0.6f) {
                uppertextscaleX = 0.6f;
            }
            // 下方字須位於的圓弧之角度
            float section3_Angle = d2r(70);
            // 生成圖片物件
            Bitmap Source = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_4444);
            // 將畫布與圖片連結
            Canvas canvas = new Canvas(Source);
            // 清除背景
            canvas.drawColor(Color.TRANSPARENT);
            // 宣告畫筆
            Paint CirclePaint = new Paint();
            // 塗上顏色
            CirclePaint.setColor(Color.RED);
            // 設置為空心模式
            CirclePaint.setStyle(Paint.Style.STROKE);
            // 空心環線寬度
            CirclePaint.setStrokeWidth(14);
            // 抗鋸齒，使圖邊平滑
            CirclePaint.setAntiAlias(true);
            //################################劃出外部圓圈################################
            // 參數：圓心 x、圓心 y、半徑、畫筆
            canvas.drawCircle(circleCenterPoint.x, circleCenterPoint.y, 243, CirclePaint);
            // 保存畫布狀態
            canvas.save();

            //################################上方公司名稱################################
            // 宣告畫筆
            Paint ArcTextPaint = new Paint();
            // 取得隨應用程式打包的字型
            Typeface senty = Typeface.createFromAsset(Application.getInstance().getAssets(), "fonts/fzssk.ttf");
            // 選用上方程序取得的字型
            ArcTextPaint.setTypeface(Typeface.create(senty, Typeface.BOLD));
            // 字體顏色
            ArcTextPaint.setColor(Color.RED);
            // 文字水平對稱線 [ALIGH_CENTER,ALIGH_LEFT,ALIGH_RIGHT]
            ArcTextPaint.setTextAlign(Paint.Align.CENTER);
            // 文字大小
            ArcTextPaint.setTextSize(90);
            // 文字寬度縮放
            ArcTextPaint.setTextScaleX(uppertextscaleX);
            // 抗鋸齒，使圖邊平滑
            ArcTextPaint.setAntiAlias(true);
            // 記錄中文字符在 Canvas 上的寬度
            Log.d("xxx", "doInBackground: " + ArcTextPaint.measureText("啊"));
            // 逐字進行
            char[] char_list = companyName.toCharArray();
            // Positive degrees rotate clockwise on an Android canvas. Turning by -125° first moves
            // the drawing point above centre to the left end of the top arc, and each clockwise
            // step then walks it right. The first and last characters end up 125° either side of
            // the top.
            canvas.rotate((-r2d(section1Angle)) / 2, circleCenterPoint.x, circleCenterPoint.y);
            // Example: 6 characters give a step of 250/5 = 50°.
            float start_degree = r2d(section1Angle) / (char_list.length - 1);
            for (int i = 0; i < char_list.length; i++) {
                // 140 為弧線半徑，以字體底部置中
                canvas.drawText(String.valueOf(char_list[i]), circleCenterPoint.x, circleCenterPoint.y - (243 - 103), ArcTextPaint);
                // 逐字的旋轉角度
                canvas.rotate(start_degree, circleCenterPoint.x, circleCenterPoint.y);
            }
            //將畫布還原
            canvas.restore();
            //################################正中間的字################################
            // 再次保存畫布狀態
            canvas.save();
            // 合同专用章
            Paint DirectPaint = new Paint();
            // Reuses the typeface loaded for the top arc, so the font asset is read only once per
            // task.
            DirectPaint.setTypeface(Typeface.create(senty, Typeface.BOLD));
            // 字體顏色
            DirectPaint.setColor(Color.RED);
            // 文字水平對稱線 [ALIGH_CENTER,ALIGH_LEFT,ALIGH_RIGHT]
            DirectPaint.setTextAlign(Paint.Align.CENTER);
            // 文字大小
            DirectPaint.setTextSize(45);
            // 文字寬度縮放
            DirectPaint.setTextScaleX(1);
            // 抗鋸齒，使圖邊平滑
            DirectPaint.setAntiAlias(true);
            // With a number present, the title baseline rises from 180 to 160 below centre to stay
            // clear of the number row at 225.
            if (companyNumber.equals("")) {
                canvas.drawText("合同专用章", circleCenterPoint.x, circleCenterPoint.y + 180, DirectPaint);
            } else {
                canvas.drawText("合同专用章", circleCenterPoint.x, circleCenterPoint.y + 160, DirectPaint);
            }
            //################################下方統編################################
            Paint UniNumPaint = new Paint();
            // 選用上方程序取得的字型
            UniNumPaint.setTypeface(Typeface.create(senty, Typeface.BOLD));
            // 字體顏色
            UniNumPaint.setColor(Color.RED);
            // 文字水平對稱線 [ALIGH_CENTER,ALIGH_LEFT,ALIGH_RIGHT]
            UniNumPaint.setTextAlign(Paint.Align.CENTER);
            // 文字大小
            UniNumPaint.setTextSize(30);
            // 文字寬度縮放
            UniNumPaint.setTextScaleX(1);
            // 抗鋸齒，使圖邊平滑
            UniNumPaint.setAntiAlias(true);
            char[] char_list2 = companyNumber.toCharArray();
            // Mirrors the top arc for text below centre. A +35° clockwise turn puts the point 225
            // px below centre at the bottom arc's left end, and each -70/(m-1)° step moves it
            // right, so characters read left to right. For example, 8 characters give a 10° step.
            // An empty number draws nothing.
            canvas.rotate((r2d(section3_Angle)) / 2, circleCenterPoint.x, circleCenterPoint.y);
            float start_degree2 = (r2d(section3_Angle)) / (char_list2.length - 1);
            for (int i = 0; i < char_list2.length; i++) {
                canvas.drawText(String.valueOf(char_list2[i]), circleCenterPoint.x, circleCenterPoint.y + 225, UniNumPaint);
                canvas.rotate(-start_degree2, circleCenterPoint.x, circleCenterPoint.y);
            }
            // Drops the number-arc rotations so the star is drawn on the unrotated canvas.
            canvas.restore();
            //################################中間五角星################################
            // 五角星尖角角度
            float length_Rate = 36;
            // 五角星外接圓半徑
            float Radi_Rate = 90;
            float left_du = circleCenterPoint.x - Radi_Rate;
            // The star's box starts at (166, 176) for the 256 centre. The extra 10 shifts it
            // downward, and the tips get their positions from offsets to this corner.
            float top_du = circleCenterPoint.y - Radi_Rate + 10;
            Path polygonPath = new Path();
            // 五角星角度
            float angle = d2r(length_Rate);
            // 計算內凹頂點用的輔助長度
            float s_Length = (float) ((Radi_Rate * Math.sin(angle / 2)) / Math.cos(angle));
            // 各頂點由上方尖端起依順時針方向排列
            // 上方尖端
            float tx_du = (float) (left_du + Radi_Rate * Math.cos(angle / 2));
            // Worked numbers with angle = 36°: the top tip is at x ≈ 166 + 90·cos18° ≈ 251.6, y =
            // 176, and s_Length = 90·sin18°/cos36° ≈ 34.4.
            float ty_du = top_du;
            // 右上內凹點
            float irux_du = (float) (left_du + (Radi_Rate * Math.cos(angle / 2) + Math.sin(angle) * s_Length));
            float iruy_du = (float) (top_du + (Radi_Rate - Radi_Rate * Math.sin(angle / 2)));
            // 右方尖端
            float rx_du = (float) (left_du + Radi_Rate * Math.cos(angle / 2) * 2);
            // The left and right tips share y ≈ 176 + 90 − 27.8 = 238.2, with x = 166 and ≈ 337.2.
            float ry_du = (float) (top_du + (Radi_Rate - Radi_Rate * Math.sin(angle / 2)));
            // 右下內凹點
            float irlx_du = (float) (left_du + (Radi_Rate * Math.cos(angle / 2) + Math.cos(angle / 2) * s_Length));
            float irly_du = (float) (top_du + (Radi_Rate + Math.sin(angle / 2) * s_Length));
            // 右下尖端
            float brx_du = (float) (left_du + (Radi_Rate * Math.cos(angle / 2) + Radi_Rate * Math.sin(angle)));
            // The lower tips sit 90·cos36° ≈ 72.8 below the box's middle row, at y ≈ 338.8, and
            // 90·sin36° ≈ 52.9 either side of the top tip's x.
            float bry_du = (float) (top_du + (Radi_Rate + Radi_Rate * Math.cos(angle)));
            // 下方內凹點
            float ibx_du = (float) (left_du + Radi_Rate * Math.cos(angle / 2));
            // The bottom inner point lies s_Length below the middle row: y ≈ 176 + 90 + 34.4 =
            // 300.4.
            float iby_du = s_Length + Radi_Rate + top_du;
            // 左下尖端
            float blx_du = (float) (left_du + (Radi_Rate * Math.cos(angle / 2) - Radi_Rate * Math.sin(angle)));
            float bly_du = (float) (top_du + (Radi_Rate + Radi_Rate * Math.cos(angle)));
            // 左下內凹點
            float illx_du = (float) (left_du + (Radi_Rate * Math.cos(angle / 2) - Math.cos(angle / 2) * s_Length));
            float illy_du = (float) (top_du + (Radi_Rate + Math.sin(angle / 2) * s_Length));
            // 左方尖端
            float lx_du = left_du;
            float ly_du = (float) (top_du + (Radi_Rate - Radi_Rate * Math.sin(angle / 2)));
            // 左上內凹點
            float ilux_du = (float) (left_du + (Radi_Rate * Math.cos(angle / 2) - s_Length * Math.sin(angle)));
            float iluy_du = (float) (top_du + (Radi_Rate - Radi_Rate * Math.sin(angle / 2)));
            // 依序以直線連接各頂點
            polygonPath.moveTo(tx_du, ty_du);
            // The ten points alternate between tip and inner point going clockwise, so the outline
            // never crosses itself and FILL paints a solid star.
            polygonPath.lineTo(irux_du, iruy_du);
            polygonPath.lineTo(rx_du, ry_du);
            polygonPath.lineTo(irlx_du, irly_du);
            polygonPath.lineTo(brx_du, bry_du);
            polygonPath.lineTo(ibx_du, iby_du);
            polygonPath.lineTo(blx_du, bly_du);
            polygonPath.lineTo(illx_du, illy_du);
            polygonPath.lineTo(lx_du, ly_du);
            polygonPath.lineTo(ilux_du, iluy_du);
            // 閉合路徑
            polygonPath.close();
            //設定繪製圖形的畫筆屬性(不是圖片檔案的)
            Paint FillPaint = new Paint();
            //設定顏色
            FillPaint.setColor(Color.RED);
            //設置為填滿模式
            FillPaint.setStyle(Paint.Style.FILL);
            //設置為反鋸齒,會消耗時間,視需求添加
            FillPaint.setAntiAlias(true);
            //畫布繪製五角星
            canvas.drawPath(polygonPath, FillPaint);
            // The bitmap is only handed on here; onPostExecute keeps it in sealBitmap.
            return Source;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            // Stored before the binding check, so a result that arrives after destruction is still
            // kept.
            sealBitmap = result;
            if (binding == null) {
                // The dialog went with the destroyed screen's window.
                return;
            }
            binding.sealPreview.setImageBitmap(result);
            // The loading dialog is dismissed and the button re-enabled only while the binding
            // still exists.
            loadingDialog.dismiss();
            binding.bCreate.setEnabled(true);
        }

        //角度轉弧度，帶入？度變換成弧度
        private float d2r(float degree) {
            // Used for the arc spans, which are then turned back with r2d, so 250 comes back as
            // roughly 250 after float rounding.
            return (float) (degree * Math.PI / 180d);
        }

        //弧度轉角度，帶入弧度轉換成？度
        private float r2d(float rad) {
            // Gives canvas.rotate the degrees it expects.
            return (float) (rad / Math.PI * 180d);
        }
    }
}
