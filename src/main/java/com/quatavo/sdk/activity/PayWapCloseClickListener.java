/*
 * Closes the web pay screen after setting the static rereadBalance flag, so the flag is already
 * true for whichever screen resumes next.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

import com.quatavo.sdk.core.SdkConfig;

final class PayWapCloseClickListener implements OnClickListener {
    private AGPayWapActivity activity;

    PayWapCloseClickListener(AGPayWapActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SdkConfig.rereadBalance = true;
        activity.finish();
    }
}
