/*
 * Carries the document passed to the header screen as a navigation argument. fromBundle checks
 * that the bundle holds a non-null doc_object entry and copies it into a map, toBundle writes it
 * back, and Builder creates or copies an instance. Equality and hashing depend only on the stored
 * document.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

public class DocHeaderFragmentArgs implements NavArgs {
  /**
   * Holds a single key, doc_object; the getters cast what they read from it.
   */
  private final HashMap arguments = new HashMap();

  private DocHeaderFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DocHeaderFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DocHeaderFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DocHeaderFragmentArgs __result = new DocHeaderFragmentArgs();
    // The bundle needs the app's class loader so the document class can be found when its contents
    // are read back.
    bundle.setClassLoader(DocHeaderFragmentArgs.class.getClassLoader());
    // A missing key and a null value both throw IllegalArgumentException, so any instance made
    // here holds a non-null document.
    if (bundle.containsKey("doc_object")) {
      if (!Parcelable.class.isAssignableFrom(DocObject.class) && !Serializable.class.isAssignableFrom(DocObject.class)) {
        throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DocObject docObject = (DocObject) bundle.get("doc_object");
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("doc_object", docObject);
    } else {
      throw new IllegalArgumentException("Required argument \"doc_object\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DocObject getDocObject() {
    return (DocObject) arguments.get("doc_object");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("doc_object")) {
      DocObject docObject = (DocObject) arguments.get("doc_object");
      // A Parcelable class, or a null value, goes through putParcelable; only a non-null value of
      // a Serializable class goes through putSerializable.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DocHeaderFragmentArgs that = (DocHeaderFragmentArgs) object;
    // Two instances are equal only when both lack the key, or both hold documents that are equal
    // (or both null).
    if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
      return false;
    }
    if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // Uses the same field as equals, so equal instances get equal hashes.
    result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "DocHeaderFragmentArgs{"
        + "docObject=" + getDocObject()
        + "}";
  }

  /**
   * Starts either from an existing instance, copying its map, or from a document; both the
   * constructor and setDocObject reject null.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DocHeaderFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    @NonNull
    public DocHeaderFragmentArgs build() {
      DocHeaderFragmentArgs result = new DocHeaderFragmentArgs(arguments);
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
  }
}
