/*
 * Runs the login screen: a mobile input, a password input, a login button and a forgot-password
 * link. buildContentView prefills the mobile number from the user state when it matches the mobile
 * pattern, wires the listeners, and opens the private preferences file "clear_device_portfolio".
 * doLogin sends the request through ReqServerBus. onActivityResult passes a successful result back
 * to this activity's own caller when its intent asked for one.
 */
package com.caltafen.android.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.caltafen.android.QuApplication;
import com.caltafen.android.R;
import com.caltafen.android.bus.ReqServerBus;
import com.caltafen.android.constant.state.UserState;
import com.caltafen.android.listener.ResponseCallback;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.library.utils.PatternUtils;

public class LoginActivity extends BaseQuActivity {

    /**
     * Request code that onActivityResult checks for.
     */
    public static final int LOGIN_REQUEST_CODE = 10003;
    /**
     * Holds the same string as ForgetPwdActivity.WAIT_RESULT, so both constants name the same
     * intent extra.
     */
    public static final String WAI_RESULT = "WAIT_RESULT";
    ProgressDialog progressDialog = null;


    UserState userState;
    SharedPreferences devicePrefs;

    private EditText mobileInput;
    private EditText passwordInput;
    /**
     * Trims before the pattern test, matching the trimmed value doLogin sends.
     */
    final boolean checkMobile() {
        String mobileStr = mobileInput.getText().toString().trim();
        if (!PatternUtils.isMobile(mobileStr)) {
            showToast("请输入正确的手机号码");
            return false;
        }
        return true;
    }
    /**
     * Only emptiness is checked, so a password made only of spaces passes.
     */
    final boolean checkPassword() {
        if (passwordInput.getText().toString().length() > 0) {
            return true;
        } else {
            showToast("请输入登录密码");
            return false;
        }
    }

    final void doLogin() {
        // The mobile number is trimmed but the password is sent exactly as typed. The timestamp is
        // the current time in milliseconds, turned into a string by concatenation with "".
        String userName = mobileInput.getText().toString().trim();
        String userPd = passwordInput.getText().toString();
        String timeStamp = "" + System.currentTimeMillis();
        // The failure handler is registered before the request is sent.
        ResponseCallback rspCB = new ResponseCallback(this, new LoginSuccessCallback(this));
        rspCB.setFailure(new LoginFailedCallback(this));
        ReqServerBus.reqLogin(this, userName, timeStamp, userPd, rspCB);
    }

    @Override
    protected void buildContentView() {

        CusTitleBarLayout titleBarLayout = (CusTitleBarLayout) findViewById(R.id.login_titlebar);
        titleBarLayout.setTitleBarListener(new LoginTitleBarListener(this));
        mobileInput = (EditText) findViewById(R.id.account_input);
        passwordInput = (EditText) findViewById(R.id.account_pwd);
        UserState userState = ((QuApplication) getApplication()).getUserState();
        // Concatenating with "" turns a null mobile into the text "null", which then goes through
        // the same pattern test instead of throwing.
        String userID =userState.getMobile()+"";
        if (PatternUtils.isMobile(userID))
            mobileInput.setText(userState.getMobile()+"");
        else
            mobileInput.setText("");
        //登录按钮
        Button loginButton = (Button) findViewById(R.id.login_btn);
        loginButton.setOnClickListener(new LoginSubmitClickListener(this));
        //忘记密码
        TextView forgetPwd = (TextView) findViewById(R.id.forget_pwd);
        forgetPwd.setOnClickListener(new LoginForgetPwdClickListener(this));
        // Opens the private preferences file "clear_device_portfolio" and keeps it in a field for
        // later reads and writes.
        devicePrefs = mContext.getSharedPreferences("clear_device_portfolio", Context.MODE_PRIVATE);

    }
    /**
     * The window tokens come from this activity's two inputs. Exceptions are logged at debug level
     * rather than thrown.
     */
    public void closeInputMethod(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mobileInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch (Exception e) {
            Log.d("", "关闭输入法异常");
        }

    }
    @Override
    protected void initViewData() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code, or a result other than RESULT_OK, is ignored and the activity
        // stays open.
        if (requestCode == LOGIN_REQUEST_CODE && resultCode == RESULT_OK) {
            Intent intent = getIntent();
            // The extra defaults to 0 when absent, so only a positive WAIT_RESULT makes this
            // activity finish with RESULT_OK.
            int waitR = intent.getIntExtra(WAI_RESULT, 0);
            if (waitR > 0) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
    @Override
    protected int setContentLayout() {
        return R.layout.activity_login;
    }
}
