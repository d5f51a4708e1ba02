/*
 * Writes a DocSealImage in one of two shapes chosen by its type: a single-page seal becomes one
 * JSON object with PNG image data, width and x/y position, while an across-pages seal becomes a
 * JsonArray of one object per cut. Callers must expect either shape, since DocSerializer reads the
 * first as an object and the second as an array.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.tortavel.cheersharesign.doc_model.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DocSealImageSerializer implements JsonSerializer<DocSealImage> {
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 841;

    @Override
    public JsonElement serialize(DocSealImage image, Type type, JsonSerializationContext context) {
        // type 0: seal on a single page, type 1: seal across pages (one entry per cut)
        if(image.getType() == DocSealImage.TYPE_NORMAL_SEAL) {
            JsonObject json_object = new JsonObject();
            json_object.addProperty("cstag", "Seal");
            json_object.addProperty("cs-type", image.getType());
            json_object.addProperty("cs-image-path", image.getImagePath());
            json_object.addProperty("cs-page", image.getPage());
            // Encoded as PNG with the matching PNG header, unlike the other elements, which use
            // IMAGE_BASE64_HEADER.
            json_object.addProperty("image", Utils.IMAGE_BASE64_PNG_HEADER + Utils.getImageBase64(image.getImagePath(), Utils.TYPE_PNG, 512));
            // Width is a page fraction, so 0.25 becomes 148.75 layout units.
            json_object.addProperty("width", image.getWidthInPDF() * PAGE_WIDTH);
            JsonObject json_absolute_position = new JsonObject();
            json_absolute_position.addProperty("x", image.getPositionX() * PAGE_WIDTH);
            json_absolute_position.addProperty("y", image.getPositionY() * PAGE_HEIGHT);
            json_object.add("absolutePosition", json_absolute_position);
            return json_object;
        } else if(image.getType() == DocSealImage.TYPE_ACROSSPAGE_SEAL) {
            JsonArray json_array = new JsonArray();
            // With 3 cuts the loop emits three objects with cs-page 0, 1 and 2; zero cuts yield an
            // empty array.
            for(int i = 0; i < image.getCuts(); i++) {
                JsonObject json_object = new JsonObject();
                json_object.addProperty("cstag", "Seal");
                json_object.addProperty("cs-type", image.getType());
                json_object.addProperty("cs-cuts", image.getCuts());
                json_object.addProperty("cs-offset", image.getOffset());
                json_object.addProperty("cs-page-space", image.getPageSpace());
                json_object.addProperty("cs-page", i);
                json_object.addProperty("cs-image-path", image.getImagePath());
                // Cut entries carry only y; no x, width or image data is written for them.
                JsonObject json_absolute_position = new JsonObject();
                json_absolute_position.addProperty("y", image.getPositionY() * PAGE_HEIGHT);
                json_object.add("absolutePosition", json_absolute_position);
                json_array.add(json_object);
            }
            return json_array;
        } else {
            return null;
        }
    }
}
