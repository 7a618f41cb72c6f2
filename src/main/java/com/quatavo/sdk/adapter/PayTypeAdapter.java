/*
 * Lists payment types with a remote icon and a name, and marks the row at the selected index with
 * green text and a check icon. The row count comes from the size argument, not from the list. Each
 * adapter builds its own image cache in the constructor. On each bind, getView resets the icon to
 * a default drawable, requests the remote icon at 45 dp, and then applies the selected or
 * unselected styling.
 */
package com.quatavo.sdk.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayInitResultDataPayTyps;
import com.quatavo.sdk.core2.ImageLoader;
import com.quatavo.sdk.core2.SdkUtil;

import java.util.List;

public final class PayTypeAdapter extends BaseAdapter {
	private Activity activity;
	private int count;
	private List<PayInitResultDataPayTyps> payTypes;
	/**
	 * -1 stands for no selection, but the constructor always overwrites it with index.
	 */
	private int selectedPosition = -1;
	private LruCache<String, Bitmap> imageCache;

	public PayTypeAdapter(Activity activity,
			List<PayInitResultDataPayTyps> mPayTypes, int size, int index) {
		this.payTypes = mPayTypes;
		// The size argument, not payTypes.size(), sets the row count, so a size larger than the
		// list makes getView throw IndexOutOfBoundsException for the extra rows.
		this.count = size;
		this.activity = activity;
		this.selectedPosition = index;
		// One cache per adapter, created before any row is bound.
		this.imageCache = ImageLoader.createCache(activity);
	}

	public final int getCount() {
		return count;
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		// The returned row is kept in its own local, and on recycling it is set to convertView.
		View view = null;
		PayTypeViewHolder holder = null;
		if (convertView == null) {
			holder = new PayTypeViewHolder();
			view = View.inflate(activity, SdkUtil.getResourceId(activity,
					"layout", "ag_pay_type_item"), null);
			holder.name = ((TextView) view
					.findViewById(SdkUtil.getResourceId(activity, "id",
							"ag_tv_cash_check")));
			holder.checkIcon = ((ImageView) view
					.findViewById(SdkUtil.getResourceId(activity, "id",
							"ag_iv_cash_check")));
			holder.icon = (ImageView) view
					.findViewById(SdkUtil.getResourceId(activity, "id",
							"ag_iv_cash"));
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (PayTypeViewHolder) convertView.getTag();
		}

		String label = this.payTypes.get(position).getName();
		holder.name.setText(label);
		holder.icon.setImageResource(SdkUtil.getResourceId(activity,
				"drawable", "ag_default"));
		holder.icon.setTag(this.payTypes.get(position).getIcon());
		new ImageLoader(this.activity, this.imageCache, holder.icon,
				this.payTypes.get(position).getIcon(), "AnGuo",
				SdkUtil.dpToPx(this.activity, 45.0F),
				SdkUtil.dpToPx(this.activity, 45.0F));
		// Layout params are replaced on every bind, which fixes the icon at 45 by 45 dp to match
		// the size requested from the loader.
		holder.icon.setLayoutParams(new LinearLayout.LayoutParams(SdkUtil
				.dpToPx(this.activity, 45.0F), SdkUtil.dpToPx(this.activity,
				45.0F)));
		holder.icon.setScaleType(ImageView.ScaleType.FIT_XY);
		holder.icon.setBackgroundResource(android.R.color.white);

		if (position == this.selectedPosition) {
			// The colour resources are read as strings and parsed, so they must hold text that
			// Color.parseColor accepts, such as #RRGGBB.
			holder.name.setTextColor(Color.parseColor(this.activity
					.getResources().getString(
							SdkUtil.getResourceId(this.activity, "color",
									"ag_color_green"))));
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			holder.name.setTextColor(Color.parseColor(this.activity
					.getResources().getString(
							SdkUtil.getResourceId(this.activity, "color",
									"ag_color_black_textview"))));
			// INVISIBLE keeps the check icon's space so names stay aligned.
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}

		return view;
	}
}
