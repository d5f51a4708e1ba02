/*
 * Stand-in for the net.etheridea.dev.android.editor library (not served): a scrolling vertical
 * list of paragraphs (content.Text, one EditText each) and images (content.Image, one ImageView
 * each) that the user edits. The list always ends with a paragraph to type in. A typed line break
 * ends a paragraph: the text after it goes into a new paragraph below, which takes the focus.
 */
package net.etheridea.dev.android.editor;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import net.etheridea.dev.android.editor.content.Image;
import net.etheridea.dev.android.editor.content.Text;

import java.util.ArrayList;
import java.util.List;

public class Editor extends ScrollView {

    private static final int[] GRAVITIES = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};

    /** Images wider than this are decoded at a smaller size. */
    private static final int MAX_IMAGE_WIDTH = 1024;

    /** The paragraphs and image rows, in order. */
    private final LinearLayout items;

    public Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addParagraph(0, new Text("", 0));
    }

    public void setContents(List<Object> contents) {
        items.removeAllViews();
        for (Object content : contents) {
            if (content instanceof Text) {
                addParagraph(items.getChildCount(), (Text) content);
            } else if (content instanceof Image) {
                addImage(items.getChildCount(), (Image) content);
            }
        }
        if (!(items.getChildAt(items.getChildCount() - 1) instanceof EditText)) {
            addParagraph(items.getChildCount(), new Text("", 0));
        }
    }

    /**
     * The items as edited; empty paragraphs are left out.
     */
    public List<Object> getContents() {
        List<Object> contents = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            View child = items.getChildAt(i);
            if (child instanceof EditText) {
                String text = ((EditText) child).getText().toString();
                if (!text.isEmpty()) {
                    contents.add(new Text(text, (Integer) child.getTag()));
                }
            } else {
                contents.add(child.getTag());
            }
        }
        return contents;
    }

    /**
     * Aligns the paragraph being edited: 0 left, 1 centre, 2 right.
     */
    public void setAlign(int align) {
        EditText paragraph = (EditText) items.getChildAt(editedParagraphIndex());
        paragraph.setTag(align);
        paragraph.setGravity(GRAVITIES[align]);
    }

    /**
     * Inserts the image, as wide as the text, after the paragraph being edited, and a new empty
     * paragraph after it, which takes the focus.
     */
    public void insertImage(String imagePath) {
        int index = editedParagraphIndex();
        addImage(index + 1, new Image(imagePath, 1.0f));
        addParagraph(index + 2, new Text("", 0)).requestFocus();
    }

    /**
     * The focused paragraph, or the last item (always a paragraph) when none has the focus.
     */
    private int editedParagraphIndex() {
        View focused = findFocus();
        if (focused instanceof EditText && focused.getParent() == items) {
            return items.indexOfChild(focused);
        }
        return items.getChildCount() - 1;
    }

    private EditText addParagraph(int index, Text text) {
        EditText paragraph = new EditText(getContext());
        paragraph.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        paragraph.setText(text.text);
        paragraph.setTag(text.align);
        paragraph.setGravity(GRAVITIES[text.align]);
        paragraph.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int lineBreak = TextUtils.indexOf(s, '\n');
                if (lineBreak < 0) {
                    return;
                }
                String rest = s.subSequence(lineBreak + 1, s.length()).toString();
                s.delete(lineBreak, s.length());
                EditText next = addParagraph(items.indexOfChild(paragraph) + 1, new Text("", (Integer) paragraph.getTag()));
                next.requestFocus();
                // Further line breaks in the rest split it again.
                next.setText(rest);
            }
        });
        items.addView(paragraph, index, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return paragraph;
    }

    /**
     * The image sits centred in a row, taking imageWidth of the row's width.
     */
    private void addImage(int index, Image image) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(image.imagePath, options);
        options.inSampleSize = 1;
        while (options.outWidth / options.inSampleSize > MAX_IMAGE_WIDTH) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;

        ImageView imageView = new ImageView(getContext());
        imageView.setAdjustViewBounds(true);
        imageView.setImageBitmap(BitmapFactory.decodeFile(image.imagePath, options));

        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(Gravity.CENTER_HORIZONTAL);
        row.setWeightSum(1);
        row.setTag(image);
        row.addView(imageView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, image.imageWidth));
        items.addView(row, index, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
