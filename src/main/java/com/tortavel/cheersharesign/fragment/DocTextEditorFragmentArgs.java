/*
 * Reads DocTextEditorFragment's arguments from a Bundle into a map and hands the document back.
 * fromBundle checks three things in turn: the key must be present, DocObject must be Parcelable or
 * Serializable, and the value must not be null. It throws otherwise, so any instance it returns
 * holds a non-null DocObject.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments for DocTextEditorFragment; doc_object is required and must not be null.
 */
public class DocTextEditorFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private DocTextEditorFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DocTextEditorFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DocTextEditorFragmentArgs __result = new DocTextEditorFragmentArgs();
    // The bundle uses this class loader to rebuild the app's DocObject from its stored form.
    bundle.setClassLoader(DocTextEditorFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("doc_object")) {
      // This check looks at the class alone and runs before the value is read.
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
    // Unchecked read from the raw map, where fromBundle stored a value it had already cast to
    // DocObject.
    return (DocObject) arguments.get("doc_object");
  }
}
