/*
 * Rebuilds a DocHeader from a JSON object tagged Header using only its stored image path; the
 * embedded image, width and position written by the serializer are not read, and other tags give
 * null.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocHeader;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DocHeaderDeserializer implements JsonDeserializer<DocHeader> {
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 841;

    @Override
    public DocHeader deserialize(JsonElement json_element, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject json_object = json_element.getAsJsonObject();
        // Only cs-image-path is needed because the serializer always places headers at the same
        // full-width spot.
        if(json_object.get("cstag").getAsString().equals("Header")) {
            String image_path = json_object.get("cs-image-path").getAsString();
            return new DocHeader(image_path);
        } else {
            return null;
        }
    }
}
