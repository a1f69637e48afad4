/*
 * Connects a payment request to the Tapjoy offer wall and turns earned points into a payment
 * result. initPay opens the Tapjoy connection and keeps the context and callback. Pay records the
 * caller's index, shows the offers and starts a thread that asks for the point balance every 30
 * seconds. A positive balance is spent in full, the poller is interrupted, and a message goes to a
 * handler on its own looper thread, which reports index, amount and currency through
 * InnerResult(1, ...). Context, index, handler and poller are static, so all instances share them.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;
import com.tapjoy.TapjoySpendPointsNotifier;

import java.util.ArrayList;

public class PaymentTapjoy extends PaymentPayImp implements TapjoyNotifier {
	/**
	 * Set by initPay and cleared by Final; the poller skips its request while it is null.
	 */
	static Context mContext = null;
	/**
	 * The cbIndex from the latest Pay becomes the first entry of the success result, so a later
	 * Pay replaces the index reported for points still pending.
	 */
	static String mIndex = null;

	private static String TAG = "PaymentTapjoy";

	PaymentInnerCb mCbResultCb = null;

	/**
	 * Assigned only once LooperThread has run, on that thread; the spend callback posts to it.
	 */
	static Handler mHandler = null;

	static Thread mGetPointThread = null;

	public PaymentTapjoy() {
		// Created but not started here; Pay starts a fresh one when this one is not alive, because
		// a finished Thread cannot be restarted.
		mGetPointThread = new GetPointsThread();
		new LooperThread().start();
		Log.e(TAG, "PaymentTapjoy");
	}

	@Override
	public boolean initPay(Context context, String PayChannelId,
			String PayChannelKey, PaymentInnerCb cb) {
		mContext = context;
		mCbResultCb = cb;
		TapjoyConnect.requestTapjoyConnect(context, PayChannelId, PayChannelKey);
		return false;
	}

	@Override
	public void doDestroy() {

	}

	@Override
	public void doStart() {

	}

	@Override
	public void doStop() {

	}

	@Override
	public void Pay(String tag, String name, String cbIndex, String PayParam) {
		if (tag == null) {
			// A null tag fails at once with code 2 and no result list; no offers are shown and
			// nothing is polled.
			mCbResultCb.InnerResult(2, null);
		} else {
			mIndex = cbIndex;
			TapjoyConnect.getTapjoyConnectInstance().showOffers();
			if (!mGetPointThread.isAlive()) {
				mGetPointThread = new GetPointsThread();
				mGetPointThread.start();
			}
		}
	}

	@Override
	public void Final() {
		// The interrupt wakes the poller's sleep, which throws and ends run().
		mGetPointThread.interrupt();
		mContext = null;

	}

	/**
	 * Optional Methods to notify the developer as to the status of their tap
	 * point balance.
	 */
	public void getUpdatePoints(String currencyName, final int pointTotal) {
		Log.d("tapjoy", "get response " + pointTotal);
		// Zero or negative balances are ignored and polling goes on; with pointTotal 50, all 50
		// points are spent and the handler gets arg1 50 and the spent currency name.
		if (pointTotal > 0) {
			TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(pointTotal,
					new TapjoySpendPointsNotifier() {
				@Override
				public void getSpendPointsResponse(String spentCurrencyName, int pointsLeft) {
					if (pointTotal > 0) {
						// Stops polling once the points are spent; the next Pay starts a new
						// poller.
						mGetPointThread.interrupt();
						Message message = mHandler.obtainMessage();
						message.what = 1;
						message.arg1 = pointTotal;
						message.obj = spentCurrencyName;
						mHandler.sendMessage(message);
					}
				}
				@Override
				public void getSpendPointsResponseFailed(String error) {

				}
			});
		}
	}

	public void getUpdatePointsFailed(String error) {
		// code to run if updating points failed
	}

	class GetPointsThread extends Thread {
		public void run() {
			try {
				while (true) {
					// Each request follows a 30 second wait, so the first balance check comes 30
					// seconds after Pay.
					sleep(30 * 1000);
					if (mContext != null)
						TapjoyConnect.getTapjoyConnectInstance().getTapPoints(
								PaymentTapjoy.this);
				}
			} catch (Exception e) {
				return;
			}
		}
	}

	class LooperThread extends Thread {
		public void run() {
			Looper.prepare();
			mHandler = new Handler() {
				public void handleMessage(Message msg) {
					try {
						switch (msg.what) {
						case 1:
							// List order is index, amount as a string, currency name, e.g.
							// [cbIndex, "50", name].
							ArrayList resultsArray = new ArrayList();

							resultsArray.add(mIndex);
							resultsArray.add(Integer.toString(msg.arg1));
							resultsArray.add(msg.obj.toString());

							Toast.makeText(mContext,
									"You get " + msg.arg1 + " "
											+ msg.obj.toString(),
									Toast.LENGTH_SHORT).show();
							mCbResultCb.InnerResult(1, resultsArray);
							break;

						default:
							break;
						}
					} catch (Error error) {
						error.printStackTrace();
					}
				}
			};
			// before the loop() and after prepare()
			Looper.loop();
		}
	}
}
