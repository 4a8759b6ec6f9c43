package ru.rambler.kassa.identity;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

import ru.rambler.buyticket.utils.DisplayUtils;

/**
 * This install's identity for the ticket API: a device id and an instance id made once and kept,
 * and the signature of a request time made from them.
 */
public class DeviceIdStore {
    private final SharedPreferences prefs;

    public DeviceIdStore(Context context) {
        prefs = context.getSharedPreferences("kassa_device", Context.MODE_PRIVATE);
    }

    /**
     * The first read makes a random UUID and saves it, and later reads return that same value.
     * apply writes to disk in the background.
     */
    private String stored(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            value = UUID.randomUUID().toString();
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }

    public String getId() {
        return stored("device_id");
    }

    public String getInstanceId() {
        return stored("instance_id");
    }

    /** The request time, in seconds. */
    public String getExpirationTime() {
        // Whole seconds, truncated: 1234567 ms gives "1234".
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /** SHA-256 of the device id and the given time. */
    public String hashWithSalt(String timestamp) {
        // The time is appended to the device id with no separator before hashing.
        return DisplayUtils.sha256Hex(getId() + timestamp);
    }
}
