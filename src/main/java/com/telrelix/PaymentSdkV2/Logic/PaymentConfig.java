/*
 * Loads the key list once, on the first getInstance, and answers each lookup by building a key
 * from the charge point or charge type, so an absent key gives null. It also holds the charge
 * point the list screen is for, which openPaymentList sets before it starts the screen.
 */
package com.telrelix.PaymentSdkV2.Logic;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The payment config, read once from PaymentConst.PAYMENT_CFG_FILE through the class loader. Keys:
 * charge_typeN_name, charge_typeN_id and charge_typeN_key per charge type N; chgptN_real_point,
 * chgptN_reverse1, chgptN_useable_type_num, chgptN_cur_point_charge_typeJ and
 * chgptN_cur_point_charge_typeJ_price per charge point N.
 */
public class PaymentConfig {
	private static PaymentConfig mInstance = null;

	private Properties mCfg = new Properties();
	private String mCurrentChgPt = null;

	private PaymentConfig() {
		PaymentConst.init();
		try {
			InputStream is = PaymentConfig.class.getClassLoader().getResourceAsStream(
					PaymentConst.PAYMENT_CFG_FILE);
			// Reads the file as UTF-8, where Properties.load on a bare stream would take
			// ISO-8859-1. A missing resource gives a null stream, so this throws; the trace is
			// printed, mCfg stays empty and every getter returns null.
			mCfg.load(new InputStreamReader(is, "UTF-8"));
			is.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static synchronized PaymentConfig getInstance() {
		if (mInstance == null) {
			mInstance = new PaymentConfig();
		}
		return mInstance;
	}

	public PaymentCfgData.PaymentOneCgPt GetOneChargePtPayment(String chgpt) {
		String prefix = "chgpt" + chgpt + "_";
		PaymentCfgData.PaymentOneCgPt cu = new PaymentCfgData.PaymentOneCgPt();
		cu.mOneCgPtUseableTypeNum = mCfg.getProperty(prefix + "useable_type_num");
		cu.mOneCgPtReverse1 = mCfg.getProperty(prefix + "reverse1");
		// J runs from 1 to the first missing key and ignores useable_type_num. With type1 and
		// type2 present and type3 absent, it stores two entries keyed cur_point_charge_type1 and
		// cur_point_charge_type2.
		for (int j = 1; mCfg.containsKey(prefix + "cur_point_charge_type" + j); j++) {
			String key = "cur_point_charge_type" + j;
			cu.getMmOneCgPtUseables().put(key, new PaymentCfgData.PaymentOneCgPtUseable(
					mCfg.getProperty(prefix + key), mCfg.getProperty(prefix + key + "_price")));
		}
		return cu;
	}

	public String getRealPointByChargePointIndex(String chgpt) {
		return mCfg.getProperty("chgpt" + chgpt + "_real_point");
	}

	public String getChargeNameByChargeType(String type) {
		return mCfg.getProperty("charge_type" + type + "_name");
	}

	public String getChargeIdByChargeType(String type) {
		return mCfg.getProperty("charge_type" + type + "_id");
	}

	public String getChargeKeyByChargeType(String type) {
		return mCfg.getProperty("charge_type" + type + "_key");
	}

	public String getmCurrentChgPt() {
		return mCurrentChgPt;
	}

	public void setmCurrentChgPt(String mCurrentChgPt) {
		this.mCurrentChgPt = mCurrentChgPt;
	}
}
