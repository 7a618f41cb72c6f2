/*
 * Holds a coupon row's six text views and one plain view.
 */
package com.quatavo.sdk.adapter;

import android.view.View;
import android.widget.TextView;

final class RedPacketViewHolder {
	TextView balance;
	TextView description;
	TextView validity;
	TextView scope;
	TextView id;
	TextView allowUse;
	View line;
}
