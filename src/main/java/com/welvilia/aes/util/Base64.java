/*
 * Encodes a byte array as Base64 text, turning each three bytes into four characters and padding
 * the last group with "=". A space is appended after every fifteenth full group.
 */
package com.welvilia.aes.util;

public class Base64 {
	private final static char[] alphabet =
		("ABCDEFGHIJKLMNOPQRSTUVWXYZ" +
		"abcdefghijklmnopqrstuvwxyz" + "0123456789+/").toCharArray();

		public static String encode(byte[] data)
		{
			int start = 0;int dataLength = data.length;

			StringBuffer buf = new StringBuffer((dataLength * 3)/2);

			int end = dataLength - 3;
			int checkpointIndex = 0;
			int i = start;
			// Packs three bytes into a 24-bit int and emits four 6-bit indexes. For example, bytes
			// 77, 97, 110 give indexes 19, 22, 5, 46, which is "TWFu".
			for (; i <= end;) {
			int d = 
			((data[i++] & 0xff) <<16) | 
			((data[i++] & 0xff) << 8) |
			( data[i++] & 0xff);

			buf.append(alphabet[(d >> 18) & 63]);
			buf.append(alphabet[(d >> 12) & 63]);
			buf.append(alphabet[(d >> 6) & 63]);
			buf.append(alphabet[d & 63]);
			if (checkpointIndex++ >= 14) {
			buf.append(" ");
			checkpointIndex = 0;
			}
			}

			// Two leftover bytes yield three characters and one "=". One leftover byte yields two
			// characters and "==".
			if (i == start + dataLength - 2) {
			int d =
			((data[i   ] & 0xff) << 16) |
			((data[i +1] & 0xff) << 8);
			buf.append(alphabet[(d >> 18) & 63]);
			buf.append(alphabet[(d >> 12) & 63]);
			buf.append(alphabet[(d >> 6) & 63]);
			buf.append("=");
			} else if (i == start + dataLength - 1) {
			int d = (data[i] & 0xff) << 16;
			buf.append(alphabet[(d >> 18) & 63]);
			buf.append(alphabet[(d >> 12) & 63]);
			buf.append("==");
			}

			return buf.toString();
		}
}
