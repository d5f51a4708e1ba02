/*
 * Carries the single required string argument "root_path" to the cloud storage document list
 * fragment, backed by a raw HashMap keyed by argument name. fromBundle reads and checks a Bundle,
 * toBundle writes the map back out, and Builder makes instances from a root path or by copying
 * another instance's map. equals and hashCode depend only on the root path.
 */
package com.tortavel.cheersharesign.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class CloudStorageDocListFragmentArgs implements NavArgs {
    /**
     * Keyed by the argument name, so containsKey can tell an argument that was never set apart
     * from one that was; the no-argument constructor leaves it empty.
     */
    private final HashMap arguments = new HashMap();

    private CloudStorageDocListFragmentArgs() {
    }

    /**
     * Copies the entries into this instance's own map, so later setRootPath calls on the Builder
     * do not change an instance it has already built.
     */
    private CloudStorageDocListFragmentArgs(HashMap argumentsMap) {
        arguments.putAll(argumentsMap);
    }

    @NonNull
    public static CloudStorageDocListFragmentArgs fromBundle(@NonNull Bundle bundle) {
        CloudStorageDocListFragmentArgs __result = new CloudStorageDocListFragmentArgs();
        // Gives the bundle the app's class loader before any value is read from it.
        bundle.setClassLoader(CloudStorageDocListFragmentArgs.class.getClassLoader());
        // A missing key and a null value both throw IllegalArgumentException, so any instance
        // returned here has a non-null root path.
        if (bundle.containsKey("root_path")) {
            String rootPath;
            rootPath = bundle.getString("root_path");
            if (rootPath == null) {
                throw new IllegalArgumentException("Argument \"root_path\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("root_path", rootPath);
        } else {
            throw new IllegalArgumentException("Required argument \"root_path\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRootPath() {
        return (String) arguments.get("root_path");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // The key is left out when absent, and fromBundle would then reject the resulting bundle.
        if (arguments.containsKey("root_path")) {
            String rootPath = (String) arguments.get("root_path");
            __result.putString("root_path", rootPath);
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
        CloudStorageDocListFragmentArgs that = (CloudStorageDocListFragmentArgs) object;
        // Key presence is compared first because getRootPath returns null both for a missing key
        // and for a stored null.
        if (arguments.containsKey("root_path") != that.arguments.containsKey("root_path")) {
            return false;
        }
        if (getRootPath() != null ? !getRootPath().equals(that.getRootPath()) : that.getRootPath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1, so a null path hashes to 31 and a path "a" hashes to 31 + 97 = 128.
        result = 31 * result + (getRootPath() != null ? getRootPath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "CloudStorageDocListFragmentArgs{"
                + "rootPath=" + getRootPath()
                + "}";
    }

    public static class Builder {
        private final HashMap arguments = new HashMap();

        /**
         * Copies every entry of the given instance, so its root path carries over unless
         * setRootPath replaces it.
         */
        public Builder(@NonNull CloudStorageDocListFragmentArgs original) {
            arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String rootPath) {
            // @NonNull is not enforced at runtime, so null is rejected here, as in fromBundle.
            if (rootPath == null) {
                throw new IllegalArgumentException("Argument \"root_path\" is marked as non-null but was passed a null value.");
            }
            arguments.put("root_path", rootPath);
        }

        @NonNull
        public CloudStorageDocListFragmentArgs build() {
            CloudStorageDocListFragmentArgs result = new CloudStorageDocListFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setRootPath(@NonNull String rootPath) {
            if (rootPath == null) {
                throw new IllegalArgumentException("Argument \"root_path\" is marked as non-null but was passed a null value.");
            }
            arguments.put("root_path", rootPath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getRootPath() {
            return (String) arguments.get("root_path");
        }
    }
}
