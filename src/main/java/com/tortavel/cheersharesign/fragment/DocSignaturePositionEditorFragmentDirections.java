/*
 * Defines the navigation actions leaving the position editor. One goes to the main editor and
 * carries a document file path and a document object; the other two delegate to the graph-wide
 * actions in NavGraphDirections. The main-editor action keeps its arguments in a map and turns
 * them into a Bundle only when getArguments is called.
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

import java.io.Serializable;
import java.util.HashMap;

public class DocSignaturePositionEditorFragmentDirections {
  private DocSignaturePositionEditorFragmentDirections() {
  }

  /**
   * The file path may be null; the document object is added afterwards through setDocObject.
   */
  @NonNull
  public static ActionFDocSignaturePositionEditorToFDocMainEditor actionFDocSignaturePositionEditorToFDocMainEditor(
      @Nullable String docFilePath) {
    return new ActionFDocSignaturePositionEditorToFDocMainEditor(docFilePath);
  }

  /**
   * Graph-wide actions are reached through NavGraphDirections rather than built here.
   */
  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }

  public static class ActionFDocSignaturePositionEditorToFDocMainEditor implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * The path is stored even when null, so the key is always present.
     */
    private ActionFDocSignaturePositionEditorToFDocMainEditor(@Nullable String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
    }

    @NonNull
    public ActionFDocSignaturePositionEditorToFDocMainEditor setDocFilePath(
        @Nullable String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
      return this;
    }

    @NonNull
    public ActionFDocSignaturePositionEditorToFDocMainEditor setDocObject(
        @Nullable DocObject docObject) {
      // Null is accepted here, unlike the Builder in the Args class.
      this.arguments.put("doc_object", docObject);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("doc_file_path")) {
        String docFilePath = (String) arguments.get("doc_file_path");
        __result.putString("doc_file_path", docFilePath);
      }
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        // Parcelable is preferred; a null object also goes through putParcelable.
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // The key is written even when it was never set, holding null, so the destination always
        // finds doc_object.
        __result.putSerializable("doc_object", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDocFilePath() {
      return (String) arguments.get("doc_file_path");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocSignaturePositionEditorToFDocMainEditor that = (ActionFDocSignaturePositionEditorToFDocMainEditor) object;
      if (arguments.containsKey("doc_file_path") != that.arguments.containsKey("doc_file_path")) {
        return false;
      }
      if (getDocFilePath() != null ? !getDocFilePath().equals(that.getDocFilePath()) : that.getDocFilePath() != null) {
        return false;
      }
      if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
        return false;
      }
      if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
        return false;
      }
      // The action id is fixed for this class, so this check only passes through.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDocFilePath() != null ? getDocFilePath().hashCode() : 0);
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      // Folds the constant action id into the hash with the same 31 multiplier.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocSignaturePositionEditorToFDocMainEditor(actionId=" + getActionId() + "){"
          + "docFilePath=" + getDocFilePath()
          + ", docObject=" + getDocObject()
          + "}";
    }

    @Override
    public int getActionId() {
      // Resource id of this navigation action; navigate uses it to find the destination.
      return R.id.action_fDocSignaturePositionEditor_to_fDocMainEditor;
    }
  }
}
