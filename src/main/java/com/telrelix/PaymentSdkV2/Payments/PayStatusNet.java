/*
 * Reports a payment outcome to a status server. postPayStatusToServer sends the status code, IMEI,
 * payment type and testing flag as form fields through HttpClientUtil.postString. It returns the
 * response text, or null when the post throws.
 */
package com.telrelix.PaymentSdkV2.Payments;

import android.util.Log;

import com.telrelix.PaymentSdkV2.Payments.Sms.Mix.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class PayStatusNet {

	private static final String TAG = "PayStatusNet";

	public static final int TYPE_PAY_PAL = 0;
	public static final int TYPE_FORTUMO = 1;
	public static final int TYPE_LT_SMS = 2;
	public static final int TYPE_GOOGLE_IAB = 3;

	/**
	 * Outcome codes sent as payStatus; the two cancel codes share the value 3, so the server gets
	 * the same number for either.
	 */
	public static final int PAY_SUCCESS = 0;
	public static final int SEE_PAY_PAL_CANCEL = 3;
	public static final int SEE_PRICE_CANCEL = 3;
	public static final int PAY_FAILURE = 2;

	private static final boolean IS_TESTING = true;

	public String postPayStatusToServer(int payStatus, String IMEI, int payType) {
		String resultJsonStr = null;

		List<NameValuePair> param = new ArrayList<NameValuePair>();
		param.add(new BasicNameValuePair("payStatus", String.valueOf(payStatus)));
		param.add(new BasicNameValuePair("IMEI", IMEI));
		param.add(new BasicNameValuePair("payType", String.valueOf(payType)));
		// The boolean is sent as the text "true" or "false".
		param.add(new BasicNameValuePair("isTesting", String
				.valueOf(IS_TESTING)));

		String url = "http://data.paystatus.example/androidplus/?c=coin&a=consume2";

		try {
			resultJsonStr = HttpClientUtil.postString(url, param);

			Log.d(TAG, "respStr:" + resultJsonStr);

		} catch (Exception e) {
			// Failures are only printed, so the caller receives null.
			e.printStackTrace();
		}

		return resultJsonStr;
	}
}
