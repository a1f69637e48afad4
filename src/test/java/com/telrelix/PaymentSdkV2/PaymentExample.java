/*
 * Runs as a JUnit test so that Robolectric can supply the Android classes. It asserts nothing and
 * only prints, so it passes unless something throws.
 */
package com.telrelix.PaymentSdkV2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.telrelix.PaymentSdkV2.Adapter.PaymentManager;
import com.telrelix.PaymentSdkV2.Logic.PaymentConfig;
import com.telrelix.PaymentSdkV2.Logic.PaymentInnerCb;
import com.telrelix.PaymentSdkV2.ui.PaymentListData;
import com.telrelix.PaymentSdkV2.ui.PaymentSelectUi;
import com.telrelix.PaymentSdkV2.ui.PaymentUiDataAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Plays the game's part: starts the SDK, opens the payment list for the charge point given as
 * -Dchgpt (default 1), prints its rows and taps the first.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentExample {

	@Test
	public void run() {
		Activity game = Robolectric.buildActivity(Activity.class).setup().get();
		PaymentManager.getInstance().init(game, new PaymentInnerCb() {
			public void InnerResult(int resultCode, ArrayList result) {
				System.out.println("game: InnerResult(" + resultCode + ", " + result + ")");
			}
		});
		String chgpt = System.getProperty("chgpt", "1");
		// This stores chgpt in PaymentConfig before the screen starts. The rows printed below are
		// rebuilt from that stored value, not from the local chgpt.
		PaymentManager.getInstance().openPaymentList(chgpt);

		// the host's part: it builds the activity from the Intent that the SDK started
		Intent started = shadowOf(game).getNextStartedActivity();
		// Robolectric does not start activities by itself. The Intent recorded on the game's
		// shadow is therefore built into the screen here; without this step no screen would exist
		// to tap.
		PaymentSelectUi ui = Robolectric.buildActivity(PaymentSelectUi.class, started).setup().get();
		List rows = PaymentUiDataAdapter.getValidpayment(PaymentConfig.getInstance().getmCurrentChgPt());
		System.out.println("charge point " + chgpt + ": " + rows.size() + " row(s)");
		for (Object row : rows) {
			PaymentListData data = (PaymentListData) row;
			System.out.println("  " + data.getmPaymentName() + ", price " + data.getmPaymentPrice()
					+ ", icon " + data.getmPaymentIcon());
		}

		ViewGroup content = (ViewGroup) ui.findViewById(android.R.id.content);
		// This is the same view path the tests use: the content's first child holds the ListView
		// as its own first child.
		shadowOf((ListView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).performItemClick(0);
		System.out.println("tapped the first row: the list " + (ui.isFinishing() ? "closed" : "stayed open")
				+ "; Tapjoy polls the balance every 30 s and tells the game when points are spent");
	}
}
