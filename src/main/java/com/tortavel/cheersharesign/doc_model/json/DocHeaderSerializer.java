/*
 * Writes a DocHeader as a JSON object tagged Header that embeds its image in base64, keeps the
 * path for reloading, and pins it at the top-left corner stretched to the full page width.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocHeader;
import com.tortavel.cheersharesign.doc_model.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class DocHeaderSerializer implements JsonSerializer<DocHeader> {
    /**
     * Page size in layout units; in this file only the width is used, to stretch the header across
     * the page.
     */
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 841;

    @Override
    public JsonElement serialize(DocHeader header, Type type, JsonSerializationContext context) {
        JsonObject json_object = new JsonObject();
        json_object.addProperty("cstag", "Header");
        json_object.addProperty("cs-image-path", header.getImagePath());
        json_object.addProperty("image", Utils.IMAGE_BASE64_HEADER + Utils.getImageBase64(header.getImagePath(), 500));
        json_object.addProperty("width", PAGE_WIDTH);
        // Fixed origin (0, 0), so the header never depends on a stored position.
        JsonObject json_absolute_position = new JsonObject();
        json_absolute_position.addProperty("x", 0);
        json_absolute_position.addProperty("y", 0);
        json_object.add("absolutePosition", json_absolute_position);
        return json_object;
    }
}
