/*
 * Text watcher that shows its ImageView while the watched text is non-empty and hides it when the
 * text is cleared.
 */
package com.quatavo.sdk.core2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

final class ImageVisibilityWatcher implements TextWatcher {

    private final ImageView imageView;

    ImageVisibilityWatcher(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        if (s.length() > 0) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the image's space in the layout, so the surrounding
            // views do not shift.
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
