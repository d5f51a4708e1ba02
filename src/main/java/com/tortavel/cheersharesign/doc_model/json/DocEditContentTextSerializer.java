/*
 * Writes an editor Text as a JSON object tagged EditContentText, holding its raw text and its
 * integer alignment code turned into the word left, center or right.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.etheridea.dev.android.editor.content.Text;

public class DocEditContentTextSerializer implements JsonSerializer<Text> {
    @Override
    public JsonElement serialize(Text text, Type type, JsonSerializationContext context) {
        JsonObject json_object = new JsonObject();
        json_object.addProperty("cstag", "EditContentText");
        json_object.addProperty("text", text.text);
        // Codes other than 0, 1 and 2 match no case, so the object carries no alignment key, and
        // reading it back through the deserializer throws on the missing key.
        switch(text.align) {
            case 0:
                json_object.addProperty("alignment", "left");
                break;
            case 1:
                json_object.addProperty("alignment", "center");
                break;
            case 2:
                json_object.addProperty("alignment", "right");
                break;
        }
        return json_object;
    }
}
