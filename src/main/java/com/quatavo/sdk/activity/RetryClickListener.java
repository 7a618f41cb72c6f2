/*
 * Retry click handler that dismisses showUpdateViewDialog, shows download progress and calls
 * downloadApk again with the url given at construction.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class RetryClickListener
        implements View.OnClickListener
{
    private AGInitAndUpdateActivity activity;
    private final String url;

    RetryClickListener(AGInitAndUpdateActivity activity, String url)
    {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public final void onClick(View v)
    {
        this.activity.showUpdateViewDialog.dismiss();
        this.activity.showDownLoadProgress();
    this.activity.downloadApk(this.url);
    }
}
