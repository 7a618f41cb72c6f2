/*
 * Performs one HTTP POST and hands the outcome to a ResponseHandler, either on a fresh thread from
 * obtain or on the calling thread through execute. The parameters go in the body as UTF-8. A 200
 * response is read and, unless the action is the version check, decrypted with the key held in
 * RequestSigner. run then wraps the status and trimmed body in an ActionResult and posts the
 * request to the handler.
 */
package com.quatavo.sdk.network;

import android.os.Message;

import com.quatavo.sdk.core2.Base64;
import com.quatavo.sdk.core2.RequestSigner;
import com.quatavo.sdk.core2.DesCipher;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.RequestAction;
import com.quatavo.sdk.manager.RequestParams;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;

/**
 * Class for post connection
 */
public final class PostThread extends Thread {

	private RequestParams request;
	private ResponseHandler handler;

	private PostThread() {

	}

	public synchronized static PostThread obtain(RequestParams request,
			ResponseHandler responseHandler) {
		// one per request, so requests in flight together keep their own parameters
		PostThread thread = new PostThread();
		thread.request = request;
		thread.handler = responseHandler;
		return thread;
	}

	// Runs the request on the calling thread
	public void execute(RequestParams request, ResponseHandler responseHandler) {
		// These overwrite the fields set by obtain, so one instance serves whichever request was
		// passed last.
		this.request = request;
		this.handler = responseHandler;
		run();
	}

	@Override
	public void run() {
		// With a blank URL nothing is sent and no message is posted.
		if (!"".equals(request.url) && request.url.trim().length() > 0) {
			request = postRequest(request);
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
	 * request for post
	 */
	private synchronized RequestParams postRequest(RequestParams request) {
		URL url = null;
		HttpURLConnection httpURLConnection = null;
		OutputStream outputStream = null;
		StringBuffer stringBuffer = null;
		try {
			// Unlike the GET path, the URL is used as given and the parameters travel only in the
			// body.
			url = new URL(request.url);
			httpURLConnection = (HttpURLConnection) url.openConnection();
			// 设置是否向httpURLConnection输出，写参数要写到OutputStream里
			httpURLConnection.setDoOutput(true);
			// 设置是否从httpURLConnection读入
			httpURLConnection.setDoInput(true);
			httpURLConnection.setUseCaches(false);
			// set request method
			httpURLConnection.setRequestMethod("POST");
			// set readtime out
			httpURLConnection.setReadTimeout(30000);
			// set time out
			httpURLConnection.setConnectTimeout(30000);
			httpURLConnection.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			httpURLConnection.setRequestProperty("Connection", "Keep-Alive");
			httpURLConnection.setRequestProperty("Charset", "UTF-8");
			// 获得HttpURLConnection的OutputStream，并将请求的参数写入流中
			outputStream = httpURLConnection.getOutputStream();
			// The body is written before getResponseCode, which completes the request and reads
			// the reply status.
			outputStream.write(request.params.getBytes("UTF-8"));
			// 从HttpURLConnection获得状态码
			int responseCode = httpURLConnection.getResponseCode();
			// request成功
			if (HttpURLConnection.HTTP_OK == responseCode) {
				stringBuffer = new StringBuffer();
				// read response stream
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						httpURLConnection.getInputStream()));
				String readLine = "";
				while ((readLine = reader.readLine()) != null) {
					stringBuffer.append(readLine).append("\n");
				}
				String result = stringBuffer.toString();
				// responses other than the version check are DES encrypted and Base64 encoded
				if (!RequestAction.ACTION_CHECKEVERSION.equals(request.action)) {
					// If Base64 decoding or decryption yields null, the String constructor throws;
					// the generic catch then takes over and result keeps its earlier value.
					request.result = new String(DesCipher.getInstance().decrypt(
							RequestSigner.randomKey, Base64.decode(result)));
				} else {
					request.result = result;
				}
				reader.close();
				outputStream.close();
			} else {
				// request fail
			}
		} catch (SocketTimeoutException e1) {
			// -1 marks a timeout for ResponseHandler, which then reports payload code -1 instead
			// of 1.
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
