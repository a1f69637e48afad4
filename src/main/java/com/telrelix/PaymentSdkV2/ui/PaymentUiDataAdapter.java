/*
 * Builds the list rows for one charge point from PaymentConfig. It reads the point's config and
 * takes mOneCgPtUseableTypeNum as a count. For each j from 1 to that count, it reads the entry
 * keyed "cur_point_charge_type"+j. Each entry yields one PaymentListData holding the charge point,
 * a name derived from the type, the price, the type and an icon looked up by the numeric type.
 * Rows come back in key order.
 */
package com.telrelix.PaymentSdkV2.ui;

import com.telrelix.PaymentSdkV2.Logic.PaymentCfgData;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentConst;

import java.util.ArrayList;
import java.util.List;

/*
 * 数据适配器
 */
public class PaymentUiDataAdapter {

	 public  static List getValidpayment(String sChangePoint) {
		   
		      List validPayments = new ArrayList();
		      PaymentCfgData.PaymentOneCgPt cu = PaymentConfig.getInstance().GetOneChargePtPayment(String.valueOf(sChangePoint));
		      // Throws NumberFormatException if the count isn't an integer. A count of 0 gives an
		      // empty list.
		      int count = Integer.parseInt(cu.mOneCgPtUseableTypeNum);
		      
		      
		      // Keys are 1-based: a count of 2 reads cur_point_charge_type1 and
		      // cur_point_charge_type2.
		      for (int j = 1; j <= count; j++) {
					PaymentListData  sData = new PaymentListData();
					sData.setmChgpt(String.valueOf(sChangePoint));
					sData.setmPaymentName(PaymentConfig.getInstance().getChargeNameByChargeType(cu.getMmOneCgPtUseables().containsKey("cur_point_charge_type"+j) ? ((PaymentCfgData.PaymentOneCgPtUseable) cu.getMmOneCgPtUseables().get("cur_point_charge_type"+j)).getmOneCgPtUseableType() : "0"));
					
					 
					try {
						if(cu.getMmOneCgPtUseables().containsKey("cur_point_charge_type"+j)){
							sData.setmPaymentPrice(((PaymentCfgData.PaymentOneCgPtUseable) cu.getMmOneCgPtUseables().get("cur_point_charge_type"+j)).getmOneCgPtUseablePrice());
						}else{
							// Name, price and type fall back to type and price "0" when the numbered key is absent.
							sData.setmPaymentPrice("0");
						}
						if(cu.getMmOneCgPtUseables().containsKey("cur_point_charge_type"+j)){
							sData.setmPaymentType(((PaymentCfgData.PaymentOneCgPtUseable) cu.getMmOneCgPtUseables().get("cur_point_charge_type"+j)).getmOneCgPtUseableType());
						}else{
							sData.setmPaymentType("0");
						}
					} catch (Exception e) {
					 
						e.printStackTrace();
					}
					// The type is parsed as an integer to look up the icon, so a missing key (type
					// "0") looks up entry 0 of PaymentConst.Paymenticon.
					sData.setmPaymentIcon((String) PaymentConst.Paymenticon.get(Integer.parseInt(sData.getmPaymentType()))   );
					 
					validPayments.add(sData);
		      }
		   return validPayments;
	}
 
}
