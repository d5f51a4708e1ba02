/*
 * Writes a DocPhoto as a JSON object tagged Photo with its path, page, base64 image and a fixed
 * width of 150, converting its fractional position into absolute layout units on a 595 by 841
 * page.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocPhoto;
import com.tortavel.cheersharesign.doc_model.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DocPhotoSerializer implements JsonSerializer<DocPhoto> {
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 841;

    @Override
    public JsonElement serialize(DocPhoto photo, Type type, JsonSerializationContext context) {
        JsonObject json_object = new JsonObject();
        json_object.addProperty("cstag", "Photo");
        json_object.addProperty("cs-image-path", photo.imagePath);
        json_object.addProperty("cs-page", photo.getPage());
        json_object.addProperty("image", Utils.IMAGE_BASE64_HEADER + Utils.getImageBase64(photo.imagePath, 500));
        json_object.addProperty("width", 150);
        JsonObject json_absolute_position = new JsonObject();
        // Position is stored as a page fraction, so (0.2, 0.1) becomes x 119, y 84.1;
        // DocPhotoDeSerializer divides back by the same sizes.
        json_absolute_position.addProperty("x", photo.getPositionX() * PAGE_WIDTH);
        json_absolute_position.addProperty("y", photo.getPositionY() * PAGE_HEIGHT);
        json_object.add("absolutePosition", json_absolute_position);
        return json_object;
    }
}
