/*
 * Rebuilds a DocSealImage from a JSON object tagged Seal, choosing the constructor by cs-type: a
 * single-page seal needs a page and both coordinates, while an across-pages seal needs only y plus
 * its cut count, page spacing and offset. Any other tag or type gives null.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DocSealImageDeserializer implements JsonDeserializer<DocSealImage> {
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 841;

    @Override
    public DocSealImage deserialize(JsonElement json_element, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject json_object = json_element.getAsJsonObject();
        if(json_object.get("cstag").getAsString().equals("Seal")) {
            String image_path = json_object.get("cs-image-path").getAsString();
            // Read before the type split because both kinds carry y; a y of 420.5 becomes 0.5.
            float y = json_object.get("absolutePosition").getAsJsonObject().get("y").getAsFloat();
            float position_y = y / PAGE_HEIGHT;
            // cs-type 0: seal on a single page, 1: seal across pages
            if(json_object.get("cs-type").getAsInt() == 0) {
                int page = json_object.get("cs-page").getAsInt();
                float x = json_object.get("absolutePosition").getAsJsonObject().get("x").getAsFloat();
                float position_x = x / PAGE_WIDTH;
                return new DocSealImage(image_path, page, position_x, position_y);
            } else if(json_object.get("cs-type").getAsInt() == 1) {
                // Every cut entry written by the serializer repeats cs-cuts, cs-page-space and
                // cs-offset, so any one entry is enough to rebuild the whole seal; its cs-page is
                // not read.
                int cuts = json_object.get("cs-cuts").getAsInt();
                float page_space = json_object.get("cs-page-space").getAsFloat();
                float offset = json_object.get("cs-offset").getAsFloat();
                return new DocSealImage(image_path, position_y, page_space, cuts, offset);
            } else {
                return null;
            }
        } else {
            return null;
        }
    }
}
