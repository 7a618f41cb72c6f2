/*
 * Runs the first step of opening the wallet screen. On start it applies orientation, attaches a
 * cancel listener to the dialog, and then either checks the network or, when a network is
 * available, checks permissions. Once permissions are ready, it shows the progress bar and, after
 * two seconds, runs WalletBeforeLoadTask with this activity. OnCallBack receives the
 * ACTION_PC_WALLET result. On success it passes the parsed data to AGPersonalCenterWalletActivity
 * and finishes. On failure it puts an error text in errorMessageView and shows errorView.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;

import com.quatavo.sdk.bean.PCWalletResultData;
import com.quatavo.sdk.bean.PCWalletResultInfo;
import com.quatavo.sdk.core2.ResponseParser;
import com.quatavo.sdk.core2.SdkUtil;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestAction;

public class AGPersonalCenterWalletBeforeActivity extends AGBasicActivity implements
        AGCallBack {

    @Override
    protected final void initContent() {
        applyOrientation();

        // The cancel listener is attached only when a dialog already exists.
        if (dialog != null) {
            dialog.setOnCancelListener(new WalletBeforeCancelListener(this));
        }

        // With no network, checkPermissions is not called here, so onPermissionsReady is not
        // reached from this path.
        if (!SdkUtil.isNetworkAvailable(this)) {
            checkNetwork();
        } else {
            checkPermissions();
        }
    }

    @Override
    final void onPermissionsReady() {
        if (progressBar != null && !progressBar.isShowing()) {
            progressBar.show();
        }
        // WalletBeforeLoadTask runs 2000 ms later on this thread's looper, and the progress bar covers the
        // wait.
        new Handler().postDelayed(new WalletBeforeLoadTask(this), 2000L);
    }

    @Override
    public void OnCallBack(RequestAction action, ActionResult result) {
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.disMissMyProgressBar();
        }
        // Code -1 is checked before the switch, so it applies to every action: the progress view
        // is hidden and a timeout text is shown.
        if (result.code == - 1) {
            hideProgress();
            errorMessageView.setText("网络链接超时");
            showDialog(errorView);
            return;
        }

        switch (action) {
        case ACTION_PC_WALLET:
            // A blank response, an unparsable response and missing data all show the same busy
            // text. Only a parsed result whose errno is not "0" shows the server's own errmsg.
            if (result != null && !SdkUtil.isBlank(result.response)) {
                PCWalletResultInfo pcWalletResultInfo = ResponseParser.parsePCWalletResult(result.response);
                if (pcWalletResultInfo != null) {
                    if ("0".equals(pcWalletResultInfo
                            .getErrno())) {
                        PCWalletResultData data = pcWalletResultInfo.getData();
                        if (data != null) {
                            Intent intent = new Intent(getBaseContext(),
                                    AGPersonalCenterWalletActivity.class);
                            // The extra key is the package name followed by "PCWalletResultData".
                            // The receiving activity must read the data with this same key.
                            intent.putExtra(getPackageName()
                                    + PCWalletResultData.class.getSimpleName(),
                                    data);
                            startActivity(intent);
                            // Finishing removes this loading screen, so pressing back in the
                            // wallet does not return to it.
                            finish();
                        } else {
                            errorMessageView.setText("服务器忙");
                            showDialog(errorView);
                        }
                    } else {
                        errorMessageView.setText(pcWalletResultInfo
                                .getErrmsg());
                        showDialog(errorView);
                    }
                } else {
                    errorMessageView.setText("服务器忙");
                    showDialog(errorView);
                }
            } else {
                errorMessageView.setText("服务器忙");
                showDialog(errorView);
            }
            break;
        }
    }
}
