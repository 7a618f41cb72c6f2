/*
 * Handles a button on the permission dialog, with the action chosen by the option given at
 * construction. Option 0 opens this app's page in system settings, option 1 requests
 * external-storage write access again, and any other value does nothing.
 */
package com.quatavo.sdk.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

/**
 * 权限弹窗选项
 */
final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    private AGBasicActivity activity;
    private final int option;

    PermissionDialogClickListener(AGBasicActivity activity, int option) {
        this.activity = activity;
        this.option = option;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (option == 0) {
            //跳转系统设置中的应用详情页
            Uri packageURI = Uri.parse("package:" + activity.getPackageName());
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
            activity.startActivity(intent);
        } else if (option == 1) {
            // Request code 111 is what the activity's permission-result callback receives for this
            // request.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 111);
        }
    }
}
