/*
 * Click handler that only calls checkPermissions() on the owning password manager activity;
 * whatever follows is decided there.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdManagerRefreshClickListener implements View.OnClickListener {
    private AGPersonalCenterPwdManagerActivity activity;

    PwdManagerRefreshClickListener(AGPersonalCenterPwdManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.checkPermissions();
    }
}
