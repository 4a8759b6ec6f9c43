package ru.rambler.kassa.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Text files bundled in assets. */
public class AssetUtils {
    /** The file's text (UTF-8), or null when there is no such asset. */
    public static String readAsset(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop reads 4 KB chunks until end of stream, and n is the number of bytes
            // actually read.
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding happens once all bytes are in, so a multi-byte character split across two
            // chunks stays whole.
            return out.toString("UTF-8");
        } catch (IOException e) {
            // Any read failure lands here, not only a missing file.
            return null;
        }
    }
}
