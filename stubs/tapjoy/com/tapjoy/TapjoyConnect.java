// Stand-in for the Tapjoy SDK's TapjoyConnect, an offer-wall service that cannot be had here. It
// keeps a balance of points that starts at 0 and answers at once; there is no offer wall, so
// only a test's own call to awardTapPoints adds points.
package com.tapjoy;

import android.content.Context;
import android.util.Log;

public class TapjoyConnect {
	private static final String TAG = "TapjoyConnect";
	private static final String CURRENCY_NAME = "points";

	private static TapjoyConnect mInstance = null;

	private int mPoints = 0;

	/**
	 * Ignores context and secretKey and contacts no server, unlike Tapjoy's, which connects with
	 * them.
	 */
	public static void requestTapjoyConnect(Context context, String appId, String secretKey) {
		Log.d(TAG, "connect " + appId);
		mInstance = new TapjoyConnect();
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return mInstance;
	}

	/**
	 * Only logs here; Tapjoy's own showOffers opens its offer wall.
	 */
	public void showOffers() {
		Log.d(TAG, "showOffers: the stand-in has no offer wall to show");
	}

	public void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(CURRENCY_NAME, getmPoints());
	}

	public synchronized void spendTapPoints(int amount, TapjoySpendPointsNotifier notifier) {
		if (amount > mPoints) {
			notifier.getSpendPointsResponseFailed("balance " + mPoints + " is short of " + amount);
		} else {
			mPoints -= amount;
			notifier.getSpendPointsResponse(CURRENCY_NAME, mPoints);
		}
	}

	public synchronized int getmPoints() {
		return mPoints;
	}

	/** Adds points; only a test's own call does. */
	public synchronized void awardTapPoints(int amount) {
		mPoints += amount;
	}
}
