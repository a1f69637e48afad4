/*
 * BaseAdapter that draws PaymentListData rows as a RelativeLayout with the icon at bottom left and
 * the name at bottom right. getView creates the two children, with ids 1 and 2, only for new rows.
 * setItemContent finds them by those ids and loads the icon from the class loader's resources at
 * the row's icon path. The private asset helpers chain getInputStream, getBitmap and
 * getBitmapDrawable to open an asset, decode it and scale it by toDensity/currentDensity,
 * returning null at any failed step. resetList swaps the backing list and redraws.
 */
package com.telrelix.PaymentSdkV2.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class PaymentViewAdapt extends BaseAdapter {
	private LayoutInflater mLayoutInflater = null;
	private Context mContext;
	private List mPaymentList;

	/**
	 * The list is kept by reference. Changes the caller makes appear once notifyDataSetChanged
	 * runs.
	 */
	public PaymentViewAdapt(Context context, List list) {
		mContext = context;
		mPaymentList = list;
		mLayoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * A null context gives null here, which makes getInputStream return null too.
	 */
	private AssetManager getAssetManager(Context context) {
		if (context != null) {
			return context.getResources().getAssets();
		}

		return null;
	}

	/**
	 * Scales the whole bitmap with filtering on. getMatrix supplies the factor.
	 */
	private Bitmap getBitmap(Bitmap bitmap, int toDensity, int currentDensity) {
		if (null != bitmap) {
			int w = bitmap.getWidth();
			int h = bitmap.getHeight();
			Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, w, h,
					getMatrix(toDensity, currentDensity), true);

			if (null != newbmp) {
				return newbmp;
			}

		}

		return null;
	}

	/**
	 * Decodes the stream, then rescales it. Returns null if decoding fails.
	 */
	private Bitmap getBitmap(InputStream is, int toDensity, int currentDensity) {
		if (is != null) {
			Bitmap bitmap = BitmapFactory.decodeStream(is);
			if (bitmap != null) {
				bitmap = getBitmap(bitmap, toDensity, currentDensity);
				if (bitmap != null) {
					return bitmap;
				}
			}
		}

		return null;
	}

	/**
	 * Any exception on the way is swallowed and turned into null.
	 */
	private BitmapDrawable getBitmapDrawable(Context context, String folder,
			String fileName, int toDensity, int currentDensity) {
		try {
			InputStream is = getInputStream(context, folder, fileName);
			if (is != null) {
				BitmapDrawable bitmapDrawable = getBitmapDrawable(is,
						toDensity, currentDensity);
				if (bitmapDrawable != null) {
					return bitmapDrawable;
				}
			}
		} catch (Exception e) {
		}

		return null;
	}

	private BitmapDrawable getBitmapDrawable(InputStream is, int toDensity,
			int currentDensity) {
		if (is != null) {
			Bitmap bitmap = getBitmap(is, toDensity, currentDensity);
			if (bitmap != null) {
				BitmapDrawable bitmapDrawable = getBitmapDrawable(bitmap);
				// Sets the target density so the drawable is drawn at toDensity.
				bitmapDrawable.setTargetDensity(toDensity);
				if (bitmapDrawable != null) {
					return bitmapDrawable;
				}
			}
		}

		return null;
	}

	/**
	 * The context must be an Activity, or the cast throws ClassCastException.
	 */
	private int getCurrentDensity(Context context) {
		DisplayMetrics metric = new DisplayMetrics();
		((Activity) context).getWindowManager().getDefaultDisplay()
				.getMetrics(metric);
		return metric.densityDpi;
	}

	/**
	 * The folder is prefixed as given, so it needs its own trailing slash: folder "img/" and file
	 * "a.png" open "img/a.png". A failed open is logged and returns null.
	 */
	private InputStream getInputStream(Context context, String folder,
			String fileName) {
		AssetManager assetManager = getAssetManager(context);
		if (assetManager != null) {
			String fullFileName = fileName;
			if (folder != null) {
				fullFileName = folder + fileName;
			}
			InputStream is = null;
			try {
				is = assetManager.open(fullFileName);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return is;
		}

		return null;
	}

	/**
	 * Example: toDensity 320 and currentDensity 160 give a scale of 2.0, doubling both width and
	 * height.
	 */
	private Matrix getMatrix(int toDensity, int currentDensity) {
		float scale = (float) toDensity / (float) currentDensity;
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		return matrix;
	}

	/**
	 * Finds the children by the ids 1 and 2 that getView set. try-with-resources closes the
	 * resource stream once the drawable is built.
	 */
	private void setItemContent(View item, String drawableFileName, String title) {
		ImageView icon = (ImageView) item.findViewById(1);
		Drawable drawable = null;
		try (InputStream is = PaymentViewAdapt.class.getClassLoader()
				.getResourceAsStream(drawableFileName)) {
			drawable = Drawable.createFromStream(is, "");
		} catch (IOException e) {
			e.printStackTrace();
		}
		icon.setBackgroundDrawable(drawable);
		TextView textView = (TextView) item.findViewById(2);
		textView.setText(title);
	}

	/**
	 * Uses the constructor without Resources, so the density is set afterwards through
	 * setTargetDensity.
	 */
	public BitmapDrawable getBitmapDrawable(Bitmap bitmap) {
		if (bitmap != null) {
			return new BitmapDrawable(bitmap);
		}

		return null;
	}

	@Override
	public int getCount() {
		// The count tracks the list's current size, so changes must be followed by
		// notifyDataSetChanged or resetList before they show.
		return mPaymentList.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View item = convertView;
		// A recycled view already has both children, so only a new row builds them. setItemContent
		// refills the row either way.
		if (item == null) {
			// FOCUS_BLOCK_DESCENDANTS keeps the children from taking focus, so the ListView's item
			// click still fires.
			item = new RelativeLayout(mContext);
			((RelativeLayout) item)
					.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			ImageView icon = new ImageView(mContext);
			// Ids 1 and 2 are how setItemContent finds these children later, including on recycled
			// rows.
			icon.setId(1);
			TextView title = new TextView(mContext);

			title.setId(2);
			icon.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams iconLayout = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			iconLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			iconLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			icon.setLayoutParams(iconLayout);

			RelativeLayout.LayoutParams titleLayout = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			title.setTextSize(17f);
			titleLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			titleLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			title.setLayoutParams(titleLayout);
			
			((RelativeLayout) item).addView(title);
			((RelativeLayout) item).addView(icon);
		}

		setItemContent(item,    ((PaymentListData) this.mPaymentList.get(position)).getmPaymentIcon(),
				((PaymentListData) this.mPaymentList.get(position)).getmPaymentName());
		return item;
	}

	public void resetList(List list) {
		this.mPaymentList = list;
		// Makes the ListView query getCount and getView again against the new list.
		notifyDataSetChanged();
	}
}
