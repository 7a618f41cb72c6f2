/*
 * Setting it marks a view clickable, so taps are absorbed without running any code.
 */
package com.quatavo.sdk.activity;

import android.view.View;

/**
 * 空点击，不做任何处理
 */
final class NewPhoneNoopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {

    }
}
