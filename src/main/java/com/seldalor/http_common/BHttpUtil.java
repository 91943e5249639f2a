/*
 * Sends form POSTs, and the WebSocket requests that other classes make, through one shared OkHttp
 * client. post queues the call on OkHttp's threads, reads the whole body there and hands the
 * outcome to deliver, which either posts it to the main looper or runs it in place. A status from
 * 200 to 299 reaches onResponse with the body, and any other status reaches onFailure with that
 * code. A call that fails, or whose body can't be read, reaches onFailure with -1.
 */
package com.seldalor.http_common;

import android.os.Handler;
import android.os.Looper;

import com.seldalor.common_utils.HmLogUtils;
import com.seldalor.http_common.callback.BHttpCallback;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Form POSTs over one shared OkHttp client.
 */
public class BHttpUtil {
    /** The failure code of an answer that never came (no HTTP status). */
    private static final int ERROR_NO_RESPONSE = -1;

    private static final OkHttpClient mClient = new OkHttpClient();
    /**
     * This is created when the class loads, so the main looper must already exist by then, as it
     * does in an Android process.
     */
    private static final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public static OkHttpClient getClient() {
        return mClient;
    }

    /**
     * Posts params as a form. With onMainThread the callback runs on the main thread, otherwise on
     * OkHttp's thread. Transport errors and non-2xx answers reach onFailure, a body onResponse.
     */
    public static void post(String url, Map<String, Object> params, final boolean onMainThread, final BHttpCallback callback) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            // Each value goes in through String.valueOf, so the int 600 becomes "600" and a null
            // value becomes the text null.
            body.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        HmLogUtils.d("post " + url + " " + params);
        Request request = new Request.Builder().url(url).post(body.build()).build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                deliver(onMainThread, new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure(ERROR_NO_RESPONSE, e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String text = null;
                try {
                    // The body is read whole on OkHttp's thread, so the delivery thread only ever
                    // gets a string.
                    text = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                } finally {
                    // finally closes the response whether or not reading worked. On a read error
                    // it runs after the failure has been handed to deliver.
                    response.close();
                }
                final String body = text;
                deliver(onMainThread, new Runnable() {
                    @Override
                    public void run() {
                        // The status is checked inside the runnable, so both outcomes run on the
                        // thread the caller chose.
                        if (code >= 200 && code < 300) {
                            callback.onResponse(body);
                        } else {
                            callback.onFailure(code, new IOException("HTTP " + code));
                        }
                    }
                });
            }
        });
    }

    /**
     * With onMainThread false the callback runs on the OkHttp thread that finished the call.
     */
    private static void deliver(boolean onMainThread, Runnable runnable) {
        if (onMainThread) {
            mMainHandler.post(runnable);
        } else {
            runnable.run();
        }
    }
}
