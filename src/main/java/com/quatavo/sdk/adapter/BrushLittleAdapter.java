/*
 * Lists BrushLittleBean items by name and shows a check icon only for beans whose isVisible flag
 * is set. The list is held by reference and getCount reads its size on each call. Callers replace
 * the list with setBrushes and then call notifyDataSetChanged so that the view redraws.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.bean.BrushLittleBean;
import com.quatavo.sdk.core2.SdkUtil;

import java.util.ArrayList;

public final class BrushLittleAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<BrushLittleBean> brushes;

	public BrushLittleAdapter(Context context, ArrayList<BrushLittleBean> list) {
		super();
		this.context = context;
		this.brushes = list;
	}

	/**
	 * Only swaps the reference, so the list view shows nothing new until notifyDataSetChanged is
	 * called.
	 */
	public final void setBrushes(ArrayList<BrushLittleBean> brushes) {
		this.brushes = brushes;
	}

	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	public final int getCount() {
		return this.brushes.size();
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		BrushLittleViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(
					this.context,
					SdkUtil.getResourceId(this.context, "layout",
							"ag_personal_center_brush_little_listview_item"),
					null);
			holder = new BrushLittleViewHolder();
			holder.checkIcon = (ImageView) convertView
					.findViewById(SdkUtil.getResourceId(this.context, "id",
							"ag_iv_brush_check"));
			holder.nameText = ((TextView) convertView
					.findViewById(SdkUtil.getResourceId(this.context, "id",
							"ag_tv_brush_name")));

			// Storing the holder on the row's tag lets a recycled row skip the id lookups.
			convertView.setTag(holder);
		} else {
			holder = (BrushLittleViewHolder) convertView.getTag();
		}

		holder.nameText.setText(this.brushes.get(position)
				.getName());
		if (this.brushes.get(position).isVisible()) {
			holder.checkIcon.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the icon's space, so names stay aligned whether or
			// not a row is checked.
			holder.checkIcon.setVisibility(View.INVISIBLE);
		}

		return convertView;
	}
}
