/*
 * Keeps the password clear icon in step with the password field: shown while the field holds any
 * text, hidden when it is empty.
 */
package com.quatavo.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class PasswordTextWatcher implements TextWatcher {
    private AGLoginActivity activity;

    PasswordTextWatcher(AGLoginActivity activity) {
        this.activity = activity;
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the length is checked, so a field holding just spaces still shows the icon.
        if (s.length() > 0) {
            activity.closePasswordIcon.setVisibility(View.VISIBLE);
        } else {
            activity.closePasswordIcon.setVisibility(View.INVISIBLE);
        }
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void afterTextChanged(Editable s) {
    }
}
