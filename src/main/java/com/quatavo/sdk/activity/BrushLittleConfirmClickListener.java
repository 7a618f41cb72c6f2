/*
 * Confirm-button handler for the account-screen dialog. It hides every row, makes only the row at
 * the activity's loginIndex visible, then hands the list back to the adapter and redraws.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;

import com.quatavo.sdk.bean.BrushLittleBean;

/**
 * 账号界面弹出确认弹框以后的操作
 */
final class BrushLittleConfirmClickListener implements DialogInterface.OnClickListener{
    private AGPersonalCenterBrushLittleActivity activity;
    BrushLittleConfirmClickListener(AGPersonalCenterBrushLittleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        for (BrushLittleBean item : activity.displayList) {
            item.setVisible(false);
        }
        // loginIndex must be a valid index into displayList, or get throws
        // IndexOutOfBoundsException.
        activity.displayList.get(activity.loginIndex).setVisible(true);
        activity.adapter.setBrushes(activity.displayList);
        activity.adapter.notifyDataSetChanged();
    }
}
