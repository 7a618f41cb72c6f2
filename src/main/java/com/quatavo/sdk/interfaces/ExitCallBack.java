/*
 * Callback interface for exit requests, with two notification methods that take no arguments.
 */
package com.quatavo.sdk.interfaces;

public interface ExitCallBack {
    void onThirdExiterProvide();
    void onExit();
}
