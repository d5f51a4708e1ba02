package com.tortavel.cheersharesign.api.type;

import com.apollographql.apollo.api.ScalarType;

/**
 * Custom scalars of the schema. Fields of these types are held as Object in the generated classes;
 * their runtime class comes from the adapter registered for the scalar on the ApolloClient.
 */
public enum CustomType implements ScalarType {
    TIMESTAMP {
        @Override
        public String typeName() {
            return "Timestamp";
        }

        @Override
        public String className() {
            return "java.util.Date";
        }
    },

    UPLOAD {
        @Override
        public String typeName() {
            return "Upload";
        }

        @Override
        public String className() {
            return "com.apollographql.apollo.api.FileUpload";
        }
    }
}
