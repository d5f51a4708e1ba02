/*
 * Hashes a string with MD5 and returns the digest as lowercase hex text. The string is encoded
 * with the platform default charset, so non-ASCII input can hash differently on devices with
 * different defaults.
 */
package com.tortavel.cheersharesign.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {
    /**
     * 将字符串转换为MD5哈希
     * @param content 源字符串
     * @return 哈希过的字符串
     */
    public static String StringToMd5(String content) {
        // MD5 always gives 16 bytes, so a successful result is 32 hex characters.
        try {
            // 创建MessageDigest实例
            MessageDigest md = MessageDigest.getInstance("MD5");
            
            // 更新MD5哈希算法的输入数据
            md.update(content.getBytes());
            
            // 获得MD5算法的字节数组
            byte[] mdBytes = md.digest();
            
            // 将字节数组转换为十六进制字符串
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mdBytes.length; i++) {
                // Masking with 0xFF turns the signed byte into 0–255, so byte -1 prints as "ff"
                // instead of a negative value.
                sb.append(String.format("%02x", 0xFF & mdBytes[i]));
            }

            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // 如果出现NoSuchAlgorithmException异常，表示没有MD5算法，这里需要做相应的处理
            e.printStackTrace();
            // The empty string is the only failure result, so callers must check for it.
            return "";
        }
    }
}
