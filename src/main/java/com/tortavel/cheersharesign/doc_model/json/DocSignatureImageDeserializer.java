/*
 * Rebuilds a DocSignatureImage from a JSON object tagged Sign, reading its path and page and
 * turning its layout width and absolute position into fractions of a 595 by 841 page; other tags
 * give null.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocSignatureImage;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DocSignatureImageDeserializer implements JsonDeserializer<DocSignatureImage> {
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 841;

    @Override
    public DocSignatureImage deserialize(JsonElement json_element, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject json_object = json_element.getAsJsonObject();
        if(json_object.get("cstag").getAsString().equals("Sign")) {
            String image_path = json_object.get("cs-image-path").getAsString();
            // cs-page must be numeric, or getAsInt throws.
            int page = json_object.get("cs-page").getAsInt();
            // A width of 119 layout units becomes 0.2 of the page width.
            float width_to_a4 = json_object.get("width").getAsFloat() / PAGE_WIDTH;
            float x = json_object.get("absolutePosition").getAsJsonObject().get("x").getAsFloat();
            float y = json_object.get("absolutePosition").getAsJsonObject().get("y").getAsFloat();
            DocSignatureImage signature_image = new DocSignatureImage(image_path, page, width_to_a4);
            // Position is set after construction; x 59.5 and y 84.1 give (0.1, 0.1).
            signature_image.setPosition(x / PAGE_WIDTH, y / PAGE_HEIGHT);
            return signature_image;
        } else {
            return null;
        }
    }
}
