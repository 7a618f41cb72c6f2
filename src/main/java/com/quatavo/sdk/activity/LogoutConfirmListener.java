/*
 * Confirm handler that switches to the sub-account chosen in the list: it saves the current
 * SdkConfig session under that account's guid, logs out and closes every activity on the stack.
 * The record is written first, so it holds the SdkConfig values as they stand at the moment of the
 * tap.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.quatavo.sdk.core.SdkConfig;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.core2.ActivityStack;
import com.quatavo.sdk.core2.SdkUtil;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
    private AGPersonalCenterBrushLittleActivity activity;

    LogoutConfirmListener(AGPersonalCenterBrushLittleActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // BrushLittleItemClickListener sets clickedIndex from the tapped brushList row, and the
        // same index picks the entry here, so SdkConfig.subUserList must be in the same order as
        // brushList.
        String selectedAccount = SdkConfig.subUserList.get(activity.clickedIndex)
                .getSub_guid();
        String selectedUserName = SdkConfig.subUserList.get(activity.clickedIndex)
                .getSub_user_name();
        // The chosen guid is saved as the "account" preference before the stored record is touched
        // or the session ends.
        SdkUtil.putPreference(activity.getApplicationContext(), "account", selectedAccount);

        SdkUtil pref = new SdkUtil(activity.getApplicationContext());
        // No stored record for this account yet: save a full one, otherwise update it
        if (TextUtils.isEmpty(pref.getToken(selectedAccount))) {
            pref.insertUser(selectedAccount,
                    SdkConfig.lastLogin,
                    SdkConfig.passportId,
                    selectedUserName,
                    SdkConfig.telBindedStatus,
                    SdkConfig.thisLogin,
                    SdkConfig.token,
                    SdkConfig.tokenKey,
                    SdkConfig.userName,
                    SdkConfig.userTel,
                    SdkConfig.userGuid,
                    SdkConfig.platId,
                    SdkConfig.loginName);
        } else {
            // The argument order differs from saveAccount, and userName and platId are
            // not passed to the update.
            pref.updateUser(selectedAccount,
                    SdkConfig.token,
                    SdkConfig.thisLogin,
                    SdkConfig.lastLogin,
                    SdkConfig.passportId,
                    selectedUserName,
                    SdkConfig.telBindedStatus,
                    SdkConfig.tokenKey,
                    SdkConfig.userTel,
                    SdkConfig.userGuid,
                    SdkConfig.loginName);
        }

        // Logout runs only after the record is saved; the dialog is then dismissed and finishAll
        // closes the remaining activities.
        AnGuoManager.Instance().Logout();
        dialog.dismiss();
        ActivityStack.finishAll();
    }
}
