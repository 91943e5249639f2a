/*
 * Receives the result of a BHttpUtil post: the body, or a code with an error.
 */
package com.seldalor.http_common.callback;

import java.io.IOException;

public interface BHttpCallback {
    void onFailure(int errorCode, IOException e);

    void onResponse(String response);
}
