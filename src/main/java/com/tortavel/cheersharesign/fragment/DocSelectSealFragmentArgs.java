/*
 * Holds the four arguments DocSelectSealFragment reads: next, doc_object, current_page and
 * total_page. They are stored in a raw HashMap under their bundle key strings. fromBundle puts
 * every key into the map, defaulting next to NormalSeal and both page counts to 0, and throws when
 * doc_object is missing or null. toBundle writes the map back under the same keys. The Builder
 * assembles the same map from a DocObject or from an existing instance. equals, hashCode and
 * toString work on the four values through the getters.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.tortavel.cheersharesign.doc_model.DocObject;

import java.io.Serializable;
import java.util.HashMap;

public class DocSelectSealFragmentArgs implements NavArgs {
    /**
     * The values are boxed: an enum, a DocObject and two Integers. Instances produced by
     * fromBundle always hold all four keys, because every branch there either puts a value or
     * throws.
     */
    private final HashMap arguments = new HashMap();

    private DocSelectSealFragmentArgs() {
    }

    /**
     * putAll copies the map's entries into this instance's own map, so later Builder setter calls
     * do not change an instance that was already built.
     */
    private DocSelectSealFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @SuppressWarnings("unchecked")
    public static DocSelectSealFragmentArgs fromBundle(Bundle bundle) {
        DocSelectSealFragmentArgs __result = new DocSelectSealFragmentArgs();
        // The class loader is set before reading so the bundle can unmarshal DocObject and the
        // Next enum with this app's classes.
        bundle.setClassLoader(DocSelectSealFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("next")) {
            // Next is an enum, and every Java enum is Serializable, so this check passes and the
            // value is read with bundle.get and cast.
            if (Parcelable.class.isAssignableFrom(DocSelectSealFragment.Next.class) || Serializable.class.isAssignableFrom(DocSelectSealFragment.Next.class)) {
                DocSelectSealFragment.Next next = (DocSelectSealFragment.Next) bundle.get("next");
                // A key that is present but holds null is rejected rather than replaced by the
                // default.
                if (next == null) {
                    throw new IllegalArgumentException("Argument \"next\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("next", next);
            } else {
                throw new UnsupportedOperationException(DocSelectSealFragment.Next.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The default applies only when the key is absent altogether.
            __result.arguments.put("next", DocSelectSealFragment.Next.NormalSeal);
        }
        if (bundle.containsKey("doc_object")) {
            if (Parcelable.class.isAssignableFrom(DocObject.class) || Serializable.class.isAssignableFrom(DocObject.class)) {
                // The cast to DocObject needs the stored value to be a DocObject. As with next, a
                // present key holding null throws instead of falling back.
                DocObject docObject = (DocObject) bundle.get("doc_object");
                if (docObject == null) {
                    throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("doc_object", docObject);
            } else {
                throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // doc_object is the only argument with no default, so every caller must supply it.
            throw new IllegalArgumentException("Required argument \"doc_object\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("current_page")) {
            // Both page counts are read as ints. Absent keys become 0 below; for example, a bundle
            // carrying only doc_object yields currentPage 0 and totalPage 0.
            int currentPage = bundle.getInt("current_page");
            __result.arguments.put("current_page", currentPage);
        } else {
            __result.arguments.put("current_page", 0);
        }
        if (bundle.containsKey("total_page")) {
            int totalPage = bundle.getInt("total_page");
            __result.arguments.put("total_page", totalPage);
        } else {
            __result.arguments.put("total_page", 0);
        }
        return __result;
    }

    public DocSelectSealFragment.Next getNext() {
        return (DocSelectSealFragment.Next) arguments.get("next");
    }

    @SuppressWarnings("unchecked")
    public DocObject getDocObject() {
        return (DocObject) arguments.get("doc_object");
    }

    public int getCurrentPage() {
        return (int) arguments.get("current_page");
    }

    public int getTotalPage() {
        return (int) arguments.get("total_page");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("next")) {
            DocSelectSealFragment.Next next = (DocSelectSealFragment.Next) arguments.get("next");
            // Next is not Parcelable, so a non-null value goes to putSerializable. A null value
            // takes the putParcelable branch, since casting null to Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(DocSelectSealFragment.Next.class) || next == null) {
                __result.putParcelable("next", (Parcelable) Parcelable.class.cast(next));
            } else if (Serializable.class.isAssignableFrom(DocSelectSealFragment.Next.class)) {
                __result.putSerializable("next", (Serializable) Serializable.class.cast(next));
            } else {
                throw new UnsupportedOperationException(DocSelectSealFragment.Next.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The default is written explicitly, so fromBundle on the resulting bundle reads back
            // NormalSeal.
            __result.putSerializable("next", DocSelectSealFragment.Next.NormalSeal);
        }
        if (arguments.containsKey("doc_object")) {
            DocObject docObject = (DocObject) arguments.get("doc_object");
            // If the map has no doc_object, nothing is written for it, and fromBundle on that
            // bundle would throw for the missing required argument.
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
            __result.putInt("current_page", 0);
        }
        if (arguments.containsKey("total_page")) {
            int totalPage = (int) arguments.get("total_page");
            __result.putInt("total_page", totalPage);
        } else {
            __result.putInt("total_page", 0);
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
        DocSelectSealFragmentArgs that = (DocSelectSealFragmentArgs) object;
        // The presence of each key is compared before its value, so a Builder-built instance that
        // lacks a key never equals one that has it.
        if (arguments.containsKey("next") != that.arguments.containsKey("next")) {
            return false;
        }
        if (getNext() != null ? !getNext().equals(that.getNext()) : that.getNext() != null) {
            return false;
        }
        if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object")) {
            return false;
        }
        // DocObject values are compared with DocObject.equals, so equality depends on that class.
        if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null) {
            return false;
        }
        if (arguments.containsKey("current_page") != that.arguments.containsKey("current_page")) {
            return false;
        }
        if (getCurrentPage() != that.getCurrentPage()) {
            return false;
        }
        if (arguments.containsKey("total_page") != that.arguments.containsKey("total_page")) {
            return false;
        }
        if (getTotalPage() != that.getTotalPage()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Values are folded with the usual multiplier of 31, and null objects count as 0. For
        // example, if next and docObject both hashed to 0, with page 3 and total 5, the result is
        // ((31*(31*31)+3)*31)+5 = 923709.
        result = 31 * result + (getNext() != null ? getNext().hashCode() : 0);
        result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
        result = 31 * result + getCurrentPage();
        result = 31 * result + getTotalPage();
        return result;
    }

    @Override
    public String toString() {
        return "DocSelectSealFragmentArgs{" +
                "next=" + getNext() +
                ", docObject=" + getDocObject() +
                ", currentPage=" + getCurrentPage() +
                ", totalPage=" + getTotalPage() +
                "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Starts from a copy of the original's map, so the setters below change only the builder.
         */
        public Builder(DocSelectSealFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        /**
         * Only doc_object is filled here. build() adds no defaults, so keys never set stay absent
         * in the built instance, and toBundle writes 0 or NormalSeal for them.
         */
        public Builder(DocObject docObject) {
            if (docObject == null) {
                throw new IllegalArgumentException("Argument \"doc_object\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_object", docObject);
        }

        public DocSelectSealFragmentArgs build() {
            DocSelectSealFragmentArgs result = new DocSelectSealFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setNext(@NonNull DocSelectSealFragment.Next next) {
            // The runtime check rejects null even from callers that ignore the @NonNull
            // annotation.
            if (next == null) {
                throw new IllegalArgumentException("Argument \"next\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("next", next);
            return this;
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
        public Builder setCurrentPage(int currentPage) {
            // The int is stored boxed under the same key that fromBundle and toBundle use.
            this.arguments.put("current_page", currentPage);
            return this;
        }

        @NonNull
        public Builder setTotalPage(int totalPage) {
            this.arguments.put("total_page", totalPage);
            return this;
        }

        @NonNull
        public DocSelectSealFragment.Next getNext() {
            return (DocSelectSealFragment.Next) arguments.get("next");
        }

        @NonNull
        public DocObject getDocObject() {
            return (DocObject) arguments.get("doc_object");
        }

        /**
         * The value is read and unboxed straight from the builder's map.
         */
        public int getCurrentPage() {
            return (int) arguments.get("current_page");
        }

        public int getTotalPage() {
            return (int) arguments.get("total_page");
        }
    }
}
