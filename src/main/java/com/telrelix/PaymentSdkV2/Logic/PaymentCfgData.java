/*
 * Plain holders that PaymentConfig.GetOneChargePtPayment fills. They keep the config's strings
 * unparsed, so a count or price is held as text such as "2" or "500", and as null where the key is
 * absent.
 */
package com.telrelix.PaymentSdkV2.Logic;

import java.util.HashMap;

/**
 * The config's data, as PaymentConfig reads it from joy_payment.chg: a charge point and each way
 * to pay for it.
 */
public class PaymentCfgData {

	/**
	 * One charge point: its reverse1, the count of its usable payment types, and each of them
	 * keyed cur_point_charge_type1 up to that count.
	 */
	public static class PaymentOneCgPt {
		/**
		 * This is stored as read and never checked against the map, so the map can hold fewer
		 * entries than this count says.
		 */
		public String mOneCgPtUseableTypeNum = null;
		public String mOneCgPtReverse1 = null;
		private HashMap mmOneCgPtUseables = new HashMap();

		public HashMap getMmOneCgPtUseables() {
			return mmOneCgPtUseables;
		}
	}

	/**
	 * One way to pay for a charge point: the payment type and its price.
	 */
	public static class PaymentOneCgPtUseable {
		private String mOneCgPtUseableType = null;
		private String mOneCgPtUseablePrice = null;

		public PaymentOneCgPtUseable(String sType, String sPrice) {
			mOneCgPtUseableType = sType;
			mOneCgPtUseablePrice = sPrice;
		}

		public String getmOneCgPtUseableType() {
			return mOneCgPtUseableType;
		}

		public String getmOneCgPtUseablePrice() {
			return mOneCgPtUseablePrice;
		}
	}
}
