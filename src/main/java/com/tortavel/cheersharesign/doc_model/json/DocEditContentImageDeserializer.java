/*
 * Turns a JSON object tagged EditContentImage back into an editor Image, reading its stored path
 * and converting the layout width into a fraction; any other tag yields null.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.etheridea.dev.android.editor.content.Image;

public class DocEditContentImageDeserializer implements JsonDeserializer<Image> {
    @Override
    public Image deserialize(JsonElement json_element, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject json_object = json_element.getAsJsonObject();
        // A missing cstag key makes get return null and this call throw.
        if(json_object.get("cstag").getAsString().equals("EditContentImage")) {
            String image_path = json_object.get("cs-image-path").getAsString();
            // Inverse of the serializer's scaling by 500: a width of 250 becomes 0.5.
            float width_to_a4 = json_object.get("width").getAsFloat() / 500f;
            return new Image(image_path, width_to_a4);
        } else {
            return null;
        }
    }
}
