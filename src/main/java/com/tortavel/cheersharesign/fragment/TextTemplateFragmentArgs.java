/*
 * Carries the arguments for the text template screen: a required DocObject and a TemplateType that
 * falls back to System. fromBundle reads a Bundle, checks it, and stores the values in a private
 * map. toBundle writes that map back out. Builder fills the same kind of map by hand before
 * build() copies it into a new instance. Every path uses the keys "doc_object" and
 * "template_type", so the map and the Bundle always hold matching entries.
 */
package com.tortavel.cheersharesign.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.fragment.TextTemplateFragment.TemplateType;

import java.io.Serializable;
import java.util.HashMap;

public class TextTemplateFragmentArgs implements NavArgs {
  /**
   * Holds at most the two argument entries under the Bundle's own key strings. The template_type
   * key may be absent when the object comes from a Builder that never called setTemplateType.
   */
  private final HashMap arguments = new HashMap();

  private TextTemplateFragmentArgs() {
  }

  private TextTemplateFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later changes on the Builder do not
    // reach an object already built. The DocObject and TemplateType values themselves are the same
    // instances, not copies.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static TextTemplateFragmentArgs fromBundle(Bundle bundle) {
    TextTemplateFragmentArgs __result = new TextTemplateFragmentArgs();
    // Set before any get, so the Bundle can unmarshal the app's own DocObject and TemplateType
    // classes through this class loader.
    bundle.setClassLoader(TextTemplateFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("doc_object")) {
      // Run-time check that DocObject can be stored in a Bundle at all. If it implements neither
      // interface, reading fails here with a clear message instead of at the cast below.
      if (!Parcelable.class.isAssignableFrom(DocObject.class) && !Serializable.class.isAssignableFrom(DocObject.class)) {
        throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DocObject docObject = (DocObject) bundle.get("doc_object");
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("doc_object", docObject);
    } else {
      // doc_object has no fallback value, so a Bundle without it cannot produce arguments.
      throw new IllegalArgumentException("Required argument \"doc_object\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("template_type")) {
      if (!Parcelable.class.isAssignableFrom(TemplateType.class) && !Serializable.class.isAssignableFrom(TemplateType.class)) {
        throw new UnsupportedOperationException(TemplateType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      TemplateType templateType = (TemplateType) bundle.get("template_type");
      if (templateType == null) {
        throw new IllegalArgumentException("Argument \"template_type\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("template_type", templateType);
    } else {
      // A missing template_type is not an error. For example, a Bundle holding only doc_object
      // yields getTemplateType() == System.
      __result.arguments.put("template_type", TemplateType.System);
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
  public TemplateType getTemplateType() {
    return (TemplateType) arguments.get("template_type");
  }

  @SuppressWarnings("unchecked")
  @SuppressLint("RestrictedApi")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("doc_object")) {
      DocObject docObject = (DocObject) arguments.get("doc_object");
      // A null value is routed to putParcelable, which stores null under the key. Otherwise the
      // interface that DocObject actually implements decides which Bundle method is used.
      if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
        __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
      } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
        __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
      } else {
        throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("template_type")) {
      TemplateType templateType = (TemplateType) arguments.get("template_type");
      if (Parcelable.class.isAssignableFrom(TemplateType.class) || templateType == null) {
        __result.putParcelable("template_type", (Parcelable) Parcelable.class.cast(templateType));
      } else if (Serializable.class.isAssignableFrom(TemplateType.class)) {
        __result.putSerializable("template_type", (Serializable) Serializable.class.cast(templateType));
      } else {
        throw new UnsupportedOperationException(TemplateType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Mirrors the default in fromBundle. Arguments from a Builder that never called
      // setTemplateType still produce a Bundle holding System, so a round trip through fromBundle
      // returns the same type.
      __result.putSerializable("template_type", TemplateType.System);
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
    TextTemplateFragmentArgs that = (TextTemplateFragmentArgs) object;
    // The presence of each key is compared before its value. An object missing template_type and
    // one holding a null template_type are therefore still unequal.
    if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
      return false;
    }
    if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
      return false;
    }
    if (arguments.containsKey("template_type") != that.arguments.containsKey("template_type")) {
      return false;
    }
    if (getTemplateType() != null ? !getTemplateType().equals(that.getTemplateType()) : that.getTemplateType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Combines the two values with the usual 31 multiplier, counting nulls as 0. With doc hash d
    // and type hash t the result is 31*(31+d)+t, which is 961 when both are null.
    __result = 31 * __result + (getDocObject() != null ? getDocObject().hashCode() : 0);
    __result = 31 * __result + (getTemplateType() != null ? getTemplateType().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "TextTemplateFragmentArgs{"
        + "docObject=" + getDocObject()
        + ", templateType=" + getTemplateType()
        + "}";
  }

  public static class Builder {
    /**
     * Starts with only doc_object. template_type stays absent until setTemplateType is called;
     * until then the built arguments return null from getTemplateType, while toBundle still writes
     * System.
     */
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull DocObject docObject) {
      if (docObject == null) {
        throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("doc_object", docObject);
    }

    public Builder(TextTemplateFragmentArgs original) {
      // Copies the original's entries into this Builder's own map, so edits made here leave the
      // original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public TextTemplateFragmentArgs build() {
      // The constructor copies the map, so this Builder can keep being changed and reused after
      // build().
      TextTemplateFragmentArgs result = new TextTemplateFragmentArgs(arguments);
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
    public Builder setTemplateType(@NonNull TemplateType templateType) {
      if (templateType == null) {
        throw new IllegalArgumentException("Argument \"template_type\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("template_type", templateType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DocObject getDocObject() {
      return (DocObject) arguments.get("doc_object");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TemplateType getTemplateType() {
      return (TemplateType) arguments.get("template_type");
    }
  }
}
