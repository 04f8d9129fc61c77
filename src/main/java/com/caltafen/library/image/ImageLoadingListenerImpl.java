package com.caltafen.library.image;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/** The image loader's listener: nothing to do beyond the default display. */
class ImageLoadingListenerImpl extends SimpleImageLoadingListener {
}
