/*
 * Starts shares either through the system chooser or through a WeChat API object. share2Apps
 * validates its arguments and hands an ACTION_SEND intent to the chooser. wechatShare builds a
 * webpage message with a title, description and thumbnail, then sends it through the given IWXAPI.
 */
package com.caltafen.library.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

import java.lang.ref.SoftReference;

public class ShareUtils {

	public static final String DIG = "ShareUtils";
	
	/**
	 * 调用系统的图片分享
	 * @param context Activity对象
	 * @param subject 分享的主题
	 * @param imagePath 分享的图片路径
	 * @param title 分享动作的标题
	 */
	public static void share2Apps(final Activity context, String subject, String imagePath, String title) {
		
		// If any argument is missing, the method only logs and returns, so no chooser appears.
		if(context == null || StrUtils.isBlank(subject) || StrUtils.isBlank(imagePath) || StrUtils.isBlank(title)) {
			LogUtils.d(DIG, "参数有为空");
			return;
		}
			
		Intent intent = new Intent(Intent.ACTION_SEND);

		intent.setType("image/*");

		intent.putExtra(Intent.EXTRA_SUBJECT, subject);

		// The image path is passed as text, not as an attached stream.
		intent.putExtra(Intent.EXTRA_TEXT, imagePath);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent, title));

	}
	
	/**
	 * 微信分享
	 * @param wxapi
	 * @param scene 
	 * @param title 
	 * @param shareContent
	 * @param imgurl
	 * @param bmpThumb
	 */
	public static void wechatShare(IWXAPI wxapi, int scene, String title, String shareContent,String imgurl, Bitmap bmpThumb) {
		SoftReference<IWXAPI> wxapi_ = new SoftReference<IWXAPI>(wxapi);
		SoftReference<Bitmap> bmpThumb_ = new SoftReference<Bitmap>(bmpThumb);
		
		WXWebpageObject webpage = new WXWebpageObject();
		// The imgurl argument becomes the page link that the message opens.
		webpage.webpageUrl = imgurl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = title;
		msg.description = shareContent;
		
		msg.setThumbImage(bmpThumb_.get());
		
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds serves as the transaction id.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		
		// A scene of 0 sends to a chat session, and any other value posts to the timeline.
		req.scene = (scene == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline);
		// The request is sent only while the referenced API object is still non-null.
		if(wxapi_.get() != null) {
			wxapi_.get().sendReq(req);
		}
	}
	
}
