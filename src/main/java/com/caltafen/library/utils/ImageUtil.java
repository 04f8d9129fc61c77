/*
 * Decodes images from a content Uri or a file path at reduced size, either into an ImageView or as
 * JPEG bytes. Each load makes two passes: a calc method reads only the image bounds and picks a
 * power-of-two sample size from the shared 600×600 limits, and a second decode then uses that
 * size. The Uri loads open the stream twice because the bounds pass consumes the first one.
 */
package com.caltafen.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class ImageUtil {

	private static int maxHeight = 600;
	private static int maxWidth = 600;

	private static int calcSampleSizeFromUri(Uri imageUri, Context context) {

		int sampleSize = 1;
		try {

			InputStream stream = context.getContentResolver()
					.openInputStream(imageUri);

			// 计算缩放比

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeStream(stream, null, options);
			stream.close();

			// Doubles the sample size until both scaled dimensions fall below the limits. A
			// 2000×1500 image gives 1000×750 at 2 and 500×375 at 4, so 4 is returned.
			while ((options.outWidth / sampleSize) >= ImageUtil.maxWidth
					|| (options.outHeight / sampleSize) >= ImageUtil.maxHeight) {
				sampleSize *= 2;
			}
		} catch (Exception e) {
			// If the stream cannot be opened or read, a fixed sample size of 4 is used.
			sampleSize = 4;
		}
		return sampleSize;
	}

	private static int calcSampleSizeFromPath(String path) {

		int sampleSize = 1;
		// 计算缩放比
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);

		// Uses the same doubling rule as the Uri version, but nothing here is caught.
		while ((options.outWidth / sampleSize) >= ImageUtil.maxWidth
				|| (options.outHeight / sampleSize) >= ImageUtil.maxHeight) {
			sampleSize *= 2;
		}

		return sampleSize;
	}

	public static byte[] resizeImage(Uri imageUri, Context context) {

		Bitmap bitmap = null;
		byte[] byteArray = null;
		try {

			InputStream stream = context.getContentResolver()
					.openInputStream(imageUri);

			// 计算缩放比

			BitmapFactory.Options options = new BitmapFactory.Options();
			// The sample size is computed on a separate stream before this one is decoded.
			options.inSampleSize = ImageUtil.calcSampleSizeFromUri(imageUri,
					context);
			bitmap = BitmapFactory.decodeStream(stream, null, options);

			stream.close();

			// 把ByteArrayStream转换成ByteArray

			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			// Re-encodes the bitmap as JPEG at quality 100. Any failure along the way, including a
			// null bitmap, leaves the returned array null.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
			byteArray = baos.toByteArray();

		} catch (Exception e) {
		}

		return byteArray;
	}

	public static void setImageSrc(ImageView imageView, Uri imageUri,
			Context context) {

		Bitmap bitmap = null;
		// Any exception is swallowed, and the view keeps whatever it showed before.
		try {

			InputStream stream = context.getContentResolver()
					.openInputStream(imageUri);

			// 计算缩放比

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = ImageUtil.calcSampleSizeFromUri(imageUri,
					context);
			bitmap = BitmapFactory.decodeStream(stream, null, options);

			stream.close();

			// 设置Imageview 的内容
			imageView.setImageBitmap(bitmap);

		} catch (Exception e) {
		}
	}

	public static void setImageSrc(ImageView imageView, String path) {

		BitmapFactory.Options options = new BitmapFactory.Options();
		// Unlike the Uri overload, nothing is caught here, and whatever decodeFile returns,
		// including null, is set on the view.
		options.inSampleSize = ImageUtil.calcSampleSizeFromPath(path);
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		imageView.setImageBitmap(bitmap);
	}
}
