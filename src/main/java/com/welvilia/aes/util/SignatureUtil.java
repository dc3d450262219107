/*
 * Builds request signatures. sign orders the timestamp, access key and sign key in descending
 * string order, concatenates them and hashes the text through digest with SHA-1. toHex renders the
 * hash bytes as uppercase hexadecimal.
 */
package com.welvilia.aes.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SignatureUtil {
	private String algorithm = "SHA-1";
	public  String getSignKey(String accessKey){
		String signKey = "YOUR_SIGN_KEY";		
		return signKey; 
	}
	

	private static final char[] hexDigits = "0123456789ABCDEF".toCharArray();
	/**
	 * Takes the bytes in the platform default charset. A null or empty algorithm falls back to
	 * MD5, and an unknown algorithm name yields null.
	 */
	public String digest(String src, String algorithm) {
		byte[] data = src.getBytes();
		String result = null;
		try {
			if (algorithm == null || algorithm.equals( "")) {
				algorithm = "MD5";
			}
			MessageDigest md = MessageDigest.getInstance(algorithm);
			md.update(data);
			result = toHex(md.digest());
		}
		catch (NoSuchAlgorithmException e){
			// unknown algorithm: result stays null
		}
		return result;

	}



	public  String sign(String accessKey,String signKey,String str, long timestamp
			) {
		
		String timestampS = String.valueOf(timestamp);
		String sign =null;
		List<String> list = new ArrayList<String>();
		StringBuilder sb = new StringBuilder();
		// Returns null when either key is blank; a timestamp converted from a long is never blank.
		if (StringUtils.isBlank(signKey) || StringUtils.isBlank(timestampS) || StringUtils.isBlank(accessKey)){
			return sign;
		}else{
			list.add(timestampS);
			list.add(accessKey);
			list.add(signKey);
			// Sorting and then reversing gives descending order. For example, "1700", "abc" and
			// "key" become "keyabc1700", because digits sort before lowercase letters.
			Collections.sort( list);
			Collections.reverse( list);			
			for(int i = 0; i<list.size();i++){
				sb.append(list.get(i));
			}
			str = sb.toString();
			sign = digest(str, algorithm);
			list.clear();
			return sign;
		}
		
		
	}

	public  String toHex(byte[] data) {
		// Writes two characters per byte, high nibble first, so 0xAF becomes "AF".
		char[] R = new char[data.length * 2];
		for (int i = 0; i < data.length; i++) {
			int b = data[i] & 0xFF;
			R[ 2* i] = hexDigits [b >>> 4]; 
			R[2* i + 1] = hexDigits [b & 0x0F];
		}
		return new String(R);
	}
}
