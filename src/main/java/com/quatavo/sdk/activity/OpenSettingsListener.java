package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system details page for this app's package, where permissions can be changed by hand,
 * then closes the app so that it starts again with the new permission.
 */
final class OpenSettingsListener implements DialogInterface.OnClickListener {
    private AGInitAndUpdateActivity activity;

    OpenSettingsListener(AGInitAndUpdateActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Uri packageUri = Uri.parse("package:" + this.activity.getPackageName());
        Intent settingsIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
        this.activity.startActivity(settingsIntent);
        this.activity.exitApp();
    }
}
