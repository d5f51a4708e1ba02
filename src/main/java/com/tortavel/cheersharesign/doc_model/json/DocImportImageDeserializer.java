/*
 * Rebuilds a DocImportImage from a JSON object tagged ImportImage using only its stored path; the
 * full-page size, position and page break are fixed by the serializer and not read back, and other
 * tags give null.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocImportImage;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DocImportImageDeserializer implements JsonDeserializer<DocImportImage> {
    @Override
    public DocImportImage deserialize(JsonElement json_element, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject json_object = json_element.getAsJsonObject();
        if(json_object.get("cstag").getAsString().equals("ImportImage")) {
            String image_path = json_object.get("cs-image-path").getAsString();
            return new DocImportImage(image_path);
        } else {
            return null;
        }
    }
}
