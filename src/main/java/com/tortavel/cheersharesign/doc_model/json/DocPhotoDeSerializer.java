/*
 * Rebuilds a DocPhoto from a JSON object tagged Photo, reading its path and page and converting
 * the absolute layout position back into page fractions; other tags give null and the fixed width
 * is not read.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocPhoto;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DocPhotoDeSerializer implements JsonDeserializer<DocPhoto> {
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 841;

    @Override
    public DocPhoto deserialize(JsonElement json_element, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject json_object = json_element.getAsJsonObject();
        if(json_object.get("cstag").getAsString().equals("Photo")) {
            String image_path = json_object.get("cs-image-path").getAsString();
            int page = json_object.get("cs-page").getAsInt();
            float x = json_object.get("absolutePosition").getAsJsonObject().get("x").getAsFloat();
            float y = json_object.get("absolutePosition").getAsJsonObject().get("y").getAsFloat();
            DocPhoto photo = new DocPhoto(image_path, page);
            // Divides by the page size the serializer multiplied by, so x 297.5 and y 420.5 give
            // (0.5, 0.5).
            photo.setPosition(x / PAGE_WIDTH, y / PAGE_HEIGHT);
            return photo;
        } else {
            return null;
        }
    }
}
