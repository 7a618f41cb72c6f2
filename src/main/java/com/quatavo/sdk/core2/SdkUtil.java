/*
 * Handles the server's login reply and keeps a local table of logged-in accounts, and also offers
 * general static helpers. handleLoginResult parses the reply, copies passport fields into
 * SdkConfig statics and preferences, then builds an SdkUtil to update or insert the account row
 * keyed by guid in xsdk_user_table, and finally calls SdkConfig.loginCallBack and updates the
 * dialog. Each database method gets its own database from dbHelper and closes it before returning,
 * and dbHelper is the only instance state. The other static helpers cover dp conversion, file
 * hashing and cleanup, resource lookup by reflection, network and device queries, RSA encryption
 * and input checks.
 */
package com.quatavo.sdk.core2;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.LoginAutoParams;
import com.quatavo.sdk.bean.LoginResultInfo;
import com.quatavo.sdk.bean.UserInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.database.UserDatabaseHelper;
import com.quatavo.sdk.core.SdkConfig;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;

public class SdkUtil {

	/**
	 * Created in the constructor; each database method asks it for a fresh readable or writable
	 * database.
	 */
	private UserDatabaseHelper dbHelper;

	/**
	 * 处理登录返回结果
	 * 
	 * @param rspstr
	 *            返回的结果字符串
	 * @param activity
	 *            当前上下文
	 * @param alertDialog
	 *            对话框
	 * @param flag
	 *            为1时登录成功后直接关闭对话框
	 * @param login_msg
	 *            登录对话框的消息对象
	 * @param login_label
	 *            对话框中的视图
	 * @param username
	 *            输入的账号
	 * @return 登录成功返回true
	 */
	public static boolean handleLoginResult(final String rspstr,
			final Context activity, AlertDialog alertDialog, int flag,
			final TextView login_msg,View login_label,String username) {
		// A null or empty reply skips all handling and falls through to return false.
		if (!TextUtils.isEmpty(rspstr)) {
			LoginResultInfo loginResultInfo = ResponseParser
					.parseLoginResult(rspstr);
			BobbleResultData bobbleResultData = new BobbleResultData();
			if (loginResultInfo != null) {
				if (!TextUtils.isEmpty(loginResultInfo.getErrno())) {
					// errno is a numeric string; non-numeric text makes Integer.valueOf throw
					// NumberFormatException out of this method. Codes other than 0, 2001, 2002,
					// 2003 and 2011 change nothing and return false.
					switch (Integer.valueOf(loginResultInfo.getErrno())) {
					// Success needs data as well; errno 0 with null data breaks out and returns
					// false.
					case 0:
						if (loginResultInfo.getData() != null) {
							SdkConfig.isShowFloat=true;//标示 显示浮窗
							// The typed account is saved first and may be replaced below when the
							// passport carries a third-party name.
							putPreference(activity, "username", username);
							SdkConfig.loginName=username;
							putPreference(activity, "WHICH_LOGIN_FLAG",
									SdkConfig.loginSource);
							if (loginResultInfo.getData().getFloat_conf() != null
									&& loginResultInfo.getData().getFloat_conf()
											.size() > 0) {
								bobbleResultData.setFloat_conf(loginResultInfo
										.getData().getFloat_conf());
							}
							if (loginResultInfo.getData().getAd() != null) {
								bobbleResultData.setAd(loginResultInfo.getData()
										.getAd());
							}
							// bobbleResult is replaced on every successful login, even when
							// neither float_conf nor ad was set, so values from an earlier login
							// do not carry over.
							SdkConfig.bobbleResult = bobbleResultData;
							if (bobbleResultData != null) {
								BubbleCallback callback = new BubbleCallback();
								callback.cacheBubbleImages(SdkConfig.bobbleResult);
							}
							// Without a passport no config, database, callback or dialog work
							// runs, yet the method still returns true.
							if (loginResultInfo.getData().getPassport() != null) {
								UserInfoLogin uinfo = new UserInfoLogin();
								// The passport fields go into SdkConfig statics before the
								// database write, because insertUser and updateUser are fed from
								// those statics.
								SdkConfig.guid = loginResultInfo.getData().getPassport()
										.getGuid();
								SdkConfig.lastLogin = loginResultInfo.getData()
										.getPassport().getLast_login();
								SdkConfig.passportId = loginResultInfo.getData()
										.getPassport().getPassport_id();
								SdkConfig.subUserName = loginResultInfo.getData()
										.getPassport().getSub_user_name();
								SdkConfig.telBindedStatus = loginResultInfo.getData()
										.getPassport().getTel_binded_status();
								SdkConfig.thisLogin = loginResultInfo.getData()
										.getPassport().getThis_login();
								SdkConfig.token = loginResultInfo.getData()
										.getPassport().getToken();
								SdkConfig.tokenKey = loginResultInfo.getData()
										.getPassport().getToken_key();
								SdkConfig.userName = loginResultInfo.getData()
										.getPassport().getUser_name();
								SdkConfig.userTel = loginResultInfo.getData()
										.getPassport().getUser_tel();
								SdkConfig.userGuid = loginResultInfo.getData()
										.getPassport().getUser_guid();
								// A non-empty third-party name replaces the stored "username", and
								// loginName switches from the typed account to the server user_name.
								if(loginResultInfo.getData()
										.getPassport().getThird_user_name()!=null&&!"".equals(loginResultInfo.getData()
												.getPassport().getThird_user_name())){
									putPreference(activity, "username", loginResultInfo.getData()
											.getPassport().getThird_user_name());
									SdkConfig.loginName=SdkConfig.userName;
								}
								Logger.logMessage("AGSdkLog",
										"登录subname=" + SdkConfig.subUserName);
								// Only token_key, user_name and guid reach the login callback
								// through uinfo.
								uinfo.setToken_key(SdkConfig.tokenKey);
								uinfo.setUsername(SdkConfig.userName);
								uinfo.setUid(SdkConfig.guid);
								// guid is stored as "account" and is also the row key for the
								// database step below.
								putPreference(activity, "account", SdkConfig.guid);
								// A short-lived instance gives this static method access to the
								// user table.
								SdkUtil db = new SdkUtil(activity);
	
								// getToken returns "" when no row exists, so only a non-empty
								// stored token counts as an existing user.
								String savedToken = db.getToken(SdkConfig.guid);
								// 已有该用户则更新，否则插入新用户
								if (!TextUtils.isEmpty(savedToken)) {
									// The update leaves user_name and plat_id as they were; only
									// insertUser writes those columns.
									db.updateUser(SdkConfig.guid, SdkConfig.token,
											SdkConfig.thisLogin, SdkConfig.lastLogin,
											SdkConfig.passportId,
											SdkConfig.subUserName,
											SdkConfig.telBindedStatus, SdkConfig.tokenKey,
											SdkConfig.userTel, SdkConfig.userGuid,
											username);
								} else// 无相同数据
								{
									// The argument order differs from updateUser (last_login comes
									// before this_login and token), so keep it aligned with
									// insertUser's own signature.
									db.insertUser(SdkConfig.guid, SdkConfig.lastLogin,
											SdkConfig.passportId,
											SdkConfig.subUserName,
											SdkConfig.telBindedStatus,
											SdkConfig.thisLogin, SdkConfig.token,
											SdkConfig.tokenKey, SdkConfig.userName,
											SdkConfig.userTel, SdkConfig.userGuid,SdkConfig.platId,username);
								}
								if (SdkConfig.loginCallBack != null) {
									SdkConfig.loginCallBack.onLoginSuccess(uinfo);
								}
								Toast.makeText(activity, "登录成功",
										Toast.LENGTH_SHORT).show();
								// flag 1 only closes the dialog; any other value finishes every
								// activity on ActivityStack, runs checkNetworkAndDelay with the
								// dialog views, and, if the server sent a message, shows it one
								// second later.
								if (flag == 1) {
									if (alertDialog != null) {
										alertDialog.cancel();
									}
								} else {
									ActivityStack.finishAll();
									BubbleCallback.checkNetworkAndDelay(activity,login_msg,login_label,alertDialog);	
									if(loginResultInfo.getData().getMessage()!=null){
										// new Handler() binds to the calling thread's Looper, so
										// this branch has to run on a thread that has one, such as
										// the main thread.
										Handler handler=new Handler();  
										handler.postDelayed(new MessageLauncher(activity, loginResultInfo), 1000); 
									}
								}
							}
							return true;
						}
						break;
					// 2001, 2002 and 2003 are handled the same way: clear the float flag, pass
					// errmsg to the callback, show it in the dialog with a retry prompt, and
					// attach a LoginCancelListener.
					case 2001:
						SdkConfig.isShowFloat=false;//浮连窗未显示的标志
						if (SdkConfig.loginCallBack != null) {
							SdkConfig.loginCallBack.onLoginFailed(loginResultInfo.getErrmsg());
						}
						// login_msg is used without a null check, so callers must pass a real view
						// whenever these codes can come back.
						login_msg.setText(loginResultInfo.getErrmsg()
								+ ",请重新输入登录。");
						DialogController controller=new DialogController(alertDialog, activity);
						controller.showDialog(login_label, false);
						 if(alertDialog!=null){
							 alertDialog.setOnCancelListener(new LoginCancelListener(activity));
						 }
						break;
					case 2002:
						SdkConfig.isShowFloat=false;
						if (SdkConfig.loginCallBack != null) {
							SdkConfig.loginCallBack.onLoginFailed(loginResultInfo.getErrmsg());
						}
						login_msg.setText(loginResultInfo.getErrmsg()
								+ ",请重新输入登录。");
						controller=new DialogController(alertDialog, activity);
						controller.showDialog(login_label, false);
						 if(alertDialog!=null){
							 alertDialog.setOnCancelListener(new LoginCancelListener(activity));
						 }
						break;
					case 2003:
						SdkConfig.isShowFloat=false;
						if (SdkConfig.loginCallBack != null) {
							SdkConfig.loginCallBack.onLoginFailed(loginResultInfo.getErrmsg());
						}
						login_msg.setText(loginResultInfo.getErrmsg()
								+ ",请重新输入登录。");
						controller=new DialogController(alertDialog, activity);
						controller.showDialog(login_label, false);
						 if(alertDialog!=null){
							 alertDialog.setOnCancelListener(new LoginCancelListener(activity));
						 }
						break;
					// 2011 acts only when errmsg is non-empty. Unlike 2001 to 2003, it leaves
					// isShowFloat unchanged and sets no cancel listener, and with flag 1 it shows
					// a toast instead of the dialog.
					case 2011:
						if (loginResultInfo.getErrmsg() != null
								&& !TextUtils.isEmpty(loginResultInfo.getErrmsg())) {
							if (SdkConfig.loginCallBack != null) {
								SdkConfig.loginCallBack.onLoginFailed(loginResultInfo.getErrmsg());
							}
							if (flag == 1) {
								Toast.makeText(activity,
										loginResultInfo.getErrmsg(),
										Toast.LENGTH_SHORT).show();
							} else {
								login_msg.setText(loginResultInfo.getErrmsg());
								controller=new DialogController(alertDialog, activity);
								controller.showDialog(login_label, false);
							}
						
						}
						break;
					}
				}
			}
		}
		// Reached on every path except a successful login, including errno 0 without data.
		return false;
	}



	/**
	 * Only builds the helper; no database is opened until a method asks for one.
	 */
	public SdkUtil(Context context) {
		dbHelper = new UserDatabaseHelper(context);
	}

	/*
	 * 插入新用户数据
	 */
	public void insertUser(String guid, String last_login, String passport_id,
			String sub_user_name, String tel_binded_status, String this_login,
			String token, String token_key, String user_name, String user_tel, String user_guid,String plat_id,String input_account) {
		// Writes thirteen columns, which is every column printAllUsers reads except the generated
		// _id.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("guid", guid);
		values.put("last_login", last_login);
		values.put("passport_id", passport_id);
		values.put("sub_user_name", sub_user_name);
		values.put("tel_binded_status", tel_binded_status);
		values.put("this_login", this_login);
		values.put("token", token);
		values.put("token_key", token_key);
		values.put("user_name", user_name);
		values.put("user_tel", user_tel);
		values.put("user_guid", user_guid);
		values.put("plat_id", plat_id);
		values.put("input_account", input_account);
		// No duplicate check happens here; handleLoginResult calls getToken first to choose
		// between this method and updateUser.
		db.insert("xsdk_user_table", null, values);
		db.close();
	}

	/*
	 * 删除一个用户
	 */
	public void deleteUser(String guid) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Removes every row whose guid matches; no match is not an error.
		db.delete("xsdk_user_table", "guid =?", new String[] { guid });
		db.close();
	}

	/*
	 * 更新用户数据
	 */
	public void updateUser(String guid, String token, String this_login,
			String last_login, String passport_id, String sub_user_name,
			String tel_binded_status, String token_key, String user_tel, String user_guid, String input_account) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("token", token);
		values.put("this_login", this_login);
		values.put("last_login", last_login);
		values.put("passport_id", passport_id);
		values.put("sub_user_name", sub_user_name);
		values.put("tel_binded_status", tel_binded_status);
		values.put("token_key", token_key);
		values.put("user_tel", user_tel);
		values.put("user_guid", user_guid);
		values.put("input_account", input_account);
		// Rows are matched by guid; if none exists, nothing is written and no row is created.
		db.update("xsdk_user_table", values, "guid = ?", new String[] { guid });
		db.close();
	}

	/*
	 * 更新用户的token值
	 */
	public void updateToken(String guid, String token) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("token", token);
		// Changes only the token column of the rows with this guid.
		db.update("xsdk_user_table", values, "guid = ?", new String[] { guid });
		db.close();
	}

	/*
	 * 更新绑定手机号码
	 */
	public void updateUserTel(String guid, String user_tel, String input_account) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("user_tel", user_tel);
		values.put("input_account", input_account);
		// user_tel and input_account are written together, so callers pass the account to store
		// with the new number.
		db.update("xsdk_user_table", values, "guid = ?", new String[] { guid });
		db.close();
	}

	/*
	 * 查询所有用户
	 */
	public void printAllUsers() {
		SQLiteDatabase db = null;
		Cursor cursor = null;

		try {
			// Reads every row into UserInfo objects only to log them; the list is not returned.
			db = dbHelper.getReadableDatabase();// 打开数据库
			cursor = db.query("xsdk_user_table", null, null, null, null, null,
					null);
			List<UserInfo> users = new ArrayList<UserInfo>();
			while (cursor.moveToNext()) {
				UserInfo user = new UserInfo();
				// Each column index is looked up by name, so the column order in the table does
				// not matter.
				user.setId(cursor.getInt(cursor.getColumnIndex("_id")));
				user.setGuid(cursor.getString(cursor.getColumnIndex("guid")));
				user.setLast_login(cursor.getString(cursor
						.getColumnIndex("last_login")));
				user.setPassport_id(cursor.getString(cursor
						.getColumnIndex("passport_id")));
				user.setSub_user_name(cursor.getString(cursor
						.getColumnIndex("sub_user_name")));
				user.setTel_binded_status(cursor.getString(cursor
						.getColumnIndex("tel_binded_status")));
				user.setThis_login(cursor.getString(cursor
						.getColumnIndex("this_login")));
				user.setToken(cursor.getString(cursor.getColumnIndex("token")));
				user.setToken_key(cursor.getString(cursor
						.getColumnIndex("token_key")));
				user.setUser_name(cursor.getString(cursor
						.getColumnIndex("user_name")));
				user.setUser_tel(cursor.getString(cursor
						.getColumnIndex("user_tel")));
				user.setUser_guid(cursor.getString(cursor
						.getColumnIndex("user_guid")));
				user.setPlat_id(cursor.getString(cursor
						.getColumnIndex("plat_id")));
				user.setInput_account(cursor.getString(cursor
						.getColumnIndex("input_account")));
				users.add(user);
			}
			cursor.close();
			for (UserInfo user : users) {
				Logger.logMessage("AGSdkLog", user.toString());
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}

	}

	/*
	 * 查询用户的token
	 */
	public String getToken(String guid) {
		// Returns "" when the guid has no row. If several rows share the guid, only the first
		// row's token is returned.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String token = "";
		String where = "guid =?";
		String[] selectionArgs = { guid };
		Cursor cursor = null;
		try {
			cursor = db.query("xsdk_user_table", null, where, selectionArgs,
					null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToNext();
				// A row whose token column is NULL returns null here, not "".
				token = cursor.getString(cursor.getColumnIndex("token"));
				cursor.close();
			} else {
				cursor.close();
				db.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}

		return token;
	}

	/**
	 * Returns null when no row matches the guid; otherwise builds LoginAutoParams from the first
	 * matching row.
	 */
	public LoginAutoParams getLoginParams(String guid) {
		LoginAutoParams loginAutoParams = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String where = "guid = ?";
		String[] selectionArgs = { guid };
		Cursor cursor = null;
		try {
			cursor = db.query("xsdk_user_table", null, where, selectionArgs,
					null, null, null);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToNext();
				String token = cursor.getString(cursor.getColumnIndex("token"));
				String username = cursor.getString(cursor
						.getColumnIndex("user_name"));
				String subname = cursor.getString(cursor
						.getColumnIndex("sub_user_name"));
				String uid = cursor.getString(cursor.getColumnIndex("guid"));
				String platid = cursor.getString(cursor.getColumnIndex("plat_id"));
				String input_account = cursor.getString(cursor.getColumnIndex("input_account"));
				loginAutoParams = new LoginAutoParams();
				loginAutoParams.setToken(token);
				loginAutoParams.setSubname(subname);
				loginAutoParams.setUsername(username);
				loginAutoParams.setGuid(uid);
				loginAutoParams.setPlat_id(platid);
				loginAutoParams.setInput_account(input_account);
				cursor.close();
			} else {
				cursor.close();
				db.close();
				// The finally block still runs before this early return leaves the method.
				return null;
			}
		} catch (Exception e) {
			// An exception raised before the object is built leaves the result null, so null
			// stands for both no row and a failed query.
			e.printStackTrace();
		} finally {
			cursor.close();
			db.close();
		}
		return loginAutoParams;
	}
	
	/**
	 * 转换px
	 * @param context
	 * @param dip
	 * @return
	 */
	public static int dpToPx(Context context, float dip) {
	        float scale = context.getResources().getDisplayMetrics().density;
	        // Example: 10 dp at density 1.5 gives 10 × 1.5 + 0.5 = 15.5, which the cast truncates
	        // to 15; adding 0.5 makes the cast round positive values to the nearest integer.
	        return (int) (dip * scale + 0.5f);
	    }

	/**
	 * 检查md5 值是否一致
	 *
	 * @param fileName
	 *            文件完整名称
	 * @param md5
	 *            正确的值的MD5值
	 * @return
	 */
	public static boolean checkFileMd5(String fileName, String md5) {
		try {
			// Hashes the file in 4096-byte chunks and compares the hex digest with md5, ignoring
			// case. Any exception, including a missing file or a null md5, returns false.
			MessageDigest digest = MessageDigest.getInstance("MD5");
			File f = new File(fileName);
			InputStream inputStream;

			inputStream = new FileInputStream(f);
			byte[] buffer = new byte[4096];
			int len;
			long filelen = f.length();
			long readlen = 0;
			// The loop stops once the bytes read reach the length measured before reading, or when
			// the thread is interrupted. Thread.interrupted clears the flag as it checks it, and
			// stopping early compares a digest of only part of the file.
			while (readlen < filelen && !Thread.interrupted()) {
				len = inputStream.read(buffer);
				readlen += len;
				digest.update(buffer, 0, len);

			}
			inputStream.close();
			byte[] bytes = digest.digest();
			String result = bytesToHex(bytes);

			if (result.toLowerCase().equals(md5.toLowerCase())) {
				return true;
			} else {
				return false;
			}
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Each byte becomes two lowercase hex digits, high nibble first, so leading zeros are kept.
	 * For example, 0x0A gives "0a", and -1 gives "ff" because both masks drop the sign bits.
	 */
	private static String bytesToHex(byte[] src) {
		StringBuilder sb = new StringBuilder("");
		// Null or empty input returns null, not an empty string.
		if (src == null || src.length <= 0) {
			return null;
		}
		for (int i = 0; i < src.length; i++) {
			int v = (src[i] >> 4) & 0x0F;
			sb.append(Integer.toHexString(v));
			v = src[i] & 0x0F;
			sb.append(Integer.toHexString(v));
		}
		return sb.toString();
	}

	/**
	 * 获得存储目录
	 *
	 * @param context
	 * @return
	 */
	public static String getStorageDir(Context context) {
		// Uses the external storage root when it is mounted and writable; otherwise falls back to
		// the app's private files directory.
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().canWrite()) {
			return Environment.getExternalStorageDirectory().getPath();
		} else if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				&& Environment.getExternalStorageDirectory().canWrite()) {
			return Environment.getExternalStorageDirectory().getPath();
		} else {
			return context.getFilesDir().getAbsolutePath();
		}
	}

	/**
	 * 检查文件是否存在
	 *
	 * @param strFile
	 * @return
	 */
	public static boolean fileExists(String strFile) {
		File f = new File(strFile);
		// True for both files and directories.
		return f.exists();
	}

	public static boolean deleteFile(File f) {
		// 目录时只沿第一个子项继续向下处理
		while (f.exists()) {
			if (f.isFile()) {
				return f.delete();
			}
			if (!f.isDirectory()) {
				return true;
			}
			File[] subs = f.listFiles();
			if (subs.length <= 0) {
				return true;
			}
			f = subs[0];
		}
		return true;
	}

	public static void cleanOldFiles(String path, long expireTimeInMillis) {
		// An empty path returns at once. A single file is checked on its own, while a directory is
		// walked recursively and only its files are removed.
		if ("".equals(path))
			return;
		// 传入的过期时间不起作用，固定使用15天（1296000秒）
		expireTimeInMillis = 1296000L * 1000;
		if (expireTimeInMillis <= 0) {
			return;
		}

		File file = new File(path);
		if (!file.exists()) {
			return;
		}
		if (file.isFile()) {
			deleteIfExpired(expireTimeInMillis, file);
		} else {
			cleanDirectory(expireTimeInMillis, file);
		}

	}

	private static void cleanDirectory(long expireTimeInMillis,
			File fileDirectory) {

		// Recurses into every subdirectory; directories are left in place even when they end up
		// empty.
		for (File f : fileDirectory.listFiles()) {
			if (f.exists()) {
				if (f.isFile()) {
					deleteIfExpired(expireTimeInMillis, f);
				} else {
					// Directory
					File subDirectory = new File(f.getAbsolutePath());
					cleanDirectory(expireTimeInMillis, subDirectory);
				}
			}
		}
	}

	private static void deleteIfExpired(long expireTimeInMillis, File f) {
		long timeOfLastModification = f.lastModified();
		long nowTimeInMillis = System.currentTimeMillis();
		// Example with the 15-day limit: a file last changed 16 days ago gives tDiff = 1382400000
		// ms, above 1296000000, so it is deleted. Exactly 15 days is kept because the test is
		// strict. File.lastModified returns 0 when it cannot read the time, which makes tDiff
		// large.
		long tDiff = nowTimeInMillis - timeOfLastModification;
		if (tDiff > expireTimeInMillis) {
			f.delete();
		}
	}

	/**
	 * 从文本文件中读取字符串
	 *
	 * @return
	 */
	public static String readFileToString(String fileName) {
		// Returns null when the path is not a regular file. Otherwise each line is followed by one
		// space, so "a\nb" becomes "a b ". After an IOException, whatever was read so far is
		// returned.
		String result = "";
		File file = new File(fileName);

		if (!file.isFile()) {
			return null;
		}

		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(
					new FileInputStream(file)));
			String tempString = null;
			while ((tempString = reader.readLine()) != null) {
				result += tempString + " ";
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (reader != null) {
				try {
					reader.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return result;
	}

	/**
	 * String的类型为R的内部类的类名，name为id的名字 通过反射得到类名中的id
	 *
	 *
	 */
	public static int getResourceId(Context context, String type, String name) {
		// Returns -1 for a null context. Otherwise it loads the app's R class by package name,
		// finds the nested class whose inner name equals type and reads the static int field name,
		// so type "id" and name "ok" read R$id.ok. Returns 0 when the class or field is not found.
		if (context == null)
			return -1;

		String classname = context.getPackageName();
		Class<?>[] cls;
		int id = 0;
		try {
			cls = Class.forName(classname + ".R").getClasses();
			Class<?> desireClass = null;
			for (int i = 0; i < cls.length; i++) {
				// Nested class names have the form package.R$type, so element 1 after splitting on
				// '$' is the inner name.
				String tempstr = cls[i].getName().split("\\$")[1];
				if (tempstr.equals(type)) {
					desireClass = cls[i];
					break;
				}
			}
			if (desireClass != null) {
				// For a static field, getInt ignores the object it is given.
				id = desireClass.getField(name).getInt(desireClass);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return id;
	}

	/**
	 * Uses the same lookup as getResourceId but returns the field only when it holds an int array;
	 * otherwise, or on any failure, the result is null.
	 */
	public static int[] getResourceIdArray(Context context, String type,
			String name) {
		if (context == null)
			return null;

		String classname = context.getPackageName();
		Class<?>[] cls;
		int[] ids = null;
		try {
			cls = Class.forName(classname + ".R").getClasses();
			Class<?> desireClass = null;
			for (int i = 0; i < cls.length; i++) {
				String tempstr = cls[i].getName().split("\\$")[1];
				if (tempstr.equals(type)) {
					desireClass = cls[i];
					break;
				}
			}
			if (desireClass != null) {
				if (desireClass.getField(name).get(desireClass) != null) {
					if (desireClass.getField(name).get(desireClass).getClass()
							.isArray()) {
						// An array of another element type fails this cast, which is caught and
						// leaves ids null.
						ids = (int[]) desireClass.getField(name).get(
								desireClass);
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return ids;
	}

	public static boolean isNetworkAvailable(Context context) {
		// 获取手机所有连接管理对象（包括对wi-fi,net等连接的管理）
		ConnectivityManager conMan = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Checks Wi-Fi first and the mobile network only when Wi-Fi is not connected, returning
		// true if either one is connected; no other network type is checked.
		NetworkInfo netInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		boolean wifiCheck = false;
		boolean gprsCheck = false;
		//WIFI状态
	    if(netInfo != null && netInfo.isConnected()){
	    	Log.i("NetUtils", "Wifi网络已连接");
	    	wifiCheck = true;
	    }else{
	    	Log.i("NetUtils", "Wifi网络未连接");
	    }
	    if(!wifiCheck){
		    conMan =  (ConnectivityManager)
		    		context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    //获取移动网络状态
		    netInfo =  conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		    if(netInfo != null  && netInfo.isConnected()){
		    	Log.i("NetUtils", "移动网络已连接");
		    	gprsCheck = true;
		    }else{
		    	Log.i("NetUtils", "移动网络未连接");
		    }
		    if(!gprsCheck) return false;
	    }
	    return true;
	}
	
	
	
	
    public static String rsaEncrypt (String resourceString, String key) {
        String encryptedString = null;
        try {
            // key is decoded with Base64.decode into an X.509 public key, the UTF-8 plaintext is
            // encrypted as one PKCS#1 block, and the ciphertext goes through Base64.encode into a
            // String. Any failure returns null. One block limits the input: a 1024-bit key holds
            // at most 128 − 11 = 117 plaintext bytes.
            byte[] keyBytes = Base64.decode(key);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);

            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);

            byte[] plaintext = resourceString.getBytes("UTF-8");

            byte[] ciphertext = cipher.doFinal(plaintext);

            encryptedString = new String(Base64.encode(ciphertext));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return encryptedString;
    }
	
	
    public static void putPreference(Context context, String key, String value) {
        // Every preference goes into the private file "queryCondition"; commit writes
        // synchronously, so this call blocks until the value is stored.
        SharedPreferences sps = context.getSharedPreferences("queryCondition", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sps.edit();
        editor.putString(key, value);
        editor.commit();
    }
	
	/**
	 * 判断字符串是否为空白
	 *
	 * @param str
	 *            源字符串
	 * @return true 空 false 非空
	 */
	public static boolean isBlank(String str) {
		// Unlike isEmpty, a whitespace-only string such as "  " counts as blank.
		return (str == null || str.trim().length() == 0);
	}

	/**
	 * 判断字符串是否为空
	 *
	 * @param str
	 *            源字符串
	 * @return true 空 false 非空
	 */
	public static boolean isEmpty(String str) {
		return (str == null || str.length() == 0);
	}


	/**
	 * 从安装包中以“META-INF/7659”开头的条目名读取渠道信息
	 *
	 * @param context
	 * @return 分割好的渠道信息
	 */
	public static String[] getChannelInfo(Context context) {
		// Scans the installed package file for the first entry whose name starts with the marker
		// prefix, splits that name on the separator, and keeps the text after the first underscore
		// of each piece. Example: "META-INF/7659_x7659sepy_z" splits into "META-INF/7659_x" and
		// "y_z", which gives {"x", "z"}.
		if (context == null) {
			return null;
		}
		ApplicationInfo appinfo = context.getApplicationInfo();
		String sourceDir = appinfo.sourceDir;
		ZipFile zipfile = null;
		String ret = "";
		try {
			zipfile = new ZipFile(sourceDir);
			Enumeration<?> entries = zipfile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = ((ZipEntry) entries.nextElement());
				String entryName = entry.getName();
				if (entryName.startsWith("META-INF/7659")) {
					ret = entryName;
					break;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (zipfile != null) {
				try {
					zipfile.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// With no matching entry, ret is "", so the split yields one empty piece and both slots
		// stay "".
		String[] mInfo = ret.split("7659sep");
		if (mInfo != null && mInfo.length > 0) {
			String[] ChannelInfo = { "", "" };
			for (int i = 0; i < mInfo.length; i++) {
				String[] minfos = (mInfo[i]).split("_");
				if (minfos != null && minfos.length >= 2) {
					// The offset skips the first segment plus its underscore, so any later
					// underscores stay in the value.
					ChannelInfo[i] = mInfo[i].substring(minfos[0].length() + 1);
				}
			}
			return ChannelInfo;
		} else {
			return null;
		}
	}

	/**
	 * 读取指定key 对应的 值
	 *
	 * @param context
	 *            上下文环境
	 * @param key
	 *            标记
	 * @return
	 */
	public static String getMetaData(Context context, String key) {
		// Returns "" for a null context, a blank key, a missing key or any failure, including an
		// app with no meta-data bundle; a non-string value such as a number is returned through
		// toString.
		if (context == null) {
			return "";
		}
		String ret = null;
		try {
			ApplicationInfo appinfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (!isBlank(key)) {
				Object info = appinfo.metaData.get(key);
				if (info != null) {
					ret = info.toString();
				}
			}
		} catch (Exception e) {

		}
		if (ret != null) {
			return ret;
		} else {
			return "";
		}
	}

	/**
	 * 获取App的名称
	 *
	 * @param context
	 * @return
	 */
	public static String getAppName(Context context) {
		// Returns "" for a null context or when the package cannot be found.
		if (context == null) {
			return "";
		}
		String appname = "";
		PackageManager pm = context.getPackageManager();

		try {
			pm.getPackageInfo(context.getPackageName(), 0);
			appname = (String) pm.getApplicationLabel(
					pm.getApplicationInfo(context.getPackageName(), 0));
		} catch (NameNotFoundException e) {
		}
		return appname;
	}

	/**
	 * 获取包名
	 *
	 * @param context
	 * @return
	 */
	public static String getPackageName(Context context) {
		// Falls back to the context's own package name when the lookup fails.
		if (context == null) {
			return "";
		}
		String packagename = "";
		PackageManager pm = context.getPackageManager();
		try {
			PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
			packagename = pi.packageName;
		} catch (NameNotFoundException e) {
			packagename = context.getPackageName();
		}
		return packagename;
	}

	/**
	 * 获取app的版本号
	 *
	 * @param context
	 * @return
	 */
	public static int getVersionCode(Context context) {
		// Defaults to 1 for a null context or a failed lookup.
		if (context == null) {
			return 1;
		}
		int versionCode = 1;
		try {
			PackageInfo packageInfo = context.getPackageManager()
					.getPackageInfo(context.getPackageName(), 0);
			versionCode = packageInfo.versionCode;
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}

	/**
	 * 获取android 的DeviceId
	 *
	 *
	 */
	public static String getDeviceId(Context context) {
		// Returns "" for a null context but null when READ_PHONE_STATE is not granted, so callers
		// need to handle both.
		if (context == null) {
			return "";
		}
		TelephonyManager mTelephonyMgr = (TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE);
		if (context.getPackageManager().checkPermission(
				Manifest.permission.READ_PHONE_STATE,
				context.getPackageName()) == PackageManager.PERMISSION_GRANTED) {
			return mTelephonyMgr.getDeviceId();
		} else {
			return null;
		}
	}

	public static boolean isRooted() {
		// Builds one "ls -l <dir>/su" per PATH entry and runs them all in one shell. It reports
		// true when the joined output contains a listing with the setuid and setgid mode owned by
		// root user and group.
		String path = System.getenv("PATH");
		ArrayList<String> cmds = new ArrayList<String>();
		String[] pathArray = path.split(":");
		for (int i = 0; i < pathArray.length; i++) {
			String filename = pathArray[i] + "/su";
			cmds.add("ls -l " + filename);
		}
		ArrayList<String> ret = runShellCommands("/system/bin/sh", cmds);
		String resp = "";
		for (int i = 0; i < ret.size(); i++) {
			// Lines are joined with no separator, and the search runs over the whole joined
			// output.
			resp = resp + ret.get(i);
		}
		boolean rooted;
		if (resp.contains("-rwsr-sr-x root     root"))
			rooted = true;
		else
			rooted = false;

		return rooted;
	}

	/**
	 * Starts the shell, writes each command with stderr sent to stdout, then "exit", and reads
	 * stdout until the shell closes it; the output lines are returned in order.
	 */
	private static ArrayList<String> runShellCommands(String shell,
			ArrayList<String> cmds) {
		ArrayList<String> ret = new ArrayList<String>();
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(shell);
			BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(
					process.getOutputStream());
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(process.getInputStream()));
			for (String cmd : cmds) {
				cmd += " 2>&1\n";
				bufferedOutputStream.write(cmd.getBytes());
			}
			// Without exit the shell would keep waiting for input and the read loop below would
			// not finish.
			bufferedOutputStream.write("exit\n".getBytes());
			bufferedOutputStream.flush();
			String line = null;
			while ((line = bufferedReader.readLine()) != null) {
				ret.add(line);
			}
			process.waitFor();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			try {
				if (process != null) {
					// exitValue throws while the process is still running, and only in that case
					// is it destroyed.
					process.exitValue();
				}
			} catch (Exception e) {
				process.destroy();
			}
		}
		return ret;
	}

	/**
	 * 判断是否为平板
	 *
	 * @param context
	 * @return
	 */
	public static boolean isTablet(Context context) {
		if (context == null) {
			return false;
		}
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// The diagonal in inches is the pixel diagonal divided by 160 × density. Example:
		// 1080×1920 at density 3 gives about 2203 px / 480 ≈ 4.59 inches, so not a tablet; 6.5 or
		// more counts as a tablet.
		double x = Math.pow(dm.widthPixels, 2);
		double y = Math.pow(dm.heightPixels, 2);
		double screenInches = Math.sqrt(x + y) / (160 * dm.density);// 屏幕尺寸
		if (screenInches >= 6.5) {
			return true;
		}
		return false;
	}
	
	
	/**
	 * 判断用户名字符串是否包含特殊字符
	 * 
	 * @param str
	 *            字符串
	 * @return true包含 false不包含
	 */
	public static boolean containsSpecialChars(String str) {
		// find returns true if any single character from the set, ASCII or full-width punctuation,
		// appears anywhere in the string. Letters, digits, spaces, '-' and '_' are not in the set.
		// A null str throws.
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		return m.find();
	}
	
	
	/**
	 * 判断注册类型是否为手机号码
	 * 
	 * @param account
	 *            字符串
	 * @return true 是 false 否
	 */
	public static boolean isPhoneNumber(String account) {
		// Requires exactly 11 digits starting with 1 and a second digit from the listed set; for
		// example, "13000000000" matches and "12000000000" does not.
		String num_account = "^[1][3,4,5,7,8][0-9]{9}$";
		Pattern p=Pattern.compile(num_account);
	    Matcher m=p.matcher(account);
	    return m.matches();
	}
	
	
	/**
	 * 检测editext的变化 显示清空账号图标
	 *
	 * @param editText
	 *            输入框
	 * @param imageView
	 *            图标框
	 */
	public static void addTextWatcher(EditText editText,
			final ImageView imageView) {

		// EditText编辑状态监听
		editText.addTextChangedListener(new ImageVisibilityWatcher(imageView));

	}
}
