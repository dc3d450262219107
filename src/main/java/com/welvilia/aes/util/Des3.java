/*
 * Encrypts a string with Triple DES in CBC mode with PKCS5 padding, taking the key and IV from
 * Configs, and returns the ciphertext as Base64 text.
 */
package com.welvilia.aes.util;

import com.welvilia.manor.api.Configs;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 3DES/CBC 加密请求的 message，再以本包的 Base64 编码；密钥与向量在 configs.properties 中。
 */
public class Des3 {
	private final static String encoding = "utf-8";

	public static String encrypt(String plainText) throws UnsupportedEncodingException,
			InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
			InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
		// DESedeKeySpec uses the first 24 bytes of the UTF-8 key and throws InvalidKeyException if
		// fewer are given.
		DESedeKeySpec spec = new DESedeKeySpec(Configs.getConfig("des3.key").getBytes(encoding));
		SecretKey deskey = SecretKeyFactory.getInstance("desede").generateSecret(spec);
		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		// CBC on this 64-bit block cipher needs an 8-byte IV; any other length makes init throw
		// InvalidAlgorithmParameterException.
		IvParameterSpec ips = new IvParameterSpec(Configs.getConfig("des3.iv").getBytes(encoding));
		cipher.init(Cipher.ENCRYPT_MODE, deskey, ips);
		// PKCS5 padding always adds 1 to 8 bytes, so 10 plaintext bytes give 16 cipher bytes, and
		// 16 give 24.
		return Base64.encode(cipher.doFinal(plainText.getBytes(encoding)));
	}
}
