/*
 * Binds the text editor layout: a horizontal scrolling tool strip, an Editor view with id editor,
 * and four image buttons for left, centre and right alignment and image insertion. Both inflate
 * overloads feed the inflated root into bind, which looks up the six children in order and builds
 * the binding only when each is present. A layout lacking any of them fails at creation with a
 * NullPointerException naming the first absent id.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;

import net.etheridea.dev.android.editor.Editor;

public final class FragmentDocTextEditorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView doctexteditorFHsvTools;

  @NonNull
  public final Editor editor;

  @NonNull
  public final ImageButton ibActionAlignCenter;

  @NonNull
  public final ImageButton ibActionAlignLeft;

  @NonNull
  public final ImageButton ibActionAlignRight;

  @NonNull
  public final ImageButton ibActionInsertImage;

  private FragmentDocTextEditorBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView doctexteditorFHsvTools, @NonNull Editor editor,
      @NonNull ImageButton ibActionAlignCenter, @NonNull ImageButton ibActionAlignLeft,
      @NonNull ImageButton ibActionAlignRight, @NonNull ImageButton ibActionInsertImage) {
    this.rootView = rootView;
    this.doctexteditorFHsvTools = doctexteditorFHsvTools;
    this.editor = editor;
    this.ibActionAlignCenter = ibActionAlignCenter;
    this.ibActionAlignLeft = ibActionAlignLeft;
    this.ibActionAlignRight = ibActionAlignRight;
    this.ibActionInsertImage = ibActionInsertImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for the root's layout params. The root is attached afterwards by
    // addView when attachToParent is true, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_doc_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocTextEditorBinding bind(@NonNull View rootView) {
    // id always names the latest lookup. The order is the tool strip, the editor, then the centre,
    // left, right and insert-image buttons. So if both ib_action_align_center and
    // ib_action_insert_image are absent, the message names ib_action_align_center.
    int id;
    missingId: {
      id = R.id.doctexteditor_f_hsv_tools;
      HorizontalScrollView doctexteditorFHsvTools = rootView.findViewById(id);
      if (doctexteditorFHsvTools == null) {
        break missingId;
      }

      id = R.id.editor;
      Editor editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.ib_action_align_center;
      ImageButton ibActionAlignCenter = rootView.findViewById(id);
      if (ibActionAlignCenter == null) {
        break missingId;
      }

      id = R.id.ib_action_align_left;
      ImageButton ibActionAlignLeft = rootView.findViewById(id);
      if (ibActionAlignLeft == null) {
        break missingId;
      }

      id = R.id.ib_action_align_right;
      ImageButton ibActionAlignRight = rootView.findViewById(id);
      if (ibActionAlignRight == null) {
        break missingId;
      }

      id = R.id.ib_action_insert_image;
      ImageButton ibActionInsertImage = rootView.findViewById(id);
      if (ibActionInsertImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException, after all the
      // lookups have succeeded.
      return new FragmentDocTextEditorBinding((LinearLayout) rootView, doctexteditorFHsvTools,
          editor, ibActionAlignCenter, ibActionAlignLeft, ibActionAlignRight, ibActionInsertImage);
    }
    // getResourceName resolves the int id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
