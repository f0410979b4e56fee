// Stand-in for Umeng social's SocializeListeners (the sign-in callbacks).
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.az;
import com.umeng.socialize.bean.q;

import java.util.Map;

public class SocializeListeners {

	public interface UMAuthListener {
		/** onStart */
		void a(q platform);

		/** onError */
		void a(com.umeng.socialize.e.a_2 e, q platform);

		/** onComplete: the Bundle holds "uid". */
		void a(Bundle value, q platform);

		/** onCancel */
		void b(q platform);
	}

	public interface UMDataListener {
		/** onStart */
		void a();

		/** onComplete: status 200 and the platform's user info. */
		void a(int status, Map<String, Object> info);
	}

	public interface SocializeClientListener {
		/** onStart */
		void a();

		/** onComplete: status 200 on success. */
		void a(int status, az entity);
	}
}
