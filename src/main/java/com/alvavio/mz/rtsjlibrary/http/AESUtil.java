/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS5 padding, using the keyword's UTF-8
 * bytes directly as the key and default-flag Base64 as the text form of the ciphertext. decrypt
 * reverses encrypt when given the same keyword.
 */
package com.alvavio.mz.rtsjlibrary.http;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {

    public static String encrypt(String message, String keyword)
    {
        byte[] result = null;

        try {
            // The keyword's UTF-8 byte length must be a valid AES key size of 16, 24 or 32 bytes,
            // or init throws.
            SecretKeySpec key = new SecretKeySpec(keyword.getBytes("utf-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); // 创建密码器
            cipher.init(Cipher.ENCRYPT_MODE, key);// 初始化
            result = cipher.doFinal(message.getBytes("utf-8"));
        } catch (Exception e)
        {

        }
        return Base64.encodeToString(result, Base64.DEFAULT);
    }

    public static String decrypt(String result, String keyword)
    {
        String rel = null;
        try {
            byte[] keyb = keyword.getBytes("utf-8");
            // 根据给定的字节数组构造一个密钥
            SecretKeySpec skeys = new SecretKeySpec(keyb, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding"); // 创建密码器
            cipher.init(Cipher.DECRYPT_MODE, skeys);// 初始化
            byte[] dResult = Base64.decode(result, Base64.DEFAULT);
            byte[] sResult = cipher.doFinal(dResult);
            rel = new String(sResult, "utf-8");
        } catch (Exception e)
        {

        }
        // Null when Base64 decoding, key setup, decryption or the padding check throws, since
        // every exception is caught here.
        return rel;
    }
}
