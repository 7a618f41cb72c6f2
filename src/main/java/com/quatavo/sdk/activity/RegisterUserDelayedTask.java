package com.quatavo.sdk.activity;

final class RegisterUserDelayedTask implements Runnable {

	private AGRegisterUserActivity activity;

	RegisterUserDelayedTask(AGRegisterUserActivity registerUserActivity) {
		activity = registerUserActivity;
	}

	public void run() {
		activity.attemptRegister();
	}
}
