/*
 * Holds a grid cell's picture, red-dot marker and label views.
 */
package com.quatavo.sdk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

final class GridItemHolder {
	ImageView image;
	ImageView redDot;
	TextView text;
}
