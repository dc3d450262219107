package com.welvilia.aes.util;

import static org.junit.Assert.assertEquals;

import com.welvilia.manor.api.Configs;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Des3Test {
	@Test
	public void messageDecryptsBackWithTheConfiguredKey() throws Exception {
		String plain = "{\"memberPhone\":\"13800000001\",\"memberPassword\":\"一二三456\"," + "\"x\":\"" + "y".repeat(80) + "\"}";
		String message = Des3.encrypt(plain);

		Cipher cipher = Cipher.getInstance("desede/CBC/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE,
				SecretKeyFactory.getInstance("desede").generateSecret(
						new DESedeKeySpec(Configs.getConfig("des3.key").getBytes("utf-8"))),
				new IvParameterSpec(Configs.getConfig("des3.iv").getBytes("utf-8")));
		// the package's Base64 puts a space after every 60 characters
		byte[] bytes = java.util.Base64.getDecoder().decode(message.replace(" ", ""));
		assertEquals(plain, new String(cipher.doFinal(bytes), "utf-8"));
	}
}
