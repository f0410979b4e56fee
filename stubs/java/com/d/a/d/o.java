// Stand-in for Qiniu's UpCompletionHandler.
package com.d.a.d;

import org.json.JSONObject;

public interface o {

	/** complete(key, info, response); called on the main thread. */
	void a(String key, com.d.a.c.p info, JSONObject response);
}
