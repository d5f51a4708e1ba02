/*
 * Holds the arguments of the move screen: one required string array of source paths stored under
 * the key "src_files". fromBundle validates a navigation bundle into the internal map, getSrcFiles
 * reads it back, toBundle writes it out again, and Builder assembles an instance in code with the
 * same non-null rule.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class DocMoveFileFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; "src_files" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private DocMoveFileFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DocMoveFileFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static DocMoveFileFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DocMoveFileFragmentArgs __result = new DocMoveFileFragmentArgs();
    // Sets the class loader before any read so the bundle's values resolve with this class's
    // loader.
    bundle.setClassLoader(DocMoveFileFragmentArgs.class.getClassLoader());
    // A missing key or null array throws IllegalArgumentException, so any instance returned from
    // here holds a non-null array.
    if (bundle.containsKey("src_files")) {
      String[] srcFiles;
      srcFiles = bundle.getStringArray("src_files");
      if (srcFiles == null) {
        throw new IllegalArgumentException("Argument \"src_files\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("src_files", srcFiles);
    } else {
      throw new IllegalArgumentException("Required argument \"src_files\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public String[] getSrcFiles() {
    return (String[]) arguments.get("src_files");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written only when present; instances from fromBundle or a Builder always have it.
    if (arguments.containsKey("src_files")) {
      String[] srcFiles = (String[]) arguments.get("src_files");
      __result.putStringArray("src_files", srcFiles);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    DocMoveFileFragmentArgs that = (DocMoveFileFragmentArgs) object;
    if (arguments.containsKey("src_files") != that.arguments.containsKey("src_files")) {
      return false;
    }
    if (getSrcFiles() != null ? !getSrcFiles().equals(that.getSrcFiles()) : that.getSrcFiles() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the array contents; a null array contributes 0.
    result = 31 * result + (Arrays.hashCode(getSrcFiles()));
    return result;
  }

  @Override
  public String toString() {
    return "DocMoveFileFragmentArgs{"
        + "srcFiles=" + getSrcFiles()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Starts from the entries of an existing instance, so a copy can be changed with setSrcFiles.
     */
    public Builder(DocMoveFileFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String[] srcFiles) {
      if (srcFiles == null) {
        throw new IllegalArgumentException("Argument \"src_files\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("src_files", srcFiles);
    }

    @NonNull
    public DocMoveFileFragmentArgs build() {
      // The map entries are copied into the new instance, so later setSrcFiles calls on this
      // builder do not change an instance already built.
      DocMoveFileFragmentArgs result = new DocMoveFileFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setSrcFiles(@NonNull String[] srcFiles) {
      // Same null rule as fromBundle and the constructor.
      if (srcFiles == null) {
        throw new IllegalArgumentException("Argument \"src_files\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("src_files", srcFiles);
      return this;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String[] getSrcFiles() {
      return (String[]) arguments.get("src_files");
    }
  }
}
