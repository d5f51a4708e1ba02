/*
 * Builds the navigation actions that leave the multi-select screen: one to the move screen,
 * carrying the paths to move, and two global actions taken from NavGraphDirections. The move
 * action stores its String array under "src_files" and rejects null. getArguments puts the array
 * into a Bundle with putStringArray for the destination to read. getActionId ties the action to
 * its navigation graph id.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;

import java.util.Arrays;
import java.util.HashMap;

@SuppressWarnings("unused")
public class DocMultiSelectFragmentDirections {
	private DocMultiSelectFragmentDirections() {
	}

	@NonNull
	public static ActionFDocMultiSelectToFMoveFile actionFDocMultiSelectToFMoveFile(@NonNull String[] src_files) {
		return new ActionFDocMultiSelectToFMoveFile(src_files);
	}

	@NonNull
	public static NavDirections actionGlobalFSignIn() {
		return NavGraphDirections.actionGlobalFSignIn();
	}

	@NonNull
	public static NavDirections actionGlobalFDocList() {
		return NavGraphDirections.actionGlobalFDocList();
	}

	public static class ActionFDocMultiSelectToFMoveFile implements NavDirections {
		private final HashMap arguments = new HashMap();
		@SuppressWarnings("unchecked")
		private ActionFDocMultiSelectToFMoveFile(@NonNull String[] src_files) {
			if (src_files == null) {
				throw new IllegalArgumentException("Argument \"src_files\" is marked as non-null but was passed a null value.");
			}
			// The array is stored by reference, so later changes the caller makes to it appear in
			// getArguments.
			this.arguments.put("src_files", src_files);
		}

		@NonNull
		@SuppressWarnings("unchecked")
		public ActionFDocMultiSelectToFMoveFile setSrcFiles(@NonNull String[] src_files) {
			if (src_files == null) {
				throw new IllegalArgumentException("Argument \"src_files\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("src_files", src_files);
			return this;
		}

		@SuppressWarnings("unchecked")
		@Override
		@NonNull
		public Bundle getArguments() {
			Bundle __result = new Bundle();
			// Always true after construction, because both the constructor and the setter store
			// the key or throw.
			if (arguments.containsKey("src_files")) {
				String[] src_files = (String[]) arguments.get("src_files");
				__result.putStringArray("src_files", src_files);
			}
			return __result;
		}

		@SuppressWarnings("unchecked")
		@NonNull
		public String[] getSrcFiles() {
			return (String[]) arguments.get("src_files");
		}

		@Override
		public int getActionId() {
			return R.id.action_fDocMultiSelect_to_fMoveFile;
		}

		@Override
		public boolean equals(Object object) {
			if (this == object) {
				return true;
			}
			if (object == null || getClass() != object.getClass()) {
				return false;
			}
			ActionFDocMultiSelectToFMoveFile that = (ActionFDocMultiSelectToFMoveFile) object;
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
			// Arrays.hashCode hashes the contents. An empty array hashes to 1, so the result is 31
			// * 1 + 1 = 32 before the action id is folded in.
			result = 31 * result + (Arrays.hashCode(getSrcFiles()));
			result = 31 * result + getActionId();
			return result;
		}

		@Override
		public String toString() {
			// Concatenating the array prints Java's default array form, not the paths it holds.
			return "ActionFDocMultiSelectToFMoveFile(actionId=" + getActionId() + "){"
					+ "srcFiles=" + getSrcFiles()
					+ "}";
		}
	}
}
