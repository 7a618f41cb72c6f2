package com.quatavo.sdk.activity;

import android.view.View;
import android.view.View.OnClickListener;

final class VerifyCodeClearListener implements OnClickListener {

	private AGFindPasswordVerifyCodeActivity activity;

	VerifyCodeClearListener(AGFindPasswordVerifyCodeActivity findPasswordVerifyCodeActivity) {
		activity = findPasswordVerifyCodeActivity;
	}

	public void onClick(View v) {
		activity.phoneInput.setText("");
		activity.deletePhoneButton.setVisibility(View.INVISIBLE);
	}
}
