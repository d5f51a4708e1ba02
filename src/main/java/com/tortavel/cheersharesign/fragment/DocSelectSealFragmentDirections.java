/*
 * Builds the navigation actions that leave the seal selection screen. Two of them lead to the seal
 * position editors, one for a single page and one for an across seal. The other two pass through
 * to the global sign-in and document-list actions of NavGraphDirections. Each editor action keeps
 * its arguments in a HashMap and needs a non-null DocObject when created. getArguments turns that
 * map into the Bundle delivered to the destination, and getActionId supplies the action resource
 * id. DocSelectSealFragment.goToSealPositionEditor creates one editor action, sets its page count
 * and passes it to NavController.navigate.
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

public class DocSelectSealFragmentDirections {
    /**
     * The class has no instance state. Actions are obtained only through the static factory
     * methods.
     */
    private DocSelectSealFragmentDirections() {
    }

    /**
     * Returns an action holding only doc_object. current_page is added later through
     * setCurrentPage.
     */
    @NonNull
    public static ActionFDocSelectSealToFDocSealPositionEditor actionFDocSelectSealToFDocSealPositionEditor(
            @NonNull DocObject docObject) {
        return new ActionFDocSelectSealToFDocSealPositionEditor(docObject);
    }

    @NonNull
    public static ActionFDocSelectSealToFDocAcrossSealPositionEditor actionFDocSelectSealToFDocAcrossSealPositionEditor(
            @NonNull DocObject docObject) {
        return new ActionFDocSelectSealToFDocAcrossSealPositionEditor(docObject);
    }

    /**
     * This and the next method delegate to the graph-wide actions, so they can be reached from
     * this screen through the same class.
     */
    @NonNull
    public static NavDirections actionGlobalFSignIn() {
        return NavGraphDirections.actionGlobalFSignIn();
    }

    @NonNull
    public static NavDirections actionGlobalFDocList() {
        return NavGraphDirections.actionGlobalFDocList();
    }

    public static class ActionFDocSelectSealToFDocSealPositionEditor implements NavDirections {
        /**
         * Maps bundle keys to boxed values. doc_object is always present after construction, while
         * current_page appears only after setCurrentPage.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the factory. The factory passes its DocObject
         * through, and a null one is rejected here.
         */
        private ActionFDocSelectSealToFDocSealPositionEditor(@NonNull DocObject docObject) {
            if (docObject == null) {
                throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_object", docObject);
        }

        @NonNull
        public ActionFDocSelectSealToFDocSealPositionEditor setDocObject(
                @NonNull DocObject docObject) {
            if (docObject == null) {
                throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_object", docObject);
            return this;
        }

        @NonNull
        public ActionFDocSelectSealToFDocSealPositionEditor setCurrentPage(int currentPage) {
            this.arguments.put("current_page", currentPage);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("doc_object")) {
                DocObject docObject = (DocObject) arguments.get("doc_object");
                // The bundle method is chosen from DocObject's declared type, not from the
                // instance: Parcelable types use putParcelable, otherwise Serializable types use
                // putSerializable. A null value takes the Parcelable branch, since casting null
                // succeeds.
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
                // For example, an action holding only a DocObject yields a Bundle with doc_object
                // and current_page = 0.
                __result.putInt("current_page", 0);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DocObject getDocObject() {
            return (DocObject) arguments.get("doc_object");
        }

        public int getCurrentPage() {
            return (int) arguments.get("current_page");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFDocSelectSealToFDocSealPositionEditor that =
                    (ActionFDocSelectSealToFDocSealPositionEditor) object;
            if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
                return false;
            }
            // Equality covers the document, the presence and value of current_page, and the action
            // id. DocObject comparison relies on DocObject.equals.
            if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
                return false;
            }
            if (arguments.containsKey("current_page") != that.arguments.containsKey("current_page")) {
                return false;
            }
            if (getCurrentPage() != that.getCurrentPage()) {
                return false;
            }
            // The id is a constant of this class. Comparing it still keeps equality tied to the
            // action resource.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the document hash (0 when null), the page and the action id, multiplying by
            // 31 between terms in the same order equals checks them.
            result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
            result = 31 * result + getCurrentPage();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFDocSelectSealToFDocSealPositionEditor(actionId=" + getActionId() + "){" +
                    "docObject=" + getDocObject() +
                    ", currentPage=" + getCurrentPage() +
                    "}";
        }

        @Override
        public int getActionId() {
            // The navigation controller looks up this action id in the graph to find the
            // single-page seal position editor.
            return R.id.action_fDocSelectSeal_to_fDocSealPositionEditor;
        }
    }

    public static class ActionFDocSelectSealToFDocAcrossSealPositionEditor implements NavDirections {
        /**
         * Same layout as the single-page action, but its optional argument is total_page instead
         * of current_page.
         */
        private final HashMap arguments = new HashMap();

        /**
         * Private, so instances come only from the factory method above. A null document is
         * rejected.
         */
        private ActionFDocSelectSealToFDocAcrossSealPositionEditor(@NonNull DocObject docObject) {
            if (docObject == null) {
                throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_object", docObject);
        }

        @NonNull
        public ActionFDocSelectSealToFDocAcrossSealPositionEditor setDocObject(
                @NonNull DocObject docObject) {
            if (docObject == null) {
                throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_object", docObject);
            return this;
        }

        @NonNull
        public ActionFDocSelectSealToFDocAcrossSealPositionEditor setTotalPage(int totalPage) {
            this.arguments.put("total_page", totalPage);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("doc_object")) {
                DocObject docObject = (DocObject) arguments.get("doc_object");
                // The DocObject is written with the same type-based choice as the single-page
                // action, with null taking the Parcelable branch.
                if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null) {
                    __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
                } else if (Serializable.class.isAssignableFrom(DocObject.class)) {
                    __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
                } else {
                    throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("total_page")) {
                int totalPage = (int) arguments.get("total_page");
                __result.putInt("total_page", totalPage);
            } else {
                // The default here is 1, unlike the 0 that DocSelectSealFragmentArgs uses for
                // total_page. An action holding only a DocObject therefore delivers total_page =
                // 1.
                __result.putInt("total_page", 1);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public DocObject getDocObject() {
            return (DocObject) arguments.get("doc_object");
        }

        public int getTotalPage() {
            return (int) arguments.get("total_page");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionFDocSelectSealToFDocAcrossSealPositionEditor that =
                    (ActionFDocSelectSealToFDocAcrossSealPositionEditor) object;
            if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
                return false;
            }
            // Compares the document, the presence and value of total_page, and the action id, in
            // that order.
            if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
                return false;
            }
            if (arguments.containsKey("total_page") != that.arguments.containsKey("total_page")) {
                return false;
            }
            if (getTotalPage() != that.getTotalPage()) {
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
            // Same 31-based combination as the single-page action, with totalPage in place of
            // currentPage.
            result = 31 * result + getTotalPage();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionFDocSelectSealToFDocAcrossSealPositionEditor(actionId=" + getActionId() + "){" +
                    "docObject=" + getDocObject() +
                    ", totalPage=" + getTotalPage() +
                    "}";
        }

        @Override
        public int getActionId() {
            // The navigation controller looks up this action id in the graph to reach the
            // across-seal position editor.
            return R.id.action_fDocSelectSeal_to_fDocAcrossSealPositionEditor;
        }
    }
}
