/*
 * Holds one document being edited and signed, and writes it out as a PDF through
 * PdfCreator.Render. OpenDocObject parses a saved JSON string into separate lists for editor text
 * and image blocks, imported images, photos, signatures, normal seals and across-page seals, plus
 * optional left and right header images; CreateDocObject starts empty and renders at once. Every
 * add, remove, clear and content setter marks the content as changed, and saveDocObject renders
 * only while that mark is set. toJsonStr writes the object back out through DocSerializer.
 */
package com.tortavel.cheersharesign.doc_model;

import android.util.Log;

import com.tortavel.cheersharesign.doc_model.json.DocEditContentImageDeserializer;
import com.tortavel.cheersharesign.doc_model.json.DocEditContentTextDeserializer;
import com.tortavel.cheersharesign.doc_model.json.DocHeaderDeserializer;
import com.tortavel.cheersharesign.doc_model.json.DocImportImageDeserializer;
import com.tortavel.cheersharesign.doc_model.json.DocPhotoDeSerializer;
import com.tortavel.cheersharesign.doc_model.json.DocSealImageDeserializer;
import com.tortavel.cheersharesign.doc_model.json.DocSerializer;
import com.tortavel.cheersharesign.doc_model.json.DocSignatureImageDeserializer;
import com.tortavel.cheersharesign.pdf.PdfCreator;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.etheridea.dev.android.editor.content.Image;
import net.etheridea.dev.android.editor.content.Text;

public class DocObject implements Serializable {
    /**
     * Decides whether saveDocObject renders; set true on open and by every content mutator, false
     * on create, and set back to false only through setIsContentChange.
     */
    private boolean isContentChange = false;        //内容变化
    private String fileName = null;                 //文件名
    /**
     * Typed as Object because it mixes editor Text and Image items in their JSON order.
     */
    private List<Object> editContents = new ArrayList<>();  //编辑的页面内容
    private List<DocImportImage> importImages = new ArrayList<>();  //导入的图片集合
    private List<DocPhoto> photos = new ArrayList<>();   //照片集合
    private List<DocSignatureImage> signatures = new ArrayList<>();   //签名集合
    private List<DocSealImage> sealImages = new ArrayList<>();   //用印集合
    private List<DocSealImage> acrossSealImages = new ArrayList<>();   //骑缝章集合
    private DocHeader leftHeaderImage;
    private DocHeader rightHeaderImage;

    /**
     * Protected; the factory methods below are the public way to get an instance, setting fileName
     * and the change flag before loading or rendering.
     */
    protected DocObject() {
        //NOTHING TO DO
    }

    /**
     * 读取
     */
    public static DocObject OpenDocObject(String fileName, String jsonStr) {
        DocObject docObject = new DocObject();
        docObject.fileName = fileName;
        // An opened document counts as changed, so its first save renders a PDF even with no
        // edits.
        docObject.isContentChange = true;
        docObject.load(jsonStr);
        return docObject;
    }

    /**
     * 新建
     */
    public static DocObject CreateDocObject(String fileName) {
        DocObject docObject = new DocObject();
        docObject.fileName = fileName;
        docObject.isContentChange = false;
        // Rendering happens here at once; when it fails the caller gets null instead of a
        // document, so the result must be checked.
        if (docObject.create()) {
            return docObject;
        } else  {
            return null;
        }
    }

    /**
     * 保存
     */
    public boolean saveDocObject() {
        return save();
    }

    /**
     * 加载JSON做解析
     */
    private void load(String jsonStr) {
        Log.d("DocObject", "load jsonStr start!*******");
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DocImportImage.class, new DocImportImageDeserializer());
        gsonBuilder.registerTypeAdapter(Text.class, new DocEditContentTextDeserializer());
        gsonBuilder.registerTypeAdapter(Image.class, new DocEditContentImageDeserializer());
        gsonBuilder.registerTypeAdapter(DocPhoto.class, new DocPhotoDeSerializer());
        gsonBuilder.registerTypeAdapter(DocSignatureImage.class, new DocSignatureImageDeserializer());
        gsonBuilder.registerTypeAdapter(DocSealImage.class, new DocSealImageDeserializer());
        gsonBuilder.registerTypeAdapter(DocHeader.class, new DocHeaderDeserializer());
        Gson gson = gsonBuilder.create();
        JsonParser jsonParser = new JsonParser();
        // The JSON must be an object holding content, movable and header members; a missing one
        // makes get return null and the chained call throw a NullPointerException.
        JsonObject jsonObject = jsonParser.parse(jsonStr).getAsJsonObject();
        JsonArray content = jsonObject.get("content").getAsJsonArray();
        // Dispatches on cstag; entries with any other tag are skipped, and text and image blocks
        // share editContents in the order they appear.
        for (int i = 0; i < content.size(); i++) {
            JsonObject obj = content.get(i).getAsJsonObject();
            if (obj.get("cstag").getAsString().equals("ImportImage")) {
                importImages.add(gson.fromJson(obj, DocImportImage.class));
            } else if (obj.get("cstag").getAsString().equals("EditContentText")) {
                editContents.add(gson.fromJson(obj, Text.class));
            } else if (obj.get("cstag").getAsString().equals("EditContentImage")) {
                editContents.add(gson.fromJson(obj, Image.class));
            }
        }

        // 用印id,去重
        List<Integer> sealIds = new ArrayList<>();
        JsonArray movable = jsonObject.get("movable").getAsJsonArray();
        for (int i = 0; i < movable.size(); i++) {
            JsonObject obj = movable.get(i).getAsJsonObject();
            if (obj.get("cstag").getAsString().equals("Photo")) {
                photos.add(gson.fromJson(obj, DocPhoto.class));
            } else if (obj.get("cstag").getAsString().equals("Sign")) {
                signatures.add(gson.fromJson(obj, DocSignatureImage.class));
            } else if (obj.get("cstag").getAsString().equals("Seal")
                    && obj.get("cs-type").getAsInt() == 0) {
                // Reached for a Seal with cs-type 0, matching DocSealImage.TYPE_NORMAL_SEAL, while
                // 1 below matches TYPE_ACROSSPAGE_SEAL; a Seal with any other cs-type is dropped,
                // and one lacking cs-type throws.
                sealImages.add(gson.fromJson(obj, DocSealImage.class));
            } else if (obj.get("cstag").getAsString().equals("Seal")
                    && obj.get("cs-type").getAsInt() == 1) {
                // Only the first across-page seal per cs-seal-index is kept: indexes 3, 3, 5 give
                // two entries, since the second 3 is already in sealIds.
                int id = obj.get("cs-seal-index").getAsInt();
                if (!sealIds.contains(id)) {
                    sealIds.add(id);
                    acrossSealImages.add(gson.fromJson(obj, DocSealImage.class));
                }
            }
        }
        // header itself is required, but each side is optional and is kept only when its cstag is
        // Header; otherwise that side stays null.
        JsonObject header = jsonObject.get("header").getAsJsonObject();
        if (header.has("left")) {
            JsonObject left = header.get("left").getAsJsonObject();
            if (left.get("cstag").getAsString().equals("Header")) {
                leftHeaderImage = gson.fromJson(left, DocHeader.class);
            }
        }
        if (header.has("right")) {
            JsonObject right = header.get("right").getAsJsonObject();
            if (right.get("cstag").getAsString().equals("Header")) {
                rightHeaderImage = gson.fromJson(right, DocHeader.class);
            }
        }
    }

    /**
     * 转换JSON字符串
     */
    public String toJsonStr() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(DocObject.class, new DocSerializer());
        Gson gson = gsonBuilder.create();
        // Output shape is decided by DocSerializer, registered for DocObject, not by Gson's
        // default field reflection.
        return gson.toJson(this, DocObject.class);
    }

    /**
     * 新建抽象为PDF
     */
    private boolean create() {
        Log. d("DocObject", "create: pdf start!*******");
        // The render result becomes the result of create, and so decides whether CreateDocObject
        // returns null.
        return PdfCreator.Render(this);
    }

    /**
     * 保存抽象为PDF
     */
    private boolean save() {
        // With nothing changed the save reports success without rendering; the flag is not cleared
        // after a render here, so later saves render again until setIsContentChange(false) is
        // called.
        if (isContentChange) {
            Log. d("DocObject", "save: pdf start!*******");
            return PdfCreator.Render(this);
        } else {
            return true;
        }
    }

    /**
     * getter/setter
     */
    public String getFileName() {return fileName;}
    /**
     * Getters hand out the live lists, so edits made through them change the document without
     * setting the change flag.
     */
    public List<Object> getEditContents() {return editContents;}
    /**
     * Replaces the list reference itself, so the caller's list becomes the document's list.
     */
    public void setEditContents(List<Object> editContents) {this.editContents = editContents; isContentChange = true;}
    public List<DocImportImage> getImportImages() {return importImages;}
    public void setImportImages(List<DocImportImage> importImages) {
        this.importImages = importImages;
        isContentChange = true;
    }
    public void addImportImages(DocImportImage importImages) {
        this.importImages.add(importImages);
        isContentChange = true;
    }
    /**
     * Removes by position; an index outside the list throws IndexOutOfBoundsException.
     */
    public void removeImportImages(int index) {
        this.importImages.remove(index);
        isContentChange = true;
    }
    public List<DocPhoto> getPhotos() {return photos;}
    public void addPhoto(DocPhoto photo) {
        this.photos.add(photo);
        isContentChange = true;
    }
    public void removePhoto(DocPhoto photo) {
        // Removes the first element equal to photo; the change flag is set even when nothing
        // matched.
        this.photos.remove(photo);
        isContentChange = true;
    }
    public void clearPhoto() {
        this.photos.clear();
        isContentChange = true;
    }
    public List<DocSignatureImage> getSignatures() {return signatures;}
    public void addSignature(DocSignatureImage signature) {
        this.signatures.add(signature);
        isContentChange = true;
    }
    public void removeSignature(DocSignatureImage signature) {
        this.signatures.remove(signature);
        isContentChange = true;
    }
    public void clearSignature() {
        this.signatures.clear();
        isContentChange = true;
    }
    public List<DocSealImage> getSealImages() {return sealImages;}
    public void removeSeal(DocSealImage seal) {
        this.sealImages.remove(seal);
        isContentChange = true;
    }
    public void addSeal(DocSealImage seal) {
        this.sealImages.add(seal);
        isContentChange = true;
    }
    public List<DocSealImage> getAcrossSealImages() {
        return acrossSealImages;
    }
    public void removeAcrossSeal(DocSealImage acrossSeal) {
        this.acrossSealImages.remove(acrossSeal);
        isContentChange = true;
    }
    public void addAcrossSeal(DocSealImage acrossSeal) {
        this.acrossSealImages.add(acrossSeal);
        isContentChange = true;
    }
    /**
     * The only way to set the flag back to false, after which saveDocObject skips rendering.
     */
    public void setIsContentChange(boolean isChange) {
        isContentChange = isChange;
    }
    /**
     * Drops both header sides together and marks the document changed.
     */
    public void removeHeaders() {
        leftHeaderImage = null;
        rightHeaderImage = null;
        isContentChange = true;
    }

    public DocHeader getLeftHeaderImage() {
        return leftHeaderImage;
    }

    public void setLeftHeaderImage(DocHeader leftHeaderImage) {
        this.leftHeaderImage = leftHeaderImage;
        isContentChange = true;
    }

    public DocHeader getRightHeaderImage() {
        return rightHeaderImage;
    }

    public void setRightHeaderImage(DocHeader rightHeaderImage) {
        this.rightHeaderImage = rightHeaderImage;
        isContentChange = true;
    }
}
