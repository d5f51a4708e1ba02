/*
 * Holds the position editor's navigation arguments in a map keyed by their bundle names.
 * fromBundle checks them on the way in: doc_object is required and must not be null, and
 * current_page falls back to 0. toBundle writes the same keys back out. Builder assembles the same
 * map for callers, and equals and hashCode compare both the stored values and which keys are
 * present.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

public class DocSignaturePositionEditorFragmentArgs implements NavArgs {
  /**
   * Raw map from bundle key to the boxed value; the getters cast values back out.
   */
  private final HashMap arguments = new HashMap();

  private DocSignaturePositionEditorFragmentArgs() {
  }

  private DocSignaturePositionEditorFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static DocSignaturePositionEditorFragmentArgs fromBundle(Bundle bundle) {
    DocSignaturePositionEditorFragmentArgs __result = new DocSignaturePositionEditorFragmentArgs();
    // Lets the bundle unmarshal the app's DocObject class when it is read.
    bundle.setClassLoader(DocSignaturePositionEditorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("doc_object")) {
      DocObject docObject;
      // This tests the class, not the instance, so a DocObject type that is neither Parcelable nor
      // Serializable throws before any read.
      if (Parcelable.class.isAssignableFrom(DocObject.class) || Serializable.class.isAssignableFrom(DocObject.class)) {
        docObject = (DocObject) bundle.get("doc_object");
      } else {
        throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // A key that is present but null passes containsKey, so null is rejected separately here.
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
      // An absent page becomes 0, so an instance built by fromBundle always has current_page.
      __result.arguments.put("current_page", 0);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public DocObject getDocObject() {
    return (DocObject) arguments.get("doc_object");
  }

  @SuppressWarnings("unchecked")
  public int getCurrentPage() {
    // Unboxes the stored Integer, so the key must be present; fromBundle always stores one.
    return (int) arguments.get("current_page");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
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
    }
    if (arguments.containsKey("current_page")) {
      int currentPage = (int) arguments.get("current_page");
      __result.putInt("current_page", currentPage);
    } else {
      // Writes 0 when no page was stored, matching the default in fromBundle.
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
    DocSignaturePositionEditorFragmentArgs that = (DocSignaturePositionEditorFragmentArgs) object;
    // Presence is compared apart from the value because a missing key and a stored null both read
    // back as null.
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
    // Standard 31-multiplier combination; a null object adds 0.
    result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
    result = 31 * result + getCurrentPage();
    return result;
  }

  @Override
  public String toString() {
    return "DocSignaturePositionEditorFragmentArgs{"
        + "docObject=" + getDocObject()
        + ", currentPage=" + getCurrentPage()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * The document is required up front; the page is not set and must come from setCurrentPage.
     */
    public Builder(DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    /**
     * Copies all entries from existing arguments, so both keys carry over.
     */
    public Builder(DocSignaturePositionEditorFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public DocSignaturePositionEditorFragmentArgs build() {
      // The constructor copies the map, so later setter calls on this Builder do not change the
      // built arguments.
      DocSignaturePositionEditorFragmentArgs result = new DocSignaturePositionEditorFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDocObject(DocObject docObject) {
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

    @SuppressWarnings("unchecked")
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @SuppressWarnings("unchecked")
    public int getCurrentPage() {
      // Unboxing throws when no page was set, which is the case after the DocObject constructor
      // until setCurrentPage is called.
      return (int) arguments.get("current_page");
    }
  }
}
