/*
 * Carries an asynchronous result to onSuccess with its data, or to onFailure with a code and a
 * message.
 */
package com.evdelix.channel_base.interfaces;

public interface UnionCallBack<T> {
    void onSuccess(T data);

    void onFailure(int code, String msg);
}
