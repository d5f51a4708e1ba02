/*
 * Builds the navigation actions the signature screen can take: one to the signature position
 * editor carrying the document and page, and two global ones handed off to NavGraphDirections. The
 * position-editor action keeps its arguments in a map that getArguments turns into a Bundle under
 * doc_object and current_page, the keys DocSignatureFragmentArgs reads. The document is required
 * at creation; the page is optional and becomes 0 when unset.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.tortavel.cheersharesign.NavGraphDirections;
import com.tortavel.cheersharesign.R;
import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

public class DocSignatureFragmentDirections {
    /**
     * No instances; only the static factories are used.
     */
    private DocSignatureFragmentDirections() {
    }

    @NonNull
    public static ActionFDocSignatureToFfDocSignaturePositionEditor actionFDocSignatureToFfDocSignaturePositionEditor(
            @NonNull DocObject docObject) {
        return new ActionFDocSignatureToFfDocSignaturePositionEditor(docObject);
    }

    @NonNull
    public static NavDirections actionGlobalFSignIn() {
        // NavGraphDirections defines this global action for the whole graph; this class only
        // forwards to it.
        return NavGraphDirections.actionGlobalFSignIn();
    }

    @NonNull
    public static NavDirections actionGlobalFDocList() {
        return NavGraphDirections.actionGlobalFDocList();
    }

    public static class ActionFDocSignatureToFfDocSignaturePositionEditor implements NavDirections {
        /**
         * Starts with doc_object only; current_page appears once setCurrentPage is called.
         */
        private final HashMap arguments = new HashMap();

        private ActionFDocSignatureToFfDocSignaturePositionEditor(@NonNull DocObject docObject) {
            if (docObject == null) {
                throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_object", docObject);
        }

        @NonNull
        public ActionFDocSignatureToFfDocSignaturePositionEditor setDocObject(
                @NonNull DocObject docObject) {
            if (docObject == null) {
                throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_object", docObject);
            return this;
        }

        @NonNull
        public ActionFDocSignatureToFfDocSignaturePositionEditor setCurrentPage(int currentPage) {
            // Returns this so calls chain, as onNextBtnClick does right after creating the action.
            this.arguments.put("current_page", currentPage);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("doc_object")) {
                DocObject docObject = (DocObject) arguments.get("doc_object");
                // A null reference is stored through the Parcelable branch, since the cast accepts
                // null.
                if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
                    __result.putParcelable("doc_object", Parcelable.class.cast(docObject));
                } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
                    __result.putSerializable("doc_object", Serializable.class.cast(docObject));
                } else {
                    throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("current_page")) {
                int currentPage = (int) arguments.get("current_page");
                __result.putInt("current_page", currentPage);
            } else {
                // With no page set the Bundle still carries 0, the same default
                // DocSignatureFragmentArgs.fromBundle applies.
                __result.putInt("current_page", 0);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DocObject getDocObject() {
            return (DocObject) arguments.get("doc_object");
        }

        @SuppressWarnings("unchecked")
        public int getCurrentPage() {
            // Returns 0 if setCurrentPage was never called, as getArguments does. equals, hashCode and
            // toString call this.
            Object currentPage = arguments.get("current_page");
            return currentPage != null ? (int) currentPage : 0;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFDocSignatureToFfDocSignaturePositionEditor that = (ActionFDocSignatureToFfDocSignaturePositionEditor) object;
            if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
                return false;
            }
            if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
                return false;
            }
            // Presence counts: an action given setCurrentPage(0) does not equal one never given a
            // page, though both report page 0 and produce the same Bundle.
            if (arguments.containsKey("current_page") != that.arguments.containsKey("current_page")) {
                return false;
            }
            if (getCurrentPage() != that.getCurrentPage()) {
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
            result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
            result = 31 * result + getCurrentPage();
            // The page term is 0 both when unset and when set to 0, so those two unequal actions
            // share a hash code.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFDocSignatureToFfDocSignaturePositionEditor(actionId=" + getActionId() + "){"
                    + "docObject=" + getDocObject()
                    + ", currentPage=" + getCurrentPage()
                    + "}";
        }

        @Override
        public int getActionId() {
            // The graph's id for this action, which NavController.navigate uses to pick the
            // destination.
            return R.id.action_fDocSignature_to_ffDocSignaturePositionEditor;
        }
    }
}
