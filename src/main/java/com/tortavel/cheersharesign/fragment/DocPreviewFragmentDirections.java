/*
 * Builds the navigation actions that leave the preview screen: two global actions passed through
 * to NavGraphDirections, and one to the main editor carrying a file path and an optional
 * DocObject. ActionFDocPreviewToFDocMainEditor keeps its values in a map and turns them into a
 * Bundle in getArguments; equals and hashCode cover both values and the action id.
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

public class DocPreviewFragmentDirections
{
    /**
     * The private constructor leaves only the static factory methods.
     */
    private DocPreviewFragmentDirections()
    {
    }

    @NonNull
    public static NavDirections actionGlobalFSignIn()
    {
        // These global actions resolve through the shared graph, so the same destination is
        // reached from any screen.
        return NavGraphDirections.actionGlobalFSignIn();
    }

    @NonNull
    public static NavDirections actionGlobalFDocList()
    {
        return NavGraphDirections.actionGlobalFDocList();
    }

    @NonNull
    public static ActionFDocPreviewToFDocMainEditor actionFDocPreviewToFDocMainEditor(
            @NonNull String docFilePath
    )
    {
        return new ActionFDocPreviewToFDocMainEditor(docFilePath);
    }

    public static class ActionFDocPreviewToFDocMainEditor implements NavDirections
    {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")
        private ActionFDocPreviewToFDocMainEditor(@NonNull String docFilePath)
        {
            // Only the path is stored here; doc_object stays absent until setDocObject is called.
            this.arguments.put("doc_file_path", docFilePath);
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFDocPreviewToFDocMainEditor setDocFilePath(@NonNull String docFilePath)
        {
            this.arguments.put("doc_file_path", docFilePath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionFDocPreviewToFDocMainEditor setDocObject(DocObject docObject)
        {
            this.arguments.put("doc_object", docObject);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments()
        {
            Bundle __result = new Bundle();
            if (arguments.containsKey("doc_file_path"))
            {
                String docFilePath = (String) arguments.get("doc_file_path");
                __result.putString("doc_file_path", docFilePath);
            }
            if (arguments.containsKey("doc_object"))
            {
                DocObject docObject = (DocObject) arguments.get("doc_object");
                // The check is against the DocObject class, not the stored value, so a null value
                // takes the putParcelable branch; if DocObject implemented neither interface, the
                // exception would come from getArguments rather than from setDocObject.
                if (Parcelable.class.isAssignableFrom(DocObject.class) || docObject == null)
                {
                    __result.putParcelable("doc_object", (Parcelable) Parcelable.class.cast(docObject));
                }
                else if (Serializable.class.isAssignableFrom(DocObject.class))
                {
                    __result.putSerializable("doc_object", (Serializable) Serializable.class.cast(docObject));
                }
                else
                {
                    throw new UnsupportedOperationException(DocObject.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            else
            {
                // When doc_object was never set, the key is still written with a null value, so
                // the destination finds the key present and reads null.
                __result.putSerializable("doc_object", null);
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
        public DocObject getDocObject()
        {
            return (DocObject) arguments.get("doc_object");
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
            ActionFDocPreviewToFDocMainEditor that = (ActionFDocPreviewToFDocMainEditor) object;
            if (arguments.containsKey("doc_file_path") != that.arguments.containsKey("doc_file_path"))
            {
                return false;
            }
            // Paths and doc objects are compared by equals with nulls handled, and a missing key
            // on one side only makes the actions unequal.
            if (getDocFilePath() != null ? !getDocFilePath().equals(that.getDocFilePath()) : that.getDocFilePath() != null)
            {
                return false;
            }
            if (arguments.containsKey("doc_object") != that.arguments.containsKey("doc_object"))
            {
                return false;
            }
            if (getDocObject() != null ? !getDocObject().equals(that.getDocObject()) : that.getDocObject() != null)
            {
                return false;
            }
            // The action id is a constant here, so this check never differs between two instances
            // of this class.
            if (getActionId() != that.getActionId())
            {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode()
        {
            int result = 1;
            result = 31 * result + (getDocFilePath() != null ? getDocFilePath().hashCode() : 0);
            result = 31 * result + (getDocObject() != null ? getDocObject().hashCode() : 0);
            // Folds in the action id after the two values, each step multiplying by 31, matching
            // the fields compared in equals.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString()
        {
            return "ActionFDocPreviewToFDocMainEditor("
                    + "actionId=" + getActionId()
                    + "){"
                    + "docFilePath=" + getDocFilePath()
                    + ", docObject=" + getDocObject()
                    + "}";
        }

        @Override
        public int getActionId()
        {
            // Tells the navigation controller which action in the graph to take from the preview
            // destination.
            return R.id.action_fDocPreview_to_fDocMainEditor;
        }
    }
}
