package com.quatavo.sdk.activity;

/**
 * Runs a second after a registration by user name: keeps a screenshot of the new account's name
 * and password for the player.
 */
final class RegisterUserScreenshotTask implements Runnable {

	private AGRegisterUserActivity activity;

	RegisterUserScreenshotTask(AGRegisterUserActivity registerUserActivity) {
		activity = registerUserActivity;
	}

	public void run() {
		AGRegisterUserActivity.saveScreenshot(activity);
	}
}
