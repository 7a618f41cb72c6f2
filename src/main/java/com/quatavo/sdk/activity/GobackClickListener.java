/*
 * Click listener that finishes whichever Activity it was built with, so one class can serve the
 * back button of any screen.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.view.View;

/**
 * Closes the screen it belongs to.
 */
final class GobackClickListener implements View.OnClickListener {
    private Activity activity;

    GobackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
