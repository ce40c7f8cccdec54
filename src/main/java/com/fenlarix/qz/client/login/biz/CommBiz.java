/*
 * Sends the client's account requests, including login, registration, SMS codes, device binding,
 * profile, password and phone changes, agreement text, app version and code lists, each as one
 * HttpAsynTask. Every public method keeps the same order: create the task with a server path, put
 * the form parameters, attach the caller's RequestCall, install a HandleResponse, then call
 * execute. The handler's putResponse picks one value out of the parsed response by a dotted key
 * such as "data.userInfo", stores it with setResultObject and returns the same JRDataResult it was
 * given. Methods return void, so callers get results only through the RequestCall they pass in.
 * Each request builds its own task; the only shared state is the static instance.
 */
package com.fenlarix.qz.client.login.biz;

import com.fenlarix.qz.client.login.model.CommCode;
import com.fenlarix.qz.client.login.model.UserModel;
import com.fenlarix.qz.client.login.model.VersionEntity;
import com.zaltemex.netowrk.HttpAsynTask;
import com.zaltemex.netowrk.HttpUtils;
import com.zaltemex.netowrk.listen.HandleResponse;
import com.zaltemex.netowrk.listen.RequestCall;
import com.zaltemex.tools.JRDataResult;

public class CommBiz {
	/**
	 * Created lazily by instance(); holds no request state, because every method builds a fresh
	 * task.
	 */
	private static CommBiz mInstance;

	/**
	 * Creates the object on the first call; each later call returns that same object.
	 */
	public static CommBiz instance() {
		if (mInstance == null) {
			mInstance = new CommBiz();
		}
		return mInstance;
	}

	/**
	 * 用户登陆
	 * 
	 * @param loginname
	 *            用户名
	 * @param pwd
	 *            密码
	 * @param ver
	 * @param call
	 */
	public void userLogin(String loginname, String pwd, int ver,
			RequestCall call) {
		HttpAsynTask httpAsynTask = new HttpAsynTask("/user/doLoginUser.do");
		httpAsynTask.putParam("loginname", loginname);
		httpAsynTask.putParam("loginpwd", pwd);
		// Most methods here add source=android; queryCommCode, getAgree and getVesion do not.
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				// The user record under the "data" key is parsed into a UserModel and becomes the
				// result object.
				UserModel mUserModel = client.getObject(UserModel.class, "data");
				mJRDataResult.setResultObject(mUserModel);
				return mJRDataResult;
			}
		});
		// Runs after the RequestCall and handler are set, so both are attached when the request is
		// sent.
		httpAsynTask.execute();
	}

	/**
	 * 用户注册
	 * 
	 * @param username
	 *            商户姓名
	 * @param mobile
	 *            注册用的手机号
	 * @param pwd
	 *            密码
	 * @param verifyCode
	 *            验证码
	 * @param recommendPhone
	 * @param identifyId
	 * @param call
	 */
	public void userRegister(String username, String mobile, String pwd,
			String verifyCode, String recommendPhone, int identifyId, RequestCall call) {
		HttpAsynTask httpAsynTask = new HttpAsynTask("/user/doSubmitRegister.do");
		httpAsynTask.putParam("mobile", mobile);
		httpAsynTask.putParam("pwd", pwd);
		// The confirmation field repwd gets the same pwd value, so one password argument fills
		// both fields.
		httpAsynTask.putParam("repwd", pwd);
		httpAsynTask.putParam("code", verifyCode);
		httpAsynTask.putParam("recommendPhone", recommendPhone);
		// The username argument goes out under the key merRealName.
		httpAsynTask.putParam("merRealName", username);
		httpAsynTask.putParam("identifyId", identifyId);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				// Registration parses the same "data" key as login into a UserModel.
				UserModel mUserModel = client.getObject(UserModel.class, "data");
				mJRDataResult.setResultObject(mUserModel);
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 查询公共代码
	 * @param commCode
	 * @param call
	 */
	public void queryCommCode(final String commCode, RequestCall call) {
		// commCode is final because the handler builds its lookup key from it.
		final HttpAsynTask httpAsynTask = new HttpAsynTask("/basedata/baseCodeMap4P.action");
		httpAsynTask.putParam("codeType", commCode);
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {

				// The list sits under a key named after the requested code type: for commCode
				// "bank" the path is "map.bank", and its items are parsed as CommCode. It reads
				// through httpAsynTask.getClient() rather than the client parameter, which is why
				// the task is final.
				mJRDataResult.setResultObject(httpAsynTask.getClient()
						.getList(CommCode.class, "map." + commCode));
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 查询短信接口
	 * 
	 * @param mobile
	 * @param call
	 */
	public void queryMsgCode(String mobile, RequestCall call) {
		final HttpAsynTask httpAsynTask = new HttpAsynTask("/user/doSendRegisterCode.do");
		httpAsynTask.putParam("mobile", mobile);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				// The result is the "message" string of the response, not a data object.
				mJRDataResult.setResultObject(httpAsynTask
						.getClient().getObject(String.class,
								"message"));
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 获取手机验证码
	 * 
	 * @param mobile
	 * @param call
	 */
	public void queryMsgCodePhone(String mobile, RequestCall call) {
		// Identical to queryMsgCode except for the server path.
		final HttpAsynTask httpAsynTask = new HttpAsynTask("/user/doSendCodeNow.do");
		httpAsynTask.putParam("mobile", mobile);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				mJRDataResult.setResultObject(httpAsynTask
						.getClient().getObject(String.class,
								"message"));
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 修改手机号验证码
	 * 
	 * @param mobile
	 * @param call
	 */
	public void queryMsgCodeChangePhone(String mobile, RequestCall call) {
		// Identical to queryMsgCode except for the server path.
		final HttpAsynTask httpAsynTask = new HttpAsynTask("/user/doSendCodeByChangeMobile.do");
		httpAsynTask.putParam("mobile", mobile);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				mJRDataResult.setResultObject(httpAsynTask
						.getClient().getObject(String.class,
								"message"));
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 绑定设备
	 * 
	 * @param card
	 *            身份证号
	 * @param call
	 */
	public void bindcard(String card, RequestCall call) {
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doDeviceBinding.do");
		// The card argument is sent under the key idCard.
		httpAsynTask.putParam("idCard", card);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				// Only data.status is kept, as an Integer; nothing else from the response reaches
				// the result.
				Integer status = client.getObject(Integer.class,
						"data.status");
				mJRDataResult.setResultObject(status);
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 获取用户信息
	 * 
	 * @param call
	 */
	public void getUserIndo(RequestCall call) {
		// Besides source, no parameters are sent; the result comes from data.userInfo.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/douploadUserInfo.do");
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				UserModel mUserModel = client.getObject(UserModel.class,
						"data.userInfo");
				mJRDataResult.setResultObject(mUserModel);
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 修改密码
	 * 
	 * @param oldPassword
	 * @param newPassword
	 * @param call
	 */
	public void changepwd(String oldPassword, String newPassword,
			RequestCall call) {
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doUpdatePwd.do");
		httpAsynTask.putParam("oldPwd", oldPassword);
		httpAsynTask.putParam("newPwd", newPassword);
		// repeatPwd receives newPassword again, so one new password fills both fields.
		httpAsynTask.putParam("repeatPwd", newPassword);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				// The raw response text becomes the result instead of a parsed field; changephone
				// and resetpwd do the same.
				mJRDataResult.setResultObject(client.getResponseStr());
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 修改手机号
	 * 
	 * @param newPhone
	 *            新手机号
	 * @param call
	 */
	public void changephone(String newPhone, RequestCall call) {
		HttpAsynTask httpAsynTask = new HttpAsynTask("/mbr/doSetPhone.do");
		// The new phone number is sent as "phone".
		httpAsynTask.putParam("phone", newPhone);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				mJRDataResult.setResultObject(client.getResponseStr());
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 获取注册协议
	 * 
	 * @param call
	 */
	public void getAgree(RequestCall call) {
		// No parameters are added to this request, not even source.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/etc/doLoadRegistAgreement.do");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				// The agreement text is read as a String from data.userRegAgreement.
				String mString = client.getObject(String.class,
						"data.userRegAgreement");
				mJRDataResult.setResultObject(mString);
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 验证验证码
	 * 
	 * @param phone
	 * @param code
	 * @param call
	 * 
	 */
	public void verifyPhone(String phone, String code, RequestCall call) {
		HttpAsynTask httpAsynTask = new HttpAsynTask("/user/checkVerifyCodeNEW.do");
		httpAsynTask.putParam("mobile", phone);
		httpAsynTask.putParam("code", code);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {

				mJRDataResult.setResultObject(mJRDataResult);
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 重设密码
	 * 
	 * @param phone
	 * @param pwd
	 * @param call
	 * 
	 */
	public void resetpwd(String phone, String pwd, RequestCall call) {
		HttpAsynTask httpAsynTask = new HttpAsynTask("/user/doSetNewPwd.do");
		// Only the new password and mobile are sent; unlike changepwd there is no old or repeat
		// password field.
		httpAsynTask.putParam("newPwd", pwd);
		httpAsynTask.putParam("mobile", phone);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				mJRDataResult.setResultObject(client.getResponseStr());
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 获取版本
	 * 
	 * @param call
	 */
	public void getVesion(RequestCall call) {
		// The only request here built with the two-argument constructor, passing true.
		HttpAsynTask httpAsynTask = new HttpAsynTask("/comm/index/doFindAppVersion.do", true);
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				// Version details are parsed from data.versionData into a VersionEntity.
				VersionEntity version = client.getObject(VersionEntity.class,
						"data.versionData");
				mJRDataResult.setResultObject(version);
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

	/**
	 * 获取证件类型或银行卡类型
	 * 
	 * @param typeNo
	 *            类型编号
	 * @param call
	 */
	public void getIdentify(String typeNo, RequestCall call) {
		// httpAsynTask is declared final because the handler reads the list through
		// httpAsynTask.getClient().
		final HttpAsynTask httpAsynTask = new HttpAsynTask("/comm/index/doGetCodeDetailById.do");
		httpAsynTask.putParam("typeNo", typeNo);
		httpAsynTask.putParam("source", "android");
		httpAsynTask.setHttpRequestCall(call);
		httpAsynTask.setHandleResponse(new HandleResponse() {
			@Override
			public JRDataResult putResponse(JRDataResult mJRDataResult,
					HttpUtils client) {
				// Items under "data.data" are parsed as CommCode, the same item type queryCommCode
				// returns.
				mJRDataResult.setResultObject(httpAsynTask.getClient()
						.getList(CommCode.class, "data.data"));
				return mJRDataResult;
			}
		});
		httpAsynTask.execute();
	}

}
