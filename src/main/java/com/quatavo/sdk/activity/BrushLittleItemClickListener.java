/*
 * Item-click handler for the sub-account list: it marks the tapped row as the only visible one,
 * pushes the list back into the adapter, stores the index in clickedIndex and opens the switch
 * dialog.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.AdapterView;

import com.quatavo.sdk.bean.BrushLittleBean;

import java.util.Iterator;

final class BrushLittleItemClickListener implements AdapterView.OnItemClickListener {
    private AGPersonalCenterBrushLittleActivity activity;

    BrushLittleItemClickListener(AGPersonalCenterBrushLittleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
                                  int position, long id) {
        // Tapping the row at loginIndex does nothing; with loginIndex 0, a tap on row 2 marks row
        // 2, sets clickedIndex to 2 and shows the dialog.
        if (position != activity.loginIndex) {
            Iterator iterator = activity.brushList.iterator();
            while (iterator.hasNext()) {
                ((BrushLittleBean) iterator.next()).setVisible(false);
            }

            activity.brushList.get(position).setVisible(true);
            activity.adapter.setBrushes(activity.brushList);
            activity.adapter.notifyDataSetChanged();
            activity.clickedIndex = position;
            AGPersonalCenterBrushLittleActivity.showSwitchDialog(activity);
        }
    }
}
