package com.mellenix.tivionline.syskey;

public class SecureLink {

	/** The url signed with the secure key, the signature as its first query parameter. */
	public static String secure(String url) {
		// The signature covers only url; appending with '?' expects url without a query.
		return url + "?sign=" + EncryptHelper.md5(url + EncryptHelper.getKeySecure());
	}
}
