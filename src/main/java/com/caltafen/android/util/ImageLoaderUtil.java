/*
 * Creates one shared universal-image-loader instance on first use and configures it once: images
 * are cached in memory and on disc, decoding runs on a pool with one thread per available
 * processor, and memory holds a single size of each image.
 */
package com.caltafen.android.util;

import com.caltafen.android.QuApplication;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载工具类
 */
public class ImageLoaderUtil
{
	private static ImageLoader imageLoader = null;

	/**
	 * 使用universal-image-loader，缓存图片
	 * @param loader
	 */
	private static void initImageLoader(ImageLoader loader)
	{
		DisplayImageOptions displayImageOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true)
				.cacheOnDisc(true).build();

		// Memory cache is an LRU capped at 4 * 1024 * 1024 bytes (4 MB), with 480 by 320 as the
		// maximum decoded width and height kept in memory; the disc cache is capped at 10 * 1024 *
		// 1024 bytes (10 MB).
		loader.init(new ImageLoaderConfiguration.Builder(QuApplication.instance().getApplicationContext())
				.defaultDisplayImageOptions(displayImageOptions)
				.threadPoolSize(Runtime.getRuntime().availableProcessors()).denyCacheImageMultipleSizesInMemory()
				.memoryCache(new LruMemoryCache(4 * 1024 * 1024)).memoryCacheExtraOptions(480, 320)
				.discCacheSize(10 * 1024 * 1024).build());
	}
	
	/**
	 * Synchronized so that racing first calls configure the loader only once; every later call
	 * returns the same stored instance.
	 */
	public static synchronized ImageLoader getImageLoader(){
		if (imageLoader == null)
		{
			imageLoader = ImageLoader.getInstance();
			initImageLoader(imageLoader);
		}
		return imageLoader;
	}
}
