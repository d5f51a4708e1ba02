/*
 * Builds the navigation actions that leave the header screen. The editor action holds an optional
 * file path and an optional document in a map, turns them into the destination's argument bundle
 * and reports the navigation action id. The two global actions only forward to the shared graph
 * directions.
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

public class DocHeaderFragmentDirections {
  private DocHeaderFragmentDirections() {
  }

  @NonNull
  public static ActionFDocHeaderToFDocMainEditor actionFDocHeaderToFDocMainEditor(
      @Nullable String docFilePath) {
    // A null path is allowed, and the constructor always stores the doc_file_path key, even when
    // the path is null.
    return new ActionFDocHeaderToFDocMainEditor(docFilePath);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    // Returns whatever the shared graph builds for this action, so every screen reaches sign-in
    // the same way.
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }

  public static class ActionFDocHeaderToFDocMainEditor implements NavDirections {
    /**
     * Keys are doc_file_path and doc_object; getArguments reads the entries back into a Bundle.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionFDocHeaderToFDocMainEditor(@Nullable String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFDocHeaderToFDocMainEditor setDocFilePath(@Nullable String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionFDocHeaderToFDocMainEditor setDocObject(@Nullable DocObject docObject) {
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
        __result.putString("doc_file_path", docFilePath);
      }
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        // A Parcelable class, or a null value, goes through putParcelable; a non-null value of a
        // Serializable class goes through putSerializable.
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // When setDocObject was never called, a null entry is still written, so the destination
        // always finds the doc_object key.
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
    public int getActionId() {
      // This id selects the graph action from the header screen to the editor, so it must match
      // the one in the navigation graph.
      return R.id.action_fDocHeader_to_fDocMainEditor;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocHeaderToFDocMainEditor that = (ActionFDocHeaderToFDocMainEditor) object;
      // Each argument must be present in both or absent in both, and equal when present, before
      // the action ids are compared.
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDocFilePath() != null ? getDocFilePath().hashCode() : 0);
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      // Each field is mixed in with the factor 31, in the same order equals checks them.
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionFDocHeaderToFDocMainEditor(actionId=" + getActionId() + "){"
          + "docFilePath=" + getDocFilePath()
          + ", docObject=" + getDocObject()
          + "}";
    }
  }
}
