/*
 * Registration screen with phone, verification-code and password fields. buildContentView finds
 * the views and hands the send-code and submit clicks to listener classes. checkMobile, checkVCode
 * and checkPassword each validate one field, show a toast on the first failure, and return false.
 * requestGetVCode asks the server for a code of type "register", with separate success, cancel and
 * failure callbacks.
 */
package com.caltafen.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.library.utils.Common;
import com.caltafen.library.utils.NumberUtils;
import com.caltafen.library.utils.PatternUtils;

/**
 * 注册
 */
public class RegisterActivity extends BaseQuActivity {
	public static final String WAIT_RESULT = "WAIT_RESULT";

	EditText phoneEdit;
	EditText vCodeEdit;
	EditText passwordEdit;
	Button sendCodeButton;
	private Button registerButton;
	boolean  agreed = false;
	String  savedVCode = "";

	@Override
	protected int setContentLayout() {
		return R.layout.activity_register;
	}

	@Override
	protected void buildContentView() {

		CusTitleBarLayout titleBar = (CusTitleBarLayout) findViewById(R.id.cus_titlebar_layout);
		titleBar.setTitleBarListener(new RegisterTitleBarListener(this));

		// 手机号输入框
		phoneEdit = (EditText) findViewById(R.id.et_reg_phone);
		// 验证码输入框
		vCodeEdit = (EditText) findViewById(R.id.et_reg_vcode);
		// 密码
		passwordEdit = (EditText) findViewById(R.id.et_reg_password);

		// 发送验证码
		sendCodeButton = (Button) findViewById(R.id.bt_reg_send);
		// 注册
		registerButton = (Button) findViewById(R.id.bt_reg_submit);
		
		
		sendCodeButton.setOnClickListener(new RegisterVCodeClickListener(this));
		registerButton.setOnClickListener(new RegisterSubmitClickListener(this));

	}

	@Override
	protected void initViewData() {
	}

	/**
	 * 关闭输入法
	 * @param fragment
	 */
	public void closeInputMethod(Activity fragment) {
		try {
			// Hides the keyboard for the window of each of the three fields; any exception is only
			// logged.
			InputMethodManager imm = (InputMethodManager) fragment.getSystemService(Context.INPUT_METHOD_SERVICE);
			// 得到InputMethodManager的实例
			imm.hideSoftInputFromWindow(phoneEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			imm.hideSoftInputFromWindow(vCodeEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);

			imm.hideSoftInputFromWindow(passwordEdit.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			Log.d("", "关闭输入法异常");
		}
	}

	/**
	 * 检查密码输入是否正确
	 * @return
	 */
	final boolean checkPassword() {
		// Checks run in order and only the first failure is shown: empty, under 6, over 20, all
		// digits, then all letters. For example, "12345" fails on length, as does any 21-character
		// input.
		boolean res = false;
		String password = passwordEdit.getText().toString();
		if(password.length() == 0){
			showBlankToast("请输入登录密码");
		}else
		if (password.length() < 6) {
			showBlankToast("密码长度不能少于6位");
		}
		else if (password.length() > 20) {
			showBlankToast("密码长度不能大于20位");
		}
		else if (NumberUtils.checkAllDigits(password)) {
			showBlankToast("密码不能全为数字");
		}
		else if (Common.isPasswordAllLetter(password)) {
			showBlankToast("密码不能全为字母");
		}
		else {
			res = true;
		}
			return res;
	}
	/**
	 * 检测输入手机号是否可用
	 * @return
	 */
	final boolean checkMobile() {
		boolean res = false;
		// Spaces at either end are trimmed before PatternUtils.isMobile judges the number.
		String phoneNo = phoneEdit.getText().toString().trim();
		if (PatternUtils.isMobile(phoneNo)) {
			res = true;
		}else{
			showBlankToast("请输入正确的手机号码");
		}
		return res;
	}
	/**
	 * 检查输入的验证码格式
	 * @return
	 */
	final boolean checkVCode() {
		// Only checks that the code is non-empty and made of digits; its length is not limited
		// here.
		boolean res = false;
		String vCode = vCodeEdit.getText().toString();
		if(vCode.length() == 0){
			showBlankToast("请输入手机验证码");
		}
		else if(NumberUtils.checkAllDigits(vCode) == false){
			showBlankToast("验证码必须为数字");
		}else{
			res = true;
		}
		return res;
	}


	/**
	 * 请求验证码
	 * @param mobile
	 */
	public void requestGetVCode(String mobile) {
		// Success, cancel and failure each go to their own callback, built on this activity.
		ResponseCallback callback = new ResponseCallback(this,
				new RegisterVCodeSuccessCallback(this));
		callback.setCancel(new RegisterCancelCallback(this));
		callback.setFailure(new RegisterFailedCallback(this));
		ReqServerBus.requestGetVCode(this, mobile, "register", callback);



	}

	/**
	 * Built when the activity object is constructed, wrapping RegisterSuccessCallback.
	 */
	ResponseCallback vCodeCallback = new ResponseCallback(this,
			new RegisterSuccessCallback(this));


}
