/*
 * Sets up the global Universal Image Loader and builds resize URLs that point at a CDN prefix.
 */
package ru.rambler.buyticket.utils;

import android.content.Context;
import android.text.TextUtils;

public class ImageLoaderConfig {
    public static com.nostra13.universalimageloader.core.DisplayImageOptions createDefaultOptions() {
        return new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    public static void initImageLoader(Context context) {
        // Uses five loader threads at priority 3, serves tasks first-in first-out, and sets
        // memory-and-disk caching as the default display options. It must run before
        // ImageLoadUtils uses the loader.
        com.nostra13.universalimageloader.core.ImageLoaderConfiguration config = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context)
                .threadPoolSize(5)
                .threadPriority(3)
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.FIFO)
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(context))
                .defaultDisplayImageOptions(createDefaultOptions())
                .build();
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(config);
    }

    public static String buildResizedUrl(String urlIncludingProtocol, int width, int height) {
        String url = urlIncludingProtocol;
        if (!TextUtils.isEmpty(url)) {
            url = url.replace("://", "/");
            String prefix = "http://img.cdn.example/resize/";
            String size = "c" + width + "x" + height + "/";
            url = prefix + size + url;
        }
        return url;
    }
}
