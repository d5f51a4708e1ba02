/*
 * Supplies the navigation actions that leave the text template screen. The one local action
 * carries a DocObject, which it keeps in a private map under "doc_object" and writes into a Bundle
 * through getArguments when navigation runs. The two global actions are handed to
 * NavGraphDirections unchanged. Each local action pairs an action id with its arguments, and
 * equality compares both.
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

public class TextTemplateFragmentDirections {
  private TextTemplateFragmentDirections() {
  }

  @NonNull
  public static ActionFTextTemplateToFDocTextEditor actionFTextTemplateToFDocTextEditor(
      @NonNull DocObject docObject) {
    // The constructor rejects null, and so does setDocObject, so the returned action always holds
    // a doc_object.
    return new ActionFTextTemplateToFDocTextEditor(docObject);
  }

  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }

  public static class ActionFTextTemplateToFDocTextEditor implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFTextTemplateToFDocTextEditor(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    @NonNull
    public ActionFTextTemplateToFDocTextEditor setDocObject(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        // The Bundle method is chosen by which interface DocObject implements, checked at run
        // time. A DocObject that implements neither makes getArguments throw when navigation runs,
        // not when the action is built.
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed id of the navigation graph action that leads to the document text editor. This id
      // also takes part in equals and hashCode.
      return R.id.action_fTextTemplate_to_fDocTextEditor;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionFTextTemplateToFDocTextEditor that = (ActionFTextTemplateToFDocTextEditor) object;
      if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
        return false;
      }
      if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
        return false;
      }
      // The id is the same for every instance of this class, so two actions are equal exactly when
      // their DocObjects are equal.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int __result = 1;
      __result = 31 * __result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      // With doc hash d and action id a, the result is 31*(31+d)+a.
      __result = 31 * __result + getActionId();
      return __result;
    }

    @Override
    public String toString() {
      return "ActionFTextTemplateToFDocTextEditor(actionId=" + getActionId() + "){"
          + "docObject=" + getDocObject()
          + "}";
    }
  }
}
