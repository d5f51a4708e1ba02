/*
 * Loads the terms text from an app asset file and turns it into styled TextViews ready to add to a
 * layout. LoadLaw reads line one as the title and line two as the subtitle. Every later line
 * becomes one TextView. Inline markers in a line set bold or red text and are removed before
 * display. On a read error it shows an error dialog and still returns the object.
 */
package com.tortavel.cheersharesign.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.tortavel.cheersharesign.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 法律条款工具类
 */
public class Law {
    /**
     * The public fields are filled by LoadLaw; the caller adds contents to a vertical
     * LinearLayout, which matches the layout params used.
     */
    public String title; // 标题
    public String subtitle; // 副标题
    public List<TextView> contents; // 内容

    /**
     * Private, so instances come only from LoadLaw; the defaults remain if the asset cannot be
     * opened.
     */
    private Law(){
        this.title = "";
        this.subtitle = "";
        this.contents = new ArrayList<>();
    }

    /**
     * 读取存储的法律条款
     * @param fragment 上下文碎片
     * @return 返回读取到的法律条款内容(Law智能对象)
     */
    public static Law LoadLaw(Fragment fragment){
        // The fragment must be attached, because its resources, context and layout inflater are
        // all used below.
        Law law = new Law();

        try {
            // 打开文件并读取数据
            InputStream is = fragment.getResources().getAssets().open(fragment.getString(R.string.law_assets_name));
            // InputStreamReader uses the platform default charset to decode the asset.
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line;

            // 读取第一行作为标题，第二行作为副标题
            law.title = bufferedReader.readLine();
            // readLine returns null at end of file, so a file with fewer than two lines leaves
            // title or subtitle null.
            law.subtitle = bufferedReader.readLine();

            // 处理剩余的行作为法律条款内容
            while ((line = bufferedReader.readLine()) != null) {
                // 动态创建 TextView 组件
                TextView line_text = new TextView(fragment.getContext());
                // 设置样式
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // MATCH_PARENT width lets long lines wrap across the container's full width.
                line_text.setLayoutParams(layoutParams);
                line_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.text_size_small));
                line_text.setTextColor(fragment.getResources().getColor(R.color.defaultTextOnLightBackground));
                line_text.setLineSpacing(0.0f, 1.2f); // 设置行间距倍数为1.2 (法律条款比较长，需要增加行间距增强可读性)

                // 设置加粗
                if (line.contains("<<b>>")) {
                    // Every copy of a marker is removed, wherever it sits in the line; for example
                    // "<<b>>Art. 1<<r>>" shows bold, red "    Art. 1".
                    line = line.replace("<<b>>", "");
                    line_text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                }

                // 设置加粗
                if (line.contains("<<u>>")) {
                    // This marker sets the same bold typeface as "<<b>>".
                    line = line.replace("<<u>>", "");
                    line_text.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                }

                // 设置红色
                if (line.contains("<<r>>")) {
                    // Red overrides the default text color set above, since it is applied later.
                    line = line.replace("<<r>>", "");
                    line_text.setTextColor(Color.RED);
                }

                // 设置文本
                line_text.setText("    " + line); // 段首缩进
                law.contents.add(line_text); // 将 TextView 组件添加到列表中
            }

            // Reached only when reading succeeds.
            bufferedReader.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // After an error the returned Law may be partly filled: earlier lines stay in contents
            // and the later ones are lost.
            Dialog.ShowMessageDialog(
                    fragment.getContext(),
                    fragment.getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.load_terms_error)
            );
        }

        return law;
    }
}
