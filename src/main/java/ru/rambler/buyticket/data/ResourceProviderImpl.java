package ru.rambler.buyticket.data;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import ru.rambler.buyticket.domain.ResourceProvider;

/**
 * Strings and integers from the app's resources, and text files by name: getStringByName reads an
 * asset, getStringOrEmpty a file in the app files dir (the colour config the app saves there).
 */
public class ResourceProviderImpl implements ResourceProvider {

    private final Context context;

    public ResourceProviderImpl(Context context) {
        // Keeps the application context, not the passed one, so a provider built from an activity
        // does not hold that activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public String getString(int id) {
        return context.getString(id);
    }

    @Override
    public String getFormattedString(int resId, Object... formatArgs) {
        return context.getString(resId, formatArgs);
    }

    /** Null when the asset cannot be read. */
    @Override
    public String getStringByName(String name) {
        try {
            // read closes the asset stream, also when reading fails.
            return read(context.getAssets().open(name));
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int getInteger(int id) {
        return context.getResources().getInteger(id);
    }

    /** "" when the file does not exist or cannot be read. */
    @Override
    public String getStringOrEmpty(String resName) {
        File file = new File(context.getFilesDir(), resName);
        try {
            return file.exists() ? read(new FileInputStream(file)) : "";
        } catch (IOException e) {
            return "";
        }
    }

    private static String read(InputStream stream) throws IOException {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // InputStream.read returns -1 at end of stream. The loop also stops on a 0 count.
            for (int count; (count = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, count);
            }
            // Bytes are decoded only after all are read, so a multi-byte character split across
            // two 4096-byte chunks still decodes whole.
            return out.toString("UTF-8");
        } finally {
            // Closed in finally so the stream is released even when reading throws. An exception
            // from close replaces the read's exception.
            stream.close();
        }
    }
}
