/*
 * Lists the orders on which coupons were used, showing each order's id, its time and the used fee
 * with a leading minus sign. A null list at construction is replaced by an empty one, so getCount
 * never reads null. Otherwise the caller's list is held by reference and its current size is read
 * on each call.
 */
package com.quatavo.sdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quatavo.sdk.bean.PayInitResultDataCouponsUsed;
import com.quatavo.sdk.core2.SdkUtil;

import java.util.ArrayList;

public final class UsedCouponAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<PayInitResultDataCouponsUsed> usedCoupons = new ArrayList<PayInitResultDataCouponsUsed>();

	public UsedCouponAdapter(Context context,
			ArrayList<PayInitResultDataCouponsUsed> coupons) {
		this.context = context;
		if (coupons != null) {
			usedCoupons = coupons;
		}
	}

	public final int getCount() {
		return usedCoupons.size();
	}

	public final Object getItem(int position) {
		return position;
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		UsedCouponViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(this.context).inflate(
					SdkUtil.getResourceId(this.context, "layout",
							"ag_personal_center_redname_listview_item"), null,
					true);
			holder = new UsedCouponViewHolder();
			holder.orderNumber = ((TextView) convertView
					.findViewById(SdkUtil.getResourceId(this.context, "id",
							"ag_tv_order_number")));
			holder.orderTime = ((TextView) convertView
					.findViewById(SdkUtil.getResourceId(this.context, "id",
							"ag_tv_order_time")));
			holder.orderMoney = ((TextView) convertView
					.findViewById(SdkUtil.getResourceId(this.context, "id",
							"ag_tv_order_money")));
			convertView.setTag(holder);
		} else {
			holder = (UsedCouponViewHolder) convertView.getTag();
		}
		// A null entry is skipped, so a recycled row keeps whatever it last showed.
		if (this.usedCoupons.get(position) != null) {
			holder.orderNumber.setText(this.usedCoupons.get(position)
					.getOrderId());
			holder.orderTime.setText(this.usedCoupons.get(position)
					.getOrderTime());
			// For example, "12.00" shows as - 12 while "12.50" stays - 12.50. The text after the
			// last dot must parse as an int, so "12." or "12.5a" throws NumberFormatException.
			String orderFee = this.usedCoupons.get(position).getUseFee();
			// Drop the decimal part when it is zero
			if ((orderFee != null)
					&& (orderFee.indexOf(".") != -1)
					&& (Integer.parseInt(orderFee.substring(
							orderFee.lastIndexOf(".") + 1, orderFee.length())) <= 0)) {
				// Cuts at the first dot, while the test above reads after the last dot, so "1.2.0"
				// becomes "1".
				if ((orderFee != null) && (orderFee.indexOf(".") != -1)) {
					orderFee = orderFee.substring(0, orderFee.indexOf("."));
				}
			}
			// A null fee shows as "- null".
			holder.orderMoney.setText("- " + orderFee);
		}

		return convertView;
	}
}
