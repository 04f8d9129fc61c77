/*
 * A feedback form where the user enters a comment, an optional contact number and pictures.
 * Tapping an image view goes through pickClickListener, and a result for request code 100 hands
 * the chosen image to uploadImage. uploadImage resizes the image and posts it. submitFeedback
 * posts the text, the contact and picUrls. Both requests go through HttpRequestHelper to the same
 * requestListener and carry different type numbers: 3010 for feedback, 3011 for images.
 * checkFeedback and isContactValid report problems through the inherited error panel.
 */
package com.caltafen.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.loopj.android.http.RequestParams;
import com.caltafen.android.R;
import com.caltafen.android.constant.RequestURL;
import com.caltafen.android.service.ErrorReport;
import com.caltafen.android.service.converter.GeneralConverter;
import com.caltafen.android.service.converter.StringConverter;
import com.caltafen.android.ui.view.CusTitleBarLayout;
import com.caltafen.library.http.HttpRequestHelper;
import com.caltafen.library.http.QuRequestListener;
import com.caltafen.library.http.RequestAttributes;
import com.caltafen.library.http.result.RequestTResult;
import com.caltafen.library.utils.ImageUtil;
import com.caltafen.library.utils.NumberUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public class FeedbackActivity extends BaseQuActivity {
    private EditText feedbackInput;
    private EditText contactInput;
    ImageView picView1, picView2, picView3;
    /**
     * Starts empty and is added to the feedback request only once it holds text.
     */
    String picUrls = "";
    /**
     * Holds the image from the last successful pick. uploadImage reads it.
     */
    Uri selectedImageUri = null;

    /**
     * One listener instance is shared by the image views that accept taps.
     */
    View.OnClickListener pickClickListener = new FeedbackImageClickListener(this);

    /**
     * One listener instance receives the results of both the feedback post and the image upload.
     */
    QuRequestListener<RequestTResult> requestListener = new FeedbackRequestListener(this);


    @Override
    protected int setContentLayout() {
        return R.layout.activity_feedback_ac;
    }

    @Override
    protected void initViewData() {

    }

    @Override
    protected void buildContentView() {
        CusTitleBarLayout titleBarLayout = (CusTitleBarLayout) findViewById(R.id.feedback_title_bar);
        titleBarLayout.setTitleBarListener(new FeedbackTitleListener(this));


        feedbackInput = (EditText) findViewById(R.id.feedback_input);
        contactInput = (EditText) findViewById(R.id.contact_input);
        picView1 = (ImageView) findViewById(R.id.img_1);
        picView2 = (ImageView) findViewById(R.id.img_2);
        picView3 = (ImageView) findViewById(R.id.img_3);
        picView1.setOnClickListener(pickClickListener);
        picView3.setOnClickListener(pickClickListener);
    }

    /**
     * Accepts trimmed text of 10 to 100 characters inclusive. For example, 9 characters gives the
     * too-short message and 101 gives the too-long one, and both return false.
     */
    final boolean checkFeedback() {
        String feedbackText = feedbackInput.getText().toString().trim();
        if (feedbackText.length() < 10) {
            showToast("意见反馈不能少于10个字");
        } else if (feedbackText.length() > 100) {
            showToast("意见反馈不能大于100个字");
        } else {
            return true;
        }

        return false;
    }

    /**
     * The contact is optional, so an empty field passes. Otherwise it needs at least 4 characters,
     * all digits: "123" and "12a4" fail, and "12345" passes.
     */
    final boolean isContactValid() {
        String contactText = contactInput.getText().toString().trim();
        boolean lastOkay = true;
        if (contactText.length() != 0) {
            if (contactText.length() < 4) {
                showToast("号码不正确");
                lastOkay = false;
            } else if (!NumberUtils.checkAllDigits(contactText)) {
                showToast("号码不正确");
                lastOkay = false;
            }
        }

        return lastOkay;
    }

    /**
     * Does not run checkFeedback or isContactValid itself. The caller decides whether the input is
     * valid before calling it.
     */
    final void submitFeedback() {

        String text = feedbackInput.getText().toString().trim();
        String contact = contactInput.getText().toString().trim();

        RequestAttributes<RequestTResult> requestAttributes =
                new RequestAttributes<RequestTResult>(mContext);
        requestAttributes.setUrl(RequestURL.URL_FEEDBACK);
        requestAttributes.setType(3010);
        requestAttributes.setConverter(new GeneralConverter());
        RequestParams params = new RequestParams();
        params.add("text", text);
        // The text is always sent. contact and pics are sent only when non-empty.
        if (contact.length() > 0) {
            params.add("contact", contact);
        }
        if (picUrls.length() > 0) {
            params.add("pics", picUrls);
        }

        requestAttributes.setParams(params);

        HttpRequestHelper.excutePostRequest(requestAttributes, requestListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only request code 100 is handled. It needs RESULT_OK and an intent carrying a data Uri,
        // so a cancelled pick does nothing.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK && intent != null && intent.getData() != null) {
                    selectedImageUri = intent.getData();
                    uploadImage();
                }
                break;
        }
    }

    private void uploadImage() {
        RequestAttributes requestAttributes =
                new RequestAttributes<>(mContext);
        // A StringConverter is used here, whereas the feedback post uses GeneralConverter.
        requestAttributes.setUrl(RequestURL.URL_API_UPLOAD_IMAGE1);
        requestAttributes.setType(3011);
        requestAttributes.setConverter(new StringConverter());

        try {
            byte[] imgBytes = ImageUtil.resizeImage(selectedImageUri, mContext);
            // If resizeImage returns null, no request is made.
            if (imgBytes != null) {
                InputStream inputStream = new ByteArrayInputStream(imgBytes);
                RequestParams params = new RequestParams();
                // The image goes out as the multipart field "x" with the file name "x.jpg".
                params.put("x", inputStream, "x.jpg");

                requestAttributes.setParams(params);

                HttpRequestHelper.excutePostRequest(requestAttributes, requestListener);

                inputStream.close();
            }

        } catch (Exception e) {
            // Any failure while resizing or sending is reported with the image Uri and printed. No
            // message is shown to the user.
            ErrorReport.reportException(e, selectedImageUri.toString());
            e.printStackTrace();
        }
    }

    public void closeInputMethod(Activity act) {
        try {
            InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS hides the keyboard unless it was forced open. Both inputs are tried,
            // and any exception is only logged.
            imm.hideSoftInputFromWindow(feedbackInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            imm.hideSoftInputFromWindow(contactInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            Log.d("", "关闭输入法异常");
        }
    }
}
