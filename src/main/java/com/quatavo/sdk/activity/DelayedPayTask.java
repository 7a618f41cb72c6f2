/*
 * Runnable that sends the order described by activity.payInfo to ApiClient.placeOrder, passing the
 * activity so the reply can reach it.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.manager.ApiClient;

/**
 * Places the order that the game's PayInfo describes (Pay/PlaceOrder).
 */
final class DelayedPayTask implements Runnable {
    private AGPayActivity activity;

    DelayedPayTask(AGPayActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The float fee becomes text through String.valueOf, so a fee of 6f is sent as "6.0".
        ApiClient.placeOrder(activity.payInfo.getGame(), activity.payInfo.getGamesvr(),
                activity.payInfo.getSubject(), String.valueOf(activity.payInfo.getFee()),
                activity.payInfo.getDealSeq(), activity.payInfo.getPkgid(),
                activity.payInfo.getNotifyUrl(), activity.payInfo.getGameUserServer(), activity);
    }
}
