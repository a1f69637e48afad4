/*
 * Drives the SDK as a game would under Robolectric. @Before inits the shared PaymentManager with a
 * callback that queues each InnerResult. Each test then builds the list screen from the Intent the
 * game Activity started, taps a row or calls the channel, and waits on the queue. PaymentManager,
 * PaymentConfig and PaymentTapjoy's static fields are process-wide, so their state carries from
 * one test to the next.
 */
package com.telrelix.PaymentSdkV2.Adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.tapjoy.TapjoyConnect;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.ui.PaymentListData;
import com.telrelix.PaymentSdkV2.ui.PaymentSelectUi;
import com.telrelix.PaymentSdkV2.ui.PaymentUiDataAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {
	/**
	 * A blocking queue is used because results can arrive from the channel's polling thread. Each
	 * entry holds the result code and then the result list.
	 */
	private final LinkedBlockingQueue<Object[]> mResults = new LinkedBlockingQueue<Object[]>();
	private Activity mGame;

	@Before
	public void startSdk() {
		mGame = Robolectric.buildActivity(Activity.class).setup().get();
		PaymentManager.getInstance().init(mGame, new PaymentInnerCb() {
			public void InnerResult(int resultCode, ArrayList result) {
				mResults.add(new Object[] { resultCode, result });
			}
		});
	}

	private PaymentSelectUi openList(String chgpt) {
		PaymentManager.getInstance().openPaymentList(chgpt);
		Intent started = shadowOf(mGame).getNextStartedActivity();
		assertEquals(PaymentSelectUi.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(PaymentSelectUi.class, started).setup().get();
	}

	private static ListView listOf(Activity ui) {
		ViewGroup content = (ViewGroup) ui.findViewById(android.R.id.content);
		// This path assumes the screen's content view holds a ViewGroup whose first child is the
		// ListView. If that layout changes, every test that taps a row breaks.
		return (ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
	}

	private Object[] nextResult() throws InterruptedException {
		// 45 seconds leaves room for one full 30-second balance poll before the test fails with
		// "the game was not told".
		Object[] result = mResults.poll(45, TimeUnit.SECONDS);
		assertNotNull("the game was not told", result);
		return result;
	}

	@Test
	public void openListShowsTheChargePointsRows() {
		ListView list = listOf(openList("2"));
		// Charge point 2 is expected to offer Tapjoy alone, at price 500 and type "6". View ids 2
		// and 1 are the row's title and icon.
		assertEquals(1, list.getAdapter().getCount());
		ViewGroup row = (ViewGroup) list.getAdapter().getView(0, null, list);
		assertEquals("Tapjoy", ((TextView) row.findViewById(2)).getText().toString());
		assertNotNull(((ImageView) row.findViewById(1)).getBackground());

		List rows = PaymentUiDataAdapter.getValidpayment("2");
		PaymentListData data = (PaymentListData) rows.get(0);
		assertEquals("500", data.getmPaymentPrice());
		assertEquals("6", data.getmPaymentType());
		assertEquals("paymentSdkV2_res/payment_tapjoy.png", data.getmPaymentIcon());
	}

	@Test
	public void tappedRowPaysThroughTapjoyAndTheGameIsTold() throws Exception {
		PaymentSelectUi ui = openList("1");
		// Tapping row 0 should close the list, record charge point "1" in PaymentTapjoy.mIndex and
		// start the polling thread.
		shadowOf(listOf(ui)).performItemClick(0);
		assertTrue(ui.isFinishing());
		assertEquals("1", PaymentTapjoy.mIndex);
		assertTrue(PaymentTapjoy.mGetPointThread.isAlive());

		// the 30-second poll finds the points and spends them
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(40);
		// The points are added only after polling starts, so this result shows that a poll ran.
		// All 40 points are spent, the balance drops to 0, and the game gets code 1 with charge
		// point, amount and currency.
		Object[] result = nextResult();
		assertEquals(1, result[0]);
		assertEquals(Arrays.asList("1", "40", "points"), result[1]);
		assertEquals("You get 40 points", ShadowToast.getTextOfLatestToast());
		assertEquals(0, TapjoyConnect.getTapjoyConnectInstance().getmPoints());
		PaymentTapjoy.mGetPointThread.join(5000);
		assertFalse(PaymentTapjoy.mGetPointThread.isAlive());

		// a second payment polls again
		shadowOf(listOf(openList("2"))).performItemClick(0);
		assertTrue(PaymentTapjoy.mGetPointThread.isAlive());
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(7);
		((PaymentTapjoy) PaymentManager.getInstance().getGivenPay("6")).getUpdatePoints("points", 7);
		assertEquals(Arrays.asList("2", "7", "points"), nextResult()[1]);
		PaymentManager.getInstance().getGivenPay("6").Final();
	}

	@Test
	public void payWithNullTagAnswersCodeTwo() throws Exception {
		// A null tag, which is the real point, is expected to report code 2 with a null result
		// list.
		PaymentManager.getInstance().getGivenPay("6").Pay(null, "100", "1", "gold_100");
		Object[] result = nextResult();
		assertEquals(2, result[0]);
		assertNull(result[1]);
	}
}
