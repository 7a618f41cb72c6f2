/*
 * Shows the phone field's clear icon while the field holds any text and hides it once the field is
 * empty; only onTextChanged does any work.
 */
package com.quatavo.sdk.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class RegisterPhoneTextWatcher implements TextWatcher {
    private AGRegisterPhoneActivity activity;

    RegisterPhoneTextWatcher(AGRegisterPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // One character, even a space, is enough to show the icon, and clearing the field,
        // including through RegisterPhoneClearListener, hides it again.
        if (s.length() > 0) {
            activity.phoneImageView.setVisibility(View.VISIBLE);
        } else {
            activity.phoneImageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {}
}
