/*
 * Holds typed references to the views of the document editor layout, so callers reach them as
 * final fields instead of repeated lookups. Both inflate overloads end in bind. bind walks the
 * required ids in a fixed order and stops at the first one that findViewById cannot resolve,
 * throwing with that resource's name. Only when all nineteen children resolve does it call the
 * private constructor. The instance keeps no other state, and every field is assigned once there
 * and never changes.
 */
package com.tortavel.cheersharesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.pdf.PdfView;

/**
 * Binds fragment_doc_main_editor: the PdfView preview and, for each action, its icon button and
 * label, plus the rows that are hidden by document state.
 */
public final class FragmentDocMainEditorBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot hands it back so the caller can
   * attach or display the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds a view whose id matched in bind, either rootView itself or a
   * descendant. They are non-null because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final ImageButton ibActionDelete;

  @NonNull
  public final ImageButton ibActionHeader;

  @NonNull
  public final ImageButton ibActionImport;

  @NonNull
  public final ImageButton ibActionPhoto;

  @NonNull
  public final ImageButton ibActionSeal;

  @NonNull
  public final ImageButton ibActionSignature;

  @NonNull
  public final ImageButton ibActionText;

  /**
   * Rows exist only for delete, import, photo and text. Code that shows or hides a whole action
   * can do so only for these four; seal, signature and header expose just their button and label.
   */
  @NonNull
  public final LinearLayout llActionDelete;

  @NonNull
  public final LinearLayout llActionImport;

  @NonNull
  public final LinearLayout llActionPhoto;

  @NonNull
  public final LinearLayout llActionText;

  /**
   * Typed as the app's own PdfView, so the layout must declare that class, or a subclass, for
   * pv_preview; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final PdfView pvPreview;

  @NonNull
  public final TextView tvActionDelete;

  @NonNull
  public final TextView tvActionHeader;

  @NonNull
  public final TextView tvActionImport;

  @NonNull
  public final TextView tvActionPhoto;

  @NonNull
  public final TextView tvActionSeal;

  @NonNull
  public final TextView tvActionSignature;

  @NonNull
  public final TextView tvActionText;

  /**
   * Private so that bind is the only way to build an instance, which guarantees every argument was
   * checked for null first.
   */
  private FragmentDocMainEditorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibActionDelete, @NonNull ImageButton ibActionHeader,
      @NonNull ImageButton ibActionImport, @NonNull ImageButton ibActionPhoto,
      @NonNull ImageButton ibActionSeal, @NonNull ImageButton ibActionSignature,
      @NonNull ImageButton ibActionText, @NonNull LinearLayout llActionDelete,
      @NonNull LinearLayout llActionImport, @NonNull LinearLayout llActionPhoto,
      @NonNull LinearLayout llActionText, @NonNull PdfView pvPreview,
      @NonNull TextView tvActionDelete, @NonNull TextView tvActionHeader,
      @NonNull TextView tvActionImport, @NonNull TextView tvActionPhoto,
      @NonNull TextView tvActionSeal, @NonNull TextView tvActionSignature,
      @NonNull TextView tvActionText) {
    this.rootView = rootView;
    this.ibActionDelete = ibActionDelete;
    this.ibActionHeader = ibActionHeader;
    this.ibActionImport = ibActionImport;
    this.ibActionPhoto = ibActionPhoto;
    this.ibActionSeal = ibActionSeal;
    this.ibActionSignature = ibActionSignature;
    this.ibActionText = ibActionText;
    this.llActionDelete = llActionDelete;
    this.llActionImport = llActionImport;
    this.llActionPhoto = llActionPhoto;
    this.llActionText = llActionText;
    this.pvPreview = pvPreview;
    this.tvActionDelete = tvActionDelete;
    this.tvActionHeader = tvActionHeader;
    this.tvActionImport = tvActionImport;
    this.tvActionPhoto = tvActionPhoto;
    this.tvActionSeal = tvActionSeal;
    this.tvActionSignature = tvActionSignature;
    this.tvActionText = tvActionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very object that was passed to bind, not a new wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentDocMainEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout_*
    // attributes on the XML root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocMainEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done below, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_doc_main_editor, parent, false);
    // Adds root as the parent's last child; when false, the caller must add it later or it stays
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if bind throws, root has already been added to parent and stays
    // there.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate. Each child is found with findViewById,
   * which checks rootView itself before its descendants.
   */
  @NonNull
  public static FragmentDocMainEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the code after the block report which view failed. If
      // ib_action_delete resolves but ib_action_header does not, id still holds
      // R.id.ib_action_header when the break runs.
      id = R.id.ib_action_delete;
      // findViewById is generic, so its result is cast to ImageButton at this assignment. A view
      // with this id but another class throws ClassCastException instead of reaching the null
      // check.
      ImageButton ibActionDelete = rootView.findViewById(id);
      if (ibActionDelete == null) {
        break missingId;
      }

      id = R.id.ib_action_header;
      ImageButton ibActionHeader = rootView.findViewById(id);
      if (ibActionHeader == null) {
        break missingId;
      }

      id = R.id.ib_action_import;
      ImageButton ibActionImport = rootView.findViewById(id);
      if (ibActionImport == null) {
        break missingId;
      }

      id = R.id.ib_action_photo;
      ImageButton ibActionPhoto = rootView.findViewById(id);
      if (ibActionPhoto == null) {
        break missingId;
      }

      id = R.id.ib_action_seal;
      ImageButton ibActionSeal = rootView.findViewById(id);
      if (ibActionSeal == null) {
        break missingId;
      }

      id = R.id.ib_action_signature;
      ImageButton ibActionSignature = rootView.findViewById(id);
      if (ibActionSignature == null) {
        break missingId;
      }

      id = R.id.ib_action_text;
      ImageButton ibActionText = rootView.findViewById(id);
      if (ibActionText == null) {
        break missingId;
      }

      id = R.id.ll_action_delete;
      LinearLayout llActionDelete = rootView.findViewById(id);
      if (llActionDelete == null) {
        break missingId;
      }

      id = R.id.ll_action_import;
      LinearLayout llActionImport = rootView.findViewById(id);
      if (llActionImport == null) {
        break missingId;
      }

      id = R.id.ll_action_photo;
      LinearLayout llActionPhoto = rootView.findViewById(id);
      if (llActionPhoto == null) {
        break missingId;
      }

      id = R.id.ll_action_text;
      LinearLayout llActionText = rootView.findViewById(id);
      if (llActionText == null) {
        break missingId;
      }

      // Checks run in this fixed order, so when several ids are missing only the first is
      // reported. With both ib_action_delete and pv_preview absent, the message names
      // ib_action_delete.
      id = R.id.pv_preview;
      PdfView pvPreview = rootView.findViewById(id);
      if (pvPreview == null) {
        break missingId;
      }

      id = R.id.tv_action_delete;
      TextView tvActionDelete = rootView.findViewById(id);
      if (tvActionDelete == null) {
        break missingId;
      }

      id = R.id.tv_action_header;
      TextView tvActionHeader = rootView.findViewById(id);
      if (tvActionHeader == null) {
        break missingId;
      }

      id = R.id.tv_action_import;
      TextView tvActionImport = rootView.findViewById(id);
      if (tvActionImport == null) {
        break missingId;
      }

      id = R.id.tv_action_photo;
      TextView tvActionPhoto = rootView.findViewById(id);
      if (tvActionPhoto == null) {
        break missingId;
      }

      id = R.id.tv_action_seal;
      TextView tvActionSeal = rootView.findViewById(id);
      if (tvActionSeal == null) {
        break missingId;
      }

      id = R.id.tv_action_signature;
      TextView tvActionSignature = rootView.findViewById(id);
      if (tvActionSignature == null) {
        break missingId;
      }

      id = R.id.tv_action_text;
      TextView tvActionText = rootView.findViewById(id);
      if (tvActionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new FragmentDocMainEditorBinding((LinearLayout) rootView, ibActionDelete,
          ibActionHeader, ibActionImport, ibActionPhoto, ibActionSeal, ibActionSignature,
          ibActionText, llActionDelete, llActionImport, llActionPhoto, llActionText, pvPreview,
          tvActionDelete, tvActionHeader, tvActionImport, tvActionPhoto, tvActionSeal,
          tvActionSignature, tvActionText);
    }
    // getResourceName gives the full package:type/entry form, ending here in something like
    // id/pv_preview. It throws Resources.NotFoundException if the id has no name in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means a caller can never hold a binding
    // with a null field; nothing here catches it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
