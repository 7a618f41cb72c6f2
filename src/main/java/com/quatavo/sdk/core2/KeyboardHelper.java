/*
 * Decides whether a touch landed outside the focused EditText, and hides the soft keyboard for it.
 * isTouchOutsideEditText must run before hideKeyboard, because it records the focused view whose
 * window token hideKeyboard uses.
 */
package com.quatavo.sdk.core2;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {
    private static KeyboardHelper instance;
    private static Activity activity;
    private View focusedView;
    private IBinder windowToken;

    private KeyboardHelper() {
    }

    /**
     * context must be an Activity because it is cast directly. Each call replaces the static
     * activity used by the single shared instance, so the latest caller's Activity is the one
     * queried.
     */
    public static KeyboardHelper getInstance(Context context) {
        synchronized (KeyboardHelper.class) {
        	activity = (Activity) context;
            if (null == instance) {
                instance = new KeyboardHelper();
            }
            return instance;
        }
    }

    public final boolean isTouchOutsideEditText(MotionEvent ev) {
        focusedView = activity.getCurrentFocus();
        if (null != focusedView && focusedView instanceof EditText) {
            int[] location = new int[2];
            focusedView.getLocationOnScreen(location);
            int left, top, right, bottom;
            left = location[0];
            top = location[1];
            bottom = top + focusedView.getHeight();
            right = left + focusedView.getWidth();
            // Strict comparisons treat a touch exactly on the edge as outside. For example, for an
            // EditText at left 100 with width 200, x 150 counts as inside and x 100 as outside.
            if (ev.getRawX() > left && ev.getRawX() < right
                    && ev.getRawY() > top && ev.getRawY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        // When nothing is focused, or the focused view is not an EditText, the touch does not
        // count as outside, so the keyboard is left alone.
        return false;
    }

    public final void hideKeyboard() {
        if (null != focusedView) {
            windowToken = focusedView.getWindowToken();
        }
        // windowToken is kept between calls, so if no view is focused now, the token from an
        // earlier call is still used.
        if (null != windowToken) {
            InputMethodManager inputManager = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
