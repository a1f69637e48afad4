/*
 * Holds one row of the payment choice list (display name, charge point, icon path, payment type
 * and price, all strings) and lets it pass through an Android Parcel. writeToParcel packs the five
 * fields into one Bundle under fixed keys, and CREATOR reads that Bundle back with the same keys.
 * A key changed on only one side would make that field come back null. PaymentUiDataAdapter fills
 * the fields through the setters, and the list screen and its adapter read them.
 */
package com.telrelix.PaymentSdkV2.ui;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class PaymentListData implements Parcelable {
	private static final String TAG = "PaymentListData";
	/**
	 * Bundle keys used by both writeToParcel and CREATOR. PAYMENT_POINT carries mChgpt.
	 */
	private static final  String PAYMENT_NAME = "payment_name";
	private static final String PAYMENT_POINT = "payment_point";
	private static final String PAYMENT_ICON = "payment_icon";
	private static final String PAYMENT_TYPE = "payment_type";
	private static final String PAYMENT_PRICE = "payment_price";
	
	private String mPaymentName = null;
	/**
	 * Charge point this row belongs to. PaymentSelectUi looks up the charge point config by it
	 * when the row is clicked.
	 */
	private String mChgpt = null;
	private String mPaymentIcon;
	private String mPaymentType;
	private String mPaymentPrice;
	
	/**
	 * Returns 0 because no file descriptors are written.
	 */
	public int describeContents() {
		return 0;
	}

 

	public String getmChgpt() {
		return mChgpt;
	}

	public String getmPaymentIcon() {
		return mPaymentIcon;
	}

	public String getmPaymentName() {
		return mPaymentName;
	}
	
	public String getmPaymentPrice() {
		return mPaymentPrice;
	}

	public String getmPaymentType() {
		return mPaymentType;
	}

	 

	public void setmChgpt(String sChgpt) {
		this.mChgpt = sChgpt;
	}

	 

	public void setmPaymentIcon(String mPaymentIcon) {
		this.mPaymentIcon = mPaymentIcon;
	}

 

	public void setmPaymentName(String mPaymentName) {
		this.mPaymentName = mPaymentName;
	}
	
	public void setmPaymentPrice(String mPaymentPrice) {
		this.mPaymentPrice = mPaymentPrice;
	}

	public void setmPaymentType(String mPaymentType) {
		this.mPaymentType = mPaymentType;
	}

 

	public void writeToParcel(Parcel dest, int flags) {
		Bundle bundle = new Bundle();
		
		bundle.putString(PAYMENT_NAME, mPaymentName);
		bundle.putString(PAYMENT_POINT, mChgpt);
		bundle.putString(PAYMENT_ICON, mPaymentIcon);
		bundle.putString(PAYMENT_TYPE, mPaymentType);
		bundle.putString(PAYMENT_PRICE, mPaymentPrice);
		// The whole row goes out as a single Bundle, so createFromParcel must read exactly one
		// Bundle back.
		dest.writeBundle(bundle);
	}
	
	
	public static final Parcelable.Creator CREATOR=new Creator() {  
		  
		public PaymentListData createFromParcel(Parcel source) {  
			PaymentListData paymentListData = new PaymentListData(); 
			// Reads the Bundle written by writeToParcel. Any key absent from it gives null from
			// getString.
			Bundle stateBundle = source.readBundle();
			paymentListData.setmPaymentIcon(stateBundle.getString(PAYMENT_ICON));
			paymentListData.setmPaymentName(stateBundle.getString(PAYMENT_NAME));
			paymentListData.setmChgpt(stateBundle.getString(PAYMENT_POINT));
			paymentListData.setmPaymentType(stateBundle.getString(PAYMENT_TYPE));
			paymentListData.setmPaymentPrice(stateBundle.getString(PAYMENT_PRICE));
			return paymentListData;  
		}  
		
		public PaymentListData[] newArray(int size) {  
			return new PaymentListData[size];  
		} 
		
	};

}
