/*
 * Builds the SDK's payment screens in code and loads drawable assets for them. setContext must run
 * first, because it stores the Activity that every view, asset read and display-metric lookup
 * uses, and it lists the locale's drawable folder. Each R_layout_ method returns a new root view
 * holding fixed texts, and its realse_ partner recycles the bitmaps cached under the layout of the
 * same name. Bitmaps are decoded from assets on first request and kept in a table whose rows
 * follow layoutNames. A copy under drawable/drawable_<language>/ is used when that folder lists
 * the file.
 */
package com.telrelix.PaymentSdkV2.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

public class LayoutXML {

	/**
	 * Activity from setContext; the builders use it as the view context and the unit conversions
	 * read display metrics through it.
	 */
	private static Activity curContext = null;

	// 常量与字段
	private static Bitmap[][] bitmaps = new Bitmap[12][];
	/**
	 * Row i of this list selects row i of layoutBitmapNames and of the bitmap cache; all three
	 * have 12 rows and must stay in the same order.
	 */
	private static String[] layoutNames = { "payment_external_charge_virtual",
			"payment_select_ui", "payment_lt_charge_paypal",
			"payment_lt_main", "payment_lt_charge_sms",
			"payment_lt_china_charge", "payment_lt_external_charge",
			"payment_list_view_item", "payment_lt_china_sms_charge_virtual",
			"payment_account_bind", "payment_confirm_layout",
			"payment_sms_mid_layout" };
	/**
	 * Bitmap asset names per layout, in the row of that layout's name; a name's column is also its
	 * slot in the cached row.
	 */
	private static String[][] layoutBitmapNames = { {}, {}, {}, {}, {}, {}, {},
			{}, {}, {}, {}, {} };
	public static final String DRAWABLE_PATH = "drawable/";

	/**
	 * Entry names under drawable/drawable_<language>, filled by setContext; it stays null when the
	 * listing throws.
	 */
	public static String[] langfileList = null;

	// 方法
	private static int pt2px(float ptValue) {
		// Points to pixels at a fixed 4/3 ratio, independent of the display: 12 pt gives 16.
		return (int) (ptValue / 3 * 4);
	}

	private static int em2px(float emValue) {
		// Divides by 16 and truncates: 32 gives 2, and any value under 16 gives 0.
		return (int) (emValue / 16);
	}

	private static int in2px(float inValue) {
		// Inches times 72 points, then the same 4/3 ratio: 1 inch gives 96.
		return (int) ((inValue * 72 * 4) / 3);
	}

	private static int px2dip(float pxValue) {
		// Reads the current display density on every call, so setContext must have run.
		final DisplayMetrics dm = new DisplayMetrics();
		curContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Adding 0.5 before the int cast rounds to nearest: 101 px at density 2.0 gives 50.5 + 0.5
		// = 51.
		return (int) (pxValue / dm.density + 0.5f);
	}

	private static int dip2px(float dipValue) {
		final DisplayMetrics dm = new DisplayMetrics();
		curContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Rounded the same way: 10 dip at density 1.5 gives 15 + 0.5 = 15.5, cast to 15.
		return (int) (dipValue * dm.density + 0.5f);
	}

	private static int px2sp(float pxValue) {
		final DisplayMetrics dm = new DisplayMetrics();
		curContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Divides by density, the same factor px2dip uses, so both give equal results.
		return (int) (pxValue / dm.density + 0.5f);
	}

	private static int sp2px(float sp) {
		final DisplayMetrics dm = new DisplayMetrics();
		curContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Scaled by density and rounded exactly like dip2px.
		return (int) (sp * dm.density + 0.5f);
	}

	private static int dp2px(float dp) {
		final DisplayMetrics dm = new DisplayMetrics();
		curContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
		// No 0.5 is added, so the result truncates: 10 dp at density 0.75 gives 7, where dip2px
		// gives 8.
		return (int) (dp * dm.density);
	}

	private static boolean isExistFile(String drawableName) {
		boolean isExist = false;
		// Linear exact-name search; it reads langfileList directly, so setContext must have filled
		// it.
		for (int i = 0; i < langfileList.length; i++) {
			if (drawableName.equals(langfileList[i])) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	private static Bitmap decodeResource(String drawableName) {
		byte[] bs = null;
		String curLan = Locale.getDefault().getLanguage();
		if (curLan.equals(curLan)) {
			// The folder is chosen by isExistFile: a name listed for language "fr" loads from
			// drawable/drawable_fr/, and any other name loads from drawable/.
			if (isExistFile(drawableName)) {
				bs = AssetreadFile(DRAWABLE_PATH + "drawable_" + curLan
						+ "/" + drawableName);
			} else {
				bs = AssetreadFile(DRAWABLE_PATH + drawableName);
			}
		} else {
			bs = AssetreadFile(DRAWABLE_PATH + drawableName);
		}
		// Decodes the whole buffer as one image.
		Bitmap bitmap = BitmapFactory.decodeByteArray(bs, 0, bs.length);
		return bitmap;
	}

	public static void setContext(Activity context) {
		// Must run before any builder, conversion or bitmap load; the locale's drawable list is
		// read once here, so a later locale change needs another call.
		curContext = context;
		langfileList = getAssertFileNameList(DRAWABLE_PATH + "drawable_"
				+ Locale.getDefault().getLanguage(), curContext);
	}

	private static byte[] AssetreadFile(String fileName) {
		byte[] buffer = null;
		try {
			InputStream in = curContext.getResources().getAssets().open(
					fileName);
			// Sizes the buffer from available() and fills it with a single read; the result is
			// null when opening or reading throws.
			int size = in.available();
			buffer = new byte[size];
			in.read(buffer);
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			Log.w("debug", "Error assert read", ex);
		}
		return buffer;
	}

	public static String[] getAssertFileNameList(String filePath, Context ctx) {
		String[] fileList = null;
		try {
			// Returns bare entry names, not paths, which is the form isExistFile compares against.
			fileList = ctx.getResources().getAssets().list(filePath);
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		return fileList;
	}

	/**
	 * Returns the cached bitmap of the given layout, decoding it on first
	 * use; null if the layout has no bitmap of that name.
	 */
	private static Bitmap getBitmap(String layoutName, String bitmapName) {
		// The index found here selects the same row in layoutBitmapNames and in bitmaps.
		int i = 0;
		for (i = 0; i < layoutNames.length; i++) {
			if (layoutNames[i].equals(layoutName)) {
				break;
			}
		}
		int j = 0;
		int layoutNameIndex = i;
		int layoutBitmapNameIndex = -1;
		for (j = 0; j < layoutBitmapNames[layoutNameIndex].length; j++) {
			if (layoutBitmapNames[layoutNameIndex][j].equals(bitmapName)) {
				layoutBitmapNameIndex = j;
				break;
			}
		}
		if (layoutBitmapNameIndex != -1) {

			if (bitmaps[layoutNameIndex] == null) {
				// A row's cache is created on first use with 100 slots, indexed by the bitmap's
				// column in layoutBitmapNames.
				bitmaps[layoutNameIndex] = new Bitmap[100];
			}

			// Decodes only on a miss, so repeated calls return the same Bitmap until realseBitmap
			// recycles and clears it.
			if (bitmaps[layoutNameIndex][layoutBitmapNameIndex] == null) {
				bitmaps[layoutNameIndex][layoutBitmapNameIndex] = LayoutXML
						.decodeResource(layoutBitmapNames[layoutNameIndex][layoutBitmapNameIndex]);
			}

			return bitmaps[layoutNameIndex][layoutBitmapNameIndex];
		}

		return null;
	}

	private static void realseBitmap(String layoutName) {

		int i = 0;
		for (i = 0; i < layoutNames.length; i++) {
			if (layoutNames[i].equals(layoutName)) {
				break;
			}
		}
		int j = 0;
		int layoutNameIndex = i;
		// No cached row means no bitmap of this layout was ever loaded, so there is nothing to
		// release.
		if (bitmaps[layoutNameIndex] == null) {
			return;
		}
		for (j = 0; j < bitmaps[layoutNameIndex].length; j++) {
			// Each live bitmap is recycled and its slot cleared, so the next getBitmap decodes a
			// fresh one instead of returning a recycled one.
			if (bitmaps[layoutNameIndex][j] != null
					&& !bitmaps[layoutNameIndex][j].isRecycled()) {
				bitmaps[layoutNameIndex][j].recycle();
				bitmaps[layoutNameIndex][j] = null;
			}
		}
	}

	/**
	 * An empty full-screen vertical root; no children are added.
	 */
	public static LinearLayout R_layout_payment_account_bind() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		// -1 is LayoutParams.MATCH_PARENT for width and height, so the root fills its parent.
		int linnearlayout_ewidth = -1;
		int linnearlayout_eheight = -1;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		return linnearlayout_e;
	}

	/**
	 * Recycles what getBitmap cached under "payment_account_bind"; call it only once the screen's
	 * views are no longer drawn, since a recycled bitmap cannot be drawn.
	 */
	public static void realse_payment_account_bind() {

		realseBitmap("payment_account_bind");
	}

	public static LinearLayout R_layout_payment_confirm_layout() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		int linnearlayout_ewidth = -1;
		int linnearlayout_eheight = -1;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		TextView textview_e = null;
		textview_e = new TextView(curContext);
		int textview_ewidth = -1;
		// -2 is WRAP_CONTENT: the label spans the full width and is only as tall as its text.
		int textview_eheight = -2;
		textview_e.setLayoutParams(new LayoutParams(textview_ewidth,
				textview_eheight));
		textview_e.setText("支付:");
		float textview_esize = 18;
		// setTextSize(float) takes scaled pixels, so 18 follows the user's font-scale setting.
		textview_e.setTextSize(textview_esize);
		textview_e.setTypeface(Typeface.MONOSPACE);
		textview_e.setGravity(android.view.Gravity.CENTER_VERTICAL);

		linnearlayout_e.addView(textview_e);

		Button button_e = null;
		button_e = new Button(curContext);
		int button_ewidth = -1;
		int button_eheight = -2;
		// Full-width confirm button placed under the label by the vertical orientation.
		button_e.setLayoutParams(new LayoutParams(button_ewidth, button_eheight));
		button_e.setText("确认");
		float button_esize = 16;
		button_e.setTextSize(button_esize);
		button_e.setGravity(android.view.Gravity.CENTER);

		linnearlayout_e.addView(button_e);

		return linnearlayout_e;
	}

	public static void realse_payment_confirm_layout() {

		realseBitmap("payment_confirm_layout");
	}

	public static LinearLayout R_layout_payment_external_charge_virtual() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		int linnearlayout_ewidth = -1;
		int linnearlayout_eheight = -1;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		TextView textview_e = null;
		textview_e = new TextView(curContext);
		int textview_ewidth = -1;
		int textview_eheight = -2;
		textview_e.setLayoutParams(new LayoutParams(textview_ewidth,
				textview_eheight));
		// Header styling matches the confirm screen: 18 sp, monospace, vertically centred.
		textview_e.setText("请选择支付方式:");
		float textview_esize = 18;
		textview_e.setTextSize(textview_esize);
		textview_e.setTypeface(Typeface.MONOSPACE);
		textview_e.setGravity(android.view.Gravity.CENTER_VERTICAL);

		linnearlayout_e.addView(textview_e);

		return linnearlayout_e;
	}

	public static void realse_payment_external_charge_virtual() {

		realseBitmap("payment_external_charge_virtual");
	}

	public static LinearLayout R_layout_payment_list_view_item() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		// Wraps content in both directions, so a list item is only as large as its contents,
		// unlike the full-screen roots.
		int linnearlayout_ewidth = -2;
		int linnearlayout_eheight = -2;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		return linnearlayout_e;
	}

	public static void realse_payment_list_view_item() {

		realseBitmap("payment_list_view_item");
	}

	public static LinearLayout R_layout_payment_lt_charge_paypal() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		int linnearlayout_ewidth = -1;
		int linnearlayout_eheight = -1;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		TextView textview_e = null;
		textview_e = new TextView(curContext);
		int textview_ewidth = -1;
		int textview_eheight = -2;
		textview_e.setLayoutParams(new LayoutParams(textview_ewidth,
				textview_eheight));
		textview_e.setText("");
		float textview_esize = 20;
		textview_e.setTextSize(textview_esize);
		// Unlike the other headers, this first line is centred both ways rather than only
		// vertically.
		textview_e.setGravity(android.view.Gravity.CENTER);

		linnearlayout_e.addView(textview_e);

		TextView textview_e_1 = null;
		textview_e_1 = new TextView(curContext);
		int textview_ewidth_1 = -1;
		int textview_eheight_1 = -2;
		textview_e_1.setLayoutParams(new LayoutParams(textview_ewidth_1,
				textview_eheight_1));
		// The second line has no text set, only green monospace styling at 20 sp.
		int textview_ecolor_1 = Color.GREEN;
		textview_e_1.setTextColor(textview_ecolor_1);
		textview_e_1.setTypeface(Typeface.MONOSPACE);
		textview_e_1.setGravity(android.view.Gravity.CENTER);
		float textview_esize_1 = 20;
		textview_e_1.setTextSize(textview_esize_1);

		linnearlayout_e.addView(textview_e_1);

		return linnearlayout_e;
	}

	public static void realse_payment_lt_charge_paypal() {

		realseBitmap("payment_lt_charge_paypal");
	}

	public static LinearLayout R_layout_payment_lt_charge_sms() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		int linnearlayout_ewidth = -1;
		int linnearlayout_eheight = -1;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		TextView textview_e = null;
		textview_e = new TextView(curContext);
		int textview_ewidth = -1;
		int textview_eheight = -2;
		textview_e.setLayoutParams(new LayoutParams(textview_ewidth,
				textview_eheight));
		textview_e.setText("短信支付");
		// No size is set, so this label uses the TextView default text size.
		int textview_ecolor = Color.WHITE;
		textview_e.setTextColor(textview_ecolor);
		textview_e.setTypeface(Typeface.MONOSPACE);
		textview_e.setGravity(android.view.Gravity.CENTER_VERTICAL);

		linnearlayout_e.addView(textview_e);

		Button button_e = null;
		button_e = new Button(curContext);
		int button_ewidth = -1;
		int button_eheight = -2;
		// Full-width button placed under the white label.
		button_e.setLayoutParams(new LayoutParams(button_ewidth, button_eheight));
		button_e.setText("确认支付");

		linnearlayout_e.addView(button_e);

		return linnearlayout_e;
	}

	public static void realse_payment_lt_charge_sms() {

		realseBitmap("payment_lt_charge_sms");
	}

	/**
	 * Another empty full-screen vertical root with no children.
	 */
	public static LinearLayout R_layout_payment_lt_china_charge() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		int linnearlayout_ewidth = -1;
		int linnearlayout_eheight = -1;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		return linnearlayout_e;
	}

	public static void realse_payment_lt_china_charge() {

		realseBitmap("payment_lt_china_charge");
	}

	public static LinearLayout R_layout_payment_lt_china_sms_charge_virtual() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		int linnearlayout_ewidth = -1;
		int linnearlayout_eheight = -1;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		TextView textview_e = null;
		textview_e = new TextView(curContext);
		int textview_ewidth = -1;
		int textview_eheight = -2;
		textview_e.setLayoutParams(new LayoutParams(textview_ewidth,
				textview_eheight));
		textview_e.setText("请选择充值金额：");
		int textview_ecolor = Color.GREEN;
		textview_e.setTextColor(textview_ecolor);
		textview_e.setTypeface(Typeface.MONOSPACE);
		textview_e.setGravity(android.view.Gravity.CENTER_VERTICAL);

		linnearlayout_e.addView(textview_e);

		TextView textview_e_1 = null;
		textview_e_1 = new TextView(curContext);
		int textview_ewidth_1 = -1;
		int textview_eheight_1 = -2;
		textview_e_1.setLayoutParams(new LayoutParams(textview_ewidth_1,
				textview_eheight_1));
		textview_e_1.setText("提示：充值成功后将直接支付");
		int textview_ecolor_1 = Color.GREEN;
		textview_e_1.setTextColor(textview_ecolor_1);
		textview_e_1.setTypeface(Typeface.MONOSPACE);
		textview_e_1.setGravity(android.view.Gravity.CENTER);
		// This size applies only to the hint line; the first label keeps the default size.
		float textview_esize = 20;
		textview_e_1.setTextSize(textview_esize);

		linnearlayout_e.addView(textview_e_1);

		return linnearlayout_e;
	}

	public static void realse_payment_lt_china_sms_charge_virtual() {

		realseBitmap("payment_lt_china_sms_charge_virtual");
	}

	public static LinearLayout R_layout_payment_lt_external_charge() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		int linnearlayout_ewidth = -1;
		int linnearlayout_eheight = -1;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		TextView textview_e = null;
		textview_e = new TextView(curContext);
		int textview_ewidth = -1;
		int textview_eheight = -2;
		textview_e.setLayoutParams(new LayoutParams(textview_ewidth,
				textview_eheight));
		textview_e.setText(" 请选择您的充值方式：");
		// 16 sp, two steps smaller than the 18 sp headers of the other selection screens.
		float textview_esize = 16;
		textview_e.setTextSize(textview_esize);
		textview_e.setTypeface(Typeface.MONOSPACE);
		textview_e.setGravity(android.view.Gravity.CENTER_VERTICAL);

		linnearlayout_e.addView(textview_e);

		return linnearlayout_e;
	}

	public static void realse_payment_lt_external_charge() {

		realseBitmap("payment_lt_external_charge");
	}

	/**
	 * Empty full-screen vertical root.
	 */
	public static LinearLayout R_layout_payment_lt_main() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		int linnearlayout_ewidth = -1;
		int linnearlayout_eheight = -1;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		return linnearlayout_e;
	}

	public static void realse_payment_lt_main() {

		realseBitmap("payment_lt_main");
	}

	/**
	 * The only builder that returns a RelativeLayout rather than a vertical LinearLayout.
	 */
	public static RelativeLayout R_layout_payment_select_ui() {
		RelativeLayout relativelayout_e = null;
		relativelayout_e = new RelativeLayout(curContext);
		int relativelayout_ewidth = -1;
		// RelativeLayout.LayoutParams with full width and height wrapped to the contents.
		int relativelayout_eheight = -2;
		relativelayout_e.setLayoutParams(new RelativeLayout.LayoutParams(
				relativelayout_ewidth, relativelayout_eheight));

		return relativelayout_e;
	}

	public static void realse_payment_select_ui() {

		realseBitmap("payment_select_ui");
	}

	public static LinearLayout R_layout_payment_sms_mid_layout() {
		LinearLayout linnearlayout_e = null;
		linnearlayout_e = new LinearLayout(curContext);
		linnearlayout_e.setOrientation(LinearLayout.VERTICAL);
		// Zero width and height, so the root takes no space unless its params are replaced.
		int linnearlayout_ewidth = 0;
		int linnearlayout_eheight = 0;
		linnearlayout_e.setLayoutParams(new LayoutParams(linnearlayout_ewidth,
				linnearlayout_eheight));

		return linnearlayout_e;
	}

	public static void realse_payment_sms_mid_layout() {

		realseBitmap("payment_sms_mid_layout");
	}

}
