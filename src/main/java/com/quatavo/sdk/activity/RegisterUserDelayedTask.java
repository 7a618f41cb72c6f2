package com.quatavo.sdk.activity;

/**
 * Runs a second after a registration by user name: keeps a screenshot of the new account's name
 * and password for the player.
 */
final class RegisterUserDelayedTask implements Runnable {

	private AGRegisterUserActivity activity;

	RegisterUserDelayedTask(AGRegisterUserActivity registerUserActivity) {
		activity = registerUserActivity;
	}

	public void run() {
		AGRegisterUserActivity.saveScreenshot(activity);
	}
}
