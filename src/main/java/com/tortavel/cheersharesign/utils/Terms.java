/*
 * Loads the terms text from an asset file named by a string resource and turns it into views a
 * fragment can show. The first line becomes the title, the second the subtitle, and each later
 * line becomes one styled TextView in the contents list. Inline markers in a body line are
 * stripped and switch that view's style. If reading fails, an error dialog is shown and the partly
 * filled object is still returned.
 */
package com.tortavel.cheersharesign.utils;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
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

public class Terms
{
    public String title;
    public String subtitle;
    /**
     * One view per body line, in file order. Each is built with the fragment's context and its
     * layout params are LinearLayout ones, but it is not yet added to any parent.
     */
    public List<TextView> contents;

    /**
     * Empty defaults mean a failure to open the asset still yields non-null title, subtitle and
     * list.
     */
    private Terms()
    {
        title = "";
        subtitle = "";
        contents = new ArrayList<>();
    }

    public static Terms LoadTerms(Fragment fragment)
    {
        final Terms res = new Terms();
        try
        {
            InputStream inputStream = fragment.getResources().getAssets()
                    .open(fragment.getString(R.string.terms_assets_name));
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));

            // An empty asset leaves title and subtitle null here, since readLine returns null at
            // end of stream.
            res.title = bufferedReader.readLine();
            res.subtitle = bufferedReader.readLine();

            String s;
            while (null != (s = bufferedReader.readLine()))
            {
                TextView textView = new TextView(fragment.getContext());
                textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // getDimension already returns pixels, so the unit is PX to avoid scaling the size
                // a second time.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fragment.getResources().getDimension(R.dimen.text_size_small));
                textView.setTextColor(fragment.getResources().getColor(R.color.defaultTextOnLightBackground));
                textView.setLineSpacing(0, 1.2f);

                // Markers may sit anywhere in the line and every occurrence is removed. For
                // example, "<<b>><<r>>Fees" shows as bold red "Fees".
                if (s.contains("<<b>>"))
                {
                    s = s.replace("<<b>>", "");
                    textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                }

                if (s.contains("<<u>>"))
                {
                    s = s.replace("<<u>>", "");
                    textView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
                }

                if (s.contains("<<r>>"))
                {
                    s = s.replace("<<r>>", "");
                    textView.setTextColor(Color.RED);
                }

                // Four leading spaces indent each paragraph.
                textView.setText("    " + s);
                res.contents.add(textView);
            }

            bufferedReader.close();
            inputStream.close();
        }
        catch (IOException e)
        {
            // The dialog is the only error report, and the caller still gets res with whatever
            // lines were read before the failure.
            e.printStackTrace();
            Dialog.ShowMessageDialog(fragment.getContext(), fragment.getLayoutInflater(),
                    StringUtils.GetString(R.string.error_dialog_title),
                    StringUtils.GetString(R.string.load_terms_error));
        }

        return res;
    }
}
