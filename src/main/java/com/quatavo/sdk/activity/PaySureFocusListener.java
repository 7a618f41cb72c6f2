/*
 * Restores the pay password field's text colour when it gains focus; losing focus changes nothing.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnFocusChangeListener;

import com.quatavo.sdk.core2.SdkUtil;

final class PaySureFocusListener implements OnFocusChangeListener {
    private AGPaySureActivity activity;

    PaySureFocusListener(AGPaySureActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View arg0, boolean hasFoucs) {
        if (hasFoucs) {
            // The colour is looked up by resource name on every focus gain, so
            // ag_color_black_textview must exist in the host app's resources.
            activity.pwdEdit.setTextColor(activity.getResources().getColor(SdkUtil.getResourceId(activity.getBaseContext(), "color", "ag_color_black_textview")));
        }
    }
}
