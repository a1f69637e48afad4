package com.telrelix.PaymentSdkV2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Parcel;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PaymentUiTest {

	private static PaymentListData row(String name, String chgpt) {
		PaymentListData data = new PaymentListData();
		data.setmPaymentName(name);
		data.setmChgpt(chgpt);
		data.setmPaymentIcon("paymentSdkV2_res/payment_tapjoy.png");
		data.setmPaymentType("6");
		return data;
	}

	@Test
	public void listDataSurvivesAParcelWithItsNulls() {
		Parcel parcel = Parcel.obtain();
		parcel.writeParcelable(row("Tapjoy", "2"), 0);
		parcel.setDataPosition(0);
		PaymentListData back = parcel.readParcelable(PaymentListData.class.getClassLoader());
		assertEquals("Tapjoy", back.getmPaymentName());
		assertEquals("2", back.getmChgpt());
		assertEquals("paymentSdkV2_res/payment_tapjoy.png", back.getmPaymentIcon());
		assertEquals("6", back.getmPaymentType());
		assertNull(back.getmPaymentPrice());
		parcel.recycle();
	}

	@Test
	public void resetListShowsTheNewRows() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ListView list = new ListView(activity);
		List rows = new ArrayList();
		rows.add(row("Tapjoy", "1"));
		PaymentViewAdapt adapt = new PaymentViewAdapt(activity, rows);
		list.setAdapter(adapt);

		List newRows = new ArrayList();
		newRows.add(row("First", "2"));
		newRows.add(row("Second", "2"));
		adapt.resetList(newRows);
		assertEquals(2, list.getAdapter().getCount());
		TextView title = (TextView) adapt.getView(1, null, list).findViewById(2);
		assertEquals("Second", title.getText().toString());
	}

	@Test
	public void layoutsBuildInCodeAndReleaseWithoutThrowing() {
		LayoutXML.setContext(Robolectric.buildActivity(Activity.class).setup().get());
		LinearLayout confirm = LayoutXML.R_layout_payment_confirm_layout();
		TextView pay = (TextView) confirm.getChildAt(0);
		assertEquals("支付:", pay.getText().toString());
		assertEquals(18f, pay.getTextSize() / pay.getResources().getDisplayMetrics().scaledDensity, 0.01f);
		assertEquals("确认", ((Button) confirm.getChildAt(1)).getText().toString());
		assertEquals("确认支付",
				((Button) LayoutXML.R_layout_payment_lt_charge_sms().getChildAt(1)).getText().toString());
		assertEquals("请选择充值金额：", ((TextView) LayoutXML.R_layout_payment_lt_china_sms_charge_virtual()
				.getChildAt(0)).getText().toString());
		assertEquals(0, LayoutXML.R_layout_payment_sms_mid_layout().getLayoutParams().width);

		LayoutXML.realse_payment_confirm_layout();
		LayoutXML.realse_payment_lt_charge_sms();
		LayoutXML.realse_payment_select_ui();
	}
}
