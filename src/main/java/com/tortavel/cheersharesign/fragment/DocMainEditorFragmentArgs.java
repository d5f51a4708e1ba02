/*
 * Reads and writes the main editor's arguments: fromBundle parses an incoming Bundle into a
 * private HashMap, the getters read from that map, and toBundle writes it back under the same
 * keys. doc_file_path is required and its absence throws, while doc_object is optional and falls
 * back to null. The nested Builder starts from an existing instance or from a path, takes changes
 * through setters, and passes its map to the private constructor in build.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

public class DocMainEditorFragmentArgs implements NavArgs {
  /**
   * Uses the same two keys, doc_file_path and doc_object, that
   * DocListFragmentDirections.ActionFDocListToFDocMainEditor writes, so a Bundle from that request
   * parses here.
   */
  private final HashMap arguments = new HashMap();

  private DocMainEditorFragmentArgs() {
  }

  private DocMainEditorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  public static DocMainEditorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DocMainEditorFragmentArgs __result = new DocMainEditorFragmentArgs();
    // Setting the class loader lets the Bundle unparcel DocObject, whose class the framework
    // loader may not be able to find.
    bundle.setClassLoader(DocMainEditorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("doc_file_path")) {
      String docFilePath;
      // Only key presence is checked; whatever value is stored, null included, is taken as is.
      docFilePath = bundle.getString("doc_file_path");
      __result.arguments.put("doc_file_path", docFilePath);
    } else {
      throw new IllegalArgumentException("Required argument \"doc_file_path\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("doc_object")) {
      // The check is on the DocObject type, so it gives the same answer on every call; bundle.get
      // returns null when the key was written with a null value.
      if (Parcelable.class.isAssignableFrom(DocObject.class) || Serializable.class.isAssignableFrom(DocObject.class)) {
        DocObject docObject = (DocObject) bundle.get("doc_object");
        __result.arguments.put("doc_object", docObject);
      } else {
        throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Because both branches put the key, after fromBundle the map always holds both keys.
      __result.arguments.put("doc_object", null);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getDocFilePath() {
    return (String) arguments.get("doc_file_path");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public DocObject getDocObject() {
    return (DocObject) arguments.get("doc_object");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("doc_file_path")) {
      String docFilePath = (String) arguments.get("doc_file_path");
      __result.putString("doc_file_path", docFilePath);
    }
    // Uses the same encoding as the editor request's getArguments, so a Bundle from toBundle
    // parses back through fromBundle with both keys present.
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
      __result.putSerializable("doc_object", null);
    }
    return __result;
  }

  /**
   * Compares the two arguments only, with the same key-presence and value checks as the editor
   * request; there is no action id to compare.
   */
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DocMainEditorFragmentArgs that = (DocMainEditorFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getDocFilePath() != null ? getDocFilePath().hashCode() : 0);
    result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DocMainEditorFragmentArgs{"
        + "docFilePath=" + getDocFilePath()
        + ", docObject=" + getDocObject()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the map entries, so setters on the builder do not change the original instance.
     */
    public Builder(DocMainEditorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starting from a path leaves doc_object absent; toBundle on the built instance still writes
     * it as null.
     */
    public Builder(@NonNull String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
    }

    @NonNull
    public DocMainEditorFragmentArgs build() {
      // The private constructor copies the map again, so later builder changes do not reach an
      // instance already built.
      DocMainEditorFragmentArgs result = new DocMainEditorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDocFilePath(@NonNull String docFilePath) {
      this.arguments.put("doc_file_path", docFilePath);
      return this;
    }

    @NonNull
    public Builder setDocObject(@Nullable DocObject docObject) {
      this.arguments.put("doc_object", docObject);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDocFilePath() {
      return (String) arguments.get("doc_file_path");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }
  }
}
