/*
 * Holds the one required navigation argument for the multi-select screen: currentDir, a folder
 * path string. fromBundle reads it from a Bundle and throws IllegalArgumentException if the key is
 * absent or the value is null. toBundle writes it back under the same key. Builder creates a new
 * instance or copies an existing one, and it also rejects null. Equality and the hash code depend
 * only on the currentDir string.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class DocMultiSelectFragmentArgs implements NavArgs {
	private final HashMap arguments = new HashMap();
	@SuppressWarnings("unchecked")
	private DocMultiSelectFragmentArgs() {
	}
	@SuppressWarnings("unchecked")
	private DocMultiSelectFragmentArgs(HashMap argumentsMap) {
		// Copies the entries, so a Builder that keeps changing its own map does not alter
		// instances it has already built.
		this.arguments.putAll(argumentsMap);
	}

	@SuppressWarnings("unchecked")
	@NonNull
	public static DocMultiSelectFragmentArgs fromBundle(Bundle bundle) {
		DocMultiSelectFragmentArgs __result = new DocMultiSelectFragmentArgs();
		// Sets the class loader before reading, so values are restored with this app's classes.
		bundle.setClassLoader(DocMultiSelectFragmentArgs.class.getClassLoader());
		if (bundle.containsKey("currentDir")) {
			String currentDir;
			currentDir = bundle.getString("currentDir");
			if (currentDir == null) {
				throw new IllegalArgumentException("Argument \"currentDir\" is marked as non-null but was passed a null value.");
			}
			__result.arguments.put("currentDir", currentDir);
		} else {
			throw new IllegalArgumentException("Required argument \"currentDir\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}

	public String getCurrentDir() {
		return (String) arguments.get("currentDir");
	}

	@SuppressWarnings("unchecked")
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// The key is missing only for an instance created with the empty constructor, as
		// fromBundle always stores it or throws first.
		if (arguments.containsKey("currentDir")) {
			String currentDir = (String) arguments.get("currentDir");
			__result.putString("currentDir", currentDir);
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
		DocMultiSelectFragmentArgs that = (DocMultiSelectFragmentArgs) object;
		if (arguments.containsKey("currentDir") != that.arguments.containsKey("currentDir")) {
			return false;
		}
		if (getCurrentDir() != null ? !getCurrentDir().equals(that.getCurrentDir()) : that.getCurrentDir() != null) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int result = 1;
		// For example, a null path gives 31 * 1 + 0 = 31.
		result = 31 * result + (getCurrentDir() != null ? getCurrentDir().hashCode() : 0);
		return result;
	}

	@Override
	public String toString() {
		return "DocMultiSelectFragmentArgs{"
				+ "currentDir=" + getCurrentDir()
				+ "}";
	}

	public static class Builder {
		private final HashMap arguments = new HashMap();

		@SuppressWarnings("unchecked")
		public Builder(DocMultiSelectFragmentArgs original) {
			// Takes a copy of the original's map, so the setters below leave original unchanged.
			this.arguments.putAll(original.arguments);
		}

		@SuppressWarnings("unchecked")
		public Builder(@NonNull String currentDir) {
			if (currentDir == null) {
				throw new IllegalArgumentException("Argument \"currentDir\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("currentDir", currentDir);
		}

		@NonNull
		public DocMultiSelectFragmentArgs build() {
			DocMultiSelectFragmentArgs result = new DocMultiSelectFragmentArgs(arguments);
			return result;
		}

		@NonNull
		public Builder setCurrentDir(@NonNull String currentDir) {
			if (currentDir == null) {
				throw new IllegalArgumentException("Argument \"currentDir\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("currentDir", currentDir);
			return this;
		}

		@SuppressWarnings("unchecked")
		public String getCurrentDir() {
			return (String) arguments.get("currentDir");
		}
	}
}
