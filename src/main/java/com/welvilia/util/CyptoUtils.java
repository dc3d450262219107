/*
 * Encrypts strings with DES in CBC mode with PKCS5 padding, returns the ciphertext as uppercase
 * hex, and reverses the process. Both directions build the key from the seed's bytes and use the
 * same fixed IV, so text decrypts only with the seed it was encrypted with. Any failure is printed
 * and reported as a null result rather than thrown.
 */
package com.welvilia.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class CyptoUtils {

    /**
     * 加密原文字符串
     *
     * @param seed     加密密钥
     * @param cleartext 原文
     * @return 加密之后的密文字符串
     */
    public static String encryptDes(String seed, String cleartext) {
        if (cleartext == null)
            return null;
        String result = null;
        try {
            // DESKeySpec needs at least eight seed bytes and uses only the first eight; a shorter
            // seed throws, and the method returns null.
            DESKeySpec desKeySpec = new DESKeySpec(seed.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            // Must stay identical to the IV in decryptDes, or the first block will not decrypt
            // back to the original text.
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            byte[] encryptData = cipher.doFinal(cleartext.getBytes());
            result = bytesToHex(encryptData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将16进制的byte数组转化为字符串
     *
     * @param buf 需要转化成字符串的byte数组
     * @return 转化后的字符串
     */
    private static String bytesToHex(byte[] buf) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; buf != null && i < buf.length; i++) {
            // Masking yields the unsigned value, so byte -1 becomes ff, not a negative number; a
            // single digit is zero-padded, so 10 becomes 0a and later 0A.
            String hex = Integer.toHexString(buf[i] & 0XFF);
            if (hex.length() == 1) {
                result.append('0');
            }
            result.append(hex);
        }
        return result.toString().toUpperCase();
    }

    /**
     * 将经过DES加密的密文字符串解析
     *
     * @param seed     加密密钥
     * @param ciphertext 加密之后的密文
     * @return 解密后的明文
     */
    public static String decryptDes(String seed, String ciphertext) {
        if (ciphertext == null)
            return null;
        String result = null;
        try {
            DESKeySpec desKeySpec = new DESKeySpec(seed.getBytes());
            SecretKey secretKey = SecretKeyFactory.getInstance("DES").generateSecret(desKeySpec);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            // Bad hex or a wrong seed makes this throw, and the catch leaves result null.
            byte[] decryptData = cipher.doFinal(hexToBytes(ciphertext.getBytes()));
            result = new String(decryptData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 将经过16进制编码的byte数组解码成byte数组
     *
     * @param buf 经过16进制编码的byte数组
     * @return 解码后的byte数组
     */
    private static byte[] hexToBytes(byte[] buf) {
        if ((buf.length % 2) != 0) {
            throw new IllegalArgumentException();
        }
        byte[] result = new byte[buf.length / 2];
        for (int i = 0; i < buf.length; i += 2) {
            // Each character pair becomes one byte: FF parses to 255 and the cast stores -1; a
            // non-hex pair throws NumberFormatException.
            String temp = new String(buf, i, 2);
            int value = Integer.parseInt(temp, 16);
            result[i / 2] = (byte) value;
        }
        return result;
    }
}
