/*
 * Holds the shared constants of the payment SDK: payment-type ids, result-kind ids, the config
 * file name, data directories and icon asset paths. Paymenticon is indexed by payment-type id, so
 * index 6 holds the Tapjoy icon and index 0 a default icon. init fills the list only while it is
 * null, so repeated calls keep a single list.
 */
package com.telrelix.PaymentSdkV2.Logic;

import android.os.Environment;

import java.util.ArrayList;

public class PaymentConst {
	public static final int PAYMENT_TYPE_FORTUMO = 1;
	public static final int PAYMENT_TYPE_PAYPAL = 2;
	public static final int PAYMENT_TYPE_CHECKOUT = 3;
	public static final int PAYMENT_TYPE_SMS = 4;
	public static final int PAYMENT_TYPE_YOUMI = 5;
	public static final int PAYMENT_TYPE_TAPJOY = 6;
	public static final int PAYMENT_TYPE_LETANG = 7;
	public static final int PAYMENT_TYPE_MM = 8;
	public static final int PAYMENT_TYPE_CMG = 9;
	
	public static final int PAY_RESULT_UNIT = 0;
	public static final int PAY_RESULT_AMOUNT = 1;

	public final static String PAYMENT_CFG_FILE = "joy_payment.chg";

	/**
	 * Data directory plus "/data/"; a data directory of "/data" gives "/data/data/".
	 */
	public static final String PAYMENT_DIR_DATA = (Environment
			.getDataDirectory().getAbsolutePath() + "/data/");

	public static ArrayList Paymenticon = null;
	
	static void init()	{
		if (null == Paymenticon)	{
			// Entries must stay in payment-type order, since the id is the list index.
			Paymenticon = new ArrayList();
			
			Paymenticon.add("paymentSdkV2_res/payment_default2.png");
			Paymenticon.add("paymentSdkV2_res/payment_fortumo.png");
			Paymenticon.add("paymentSdkV2_res/payment_paypal.png");
			Paymenticon.add("paymentSdkV2_res/payment_checkout.png");
			Paymenticon.add("paymentSdkV2_res/payment_sms.png");
			Paymenticon.add("paymentSdkV2_res/payment_youmi.png");
			Paymenticon.add("paymentSdkV2_res/payment_tapjoy.png");
			Paymenticon.add("paymentSdkV2_res/payment_letang.png");
			Paymenticon.add("paymentSdkV2_res/payment_mm.png");
			Paymenticon.add("paymentSdkV2_res/payment_cmg.png");
		}
	}
	
	
	public static final String PAYMENT_SMS_DIR = PAYMENT_DIR_DATA;
}
