/*
 * Holds the navigation arguments for the seal position editor in a map keyed by argument name: a
 * required non-null document object and a page count that defaults to 1. fromBundle validates and
 * reads a Bundle, and toBundle writes the same keys back. The nested Builder assembles an instance
 * either from a document object or from an existing instance.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

public class DocAcrossSealPositionEditorFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; getters cast on read, so each key must hold the type its
   * getter expects.
   */
  private final HashMap arguments = new HashMap();

  private DocAcrossSealPositionEditorFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DocAcrossSealPositionEditorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DocAcrossSealPositionEditorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DocAcrossSealPositionEditorFragmentArgs __result = new DocAcrossSealPositionEditorFragmentArgs();
    // Setting the class loader lets the Bundle unpack the app's own document class.
    bundle.setClassLoader(DocAcrossSealPositionEditorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("doc_object")) {
      // Only a Parcelable or Serializable document can travel in a Bundle; any other type throws
      // UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(DocObject.class) || Serializable.class.isAssignableFrom(DocObject.class)) {
        DocObject docObject = (DocObject) bundle.get("doc_object");
        if (docObject == null) {
          throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("doc_object", docObject);
      } else {
        throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"doc_object\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("total_page")) {
      int totalPage = bundle.getInt("total_page");
      __result.arguments.put("total_page", totalPage);
    } else {
      __result.arguments.put("total_page", 1);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DocObject getDocObject() {
    return (DocObject) arguments.get("doc_object");
  }

  @SuppressWarnings("unchecked")
  public int getTotalPage() {
    // Unboxes the stored Integer; after fromBundle the key is always present.
    return (int) arguments.get("total_page");
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("doc_object")) {
      DocObject docObject = (DocObject) arguments.get("doc_object");
      if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
        __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
      } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
        __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
      } else {
        throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("total_page")) {
      int totalPage = (int) arguments.get("total_page");
      __result.putInt("total_page", totalPage);
    } else {
      __result.putInt("total_page", 1);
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
    DocAcrossSealPositionEditorFragmentArgs that = (DocAcrossSealPositionEditorFragmentArgs) object;
    if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
      return false;
    }
    if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
      return false;
    }
    if (arguments.containsKey("total_page") != that.arguments.containsKey("total_page")) {
      return false;
    }
    if (getTotalPage() != that.getTotalPage()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
    result = 31 * result + getTotalPage();
    return result;
  }

  @Override
  public String toString() {
    return "DocAcrossSealPositionEditorFragmentArgs{"
        + "docObject=" + getDocObject()
        + ", totalPage=" + getTotalPage()
        + "}";
  }

  /**
   * Each built instance copies the builder's map, so later setter calls on the builder do not
   * change instances already built.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(DocAcrossSealPositionEditorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts from the required document, rejects null with IllegalArgumentException, and leaves
     * the page count unset.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    @NonNull
    public DocAcrossSealPositionEditorFragmentArgs build() {
      DocAcrossSealPositionEditorFragmentArgs result = new DocAcrossSealPositionEditorFragmentArgs(arguments);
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

    @SuppressWarnings("unchecked")
    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @NonNull
    public Builder setTotalPage(int totalPage) {
      this.arguments.put("total_page", totalPage);
      return this;
    }

    @SuppressWarnings("unchecked")
    public int getTotalPage() {
      return (int) arguments.get("total_page");
    }
  }
}
