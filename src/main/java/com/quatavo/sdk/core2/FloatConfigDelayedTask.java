package com.quatavo.sdk.core2;

/**
 * Posted five seconds after login: fetches the float-ball config on its own thread.
 */
final class FloatConfigDelayedTask implements Runnable {

	@Override
	public final void run() {
		new FloatConfigThread().start();
	}
}
