/*
 * Holds and converts the two navigation arguments of the seal position editor: a required document
 * object under "doc_object" and a page number under "current_page". fromBundle reads them from the
 * argument bundle, and toBundle writes them back under the same keys. The Builder assembles an
 * instance in code. All three keep the values in one untyped map keyed by argument name, which
 * equals and hashCode compare.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

public class DocSealPositionEditorFragmentArgs implements NavArgs {
  @SuppressWarnings("unchecked")
  private final HashMap arguments = new HashMap();

  private DocSealPositionEditorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DocSealPositionEditorFragmentArgs(HashMap argumentsMap) {
    // Copies the map so a Builder changed after build does not alter this instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DocSealPositionEditorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DocSealPositionEditorFragmentArgs __result = new DocSealPositionEditorFragmentArgs();
    // The class loader is set before reading so the DocObject class stored in the bundle can be
    // resolved.
    bundle.setClassLoader(DocSealPositionEditorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("doc_object")) {
      // Fails early when DocObject is neither Parcelable nor Serializable, since a bundle could
      // not have carried it.
      if (!Parcelable.class.isAssignableFrom(DocObject.class) && !Serializable.class.isAssignableFrom(DocObject.class)) {
        throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DocObject docObject;
      docObject = (DocObject) bundle.get("doc_object");
      // A key that is present but holds null is rejected, just like a missing key.
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("doc_object", docObject);
    } else {
      throw new IllegalArgumentException("Required argument \"doc_object\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("current_page")) {
      int currentPage;
      currentPage = bundle.getInt("current_page");
      __result.arguments.put("current_page", currentPage);
    } else {
      // A missing page number defaults to 0.
      __result.arguments.put("current_page", 0);
    }
    return __result;
  }

  @NonNull
  public DocObject getDocObject() {
    return (DocObject) arguments.get("doc_object");
  }

  @SuppressWarnings("unchecked")
  public int getCurrentPage() {
    return (int) arguments.get("current_page");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("doc_object")) {
      DocObject docObject = (DocObject) arguments.get("doc_object");
      // Parcelable is preferred; the null check also routes a null document through putParcelable.
      if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
        __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
      } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
        __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
      } else {
        throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("current_page")) {
      int currentPage = (int) arguments.get("current_page");
      __result.putInt("current_page", currentPage);
    } else {
      // A missing page is written as 0, matching the default in fromBundle.
      __result.putInt("current_page", 0);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DocSealPositionEditorFragmentArgs that = (DocSealPositionEditorFragmentArgs) object;
    // Key presence and value are compared separately, so a missing key and a key holding null
    // count as different.
    if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
      return false;
    }
    if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
      return false;
    }
    if (arguments.containsKey("current_page") != that.arguments.containsKey("current_page")) {
      return false;
    }
    if (getCurrentPage() != that.getCurrentPage()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
    // Uses the same two values as equals, so equal instances hash alike.
    result = 31 * result + getCurrentPage();
    return result;
  }

  @Override
  public String toString() {
    return "DocSealPositionEditorFragmentArgs{"
        + "docObject=" + getDocObject()
        + ", currentPage=" + getCurrentPage()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The document is required up front; current_page is only present after setCurrentPage is
     * called.
     */
    public Builder(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    public Builder(@NonNull DocSealPositionEditorFragmentArgs original) {
      // Copies the other instance's map so later setters do not alter it.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public DocSealPositionEditorFragmentArgs build() {
      DocSealPositionEditorFragmentArgs result = new DocSealPositionEditorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDocObject(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
      return this;
    }

    @NonNull
    public Builder setCurrentPage(int currentPage) {
      this.arguments.put("current_page", currentPage);
      return this;
    }

    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @SuppressWarnings("unchecked")
    public int getCurrentPage() {
      return (int) arguments.get("current_page");
    }
  }
}
