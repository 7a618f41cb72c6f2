/*
 * Static helpers that write debug-level log lines, optionally prefixed by a function name, plus
 * one that prefixes a message with its caller's line number.
 */
package com.quatavo.sdk.core2;

import android.util.Log;

public class Logger {
	private static Logger instance = null;
	private static boolean debugEnabled = false;

	public static Logger getInstance(){
		if(instance == null){
			synchronized (Logger.class) {
				if(instance == null){
					instance = new Logger();
				}
			}
		}
		
		return instance;
	}
	
	public static void logMessage(String module,String msg) {
		Log.d(module, String.valueOf(msg));
	}
	
	public static void logMessageWithTag(String module,String message,String funName) {
		Log.d(module, funName + " " + message);
	}
	
	// 返回调用处的行号与消息，格式为 "行号=消息"
	public static String formatWithLine(String msg) {
		String message = new Throwable().getStackTrace()[1].getLineNumber()+"="+msg;
		return message;
	}
}
