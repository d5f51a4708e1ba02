/*
 * Builds the navigation actions that leave DocTextEditorFragment: one to the text template screen,
 * one to the main editor, and two global actions that delegate to NavGraphDirections. Each action
 * object gathers its arguments in a raw HashMap through its constructor and setters. getArguments
 * turns that map into a Bundle when navigation asks for it. Optional arguments that were never set
 * are filled with their defaults there, so the receiving screen always finds the template_type and
 * doc_object keys.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.fragment.TextTemplateFragment.TemplateType;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation actions available from DocTextEditorFragment.
 */
public class DocTextEditorFragmentDirections {
  private DocTextEditorFragmentDirections() {
  }

  @NonNull
  public static ActionFDocTextEditorToFTextTemplate actionFDocTextEditorToFTextTemplate(
      @NonNull DocObject docObject) {
    return new ActionFDocTextEditorToFTextTemplate(docObject);
  }

  /**
   * docFilePath may be null. The constructor always stores the key, so the argument bundle always
   * carries doc_file_path.
   */
  @NonNull
  public static ActionFDocTextEditorToFDocMainEditor actionFDocTextEditorToFDocMainEditor(
      @Nullable String docFilePath) {
    return new ActionFDocTextEditorToFDocMainEditor(docFilePath);
  }

  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    // Delegates to the graph-wide action and takes its id and arguments from there.
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }

  /**
   * doc_object is required; template_type defaults to System.
   */
  public static class ActionFDocTextEditorToFTextTemplate implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFDocTextEditorToFTextTemplate(@NonNull DocObject docObject) {
      // Checked at run time because the @NonNull annotation alone does not stop a null from being
      // passed.
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFDocTextEditorToFTextTemplate setTemplateType(@NonNull TemplateType templateType) {
      if (templateType == null) {
        throw new IllegalArgumentException("Argument \"template_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("template_type", templateType);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        // Parcelable is tried first, and a null value also takes this branch, which stores null
        // under the key. Only when DocObject is not Parcelable but is Serializable does it go in
        // as Serializable. If it is neither, building the bundle throws.
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("template_type")) {
        TemplateType templateType = (TemplateType) arguments.get("template_type");
        if (Parcelable.class.isAssignableFrom(TemplateType.class) || templateType == null) {
          __result.putParcelable("template_type", (Parcelable) Parcelable.class.cast(templateType));
        } else if (Serializable.class.isAssignableFrom(TemplateType.class)) {
          __result.putSerializable("template_type", (Serializable) Serializable.class.cast(templateType));
        } else {
          throw new UnsupportedOperationException(TemplateType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Default used when setTemplateType was never called. For example,
        // actionFDocTextEditorToFTextTemplate(doc) with no setter gives template_type = System.
        __result.putSerializable("template_type", TemplateType.System);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocTextEditor_to_fTextTemplate;
    }
  }

  public static class ActionFDocTextEditorToFDocMainEditor implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFDocTextEditorToFDocMainEditor(@Nullable String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFDocTextEditorToFDocMainEditor setDocObject(@Nullable DocObject docObject) {
      // May be null, and unlike the template action nothing here checks it.
      this.arguments.put("doc_object", docObject);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("doc_file_path")) {
        String docFilePath = (String) arguments.get("doc_file_path");
        // putString keeps a null value as is, so the receiver sees the key holding a null string.
        __result.putString("doc_file_path", docFilePath);
      }
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Without setDocObject the key is still written, with null, so doc_object is always in the
        // bundle.
        __result.putSerializable("doc_object", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The id navigation looks up in the graph, paired with the bundle from getArguments.
      return R.id.action_fDocTextEditor_to_fDocMainEditor;
    }
  }
}
