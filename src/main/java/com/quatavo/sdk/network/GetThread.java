/*
 * Performs one HTTP GET on its own thread and hands the outcome to a ResponseHandler. obtain
 * builds a fresh thread bound to one RequestParams. run fetches url?params and wraps the status
 * and trimmed body in an ActionResult stored as the request's payload. It then posts the request
 * as a Message so the handler can call back on its own thread.
 */
package com.quatavo.sdk.network;

import android.os.Message;

import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.RequestParams;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Class for get connection
 */
public final class GetThread extends Thread {

	private RequestParams request;
	private ResponseHandler handler;

	private GetThread() {

	}

	public synchronized static GetThread obtain(RequestParams request,
			ResponseHandler responseHandler) {
		// one per request, so requests in flight together keep their own parameters
		GetThread thread = new GetThread();
		thread.request = request;
		thread.handler = responseHandler;
		return thread;
	}

	@Override
	public void run() {
		// With a blank URL no message is sent, so the handler never sees this request.
		if (!"".equals(request.url) && request.url.trim().length() > 0) {
			request = getRequest(request);
			if (request != null) {
				ActionResult actionResult = new ActionResult();
				actionResult.code = request.status;
				actionResult.response = request.result == null ? ""
						: request.result.trim();
				request.payload = actionResult;
			}
			Message msg = new Message();

			msg.obj = request;
			handler.sendMessage(msg);
		}
	}

	/**
	 * request for get
	 */
	private synchronized RequestParams getRequest(RequestParams request) {
		HttpURLConnection httpURLConnection = null;
		// Parameters are appended as given, so any encoding must already be done by the caller.
		String params = request.url + "?" + request.params;
		URL url = null;

		try {
			StringBuffer stringBuffer = null;
			url = new URL(params);
			// get HttpURLConnection instance
			httpURLConnection = (HttpURLConnection) url.openConnection();
			// set request method
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setDoInput(true);
			httpURLConnection.setUseCaches(false);
			httpURLConnection.setRequestMethod("GET");
			httpURLConnection.setReadTimeout(30000);
			httpURLConnection.setConnectTimeout(30000);
			// set header
			httpURLConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			httpURLConnection.connect();
			// get response status
			int code = httpURLConnection.getResponseCode();
			// Any status other than 200 leaves result and status as they were, so the response
			// ends up empty unless result was set before.
			if (HttpURLConnection.HTTP_OK == code) {
				stringBuffer = new StringBuffer();
				// read response stream
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						httpURLConnection.getInputStream()));
				String readLine = "";
				// readLine drops line endings; each line is rejoined with "\n", and the final
				// newline is trimmed off in run.
				while ((readLine = reader.readLine()) != null) {
					stringBuffer.append(readLine).append("\n");
				}
				request.result = stringBuffer.toString();
				reader.close();
			} else {
				// request fail
			}
		} catch (SocketTimeoutException e1) {
			// Status -1 marks a timeout; ResponseHandler then reports payload code -1, while any
			// other status reports 1.
			request.status = -1;
			e1.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// also closes the streams an error left open
			if (httpURLConnection != null) {
				httpURLConnection.disconnect();
			}
		}
		return request;
	}

}
