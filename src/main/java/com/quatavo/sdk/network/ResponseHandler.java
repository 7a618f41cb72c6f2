package com.quatavo.sdk.network;

import android.os.Handler;
import android.os.Message;

import com.quatavo.sdk.manager.RequestParams;

/**
 * Class for handle response
 */
public final class ResponseHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		RequestParams request = (RequestParams) msg.obj;
		// A request sent without a callback has no one to tell.
		if (request == null || request.callBack == null) {
			return;
		}
		if (request.status != -1) {
			request.payload.code = 1;
		} else {
			request.payload.code = -1;
		}
		request.callBack.OnCallBack(request.action, request.payload);

	}

}
