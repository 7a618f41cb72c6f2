/*
 * Runnable that opens the message screen, passing it the URL from the login result's message under
 * the "messageUrl" extra.
 */
package com.quatavo.sdk.core2;

import android.content.Context;
import android.content.Intent;

import com.quatavo.sdk.activity.AGMessageActivity;
import com.quatavo.sdk.bean.LoginResultInfo;

final class MessageLauncher implements Runnable {

    private final Context context;
    private final LoginResultInfo loginInfo;

    MessageLauncher(Context context, LoginResultInfo loginInfo) {
        this.context = context;
        this.loginInfo = loginInfo;
    }

    @Override
    public void run() {
        Intent intent = new Intent(context,AGMessageActivity.class);
        // The URL is read only when run executes, so the login result must by then hold data with
        // a message.
        intent.putExtra("messageUrl",loginInfo.getData().getMessage().getUrl());
        context.startActivity(intent);
    }
}
