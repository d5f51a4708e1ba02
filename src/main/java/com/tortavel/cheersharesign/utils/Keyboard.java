/*
 * Hides the soft keyboard whenever the user touches outside a text box. SetupAutoHideKeyboard
 * walks a view tree recursively and gives each view that is not an EditText or a PdfView a touch
 * listener that calls HideKeyBoard. Call it after the layout has been inflated; views added later
 * get no listener.
 */
package com.tortavel.cheersharesign.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.tortavel.cheersharesign.pdf.PdfView;

public class Keyboard {
    /**
     * Uses the given view's window token to close the keyboard for that window.
     */
    public static void HideKeyBoard(Context context, View view) {

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void SetupAutoHideKeyboard(Context context, View view) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText) && !(view instanceof PdfView)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    // The root view captured from the method call is passed, not the touched v;
                    // both belong to the same window, so the token is the same.
                    HideKeyBoard(context, view);
                    // Returns false so the touch still reaches the view's normal handling, such as
                    // clicks and scrolling.
                    return false;
                }
            });
        }

        //If a (custom) view group (other than PdfView), then loop through all child views.
        if (view instanceof ViewGroup && !(view instanceof PdfView)) {
            // PdfView is skipped as a group as well, so none of its children get a listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                SetupAutoHideKeyboard(context, innerView);
            }
        }
    }
}
