/*
 * A modal loading dialog whose style, layout and views are looked up by resource name at runtime.
 * The constructor inflates the layout and finds the message text and spinner, and onCreate
 * installs that view. The show overloads set the message and then display the dialog. Pressing
 * back cancels the dialog and also finishes the owning activity.
 */
package com.quatavo.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.core2.SdkUtil;

public class MyProgressBar extends Dialog {

    private View contentView;
    private TextView contentText;
    private ProgressBar progressBar;
    private Activity activity;

    public MyProgressBar(Activity activity) {
        super(activity, SdkUtil.getResourceId(activity, "style", "ag_dialog_no_animation"));
        this.activity = activity;
        // The layout must define ag_tv_content and ag_progressBar1, because the spinner is used
        // right after it is looked up.
        contentView = LayoutInflater.from(activity).inflate(SdkUtil.getResourceId(activity, "layout", "ag_loading_progressbar"), null);
        contentText = (TextView) contentView.findViewById(SdkUtil.getResourceId(activity, "id", "ag_tv_content"));
        progressBar = (ProgressBar) contentView.findViewById(SdkUtil.getResourceId(activity, "id", "ag_progressBar1"));
        progressBar.setIndeterminate(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Touches outside the dialog are ignored, so only back or the methods below close it.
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
        if (contentText != null) {
            // Here message is a string resource id, not text.
            contentText.setText(getContext().getResources().getString(
                    message));
        }
        this.showMyProgressBar();
    }

    public void show(String message) {
        if (contentText != null) {
            contentText.setText(message);
        }
        this.showMyProgressBar();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        activity.finish();
    }

    public void setMyProgressBarLocation(int location) {
        LayoutParams layoutParams = (LayoutParams) progressBar
                .getLayoutParams();
        // location is in dp and is converted to pixels with the app context. The cast requires the
        // spinner's parent to be a LinearLayout.
        layoutParams.topMargin = SdkUtil.dpToPx(SdkConfig.appContext, location);
        progressBar.setLayoutParams(layoutParams);
    }

}
