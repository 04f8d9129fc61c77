/*
 * Configures the shared Universal Image Loader singleton and displays images through it. init must
 * run first, because it creates the cache directory and builds the configuration and the display
 * options that loadImage passes on; before init those options are null. cancleAllResources clears
 * the memory cache and destroys the singleton loader.
 */
package com.caltafen.library.image;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.caltafen.library.utils.ScreenUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;

import java.io.File;

public class ImageLoaderWapper {

	private static ImageLoaderConfiguration imageLoaderConfiguration;
	private static DisplayImageOptions displayImageOptions;

	private static ImageLoadingListener loadingListener;
	static {
		// One listener instance is shared by every loadImage call.
		loadingListener = new ImageLoadingListenerImpl();
	}

	/**
	 * 取消所有图片资源的下载
	 */
	public static void cancleAllResources() {
		ImageLoader imageLoader = ImageLoader.getInstance();
		imageLoader.clearMemoryCache();
		imageLoader.destroy();
	}

	public static void init(Context context) {
		String sdcardPath = Environment.getExternalStorageDirectory() + File.separator + "Quchaogu/cache";
		File imageLoaderCacheDir = new File(sdcardPath);
		if (!imageLoaderCacheDir.exists()) {
			imageLoaderCacheDir.mkdirs();
		}

		// Half of the VM's maximum heap goes to the LRU memory cache, so a 256 MB limit gives 128
		// MB; the value is cast to int for the cache constructor.
		long memoryCacheSize = Runtime.getRuntime().maxMemory() / 2;
		int screenW = ScreenUtils.getScreenW(context);
		int screenH = ScreenUtils.getScreenH(context);

		imageLoaderConfiguration = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(10)
				.discCache(new UnlimitedDiscCache(imageLoaderCacheDir))
				.memoryCache(new LruMemoryCache((int) memoryCacheSize)).memoryCacheExtraOptions(screenW, screenH)
				.build();
		ImageLoader.getInstance().init(imageLoaderConfiguration);
		// Images are cached in memory and on disc, and each load waits 100 ms before it starts.
		displayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true)
				.delayBeforeLoading(100)
				.build();
	}

	public static void loadImage(String imgUri, ImageView imgView) {
		ImageLoader.getInstance().displayImage(imgUri, imgView, displayImageOptions, loadingListener);
	}
}
