/*
 * Configures the Universal Image Loader singleton and loads images into views through it. init
 * must run first, because it builds the shared configuration and the display options that
 * loadImage passes on every call. cancleAllResources clears the singleton's memory cache and then
 * destroys it.
 */
package com.caltafen.library.image;

import android.content.Context;
import android.os.Environment;
import android.widget.ImageView;

import com.caltafen.library.utils.ScreenUtils;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class ImageLoaderWrapper {

	private static ImageLoaderConfiguration config;
	private static DisplayImageOptions displayOptions;
	private static ImageLoadingListener loadingListener = new ImageLoadingCallback();

	public static void cancleAllResources() {
		ImageLoader imageloader = ImageLoader.getInstance();
		imageloader.clearMemoryCache();
		imageloader.destroy();
	}

	@SuppressWarnings("deprecation")
	public static void init(Context context) {
		// The disk cache lives in a folder under external storage, and the folder is created on
		// init if it is missing.
		String cache = Environment.getExternalStorageDirectory()
				+ java.io.File.separator + "SampleApp/cache";
		File cacheFile = new File(cache);
		if (!cacheFile.exists()) {
			cacheFile.mkdirs();
		}
		// The in-memory LRU cache gets half of the heap limit, in bytes; a 256 MB limit, for
		// example, gives 128 MB.
		long max_memory = Runtime.getRuntime().maxMemory() / 2;

		// The screen size caps the dimensions of bitmaps kept in the memory cache.
		int w = ScreenUtils.getScreenW(context), h = ScreenUtils
				.getScreenH(context);

		config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(10)
				.discCache(new UnlimitedDiskCache(cacheFile))
				.memoryCache(new LruMemoryCache((int) max_memory))
				.memoryCacheExtraOptions(w, h).build();

		ImageLoader imageloader = ImageLoader.getInstance();
		imageloader.init(config);

		// Images are cached in memory and on disk, and each load waits 100 ms before it starts.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true)
				.cacheOnDisc(true).delayBeforeLoading(100).build();

	}

	public static void loadImage(String imgUrl, ImageView imgView) {
		ImageLoader.getInstance().displayImage(imgUrl, imgView, displayOptions,
				loadingListener);
	}

}
