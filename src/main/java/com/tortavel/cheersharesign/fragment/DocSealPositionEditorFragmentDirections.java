/*
 * Builds the navigation actions available from the seal position editor. The one local action
 * leads to the main editor and carries an optional file path and an optional document object in a
 * map. getArguments turns that map into the bundle passed to the destination, and getActionId
 * names the graph action. The two global actions come straight from NavGraphDirections.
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

public class DocSealPositionEditorFragmentDirections {
  private DocSealPositionEditorFragmentDirections() {
  }

  @NonNull
  public static ActionFDocSealPositionEditorToFDocMainEditor actionFDocSealPositionEditorToFDocMainEditor(
      @Nullable String docFilePath) {
    // The path is stored even when null, so "doc_file_path" is always present in the bundle.
    return new ActionFDocSealPositionEditorToFDocMainEditor(docFilePath);
  }

  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }

  public static class ActionFDocSealPositionEditorToFDocMainEditor implements NavDirections {
    @SuppressWarnings("unchecked")
    private final HashMap arguments = new HashMap();

    private ActionFDocSealPositionEditorToFDocMainEditor(@Nullable String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFDocSealPositionEditorToFDocMainEditor setDocFilePath(
        @Nullable String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
      return this;
    }

    @NonNull
    public ActionFDocSealPositionEditorToFDocMainEditor setDocObject(@Nullable DocObject DocObject) {
      this.arguments.put("doc_object", DocObject);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("doc_file_path")) {
        String docFilePath = (String) arguments.get("doc_file_path");
        // Written with putString, so a null path arrives as a null entry rather than as a missing
        // key.
        __result.putString("doc_file_path", docFilePath);
      }
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        // Parcelable is tried first; a null document also goes through putParcelable, since
        // casting null succeeds.
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When setDocObject was never called, the key is still written with a null value, so the
        // receiving side finds it present.
        __result.putSerializable("doc_object", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Identifies the navigation-graph action that leads to the main editor.
      return R.id.action_fDocSealPositionEditor_to_fDocMainEditor;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getDocFilePath() {
      return (String) arguments.get("doc_file_path");
    }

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
      ActionFDocSealPositionEditorToFDocMainEditor that = (ActionFDocSealPositionEditorToFDocMainEditor) object;
      // For each key, both its presence and its value are compared, and then the action id.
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
      // Combines the same fields that equals checks, so equal actions hash alike.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocSealPositionEditorToFDocMainEditor(actionId=" + getActionId() + "){"
          + "docFilePath=" + getDocFilePath()
          + ", docObject=" + getDocObject()
          + "}";
    }
  }
}
