/*
 * Assembles a whole DocObject into one JSON object with three parts: content, holding either the
 * imported page images or the editor's text and image blocks; movable, holding photos, signatures
 * and seals in that order; and header, holding optional left and right header images. Each part
 * comes from the per-element serializers, registered on a Gson built for each call and reached
 * through toJsonTree with an explicit type so the matching adapter runs.
 */
package com.tortavel.cheersharesign.doc_model.json;

import com.tortavel.cheersharesign.doc_model.DocHeader;
import com.tortavel.cheersharesign.doc_model.DocImportImage;
import com.tortavel.cheersharesign.doc_model.DocObject;
import com.tortavel.cheersharesign.doc_model.DocPhoto;
import com.tortavel.cheersharesign.doc_model.DocSealImage;
import com.tortavel.cheersharesign.doc_model.DocSignatureImage;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.etheridea.dev.android.editor.content.Image;
import net.etheridea.dev.android.editor.content.Text;

public class DocSerializer implements JsonSerializer<DocObject> {
    public static final int PAGE_WIDTH = 595;
    public static final int PAGE_HEIGHT = 841;

    @Override
    public JsonElement serialize(DocObject doc_object, Type type, JsonSerializationContext context) {
        JsonObject json_object = new JsonObject();

        // A new Gson and new adapters are created per call, so nothing carries over between
        // documents.
        GsonBuilder gson_builder = new GsonBuilder();
        gson_builder.registerTypeAdapter(Text.class, new DocEditContentTextSerializer());
        gson_builder.registerTypeAdapter(Image.class, new DocEditContentImageSerializer());
        gson_builder.registerTypeAdapter(DocImportImage.class, new DocImportImageSerializer());
        gson_builder.registerTypeAdapter(DocPhoto.class, new DocPhotoSerializer());
        gson_builder.registerTypeAdapter(DocSignatureImage.class, new DocSignatureImageSerializer());
        gson_builder.registerTypeAdapter(DocSealImage.class, new DocSealImageSerializer());
        gson_builder.registerTypeAdapter(DocHeader.class, new DocHeaderSerializer());
        Gson gson = gson_builder.create();

        JsonArray json_content_array = new JsonArray();
        // Imported images take precedence: when there is at least one, edit contents are not
        // written at all, even if present.
        if(doc_object.getImportImages().size() != 0) {
            for(int i = 0; i < doc_object.getImportImages().size(); i++) {
                JsonObject json_import_image_object = gson.toJsonTree(doc_object.getImportImages().get(i), DocImportImage.class).getAsJsonObject();
                // no page break after the last imported page
                if(i == doc_object.getImportImages().size() - 1) {
                    json_import_image_object.remove("pageBreak");
                }
                json_content_array.add(json_import_image_object);
            }
        } else if(doc_object.getEditContents().size() != 0) {
            // Only Text and Image entries are written; any other object in the list is skipped
            // without error.
            for(Object edit_content : doc_object.getEditContents()) {
                if(edit_content instanceof Text) {
                    json_content_array.add(gson.toJsonTree(edit_content, Text.class));
                } else if(edit_content instanceof Image) {
                    json_content_array.add(gson.toJsonTree(edit_content, Image.class));
                }
            }
        }
        json_object.add("content", json_content_array);

        JsonArray json_movable_array = new JsonArray();
        if(doc_object.getPhotos().size() != 0) {
            for(int i = 0; i < doc_object.getPhotos().size(); i++) {
                json_movable_array.add(gson.toJsonTree(doc_object.getPhotos().get(i), DocPhoto.class).getAsJsonObject());
            }
        }
        if(doc_object.getSignatures().size() != 0) {
            for(int i = 0; i < doc_object.getSignatures().size(); i++) {
                json_movable_array.add(gson.toJsonTree(doc_object.getSignatures().get(i), DocSignatureImage.class).getAsJsonObject());
            }
        }
        if(doc_object.getSealImages().size() != 0) {
            for(int i = 0; i < doc_object.getSealImages().size(); i++) {
                // Single-page seals serialize to objects, so getAsJsonObject holds here; an
                // across-pages seal in this list would come back as an array and throw.
                json_movable_array.add(gson.toJsonTree(doc_object.getSealImages().get(i), DocSealImage.class).getAsJsonObject());
            }
        }
        // Each across-pages seal expands to an array of cut entries, which are flattened into
        // movable one by one.
        if(doc_object.getAcrossSealImages().size() != 0) {
            for(int i = 0; i < doc_object.getAcrossSealImages().size(); i++) {
                JsonArray json_across_seal_array = gson.toJsonTree(doc_object.getAcrossSealImages().get(i), DocSealImage.class).getAsJsonArray();
                for(int j = 0; j < json_across_seal_array.size(); j++) {
                    JsonObject json_object_across_seal = json_across_seal_array.get(j).getAsJsonObject();
                    // Tags every cut with the seal's list position, so cuts of seal 0 and seal 1
                    // can be told apart after flattening; 2 seals of 3 cuts each add six entries.
                    json_object_across_seal.addProperty("cs-seal-index", i);
                    json_movable_array.add(json_object_across_seal);
                }
            }
        }
        json_object.add("movable", json_movable_array);

        // An object, not an array, keyed left and right; with no header images it stays empty but
        // is still added.
        JsonObject json_header_array = new JsonObject();
        if(doc_object.getLeftHeaderImage() != null)
            json_header_array.add("left", gson.toJsonTree(doc_object.getLeftHeaderImage(), DocHeader.class).getAsJsonObject());
        if(doc_object.getRightHeaderImage() != null)
            json_header_array.add("right", gson.toJsonTree(doc_object.getRightHeaderImage(), DocHeader.class).getAsJsonObject());
        json_object.add("header", json_header_array);

        return json_object;
    }
}
