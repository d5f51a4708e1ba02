/*
 * Holds the arguments the signature screen receives: a required document and a page index that
 * defaults to 0. fromBundle rebuilds them from a navigation Bundle and toBundle writes them back
 * under the same keys, doc_object and current_page, while Builder assembles the same map in code.
 * Both entry points reject a null document, and every path that creates an instance puts
 * current_page, which the getters rely on.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

public class DocSignatureFragmentArgs implements NavArgs {
    /**
     * Keyed by argument name: a DocObject under doc_object and a boxed Integer under current_page.
     */
    private final HashMap arguments = new HashMap();

    private DocSignatureFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private DocSignatureFragmentArgs(HashMap argumentsMap) {
        // Copies the entries, so later changes to the builder's map do not reach this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull

    public static DocSignatureFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DocSignatureFragmentArgs __result = new DocSignatureFragmentArgs();
        // Lets the Bundle find the DocObject class when it unmarshals the stored value.
        bundle.setClassLoader(DocSignatureFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("doc_object")) {
            DocObject docObject;
            // Only a Parcelable or Serializable DocObject can travel in a Bundle; any other type
            // is rejected before reading.
            if (Parcelable.class.isAssignableFrom(DocObject.class) || Serializable.class.isAssignableFrom(DocObject.class)) {
                docObject = (DocObject) bundle.get("doc_object");
            } else {
                throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (docObject == null) {
                // A key present with a null value is rejected just like a missing key, but with
                // its own message.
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
            // An absent page means page 0.
            __result.arguments.put("current_page", 0);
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
        // Unboxing throws NullPointerException if current_page was never put. Both fromBundle and
        // the builder put it; equals, hashCode and toString call this too.
        return (int) arguments.get("current_page");
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("doc_object")) {
            DocObject docObject = (DocObject) arguments.get("doc_object");
            // A null reference takes the Parcelable branch, since the cast accepts null and stores
            // a null entry.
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
        DocSignatureFragmentArgs that = (DocSignatureFragmentArgs) object;
        // Key presence is compared before values, so an instance lacking a key never equals one
        // that has it.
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
        result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
        // Combines the same two values equals compares, each step multiplied by 31, so equal
        // instances hash alike.
        result = 31 * result + getCurrentPage();
        return result;
    }

    @Override
    public String toString() {
        return "DocSignatureFragmentArgs{"
                + "docObject=" + getDocObject()
                + ", currentPage=" + getCurrentPage()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * doc_object is set; current_page is 0 until setCurrentPage is called.
         */
        public Builder(DocObject docObject) {
            if (docObject == null) {
                throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_object", docObject);
            this.arguments.put("current_page", 0);
        }

        public Builder(@NonNull DocSignatureFragmentArgs original) {
            // Copies the original's entries, current_page included, so the built args keep that
            // page unless setCurrentPage changes it; the DocObject reference is shared, not
            // duplicated.
            this.arguments.putAll(original.arguments);
        }

        @NonNull
        public DocSignatureFragmentArgs build() {
            DocSignatureFragmentArgs result = new DocSignatureFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setDocObject(@NonNull DocObject docObject) {
            // @NonNull is not checked at run time, so the null test here is what enforces it.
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
        @NonNull
        public DocObject getDocObject() {
            return (DocObject) arguments.get("doc_object");
        }

        @SuppressWarnings("unchecked")
        public int getCurrentPage() {
            // Both constructors put current_page, so this unboxing always finds a value.
            return (int) arguments.get("current_page");
        }
    }
}
