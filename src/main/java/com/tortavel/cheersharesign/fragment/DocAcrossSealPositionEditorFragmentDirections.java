/*
 * Supplies the navigation targets from the seal position editor: a typed action to the main editor
 * that carries a document file path and an optional document object, and two global actions taken
 * from the shared navigation graph. The typed action keeps its values in a map and turns them into
 * a Bundle when the navigation component asks for its arguments, and it reports the action id
 * defined in the app's resources.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

public class DocAcrossSealPositionEditorFragmentDirections {
  /**
   * The private constructor means the class is used only through its static factories.
   */
  private DocAcrossSealPositionEditorFragmentDirections() {
  }

  @NonNull
  public static ActionFDocAcrossSealPositionEditorToFDocMainEditor actionFDocAcrossSealPositionEditorToFDocMainEditor(
      @NonNull String docFilePath) {
    return new ActionFDocAcrossSealPositionEditorToFDocMainEditor(docFilePath);
  }

  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }

  public static class ActionFDocAcrossSealPositionEditorToFDocMainEditor implements NavDirections {
    /**
     * Argument map from key to value; the constructor puts doc_file_path, and only the setter puts
     * doc_object.
     */
    private final HashMap arguments = new HashMap();

    private ActionFDocAcrossSealPositionEditorToFDocMainEditor(@NonNull String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFDocAcrossSealPositionEditorToFDocMainEditor setDocFilePath(
        @NonNull String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFDocAcrossSealPositionEditorToFDocMainEditor setDocObject(DocObject docObject) {
      this.arguments.put("doc_object", docObject);
      return this;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("doc_file_path")) {
        String docFilePath = (String) arguments.get("doc_file_path");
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
        // Without a stored document the key is still written with a null value, so the receiving
        // screen finds the key present.
        __result.putSerializable("doc_object", null);
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDocFilePath() {
      return (String) arguments.get("doc_file_path");
    }

    @SuppressWarnings("unchecked")
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocAcrossSealPositionEditor_to_fDocMainEditor;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocAcrossSealPositionEditorToFDocMainEditor that = (ActionFDocAcrossSealPositionEditorToFDocMainEditor) object;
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
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocAcrossSealPositionEditorToFDocMainEditor(actionId=" + getActionId() + "){"
          + "docFilePath=" + getDocFilePath()
          + ", docObject=" + getDocObject()
          + "}";
    }
  }
}
