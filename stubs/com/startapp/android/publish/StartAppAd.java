// Stand-in for the StartApp SDK's interstitial: the load arrives later on the main thread, and
// showing it writes a log line under the tag StartAppAd.
package com.startapp.android.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class StartAppAd extends Ad {

	public static void init(Context context, String developerId, String appId) {
	}

	public StartAppAd(Context context) {
	}

	public void loadAd(final AdEventListener listener) {
		// Always succeeds once the looper runs; the real SDK fetches over the network and may
		// fail.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.onReceiveAd(StartAppAd.this);
			}
		});
	}

	public void showAd() {
		Log.i("StartAppAd", "interstitial shown");
	}
}
