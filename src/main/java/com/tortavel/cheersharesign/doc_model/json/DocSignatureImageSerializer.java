/*
 * Converts a DocSignatureImage into the Gson JSON object for one signature: a fixed tag, the
 * source path and page, the image file as a base64 PNG string after a header prefix, and a width
 * and absolute position scaled to page units.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocSignatureImage;
import com.tortavel.cheersharesign.doc_model.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DocSignatureImageSerializer implements JsonSerializer<DocSignatureImage> {
    /**
     * Page size used for scaling: width and x are multiplied by the page width and y by the page
     * height, so a stored x of 0.5 becomes 297.5.
     */
    public static final int PAGE_WIDTH = 595, PAGE_HEIGHT = 841;
    @Override
    public JsonElement serialize(DocSignatureImage src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject obj = new JsonObject();
        obj.addProperty("cstag", "Sign");
        obj.addProperty("cs-image-path", src.getImagePath());
        obj.addProperty("cs-page", src.getPage());
        obj.addProperty("image", Utils.IMAGE_BASE64_PNG_HEADER + Utils.getImageBase64(src.getImagePath(), Utils.TYPE_PNG, 500));
        obj.addProperty("width", src.getWidthInPDF() * PAGE_WIDTH);

        JsonObject absolutePos = new JsonObject();
        absolutePos.addProperty("x", src.getPositionX() * PAGE_WIDTH);
        absolutePos.addProperty("y", src.getPositionY() * PAGE_HEIGHT);
        obj.add("absolutePosition", absolutePos);

        return obj;
    }
}
