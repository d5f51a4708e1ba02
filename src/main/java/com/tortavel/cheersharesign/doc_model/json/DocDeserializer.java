/*
 * Gson deserializer for DocObject whose deserialize ignores the element, type and context and
 * returns null for every input, so no document is rebuilt through it.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DocDeserializer implements JsonDeserializer<DocObject> {
    @Override
    public DocObject deserialize(JsonElement json_element, Type type, JsonDeserializationContext context) throws JsonParseException {
        return null;
    }
}
