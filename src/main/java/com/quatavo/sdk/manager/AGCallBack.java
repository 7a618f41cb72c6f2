/*
 * Single callback for every ApiClient request, receiving the RequestAction tag together with the
 * request's result.
 */
package com.quatavo.sdk.manager;

public interface AGCallBack {
    void OnCallBack(RequestAction action, ActionResult result);
}
