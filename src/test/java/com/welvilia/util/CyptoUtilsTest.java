/*
 * encryptDes must return null, not throw, when encryption fails for these inputs.
 */
package com.welvilia.util;

import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CyptoUtilsTest {
	@Test
	public void aFailedEncryptionGivesNoCiphertext() {
		assertNull(CyptoUtils.encryptDes("short", "secret"));
	}
}
