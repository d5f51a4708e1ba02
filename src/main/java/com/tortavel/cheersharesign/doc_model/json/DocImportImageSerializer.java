/*
 * Writes a DocImportImage as a page-sized JSON object tagged ImportImage, embedding the image in
 * base64, pinning it at the page origin and requesting a page break after it so each imported
 * image sits on its own page.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocImportImage;
import com.tortavel.cheersharesign.doc_model.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DocImportImageSerializer implements JsonSerializer<DocImportImage> {
    @Override
    public JsonElement serialize(DocImportImage image, Type type, JsonSerializationContext context) {
        JsonObject json_object = new JsonObject();
        json_object.addProperty("cstag", "ImportImage");
        json_object.addProperty("cs-image-path", image.imagePath);
        json_object.addProperty("image", Utils.IMAGE_BASE64_HEADER + Utils.getImageBase64(image.imagePath, 1000));
        // imported images fill the whole page
        json_object.addProperty("width", 595);
        json_object.addProperty("height", 841);
        JsonObject json_absolute_position = new JsonObject();
        json_absolute_position.addProperty("x", 0);
        json_absolute_position.addProperty("y", 0);
        json_object.add("absolutePosition", json_absolute_position);
        // DocSerializer removes this key from the last imported image so no blank page follows it.
        json_object.addProperty("pageBreak", "after");
        return json_object;
    }
}
