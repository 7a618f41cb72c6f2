/*
 * Closes the owning AGFindPasswordSetActivity when the attached view is clicked, by calling its
 * finish() and doing nothing else.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class FindPasswordSetFinishListener implements View.OnClickListener {
    private AGFindPasswordSetActivity activity;

    FindPasswordSetFinishListener(AGFindPasswordSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
