/*
 * Sets what every channel must supply: initPay with its id, key and the game's callback, lifecycle
 * hooks, Pay for one charge, and Final. Pay returns nothing, so the tests see its outcome only
 * through the PaymentInnerCb given to initPay.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import android.content.Context;

import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;

/**
 * Base of a payment channel. PaymentManager registers each channel under its payment type and
 * hands a tapped row of the payment list to its Pay.
 */
public abstract class PaymentPayImp {
	public abstract boolean initPay(Context context, String PayChannelId,
			String PayChannelKey, PaymentInnerCb cb);

	public abstract void doDestroy();

	public abstract void doStart();

	public abstract void doStop();

	/**
	 * tag is the real point of the charge point, name its price, cbIndex the charge point as the
	 * game gave it and PayParam its reverse1.
	 */
	public abstract void Pay(String tag, String name, String cbIndex, String PayParam);

	public abstract void Final();
}
