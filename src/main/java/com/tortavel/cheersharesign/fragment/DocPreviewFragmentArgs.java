/*
 * Holds the preview screen's navigation arguments: one required string, doc_file_path, stored in a
 * map under that key. fromBundle reads and validates a Bundle, toBundle writes the value back, and
 * Builder copies an existing instance or starts from a path with the same non-null check. equals
 * and hashCode depend only on the path.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DocPreviewFragmentArgs implements NavArgs
{
    /**
     * Raw map from argument name to value; every factory puts exactly one entry, doc_file_path.
     */
    private final HashMap arguments = new HashMap();

    private DocPreviewFragmentArgs()
    {
    }

    @SuppressWarnings("unchecked")
    private DocPreviewFragmentArgs(HashMap argumentsMap)
    {
        // putAll copies the entries, so later changes to the Builder's map do not reach an
        // instance already built.
        arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DocPreviewFragmentArgs fromBundle(@NonNull Bundle bundle)
    {
        DocPreviewFragmentArgs __result = new DocPreviewFragmentArgs();
        // The class loader is set before reading so the Bundle can unpack stored types; here only
        // a String is read.
        bundle.setClassLoader(DocPreviewFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("doc_file_path"))
        {
            String docFilePath;
            docFilePath = bundle.getString("doc_file_path");
            // A key present with a null value is rejected, not just a missing key.
            if (docFilePath == null)
            {
                throw new IllegalArgumentException("Argument \"doc_file_path\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("doc_file_path", docFilePath);
        }
        else
        {
            // No default exists, so a Bundle without the key cannot produce arguments.
            throw new IllegalArgumentException("Required argument \"doc_file_path\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDocFilePath()
    {
        return (String) arguments.get("doc_file_path");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle()
    {
        Bundle __result = new Bundle();
        // Writes the key only when present; an instance without it would give an empty Bundle.
        if (arguments.containsKey("doc_file_path"))
        {
            String docFilePath = (String) arguments.get("doc_file_path");
            __result.putString("doc_file_path", docFilePath);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object)
    {
        if (this == object)
        {
            return true;
        }
        if (object == null || getClass() != object.getClass())
        {
            return false;
        }
        DocPreviewFragmentArgs that = (DocPreviewFragmentArgs) object;
        // Two instances are equal only if both hold the key or both lack it, and their paths match
        // by equals, with null handled.
        if (arguments.containsKey("doc_file_path") != that.arguments.containsKey("doc_file_path"))
        {
            return false;
        }
        if (getDocFilePath() != null ? !getDocFilePath().equals(that.getDocFilePath()) : that.getDocFilePath() != null)
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 1;
        // 31 * 1 plus the path's hash; a null path would give 31.
        result = 31 * result + (getDocFilePath() != null ? getDocFilePath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString()
    {
        return "DocPreviewFragmentArgs{"
                + "docFilePath=" + getDocFilePath()
                + "}";
    }

    public static class Builder
    {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull DocPreviewFragmentArgs original)
        {
            // Copies the entries, so setters on the builder leave the original unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String docFilePath)
        {
            // Same non-null rule as fromBundle, so every route to an instance enforces it.
            if (docFilePath == null)
            {
                throw new IllegalArgumentException("Argument \"doc_file_path\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_file_path", docFilePath);
        }

        @NonNull
        public DocPreviewFragmentArgs build()
        {
            DocPreviewFragmentArgs result = new DocPreviewFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setDocFilePath(@NonNull String docFilePath)
        {
            if (docFilePath == null)
            {
                throw new IllegalArgumentException("Argument \"doc_file_path\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("doc_file_path", docFilePath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getDocFilePath()
        {
            return (String) arguments.get("doc_file_path");
        }
    }
}
