/*
 * Exercises the list screen's parts apart from payment. It covers the row data's Parcelable round
 * trip, the adapter's resetList, the fallback row shown when a charge point's count exceeds its
 * listed types, and the layouts LayoutXML builds in code. The fallback test writes charge point 9
 * into the shared PaymentConfig by reflection, and that entry stays for later tests.
 */
package com.telrelix.PaymentSdkV2.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PaymentUiTest {

	/**
	 * No price is set here, so the parcel test covers a null field.
	 */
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
		// resetList swaps the rows inside the adapter already on the ListView. The list must then
		// report the new count of 2 and the second row's title.
		adapt.resetList(newRows);
		assertEquals(2, list.getAdapter().getCount());
		TextView title = (TextView) adapt.getView(1, null, list).findViewById(2);
		assertEquals("Second", title.getText().toString());
	}

	@Test
	public void aTypeMissingFromTheCountShowsTheDefaultRowAndItsTapClosesTheList() throws Exception {
		// mCfg is private and loaded only once, so charge point 9 is written straight into its
		// Properties. It gets a count of 2 but only type 1, which GetOneChargePtPayment turns into
		// a single entry.
		Field cfg = PaymentConfig.class.getDeclaredField("mCfg");
		cfg.setAccessible(true);
		Properties props = (Properties) cfg.get(PaymentConfig.getInstance());
		props.setProperty("chgpt9_useable_type_num", "2");
		props.setProperty("chgpt9_cur_point_charge_type1", "6");
		PaymentConfig.getInstance().setmCurrentChgPt("9");

		// The screen is built without an Intent, so it must find charge point 9 through
		// PaymentConfig's current charge point alone.
		PaymentSelectUi ui = Robolectric.buildActivity(PaymentSelectUi.class).setup().get();
		ViewGroup content = (ViewGroup) ui.findViewById(android.R.id.content);
		ListView list = (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
		assertEquals(2, list.getAdapter().getCount());
		PaymentListData fallback = (PaymentListData) PaymentUiDataAdapter.getValidpayment("9").get(1);
		assertEquals("0", fallback.getmPaymentType());
		assertEquals("paymentSdkV2_res/payment_default2.png", fallback.getmPaymentIcon());
		// getView for the fallback row is called before the tap, so building that row must not
		// throw either.
		list.getAdapter().getView(1, null, list);
		shadowOf(list).performItemClick(1);
		assertTrue(ui.isFinishing());
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void layoutsBuildInCodeAndReleaseWithoutThrowing() {
		LayoutXML.setContext(Robolectric.buildActivity(Activity.class).setup().get());
		LinearLayout confirm = LayoutXML.R_layout_payment_confirm_layout();
		TextView pay = (TextView) confirm.getChildAt(0);
		float sp = pay.getResources().getDisplayMetrics().scaledDensity;
		assertEquals("支付:", pay.getText().toString());
		assertEquals(18f, pay.getTextSize() / sp, 0.01f);
		assertEquals("确认", ((Button) confirm.getChildAt(1)).getText().toString());
		LinearLayout sms = LayoutXML.R_layout_payment_lt_charge_sms();
		assertEquals("确认支付", ((Button) sms.getChildAt(1)).getText().toString());
		assertEquals(0xff, Color.alpha(((TextView) sms.getChildAt(0)).getCurrentTextColor()));
		LinearLayout virtual = LayoutXML.R_layout_payment_lt_china_sms_charge_virtual();
		TextView heading = (TextView) virtual.getChildAt(0);
		TextView hint = (TextView) virtual.getChildAt(1);
		assertEquals("请选择充值金额：", heading.getText().toString());
		assertEquals(0xff, Color.alpha(heading.getCurrentTextColor()));
		assertEquals(0xff, Color.alpha(hint.getCurrentTextColor()));
		assertEquals(20f, hint.getTextSize() / sp, 0.01f);
		TextView paypal = (TextView) LayoutXML.R_layout_payment_lt_charge_paypal().getChildAt(1);
		assertEquals(0xff, Color.alpha(paypal.getCurrentTextColor()));
		assertEquals(20f, paypal.getTextSize() / sp, 0.01f);
		// The middle SMS layout is expected to carry layout params with width 0.
		assertEquals(0, LayoutXML.R_layout_payment_sms_mid_layout().getLayoutParams().width);

		// The release calls must not throw, including realse_payment_select_ui for a layout this
		// test never built.
		LayoutXML.realse_payment_confirm_layout();
		LayoutXML.realse_payment_lt_charge_sms();
		LayoutXML.realse_payment_select_ui();
	}
}
