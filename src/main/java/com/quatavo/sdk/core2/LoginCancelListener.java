/*
 * Cancel listener that, when a dialog is cancelled, starts the login screen from the given context
 * and then asks every screen tracked by ActivityStack to finish.
 */
package com.quatavo.sdk.core2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.quatavo.sdk.activity.AGLoginActivity;

final class LoginCancelListener implements DialogInterface.OnCancelListener {

    private final Context context;

    LoginCancelListener(Context context) {
        this.context = context;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        dialog.cancel();
        Intent intent = new Intent(context, AGLoginActivity.class);
        context.startActivity(intent);
        ActivityStack.finishAll();
    }
}
