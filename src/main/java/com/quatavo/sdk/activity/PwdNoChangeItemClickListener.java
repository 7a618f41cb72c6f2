package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.AdapterView;

final class PwdNoChangeItemClickListener implements AdapterView.OnItemClickListener {
    private AGPersonalCenterPwdNoChangeActivity activity;

    PwdNoChangeItemClickListener(AGPersonalCenterPwdNoChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int index, long paramLong) {
        // updateGridSelection runs before position is updated, so inside it position still holds
        // the previous choice.
        activity.updateGridSelection(index);
        activity.position = index;
    }
}
