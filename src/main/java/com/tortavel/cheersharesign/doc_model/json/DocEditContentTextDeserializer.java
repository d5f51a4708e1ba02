/*
 * Rebuilds an editor Text from a JSON object tagged EditContentText, mapping the alignment word
 * back to the integer code the serializer wrote; other tags give null.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

import net.etheridea.dev.android.editor.content.Text;

public class DocEditContentTextDeserializer implements JsonDeserializer<Text> {
    @Override
    public Text deserialize(JsonElement json_element, Type type, JsonDeserializationContext context) throws JsonParseException {
        JsonObject json_object = json_element.getAsJsonObject();
        if(json_object.get("cstag").getAsString().equals("EditContentText")) {
            String text = json_object.get("text").getAsString();
            // The alignment key is required: if it is absent, get returns null and getAsString
            // throws.
            String alignment = json_object.get("alignment").getAsString();
            // 0 = left, 1 = center, 2 = right; unknown values fall back to left
            int align = 0;
            // Switching on a String compares with equals, so matching is case-sensitive and
            // "Center" stays 0.
            switch(alignment) {
                case "left":
                    align = 0;
                    break;
                case "center":
                    align = 1;
                    break;
                case "right":
                    align = 2;
                    break;
            }
            return new Text(text, align);
        } else {
            return null;
        }
    }
}
