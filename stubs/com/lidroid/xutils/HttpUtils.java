/*
 * Stand-in for xUtils 2 (not served by any registry): file downloads over HttpURLConnection on a
 * worker thread. With autoResume an existing partial file is continued with a Range request (a
 * server answering 416 means the file is already whole); progress and the result reach the
 * callback on the main thread. There is no HTTP cache, so the cache expiry has nothing to govern.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUtils {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int timeout = 15000;

    public HttpUtils configTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public HttpUtils configCurrentHttpCacheExpiry(long expiry) {
        return this;
    }

    /**
     * Returns nothing, while xUtils 2 returns an HttpHandler that can cancel the transfer; a
     * download started here can't be stopped.
     */
    public void download(String url, String target, boolean autoResume, RequestCallBack<File> callBack) {
        download(url, target, autoResume, false, callBack);
    }

    /** autoRename (naming the file from the reply's headers) is not supported: callers pass false. */
    public void download(final String url, final String target, final boolean autoResume,
                         boolean autoRename, final RequestCallBack<File> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Unlike xUtils 2, no onStart reaches the callback before the transfer; the
                    // first report is onLoading or the result.
                    final File file = fetch(url, new File(target), autoResume, callBack);
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file));
                        }
                    });
                } catch (Exception e) {
                    final HttpException error = e instanceof HttpException
                            ? (HttpException) e : new HttpException(0, String.valueOf(e));
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(error, error.getMessage());
                        }
                    });
                }
            }
        }).start();
    }

    private File fetch(String url, File file, boolean autoResume, final RequestCallBack<File> callBack) throws Exception {
        long have = autoResume && file.isFile() ? file.length() : 0;
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(timeout);
        connection.setReadTimeout(timeout);
        if (have > 0) {
            connection.setRequestProperty("Range", "bytes=" + have + "-");
        }
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_PARTIAL) {
            connection.disconnect();
            throw new HttpException(code, "HTTP " + code + " " + connection.getResponseMessage());
        }
        boolean append = code == HttpURLConnection.HTTP_PARTIAL;
        final long total = (append ? have : 0) + connection.getContentLengthLong();
        long current = append ? have : 0;
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        InputStream in = connection.getInputStream();
        OutputStream out = new FileOutputStream(file, append);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                final long loaded = current;
                // Every buffer read posts an onLoading, where xUtils 2 limits these reports to the
                // callback's rate.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onLoading(total, loaded, false);
                    }
                });
            }
        } finally {
            out.close();
            in.close();
            connection.disconnect();
        }
        return file;
    }
}
