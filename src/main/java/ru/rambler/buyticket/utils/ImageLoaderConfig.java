package ru.rambler.buyticket.utils;

import android.content.Context;
import android.text.TextUtils;

public class ImageLoaderConfig {
    public static com.e.a.b.c_2 createDefaultOptions() {
        return new com.e.a.b.c_2.a_2()
                .a(true).b(true).a();
    }

    public static void initImageLoader(Context context) {
        com.e.a.b.e_2 config = new com.e.a.b.e_2.a_2(context)
                .a(5)
                .b(3)
                .a(com.e.a.b.a.g.FIFO)
                .a(new com.e.a.b.d.a_2(context))
                .a(createDefaultOptions())
                .a();
        com.e.a.b.d_2.a().a(config);
    }

    public static String buildResizedUrl(String urlIncludingProtocol, int width, int height) {
        String url = urlIncludingProtocol;
        if (!TextUtils.isEmpty(url)) {
            // Only the "://" after the scheme is replaced, so the scheme becomes a path segment of
            // the resize URL.
            url = url.replace("://", "/");
            String prefix = "http://img.cdn.example/resize/";
            String size = "c" + width + "x" + height + "/";
            url = prefix + size + url;
        }
        return url;
    }
}
