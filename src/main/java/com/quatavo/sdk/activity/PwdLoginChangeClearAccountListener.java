/*
 * Click handler that empties newPwdEdit on the owning password-change activity and hides
 * newPwdCloseIcon, reaching both through the activity's package-visible fields.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class PwdLoginChangeClearAccountListener implements View.OnClickListener  {
    private AGPersonalCenterPwdLoginChangeActivity activity;

    PwdLoginChangeClearAccountListener(AGPersonalCenterPwdLoginChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.newPwdEdit.setText("");
        // INVISIBLE keeps the icon's layout space, so neighbouring views do not shift when it
        // hides.
        activity.newPwdCloseIcon.setVisibility(View.INVISIBLE);
    }
}
