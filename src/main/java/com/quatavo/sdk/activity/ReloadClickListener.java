/*
 * Click handler that only calls showPwdOpenDialog on the pay confirm activity and holds no other
 * state.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class ReloadClickListener implements OnClickListener {

    private AGPaySureActivity activity;
    ReloadClickListener(AGPaySureActivity activity2){
        this.activity=activity2;
    }

    @Override
    public final void onClick(View v) {
        activity.showPwdOpenDialog();
    }
}
