/*
 * Opens a WebSocket on BHttpUtil's shared client. Once the socket opens, it sends the activity's
 * package name as a single text message to register the app. Incoming messages and failures are
 * only logged.
 */
package com.seldalor.socket_unit;

import android.app.Activity;

import com.seldalor.common_utils.HmLogUtils;
import com.seldalor.http_common.BHttpUtil;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Keeps a WebSocket to the union server; once it is open the app registers with its package name.
 */
public class SocketEnter {

    public void registerAssemble(final Activity activity, String url) {
        // The package name is read now because the listener runs later on OkHttp's thread.
        final String packageName = activity.getPackageName();
        Request request = new Request.Builder().url(url).build();
        // The returned WebSocket is not kept, so the only handle to it is the one the listener
        // receives.
        BHttpUtil.getClient().newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                HmLogUtils.d("socket open, register " + packageName);
                webSocket.send(packageName);
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                HmLogUtils.d("socket message: " + text);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                HmLogUtils.d("socket failure: " + t);
            }
        });
    }
}
