/*
 * A second loading dialog with the same show, dismiss and cancel methods as MyProgressBar, but
 * built from a different layout and spinner id. MyWebView keeps one of these in a static field
 * while pages load. The text and spinner are found once in the constructor, and onCreate installs
 * the inflated view.
 */
package com.quatavo.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatavo.sdk.core2.SdkUtil;

public class MyProgressBar2 extends Dialog {
    private ProgressBar progressBar;
    private TextView messageView;
    private View contentView;

    public MyProgressBar2(Activity activity) {
        super(activity, SdkUtil.getResourceId(activity, "style", "ag_dialog_no_animation"));
        // The layout must contain ag_tv_content and ag_loading_progress, because the spinner is
        // used immediately.
        contentView = LayoutInflater.from(activity).inflate(SdkUtil.getResourceId(activity, "layout", "ag_loading_common"), null);
        messageView = (TextView) contentView.findViewById(SdkUtil.getResourceId(activity, "id", "ag_tv_content"));
        progressBar = (ProgressBar) contentView.findViewById(SdkUtil.getResourceId(activity, "id", "ag_loading_progress"));
        progressBar.setIndeterminate(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(contentView);
        setCanceledOnTouchOutside(false);
        super.onCreate(savedInstanceState);
    }

    public void showMyProgressBar() {
        this.show();
    }

    public void disMissMyProgressBar() {
        this.dismiss();

    }

    public void cancleMyProgressBar() {
        this.cancel();
    }

    public void show(int message) {
        if (messageView != null) {
            messageView.setText(getContext().getResources().getString(
                    message));
        }
        this.showMyProgressBar();
    }

    public void show(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
        this.showMyProgressBar();
    }

    public void setMyProgressBarLocation(int location) {
        LayoutParams layoutParams = (LayoutParams) progressBar
                .getLayoutParams();
        // Unlike MyProgressBar, location is applied as raw pixels with no dp conversion.
        layoutParams.topMargin = location;
        progressBar.setLayoutParams(layoutParams);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key's down event is consumed here instead of being passed to Dialog, which
        // keeps Dialog's default back handling from running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
