package com.google.android.gms.logs;

import com.mellenix.tivionline.syskey.EncryptHelper;

/**
 * Stand-in for the maker's helper library (not served by any registry): undoes
 * EncryptHelper.encryptUserToken (DES, Base64).
 */
public class st {
	public static final st sv = new st();

	public String decrypt(String text, String key) throws Exception {
		String plain = EncryptHelper.decryptUserToken(key, text);
		if (plain == null)
			throw new Exception("Text does not decrypt with this key");
		return plain;
	}
}
