package ru.rambler.popcorn.sdk.data;

import android.content.Context;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;

import ru.rambler.popcorn.sdk.domain.StringStorage;

/**
 * File util class for reading and writing strings
 */
public class FileStorage implements StringStorage {

    private Context context;

    public FileStorage(Context context) {
        this.context = context;
    }

    /**
     * Get string by id from string resources
     *
     * @param id of resource string
     * @return String from res
     */
    @Override
    public String getStringById(int id) {
        return context.getString(id);
    }

    /**
     * Read asset file as UTF-8 string
     *
     * @param id asset file name
     * @return file contents, or null on read error
     */
    @Override
    public String getString(String id) {
        String tContents = null;

        try {
            InputStream stream = context.getAssets().open(id);

            // Sizes the buffer from available(), which for asset streams is the remaining length;
            // a single read into it is assumed to fill it.
            int size = stream.available();
            byte[] buffer = new byte[size];
            stream.read(buffer);
            stream.close();
            tContents = new String(buffer, "UTF-8");
        } catch (IOException e) {
            // Any open or read failure leaves tContents null, so callers must handle a null
            // result.
            e.printStackTrace();
        }

        return tContents;
    }


    /**
     * Read string from file in the app files dir
     *
     * @param key file name
     * @return file contents, or empty string if the file does not exist
     */
    @Override
    public String getSavedString(String key) {
        File file = new File(context.getFilesDir(), key);
        // A missing file yields "" rather than null; an existing file goes through readFile, which
        // appends a newline after every line.
        return !file.exists() ? "" : readFile(file);
    }

    /**
     * Put string into file
     *
     * @param key   of store
     * @param value String data to put
     */
    @Override
    public void putString(String key, String value) {
        File file = new File(context.getFilesDir(), key);
        writeFile(file, value);
    }

    private static String readFile(File file) {
        StringBuilder text = new StringBuilder();

        try {
            BufferedReader br = new BufferedReader(new FileReader(file));
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    // Each line gets a trailing newline, so content written by putString (println)
                    // reads back with one newline at the end.
                    text.append(line).append("\n");
                }
            } finally {
                if (br != null) {
                    br.close();
                }
            }
        } catch (IOException e) {
            // On a read error the text gathered so far is returned, possibly partial or empty.
            e.printStackTrace();
        }

        return text.toString();
    }

    private static void writeFile(File file, String data) {
        try {
            // Passing false truncates any existing file, so each put replaces the whole content.
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file, false)));
            try {
                // println adds a line separator after the value.
                pw.println(data);
            } finally {
                if (pw != null) {
                    pw.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
