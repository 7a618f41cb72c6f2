/*
 * Holds the one text view of a balance list row.
 */
package com.quatavo.sdk.adapter;

import android.widget.TextView;

final class BalanceViewHolder {
	TextView balance;
}
