/*
 * Writes an editor Image as a tagged JSON object that keeps the file path for reloading, embeds
 * the image as base64 behind a header prefix, scales its width to layout units and always centres
 * it.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.etheridea.dev.android.editor.content.Image;

public class DocEditContentImageSerializer implements JsonSerializer<Image> {
    @Override
    public JsonElement serialize(Image image, Type type, JsonSerializationContext context) {
        JsonObject json_object = new JsonObject();
        json_object.addProperty("cstag", "EditContentImage");
        json_object.addProperty("cs-image-path", image.imagePath);
        json_object.addProperty("image", Utils.IMAGE_BASE64_HEADER + Utils.getImageBase64(image.imagePath, 1000));
        // The width fraction is multiplied by 500, so 0.5 becomes 250; the deserializer divides by
        // the same 500.
        json_object.addProperty("width", image.imageWidth * 500f);
        json_object.addProperty("alignment", "center");
        return json_object;
    }
}
