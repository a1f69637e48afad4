/*
 * Holds one process-wide instance with the caller's Context and a map of payment channels keyed by
 * the payment type as a decimal string. openPaymentList passes the charge point to the list screen
 * through PaymentConfig's shared current charge point, not the Intent. It needs init first,
 * because mContext stays null until then.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;
import android.content.Intent;

import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentConst;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.ui.PaymentSelectUi;

import java.util.HashMap;

/**
 * The SDK's start. The game calls init once with its Activity and its callback, then
 * openPaymentList for a charge point; a tapped row pays through the channel that getGivenPay
 * returns for its payment type.
 */
public class PaymentManager {
	private static PaymentManager mInstance = null;

	private Context mContext = null;
	private HashMap mPays = new HashMap();

	public static synchronized PaymentManager getInstance() {
		if (mInstance == null) {
			mInstance = new PaymentManager();
		}
		return mInstance;
	}

	public void init(Context context, PaymentInnerCb cb) {
		mContext = context;
		// Only the Tapjoy channel is registered, under String.valueOf of its type constant, so
		// getGivenPay gives null for any other type. Calling init again replaces that entry with a
		// new channel.
		String type = String.valueOf(PaymentConst.PAYMENT_TYPE_TAPJOY);
		PaymentTapjoy tapjoy = new PaymentTapjoy();
		mPays.put(type, tapjoy);
		tapjoy.initPay(context, PaymentConfig.getInstance().getChargeIdByChargeType(type),
				PaymentConfig.getInstance().getChargeKeyByChargeType(type), cb);
	}

	public void openPaymentList(String chgpt) {
		PaymentConfig.getInstance().setmCurrentChgPt(chgpt);
		mContext.startActivity(new Intent(mContext, PaymentSelectUi.class));
	}

	public PaymentPayImp getGivenPay(String type) {
		return (PaymentPayImp) mPays.get(type);
	}
}
