/*
 * Runs a password-reset screen: the user enters a mobile number, requests a verification code,
 * then submits that code with a new password. buildContentView binds the inputs and buttons,
 * prefills the mobile number from the application's user state, and gives each button a click
 * listener built around this activity. Each check method shows a toast and returns false on the
 * first rule that fails. Both server requests go through ReqServerBus with a ResponseCallback
 * whose handlers also hold this activity.
 */
package com.caltafen.android.ui.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.library.utils.NumberUtils;
import com.caltafen.library.utils.PatternUtils;

public class ForgetPwdActivity extends BaseQuActivity {

    boolean waiting = false;
    String pendingMobile = "";

    EditText mobileInput;
    Button vCodeButton;
    EditText vcodeInput;
    EditText newPwdInput;
    private Button submitButton;
    /**
     * Reads the raw text without trimming, so spaces count toward the length. Empty input is
     * reported before the length rule. The bounds are inclusive: 5 characters fail, 6 and 32 pass,
     * and 33 fail.
     */
    final boolean checkNewPwd() {
        String newPwdStr = newPwdInput.getText().toString();
        if (newPwdStr.length() == 0) {
            showBlankToast("请输入新密码");
            return false;
        } else if (newPwdStr.length() < 6 || newPwdStr.length() > 32) {
            showBlankToast("新密码长度应为6-32位");
            return false;
        }
        return true;
    }
    //检查验证码
    final boolean checkVCode() {

        // The code is not trimmed, and an empty value is rejected before the digit test, so
        // checkAllDigits only sees non-empty input. No length limit is enforced here.
        String vcode = vcodeInput.getText().toString();
        if (vcode.length() == 0) {
            showBlankToast("请输入手机验证码");
            return false;
        } else if (!NumberUtils.checkAllDigits(vcode)) {
            showBlankToast("验证码必须为数字");
            return false;
        }
        return true;
    }
    /**
     * Performs no validation; both password arguments are forwarded as given. The failure handler
     * is attached before the request is dispatched, so it is in place whatever response comes
     * back.
     */
    final void requestResetPwd(String mobile, String vCode, String newPwd, String newPwdConfirm) {
        ResponseCallback rspCB = new ResponseCallback(this, new ForgetPwdSuccessCallback(this));
        rspCB.setFailure(new ForgetPwdFailedCallback(this));
        ReqServerBus.requestForgetPwd(this, mobile, vCode, newPwd, newPwdConfirm, rspCB);
    }

    /**
     * Trims before the pattern test, so leading or trailing spaces in the field do not cause a
     * rejection.
     */
    final boolean checkMobile() {
        String mobileStr = mobileInput.getText().toString().trim();
        if (!PatternUtils.isMobile(mobileStr)) {
            showBlankToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * Server error codes that getErrMsg maps to specific messages.
     */
    public  static final int MOBILE_ERR_CODE = 10010;
    public static final int MOBILE_CODE_ERR_CODE = 10011;
    public  static final int MOBILE_NOT_EXIST_CODE = 10021;
    public static final int MOBILE_VCODE_EXPIRE_CODE = 10024;
    public static final int MOBILE_CODE_CHECK_ERR_CODE = 10018;

    public static final String WAIT_RESULT = "WAIT_RESULT";
    /**
     * Any code not listed keeps the default "system busy" text. For example, 10024 yields the
     * "fetch a new code" message, while 10019 falls through to the default.
     */
    public String getErrMsg(int errCode) {
        String errMsg = "系统繁忙，请重试";
        switch (errCode) {
            case MOBILE_CODE_ERR_CODE:
                errMsg = "验证码格式错误";
                break;
            case MOBILE_CODE_CHECK_ERR_CODE:
                errMsg = "验证码错误或已过期";
                break;
            case MOBILE_NOT_EXIST_CODE:
                errMsg = "该手机号不存在";
                break;
            case MOBILE_VCODE_EXPIRE_CODE:
                errMsg = "验证码过期，请重新获取验证码";
                break;
            case MOBILE_ERR_CODE:
                errMsg = "手机号格式错误";
                break;
        }
        return errMsg;
    }
    /**
     * The system service comes from the activity argument, but the window tokens come from this
     * activity's own input fields. Any exception, for example from inputs not yet bound, is logged
     * at debug level rather than propagated.
     */
    public void closeInputMethod(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mobileInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(vcodeInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(newPwdInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e) {
            Log.d("", "关闭输入法异常");
        }

    }

    @Override
    protected void buildContentView() {
        //布局关联
        CusTitleBarLayout titleBarLayout = (CusTitleBarLayout) findViewById(R.id.titlebar);
        titleBarLayout.setTitleBarListener(new ForgetPwdTitleListener(this));
        mobileInput = (EditText) findViewById(R.id.forgetpwd_mobile_input);
        vcodeInput = (EditText) findViewById(R.id.forgetpwd_vcode_input);
        newPwdInput = (EditText) findViewById(R.id.new_pwd_input);
        vCodeButton =  (Button) findViewById(R.id.forgetpwd_vocde_btn);
        submitButton = (Button) findViewById(R.id.forgetpwd_submit);
        ((QuApplication) getApplication()).getUserState();
        // The stored mobile is prefilled only when it is non-empty and parses above
        // zero. Otherwise the field stays blank.
        if (!TextUtils.isEmpty(QuApplication.instance().getUserState().getMobile())) {
            // Long.valueOf needs a decimal string. Parsing and writing the value back drops
            // leading zeros, so a stored "00123" would be shown as "123".
            long mobile = Long.valueOf(QuApplication.instance().getUserState().getMobile());
            if (mobile > 0) {
                mobileInput.setText(String.valueOf(mobile));
            }
        }
        vCodeButton.setOnClickListener(new VCodeClickListener(this));
        submitButton.setOnClickListener(new SubmitClickListener(this));
    }

    /**
     * Requests a code using the fixed scene string "fogetpswd". Unlike the reset request, this one
     * also registers a cancel handler, and its failure handler is a separate class from the one
     * the reset uses.
     */
    public void requestGetVCode(String mobile) {
        ResponseCallback rspCB = new ResponseCallback(this, new VCodeResponseCallback(this));
        rspCB.setFailure(new ForgetPwdFailedResetCallback(this));
        rspCB.setCancel(new ForgetPwdCancelCallback(this));
        ReqServerBus.requestGetVCode(this, mobile, "fogetpswd", rspCB);
    }
    @Override
    protected void initViewData() {

    }

    @Override
    protected int setContentLayout() {
        return R.layout.activity_forget_pwd;
    }
}
