/*
 * Turns server response strings into result beans. Every parser first builds an org.json
 * JSONObject, which throws on null input or text that is not a JSON object, and then hands the
 * whole string to fastjson. Some parsers map the string directly. Others map it only when a "data"
 * object is present, and otherwise build a bean carrying just errmsg and errno. Exceptions are
 * printed and swallowed, so callers receive null instead and must check for it. All parsers are
 * static, and the singleton holds no state.
 */
package com.quatavo.sdk.core2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.quatavo.sdk.bean.BobbleResultInfo;
import com.quatavo.sdk.bean.CheckVersion;
import com.quatavo.sdk.bean.FindPasswordSetResultInfo;
import com.quatavo.sdk.bean.LoginOutResultInfo;
import com.quatavo.sdk.bean.LoginResultInfo;
import com.quatavo.sdk.bean.ObtainVerifyCodeResultBean;
import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.bean.PCPwdNoResultInfo;
import com.quatavo.sdk.bean.PCWalletResultInfo;
import com.quatavo.sdk.bean.PayInitResultInfo;
import com.quatavo.sdk.bean.PayRechargeResultInfo;
import com.quatavo.sdk.bean.PayResultInfo;
import com.quatavo.sdk.bean.PayUserInfoResultInfo;
import com.quatavo.sdk.bean.RegisterPhoneResultInfo;
import com.quatavo.sdk.bean.RegisterUserResultInfo;

import org.json.JSONObject;

public class ResponseParser {
	private static ResponseParser instance = null;
	private ResponseParser() {
	}

	/**
	 * Lazily creates the shared instance with a check, a lock and a recheck. No parse method needs
	 * this instance, since all of them are static.
	 */
	public static ResponseParser getInstance() {
		if (instance == null) {
			synchronized (ResponseParser.class) {
				if (instance == null) {
					instance = new ResponseParser();
				}
			}
		}
		return instance;
	}

	// 检测版本
	public static CheckVersion parseCheckVersion(String jsonStr) {
		CheckVersion retValue = null;
		try {
			// This object is built only to validate the input. A null, empty or malformed string
			// throws here, fastjson is skipped and the method returns null.
			new JSONObject(jsonStr);

			retValue = JSON.parseObject(jsonStr, CheckVersion.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retValue;
	}
	// 登录
	public static LoginResultInfo parseLoginResult(String jsonStr) {
		LoginResultInfo result = null;
		JSONObject jsonObject = null;
		try {
			jsonObject = new JSONObject(jsonStr);
			// optJSONObject returns null both when "data" is absent and when it holds a non-object
			// such as a string or an array. Either case takes the error branch.
			JSONObject dataJson = jsonObject.optJSONObject("data");
			if (dataJson != null) {
				// Maps the full response string rather than dataJson, so the bean receives the
				// top-level fields as well as data.
				result = JSON.parseObject(jsonStr, LoginResultInfo.class);
			}else{
				// getString throws when the key is missing. The bean is created only after both
				// reads, so a reply with no data and no errmsg or errno yields null. A numeric
				// errno such as 1001 is coerced to "1001".
				String errmsg = jsonObject.getString("errmsg");
				String errno = jsonObject.getString("errno");
				result = new LoginResultInfo();
				result.setErrmsg(errmsg);
				result.setErrno(errno);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	// 找回密码——设置密码【提交】
	public static FindPasswordSetResultInfo parseFindPasswordSetResult(
			String jsonStr) {
		FindPasswordSetResultInfo result = null;
		JSONObject jsonObject = null;
		JSONObject dataJson = null;
		try {
			// A null or empty string skips parsing altogether and returns null without raising any
			// exception.
			if (!TextUtils.isEmpty(jsonStr)) {
				jsonObject = new JSONObject(jsonStr);
				dataJson = jsonObject.optJSONObject("data");
				if (dataJson != null) {
					result = JSON.parseObject(jsonStr,
							FindPasswordSetResultInfo.class);
				} else {
					// The bean is created before the getString reads. So, unlike the login parser,
					// a missing errmsg or errno returns this empty bean instead of null.
					result = new FindPasswordSetResultInfo();
					String errmsg = jsonObject.getString("errmsg");
					String errno = jsonObject.getString("errno");

					// Both fields are copied only when both are non-empty. For example, errmsg ""
					// with errno "2" leaves the bean with neither field set.
					if (!TextUtils.isEmpty(errmsg)
							&& !TextUtils.isEmpty(errno)) {
						result.setErrmsg(errmsg);
						result.setErrno(errno);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	// 获取验证码
	public static ObtainVerifyCodeResultBean parseObtainVerifyCodeResult(
			String jsonStr) {
		ObtainVerifyCodeResultBean result = null;
		JSONObject jsonObject = null;
		JSONObject dataJson = null;
		try {
			if (!TextUtils.isEmpty(jsonStr)) {
				jsonObject = new JSONObject(jsonStr);
				dataJson = jsonObject.optJSONObject("data");
				if (dataJson != null) {
					result = JSON.parseObject(jsonStr,
							ObtainVerifyCodeResultBean.class);
				} else {
					// Same order as the find-password parser: the bean exists before the reads, so
					// a missing key returns it empty.
					result = new ObtainVerifyCodeResultBean();
					String errmsg = jsonObject.getString("errmsg");
					String errno = jsonObject.getString("errno");

					if (!TextUtils.isEmpty(errmsg)
							&& !TextUtils.isEmpty(errno)) {
						result.setErrmsg(errmsg);
						result.setErrno(errno);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	// 手机注册
	public static RegisterPhoneResultInfo parseRegisterPhoneResult(String jsonStr) {
		RegisterPhoneResultInfo result = null;
		JSONObject jsonObject = null;
		JSONObject dataJson = null;
		try {
			// Empty input returns null here, not an empty bean.
			if (!TextUtils.isEmpty(jsonStr)) {
				jsonObject = new JSONObject(jsonStr);
				dataJson = jsonObject.optJSONObject("data");
				if (dataJson != null) {
					result = JSON.parseObject(jsonStr,RegisterPhoneResultInfo.class);
				} else {
					result = new RegisterPhoneResultInfo();
					String errmsg = jsonObject.getString("errmsg");
					String errno = jsonObject.getString("errno");

					if (!TextUtils.isEmpty(errmsg) && !TextUtils.isEmpty(errno)) {
						result.setErrmsg(errmsg);
						result.setErrno(errno);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	// 用户注册
	public static RegisterUserResultInfo parseRegisterUserResult(String jsonStr) {
		RegisterUserResultInfo result = null;
		JSONObject jsonObject = null;
		JSONObject dataJson = null;
		try {
			// Only null is screened here. An empty string reaches the JSONObject constructor,
			// throws and is caught, so the result is null in both cases.
			if (jsonStr != null) {
				jsonObject = new JSONObject(jsonStr);
				dataJson = jsonObject.optJSONObject("data");
				if (dataJson != null) {
					result = JSON.parseObject(jsonStr,
							RegisterUserResultInfo.class);
				} else {
					// The reads come before the bean is created, so, as in the login parser, a
					// missing errmsg or errno returns null.
					String errmsg = jsonObject.getString("errmsg");
					String errno = jsonObject.getString("errno");
					result = new RegisterUserResultInfo();
					if (!TextUtils.isEmpty(errmsg)
							&& !TextUtils.isEmpty(errno)) {
						result.setErrmsg(errmsg);
						result.setErrno(errno);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	// 退出登录
	public static LoginOutResultInfo parseLoginOutResult(String jsonStr) {
		LoginOutResultInfo result = null;
		JSONObject jsonObject = null;
		JSONObject dataJson = null;
		try {
			// There is no emptiness check here, so null or empty input throws at this point and
			// the method returns null.
			jsonObject = new JSONObject(jsonStr);
			dataJson = jsonObject.optJSONObject("data");
			if (dataJson != null) {
				result = JSON.parseObject(jsonStr, LoginOutResultInfo.class);
			} else {
				// The bean is created first, so missing error keys still return an empty bean.
				result = new LoginOutResultInfo();
				String errmsg = jsonObject.getString("errmsg");
				String errno = jsonObject.getString("errno");

				if (!TextUtils.isEmpty(errmsg) && !TextUtils.isEmpty(errno)) {
					result.setErrmsg(errmsg);
					result.setErrno(errno);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return result;
	}

	// 支付初始化
	public static PayInitResultInfo parsePayInitResult(String jsonStr) {
		PayInitResultInfo retValue = null;
		try {
			// Same direct pattern as parseCheckVersion: any valid object is mapped whole, with no
			// split between data and errmsg.
			new JSONObject(jsonStr);
			retValue = JSON.parseObject(jsonStr, PayInitResultInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retValue;
	}

	// 支付用户信息
	public static PayUserInfoResultInfo parsePayUserInfoResult(String jsonStr) {
		PayUserInfoResultInfo retValue = null;
		try {
			new JSONObject(jsonStr);
			// Validation only. Any valid JSON object reaches fastjson even if it carries only
			// error fields.
			retValue = JSON.parseObject(jsonStr, PayUserInfoResultInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retValue;
	}

	// 支付下单
	public static PayResultInfo parsePayResult(String jsonStr) {
		PayResultInfo retValue = null;
		try {
			new JSONObject(jsonStr);
			// Invalid input gives null, while a valid object gives a bean whose unmapped fields
			// stay at their defaults.
			retValue = JSON.parseObject(jsonStr, PayResultInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retValue;
	}

	// 充值下单
	public static PayRechargeResultInfo parsePayRechargeResult(String jsonStr) {
		PayRechargeResultInfo retValue = null;
		try {
			new JSONObject(jsonStr);
			// Same validate-then-map steps as the other direct parsers.
			retValue = JSON.parseObject(jsonStr, PayRechargeResultInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retValue;
	}

	// 平台币信息
	public static PCWalletResultInfo parsePCWalletResult(String jsonStr) {
		PCWalletResultInfo retValue = null;
		try {
			new JSONObject(jsonStr);
			// Same validate-then-map steps, so callers see null only for unparseable input.
			retValue = JSON.parseObject(jsonStr, PCWalletResultInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retValue;
	}

	// 用户信息
	public static BobbleResultInfo parseBobbleResult(String jsonStr) {
		BobbleResultInfo retValue = null;
		try {
			new JSONObject(jsonStr);
			// The whole reply is mapped into one bean, including any nested objects it declares.
			retValue = JSON.parseObject(jsonStr, BobbleResultInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retValue;
	}

	// 平台币密码修改 【提交】
	public static PCPwdChangeResultInfo parsePCPwdChangeResult(String jsonStr) {
		PCPwdChangeResultInfo retValue = null;
		try {
			new JSONObject(jsonStr);
			// Validation only. A rejected password change still maps into a bean, through whatever
			// error fields the class declares.
			retValue = JSON.parseObject(jsonStr, PCPwdChangeResultInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retValue;
	}

	/**
	 * Direct mapping like the parsers above it, returning null only when the string is not a JSON
	 * object or mapping fails.
	 */
	public static PCPwdNoResultInfo parsePCPwdNoResult(String jsonStr) {
		PCPwdNoResultInfo retValue = null;
		try {
			new JSONObject(jsonStr);
			retValue = JSON.parseObject(jsonStr, PCPwdNoResultInfo.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return retValue;
	}
}
