package com.quatavo.sdk.activity;

import android.view.View;

/**
 * 空点击，不做任何处理
 */
final class NewPhoneNoopClickListener implements View.OnClickListener {
    /**
     * The activity argument is ignored; the listener holds no state.
     */
    NewPhoneNoopClickListener(AGPersonalCenterNewPhoneChangeActivity activity) {
        
    }

    @Override
    public final void onClick(View v) {

    }
}
