/*
 * Static helpers for finding PDF files, copying files and sharing them. GetSearchFiles walks a
 * folder tree and collects matching folders and PDFs. GetFileUri first copies the chosen file into
 * the app cache with FileCopy, then turns that copy into a FileProvider content Uri that another
 * package may read. GetFileSize reports a byte count and treats a missing file as empty.
 */
package com.tortavel.cheersharesign.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileUtils {

    /**
     * Recursive depth-first search: a folder whose name contains name is added, and its contents
     * are always searched too. A file is added only if it ends in ".pdf" and contains name once
     * ".pdf" is stripped, so "report.pdf" matches "rep" but "rep.txt" does not. An empty name
     * matches every folder and every PDF.
     */
    public static List<File> GetSearchFiles(File path, String name){
        List<File> ret = new ArrayList<>();
        File[] files = path.listFiles();

        for (int i = 0; i < files.length; i++) {
            File f = files[i];
            if(f.isDirectory()) {
                if (f.getName().contains(name)) ret.add(f);
                ret.addAll(GetSearchFiles(f, name));
            }
            else {
                // replace removes every ".pdf" in the name, not only the suffix, so "a.pdf.pdf" is
                // compared as "a".
                if (f.getName().endsWith(".pdf") &&
                    f.getName().replace(".pdf", "").contains(name))
                    ret.add(f);
            }
        }

        return ret;
    }

    /**
     * 文件拷贝
     * @param inputPath 原文件路径
     * @param outputPath 输出文件路径
     * @return 是否成功
     */
    public static boolean FileCopy(String inputPath, String outputPath) throws IOException{
        // Returns false only when the source is missing; read and write errors are thrown to the
        // caller as IOException.
        File sourceFile = new File(inputPath);
        File outFile = new File(outputPath);

        if(!sourceFile.exists()) return false;

        // Any old file at the output path is deleted, so the copy replaces it rather than adding
        // to it.
        if(outFile.exists()) outFile.delete();

        FileInputStream fis = new FileInputStream(new File(inputPath));
        try {
            byte[] buf = new byte[1024];
            FileOutputStream fos = new FileOutputStream(new File(outputPath));
            // The nested try/finally blocks close the output stream and then the input stream even
            // when a read or write throws.
            try {
                int len;
                // Copies in 1024-byte chunks; len limits each write to the bytes actually read, so
                // the last partial chunk is not padded.
                while ((len = fis.read(buf)) != -1){
                    fos.write(buf, 0, len);
                }
            } finally {
                fos.close();
            }
        } finally {
            fis.close();
        }

        return true;
    }

    /**
     * 根据文件生成Uri
     * @param packageName 包名
     * @param file 文件
     * @return 生成的Uri
     */
    public static Uri GetFileUri(Context context, File file, String packageName){
        // Returns null when file is null or missing, when the copy fails, or when it throws.
        if(file != null && file.exists()){

            File shareDataDir = new File(context.getCacheDir() + "/ShareData/");
            if(!shareDataDir.exists()) shareDataDir.mkdirs(); // 创建临时文件夹

            // The copy keeps the source's file name, so sharing two files with the same name
            // overwrites the earlier cached copy.
            String tempFilePath = context.getCacheDir() + "/ShareData/" + file.getName();
            boolean ret = false; // 文件复制结果状态标识

            try{
                ret = FileCopy(file.getAbsolutePath(), tempFilePath);
            }
            catch (IOException e){
                e.printStackTrace();
                return null;
            }
            if(!ret) return null;

            // The authority string and the cache "ShareData" folder must match the app's
            // FileProvider setup, or getUriForFile throws IllegalArgumentException.
            Uri fileUri = FileProvider.getUriForFile(
                context,
                "com.tortavel.cheersharesign.provider",
                new File(tempFilePath)
            );
            // Grants read access to the given package only, so the receiving app can open the Uri
            // without storage permission.
            context.grantUriPermission(
                packageName,
                fileUri,
                Intent.FLAG_GRANT_READ_URI_PERMISSION
            );
            return fileUri;
        }
        else return null;
    }

    /**
     * 计算文件字节大小
     * @param file 文件
     * @return 文件占用字节数
     */
    public static long GetFileSize(File file) {
        // A missing file reports 0 bytes instead of failing.
        if (!file.exists()) return 0;
        else return file.length();
    }
}
