/*
 * Builds the navigation requests the document list screen can issue, each one a NavDirections that
 * pairs a navigation action id with a Bundle of arguments. Actions without arguments are wrapped
 * in ActionOnlyNavDirections, the two global actions are forwarded to NavGraphDirections, and each
 * action that carries data gets its own nested class. Each nested class keeps its values in a
 * private HashMap keyed by the same string names later written into the Bundle. A caller gets an
 * instance from the matching static factory, may change values through the chained setters, and
 * the navigation library then reads getActionId and getArguments when the request is followed.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

public class DocListFragmentDirections {
  /**
   * Private so the class is used only through its static factories.
   */
  private DocListFragmentDirections() {
  }

  /**
   * Each argument-free factory wraps one action id in ActionOnlyNavDirections, whose argument
   * Bundle is empty, so the destination receives nothing from this screen.
   */
  @NonNull
  public static NavDirections actionFDocListToFAbout() {
    return new ActionOnlyNavDirections(R.id.action_fDocList_to_fAbout);
  }

  @NonNull
  public static NavDirections actionFDocListToFLaws() {
    return new ActionOnlyNavDirections(R.id.action_fDocList_to_fLaws);
  }

  @NonNull
  public static NavDirections actionFDocListToFSettings() {
    return new ActionOnlyNavDirections(R.id.action_fDocList_to_fSettings);
  }

  @NonNull
  public static NavDirections actionFDocListToFStore() {
    return new ActionOnlyNavDirections(R.id.action_fDocList_to_fStore);
  }

  @NonNull
  public static NavDirections actionFDocListToFMe() {
    return new ActionOnlyNavDirections(R.id.action_fDocList_to_fMe);
  }

  @NonNull
  public static NavDirections actionFDocListToFVerifySealPassword() {
    return new ActionOnlyNavDirections(R.id.action_fDocList_to_fVerifySealPassword);
  }

  /**
   * The returned request starts with only doc_file_path in its map; doc_object stays absent until
   * setDocObject is called.
   */
  @NonNull
  public static ActionFDocListToFDocMainEditor actionFDocListToFDocMainEditor(
      @NonNull String docFilePath) {
    return new ActionFDocListToFDocMainEditor(docFilePath);
  }

  @NonNull
  public static ActionFDocListToFDocPreview actionFDocListToFDocPreview(
      @NonNull String docFilePath) {
    return new ActionFDocListToFDocPreview(docFilePath);
  }

  @NonNull
  public static ActionFDocListToFCloudStorageDocList actionFDocListToFCloudStorageDocList(
      @NonNull String rootPath) {
    return new ActionFDocListToFCloudStorageDocList(rootPath);
  }

  /**
   * The array reference is stored as given, so later changes the caller makes to its elements are
   * seen by getSrcFiles.
   */
  @NonNull
  public static ActionFDocListToFMoveFile actionFDocListToFMoveFile(@NonNull String[] srcFiles) {
    return new ActionFDocListToFMoveFile(srcFiles);
  }

  @NonNull
  public static ActionFDocListToFDocMultiSelect actionFDocListToFDocMultiSelect(
      @NonNull String currentDir) {
    return new ActionFDocListToFDocMultiSelect(currentDir);
  }

  /**
   * Global actions are forwarded to NavGraphDirections instead of naming their own action ids
   * here, so both classes build them the same way.
   */
  @NonNull
  public static NavDirections actionGlobalFSignIn() {
    return NavGraphDirections.actionGlobalFSignIn();
  }

  @NonNull
  public static NavDirections actionGlobalFDocList() {
    return NavGraphDirections.actionGlobalFDocList();
  }

  /**
   * Request to open the main editor, carrying a document path and an optional DocObject.
   */
  public static class ActionFDocListToFDocMainEditor implements NavDirections {
    /**
     * Keys in this map are the exact Bundle argument names; the setters, getters and getArguments
     * all look values up by these strings, so a key spelled differently in one place would leave
     * that value unread.
     */
    private final HashMap arguments = new HashMap();

    private ActionFDocListToFDocMainEditor(@NonNull String docFilePath) {
      arguments.put("doc_file_path", docFilePath);
    }

    @NonNull
    public ActionFDocListToFDocMainEditor setDocFilePath(@NonNull String docFilePath) {
      arguments.put("doc_file_path", docFilePath);
      return this;
    }

    @NonNull
    public ActionFDocListToFDocMainEditor setDocObject(@Nullable DocObject docObject) {
      // Passing null still makes the key present, and getArguments then writes it as a null
      // Parcelable rather than the absent-key path.
      arguments.put("doc_object", docObject);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Only keys present in the map are copied, except doc_object, which is always written.
      Bundle __result = new Bundle();
      if (arguments.containsKey("doc_file_path")) {
        String docFilePath = (String) arguments.get("doc_file_path");
        __result.putString("doc_file_path", docFilePath);
      }
      // The storage method is chosen from the DocObject class, not the value: Parcelable first,
      // Serializable next, otherwise an UnsupportedOperationException.
      if (arguments.containsKey("doc_object")) {
        DocObject docObject = (DocObject) arguments.get("doc_object");
        // A null value always takes the Parcelable branch because casting null succeeds for any
        // type, so the Serializable check is reached only for a non-null object.
        if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
          __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
        } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
          __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
        } else {
          throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // With setDocObject never called the key is still written with a null value, so
        // DocMainEditorFragmentArgs.fromBundle finds the key present and reads null instead of
        // taking its missing-key branch.
        __result.putSerializable("doc_object", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocList_to_fDocMainEditor;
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

    /**
     * Equality needs the same action id plus, for each argument, the same key presence and equal
     * values.
     */
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocListToFDocMainEditor that = (ActionFDocListToFDocMainEditor) object;
      // Key presence is compared separately because an absent key and a key mapped to null both
      // read back as null from the getters.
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

    @Override
    public int hashCode() {
      int result = 1;
      // Standard multiply-by-31 combination; with a path hashing to h and no DocObject the steps
      // give 31+h, then 31*(31+h), then 961*(31+h)+actionId.
      result = 31 * result + (getDocFilePath() != null ? getDocFilePath().hashCode() : 0);
      result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocListToFDocMainEditor(actionId=" + getActionId() + "){"
          + "docFilePath=" + getDocFilePath()
          + ", docObject=" + getDocObject()
          + "}";
    }
  }

  /**
   * Request to open a document preview, carrying only the document path.
   */
  public static class ActionFDocListToFDocPreview implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFDocListToFDocPreview(@NonNull String docFilePath) {
      // A null path is rejected here and in setDocFilePath with IllegalArgumentException, so
      // getDocFilePath returns a non-null value for every instance.
      if (docFilePath == null) {
        throw new IllegalArgumentException("Argument \"doc_file_path\" is marked as non-null but was passed a null value.");
      }
      arguments.put("doc_file_path", docFilePath);
    }

    @NonNull
    public ActionFDocListToFDocPreview setDocFilePath(@NonNull String docFilePath) {
      if (docFilePath == null) {
        throw new IllegalArgumentException("Argument \"doc_file_path\" is marked as non-null but was passed a null value.");
      }
      arguments.put("doc_file_path", docFilePath);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor always puts this key, so for any instance this branch runs and the Bundle
      // holds the path.
      if (arguments.containsKey("doc_file_path")) {
        String docFilePath = (String) arguments.get("doc_file_path");
        __result.putString("doc_file_path", docFilePath);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocList_to_fDocPreview;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDocFilePath() {
      return (String) arguments.get("doc_file_path");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocListToFDocPreview that = (ActionFDocListToFDocPreview) object;
      if (arguments.containsKey("doc_file_path") != that.arguments.containsKey("doc_file_path")) {
        return false;
      }
      if (getDocFilePath() != null ? !getDocFilePath().equals(that.getDocFilePath()) : that.getDocFilePath() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getDocFilePath() != null ? getDocFilePath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocListToFDocPreview(actionId=" + getActionId() + "){"
          + "docFilePath=" + getDocFilePath()
          + "}";
    }
  }

  /**
   * Request to open the cloud storage listing starting at rootPath; the path is checked for null
   * the same way as in the preview request.
   */
  public static class ActionFDocListToFCloudStorageDocList implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Throws IllegalArgumentException on null, before anything is stored.
     */
    private ActionFDocListToFCloudStorageDocList(@NonNull String rootPath) {
      if (rootPath == null) {
        throw new IllegalArgumentException("Argument \"root_path\" is marked as non-null but was passed a null value.");
      }
      arguments.put("root_path", rootPath);
    }

    @NonNull
    public ActionFDocListToFCloudStorageDocList setRootPath(@NonNull String rootPath) {
      if (rootPath == null) {
        throw new IllegalArgumentException("Argument \"root_path\" is marked as non-null but was passed a null value.");
      }
      arguments.put("root_path", rootPath);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("root_path")) {
        String rootPath = (String) arguments.get("root_path");
        __result.putString("root_path", rootPath);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocList_to_fCloudStorageDocList;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRootPath() {
      return (String) arguments.get("root_path");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocListToFCloudStorageDocList that = (ActionFDocListToFCloudStorageDocList) object;
      if (arguments.containsKey("root_path") != that.arguments.containsKey("root_path")) {
        return false;
      }
      if (getRootPath() != null ? !getRootPath().equals(that.getRootPath()) : that.getRootPath() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getRootPath() != null ? getRootPath().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocListToFCloudStorageDocList(actionId=" + getActionId() + "){"
          + "rootPath=" + getRootPath()
          + "}";
    }
  }

  /**
   * Request to move files, carrying the source paths as one String array under src_files.
   */
  public static class ActionFDocListToFMoveFile implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Only a null array is rejected; an empty array, or one holding null elements, is accepted and
     * passed on.
     */
    private ActionFDocListToFMoveFile(@NonNull String[] srcFiles) {
      if (srcFiles == null) {
        throw new IllegalArgumentException("Argument \"src_files\" is marked as non-null but was passed a null value.");
      }
      arguments.put("src_files", srcFiles);
    }

    @NonNull
    public ActionFDocListToFMoveFile setSrcFiles(@NonNull String[] srcFiles) {
      if (srcFiles == null) {
        throw new IllegalArgumentException("Argument \"src_files\" is marked as non-null but was passed a null value.");
      }
      arguments.put("src_files", srcFiles);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("src_files")) {
        String[] srcFiles = (String[]) arguments.get("src_files");
        // The array goes into the Bundle with putStringArray, so the receiver has to read it back
        // as a String array under the same key.
        __result.putStringArray("src_files", srcFiles);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocList_to_fMoveFile;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getSrcFiles() {
      return (String[]) arguments.get("src_files");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocListToFMoveFile that = (ActionFDocListToFMoveFile) object;
      if (arguments.containsKey("src_files") != that.arguments.containsKey("src_files")) {
        return false;
      }
      if (getSrcFiles() != null ? !getSrcFiles().equals(that.getSrcFiles()) : that.getSrcFiles() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Arrays.hashCode hashes the elements in order, so {"a","b"} and {"b","a"} usually give
      // different results, and a null array contributes 0.
      result = 31 * result + (Arrays.hashCode(getSrcFiles()));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Concatenating an array prints its type and identity hash code, not the paths it holds.
      return "ActionFDocListToFMoveFile(actionId=" + getActionId() + "){"
          + "srcFiles=" + getSrcFiles()
          + "}";
    }
  }

  /**
   * Request to open multi-selection for the directory in currentDir.
   */
  public static class ActionFDocListToFDocMultiSelect implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionFDocListToFDocMultiSelect(@NonNull String currentDir) {
      if (currentDir == null) {
        throw new IllegalArgumentException("Argument \"currentDir\" is marked as non-null but was passed a null value.");
      }
      // This key is camel-case, unlike the snake-case keys of the other requests, so the receiving
      // side must read exactly currentDir.
      arguments.put("currentDir", currentDir);
    }

    @NonNull
    public ActionFDocListToFDocMultiSelect setCurrentDir(@NonNull String currentDir) {
      if (currentDir == null) {
        throw new IllegalArgumentException("Argument \"currentDir\" is marked as non-null but was passed a null value.");
      }
      arguments.put("currentDir", currentDir);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("currentDir")) {
        String currentDir = (String) arguments.get("currentDir");
        __result.putString("currentDir", currentDir);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_fDocList_to_fDocMultiSelect;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getCurrentDir() {
      return (String) arguments.get("currentDir");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionFDocListToFDocMultiSelect that = (ActionFDocListToFDocMultiSelect) object;
      if (arguments.containsKey("currentDir") != that.arguments.containsKey("currentDir")) {
        return false;
      }
      if (getCurrentDir() != null ? !getCurrentDir().equals(that.getCurrentDir()) : that.getCurrentDir() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same scheme as the other requests: with a directory hashing to h the result is
      // 31*(31+h)+actionId.
      result = 31 * result + (getCurrentDir() != null ? getCurrentDir().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionFDocListToFDocMultiSelect(actionId=" + getActionId() + "){"
          + "currentDir=" + getCurrentDir()
          + "}";
    }
  }
}
