/*
 * Fetches one image by HTTP GET and decodes it. On success it caches the bitmap under its URL in
 * the loader and posts it to the loader's handler, which displays it on the handler's thread. Only
 * a 200 reply with decodable data produces a message. Other replies and errors end with the
 * connection closed and nothing shown.
 */
package com.quatavo.sdk.core2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Message;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

final class BitmapDownloadTask implements Runnable{
	private ImageLoader loader;
	private final String url;
	
	BitmapDownloadTask(ImageLoader loader, String url){
		this.loader = loader;
		this.url = url;
	}
	@Override
	public final void run() {
		HttpURLConnection conn = null;
		try {
			URL imgUrl = new URL(url);
			conn = (HttpURLConnection)imgUrl.openConnection();
			conn.setDoInput(true);
			conn.setUseCaches(false);
			conn.setRequestMethod("GET");
			conn.setReadTimeout(30000);
			conn.setConnectTimeout(30000);
			conn.connect();
			
			int code = conn.getResponseCode();
			if(code == HttpURLConnection.HTTP_OK){
				InputStream is = conn.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				if(bitmap != null){
					// The bitmap is cached even if the view has since moved on to another URL,
					// because only the handler checks that.
					loader.cacheBitmap(url, bitmap);
					Message msg = Message.obtain();
					msg.obj = bitmap;
					loader.handler.sendMessage(msg);
				}
				is.close();
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

}
