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
        // selectItem runs before selectedIndex is updated, so inside it selectedIndex still holds
        // the previous choice.
        activity.selectItem(index);
        activity.selectedIndex = index;
    }
}
