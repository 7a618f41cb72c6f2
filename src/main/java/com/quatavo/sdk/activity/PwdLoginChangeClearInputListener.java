/*
 * Click handler that empties nowPwdEdit and hides nowPwdCloseIcon; the matching handler for
 * newPwdEdit is PwdLoginChangeClearAccountListener.
 */
package com.quatavo.sdk.activity;

import android.view.View;

/**
 * ChangePwdClearListeners
 */
final class PwdLoginChangeClearInputListener implements View.OnClickListener {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    PwdLoginChangeClearInputListener(AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.nowPwdEdit.setText("");
        activity.nowPwdCloseIcon.setVisibility(View.INVISIBLE);
    }
}
