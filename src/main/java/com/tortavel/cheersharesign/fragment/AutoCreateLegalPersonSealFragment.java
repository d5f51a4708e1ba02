/*
 * Draws a square red legal-person seal into a 512x512 bitmap on a background AsyncTask and lets
 * the user save it under a chosen name. setupView wires the save button and starts the only draw,
 * using the legal-person name from the signed-in user's info. CreateSealTask's onPostExecute
 * stores the result in sealBitmap, shows it and closes the loading dialog. Where the name and the
 * fixed character beside it are placed depends on the name's length. Saving validates the name,
 * writes a Seal, adds it to the stored list and pops the screen.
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
import com.tortavel.cheersharesign.databinding.FragmentAutoCreateLegalPersonSealBinding;
import com.tortavel.cheersharesign.local_storage.Seal;
import com.tortavel.cheersharesign.utils.CheckInput;
import com.tortavel.cheersharesign.utils.Dialog;
import com.tortavel.cheersharesign.utils.Keyboard;
import com.tortavel.cheersharesign.utils.StringUtils;

public class AutoCreateLegalPersonSealFragment extends Fragment {

    /**
     * Cleared in onDestroy; onPostExecute checks it for null because the draw can finish after the
     * view is gone.
     */
    FragmentAutoCreateLegalPersonSealBinding binding;
    private AlertDialog loadingDialog;
    /**
     * Stays null until the draw finishes; onSaveBtnClick shows an error while it is null.
     */
    private Bitmap sealBitmap;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        binding = FragmentAutoCreateLegalPersonSealBinding.inflate(inflater, container, false);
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
        NavigationActivity.SetToolbarTitle(this, StringUtils.GetString(R.string.auto_create_legal_person_seal));
        binding.bSave.setOnClickListener(view -> onSaveBtnClick());

        // This screen has no create button, so this call on entry is its only draw.
        createSeal();
    }

    void createSeal() {
        String userLegalPerson = Application.getInstance().getUserInfo().getCLegalPerson();

        // doInBackground reads the name from args[0].
        new CreateSealTask().execute(userLegalPerson);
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
                            Dialog.ShowMessageDialog(getContext(), getLayoutInflater(), StringUtils.GetString(R.string.save_seal_done), () -> {
                                // The screen pops off the back stack only after the success dialog
                                // is closed.
                                NavHostFragment.findNavController(AutoCreateLegalPersonSealFragment.this).popBackStack();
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

            String personName = args[0];

            // Text is placed around textCenterPos, 35 px below the seal center. The (int) casts
            // truncate 55.75 to 55, so the right column is at x 311 and the left at x 201.
            Point sealCenterPos = new Point(256, 256);
            Point textCenterPos = new Point(256, 291);
            Bitmap bitmap = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_4444); //创建位图
            Canvas canvas = new Canvas(bitmap); //定义画板
            canvas.drawColor(Color.TRANSPARENT);
            Paint mPaint = new Paint();

            mPaint.setColor(Color.RED);    //画笔颜色
            mPaint.setStyle(Paint.Style.STROKE);  //空心
            mPaint.setStrokeWidth(14);   //画笔宽度
            mPaint.setAntiAlias(true);
            // The square border is 243 px on a side, centered on (256,256) and stroked 14 px wide.
            canvas.drawRect(sealCenterPos.x-121.5f, sealCenterPos.y-121.5f, sealCenterPos.x+121.5f, sealCenterPos.y+121.5f, mPaint);

            canvas.save();

            Paint textPaint = new Paint();
            Typeface typeface = Typeface.createFromAsset(Application.getInstance().getAssets(), "fonts/fzktk.ttf");
            textPaint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
            textPaint.setColor(Color.RED);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(101.5f);
            textPaint.setAntiAlias(true);

            // The layout branches on character count. The name fills the right column and the
            // fixed character the left, except with three characters, where the third name
            // character takes the top-left cell.
            char[] nameChar = personName.toCharArray();

            if(nameChar.length == 1)
            {
                // With one character, the name and the fixed character are each drawn tall and
                // narrow (size 182.7, scale 0.6), one per column, with baselines at 321.
                textPaint.setTextSize(182.7f);
                textPaint.setTextScaleX(0.6f);
                canvas.drawText(String.valueOf(nameChar[0]), textCenterPos.x+(int)(55.75f), textCenterPos.y+30, textPaint);

                textPaint.setTextSize(182.7f);
                textPaint.setTextScaleX(0.6f);
                canvas.drawText("印", textCenterPos.x-(int)(55.75f), textCenterPos.y+30, textPaint);

            }else if(nameChar.length == 2){
                // Two characters stack in the right column at size 101.5 with baselines at 236 and
                // 346; the left column gets the large fixed character.
                canvas.drawText(String.valueOf(nameChar[0]), textCenterPos.x+(int)(55.75f), textCenterPos.y-(int)(55.75f), textPaint);
                canvas.drawText(String.valueOf(nameChar[1]), textCenterPos.x+(int)(55.75f), textCenterPos.y+(int)(55.75f), textPaint);

                textPaint.setTextSize(182.7f);
                textPaint.setTextScaleX(0.6f);
                canvas.drawText("印", textCenterPos.x-(int)(55.75f), textCenterPos.y+30, textPaint);
            }else if(nameChar.length == 3){
                // Three characters fill a 2x2 grid at size 101.5: two on the right, the third
                // top-left, and the fixed character bottom-left at the same size.
                canvas.drawText(String.valueOf(nameChar[0]), textCenterPos.x+(int)(55.75f), textCenterPos.y-(int)(55.75f), textPaint);
                canvas.drawText(String.valueOf(nameChar[1]), textCenterPos.x+(int)(55.75f), textCenterPos.y+(int)(55.75f), textPaint);
                canvas.drawText(String.valueOf(nameChar[2]), textCenterPos.x-(int)(55.75f), textCenterPos.y-(int)(55.75f), textPaint);
                canvas.drawText("印", textCenterPos.x-(int)(55.75f), textCenterPos.y+(int)(55.75f), textPaint);
            }else{
                // Four or more characters share 213 px of the right column: size is 213/n, the
                // line step is size minus 0.5 truncated, and scaleX 101.5/size keeps glyph width
                // near that of size 101.5. For n=4: size 53.25, step 52, scale about 1.91,
                // baselines at 189.5, 241.5, 293.5 and 345.5. An empty name also lands here: the
                // loop draws nothing, and only the fixed character appears.
                float sizeTime = 213f / nameChar.length;
                int textSpace = (int)(sizeTime - 0.50f);
                float textScaleX = 101.5f / sizeTime;
                textPaint.setTextSize(sizeTime);
                textPaint.setTextScaleX(textScaleX);
                for(int i = 0; i < nameChar.length; i++)
                {
                    canvas.drawText(String.valueOf(nameChar[i]), textCenterPos.x+(int)(55.75f), textCenterPos.y-121.5f + textSpace*i+20, textPaint);
                }
                // The fixed character is then drawn at full height in the left column, as in the
                // one- and two-character cases.
                textPaint.setTextSize(182.7f);
                textPaint.setTextScaleX(0.6f);
                canvas.drawText("印", textCenterPos.x-(int)(55.75f), textCenterPos.y+30, textPaint);
            }

            canvas.save();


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
            // The dialog is dismissed only while the binding still exists.
            loadingDialog.dismiss();
        }
    }
}
