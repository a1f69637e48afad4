/*
 * Activity that shows the payment choices for the current charge point as a full-screen white list
 * and starts a payment when a row is picked. onCreate builds the view tree in code and registers
 * the click handler. It then fills mPaymentList from PaymentUiDataAdapter.getValidpayment and
 * binds it through PaymentViewAdapt. A click looks up the row's charge point config in
 * PaymentConfig and hands the payment to the channel that PaymentManager returns for the row's
 * type. The activity then closes, whether or not a channel was found.
 */
package com.telrelix.PaymentSdkV2.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.telrelix.PaymentSdkV2.Adapter.PaymentManager;
import com.telrelix.PaymentSdkV2.Logic.PaymentCfgData;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;

import java.util.List;

public class PaymentSelectUi extends Activity {
	private PaymentViewAdapt mPaymentAdapt = null;
	private ListView mListView = null;
	/**
	 * Shared by the click handler and the adapter. The handler indexes it by list position, so it
	 * must be the same list the adapter shows.
	 */
	List mPaymentList;
	public PaymentSelectUi(){
	 
	}
	
	/**
	 * Builds the layout without XML. It must run before mListView is touched, as onCreate does.
	 */
	private void initUi() {
		RelativeLayout relativeLayout = new RelativeLayout(this);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
		relativeLayout.setLayoutParams(layoutParams);
	 
		mListView = new ListView(this);
		mListView.setCacheColorHint(Color.WHITE);
		mListView.setBackgroundColor(Color.WHITE);
		mListView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT));
		relativeLayout.addView(mListView);

 

		setContentView(relativeLayout);
	}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to come before setContentView, which is why it runs before
		// initUi.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		initUi();

	 
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// cu is fetched even when no channel matches. Its mOneCgPtReverse1 is the last
				// argument to Pay.
				PaymentCfgData.PaymentOneCgPt cu 
				    = PaymentConfig.getInstance().GetOneChargePtPayment(String.valueOf(((PaymentListData) mPaymentList.get(position)).getmChgpt()));
				// The row's payment type picks the channel; a row with no channel (type "0") only
				// closes the list. The charge point is passed both as given and mapped through
				// getRealPointByChargePointIndex.
				if (PaymentManager.getInstance().getGivenPay(((PaymentListData) mPaymentList.get(position)).getmPaymentType()) != null)
					PaymentManager.getInstance().getGivenPay(((PaymentListData) mPaymentList.get(position)).getmPaymentType())
					  .Pay(String.valueOf(PaymentConfig.getInstance().getRealPointByChargePointIndex(((PaymentListData) mPaymentList.get(position)).getmChgpt())),
							((PaymentListData) mPaymentList.get(position)).getmPaymentPrice(),
							((PaymentListData) mPaymentList.get(position)).getmChgpt(),
							cu.mOneCgPtReverse1
							);
				
				 
				// Reached after Pay returns, or at once when the type has no channel.
				finish();//结束自己
			}  

		});

		// The list is filled after the listener is set. Clicks can only arrive once the adapter is
		// attached on the next lines.
		mPaymentList = PaymentUiDataAdapter.getValidpayment(PaymentConfig.getInstance().getmCurrentChgPt());
		mPaymentAdapt = new PaymentViewAdapt(PaymentSelectUi.this, mPaymentList);
		mListView.setAdapter(mPaymentAdapt);
	}

	 
}
