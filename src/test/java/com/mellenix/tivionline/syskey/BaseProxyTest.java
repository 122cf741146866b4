/*
 * Checks the syskey helpers: request signing and logging, user-token encryption and URL encoding.
 */
package com.mellenix.tivionline.syskey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BaseProxyTest {

	@Test
	public void getRequestLogsTheSecuredUrlWithItsParameters() {
		new BaseProxy().doGetRequest("http://localhost/api/channel", new String[] { "id", "page" },
				new String[] { "7", "2" });
		// The expected sign is md5 of the bare url plus the secure key, taken before any parameter
		// is added.
		String sign = EncryptHelper.md5("http://localhost/api/channel" + EncryptHelper.getKeySecure());
		// Parameters follow the sign in the order given, then fixed version and nettype values,
		// and the message begins with its own tag.
		assertEquals("url lasthttp://localhost/api/channel?sign=" + sign
				+ "&id=7&page=2&version=googleplay&nettype=wifi",
				ShadowLog.getLogsForTag("url last").get(0).msg);
	}

	@Test
	public void tokenDecryptsWithItsKeyOnly() {
		String token = EncryptHelper.encryptUserToken("tivikey1", "channel list");
		assertEquals("channel list", EncryptHelper.decryptUserToken("tivikey1", token));
		// A wrong key gives null, not garbled text.
		assertNull(EncryptHelper.decryptUserToken("otherkey", token));
	}

	@Test
	public void urlEncodingEscapesEachCharacterOnce() {
		// java.net.URLEncoder leaves . - * _ as they are, but here each of them is escaped. The %
		// becomes %25 once, and the space becomes +.
		assertEquals("a%2Eb%2Dc%2A%5F+%25%3D", EncryptHelper.urlEncode("a.b-c*_ %="));
	}
}
