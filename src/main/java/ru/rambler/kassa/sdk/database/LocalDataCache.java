/*
 * Keeps the city rows and one user row through a schema rebuild: load reads them from the old
 * cities and users tables with raw SQL, and flush inserts them again after the tables have been
 * recreated. The two calls share the cities and user fields, so load must run before flush, and
 * flush then clears both fields. Rows that cannot be read are skipped. A failed read gives an
 * empty list or no user rather than an exception.
 */
package ru.rambler.kassa.sdk.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.rambler.kassa.sdk.domain.vo.City;
import ru.rambler.kassa.sdk.domain.vo.RamblerUser;

public class LocalDataCache {

    /**
     * Used for both the reads and the inserts; this class never opens or closes it.
     */
    private final SQLiteDatabase database;

    private List<City> cities;
    private RamblerUser user;

    public LocalDataCache(SQLiteDatabase database) {
        this.database = database;
    }

    protected void load() {
        // Both loaders catch their own exceptions, so after this call cities is never null, while
        // user is null when no usable row exists.
        cities = loadCities();
        user = loadUser();
    }

    protected void flush() {
        // Throws a NullPointerException if load has not run first, because cities would still be
        // null.
        saveCities(cities);
        this.cities = null;
        saveUser(user);
        this.user = null;
    }

    private List<City> loadCities() {
        Cursor cursor = null;
        try {
            List<City> cities = new ArrayList<>();
            // If the cities table does not exist, rawQuery throws, and the catch below turns that
            // into an empty list.
            cursor = database.rawQuery("SELECT * FROM cities", new String[]{});
            while (cursor.moveToNext()) {
                // getColumnIndex returns -1 when the old schema has no column of that name, and
                // the check below tests for that.
                int idCol = cursor.getColumnIndex("id");
                int nameCol = cursor.getColumnIndex("name");
                int currentCol = cursor.getColumnIndex("current");
                int timestampCol = cursor.getColumnIndex("timestamp");
                int typeCol = cursor.getColumnIndex("type");
                int latitudeCol = cursor.getColumnIndex("latitude");
                int longitudeCol = cursor.getColumnIndex("longitude");
                // A row is kept only if all seven columns exist and hold non-null values; a gap
                // drops just that row, not the whole list.
                if (idCol != -1 && !cursor.isNull(idCol) &&
                        nameCol != -1 && !cursor.isNull(nameCol) &&
                        currentCol != -1 && !cursor.isNull(currentCol) &&
                        timestampCol != -1 && !cursor.isNull(timestampCol) &&
                        typeCol != -1 && !cursor.isNull(typeCol) &&
                        latitudeCol != -1 && !cursor.isNull(latitudeCol) &&
                        longitudeCol != -1 && !cursor.isNull(longitudeCol)) {
                    int id = cursor.getInt(idCol);
                    //
                    // тип берём из базы только для города с id == 0,
                    // иначе тип = 0
                    //
                    int type = (id == 0) ? cursor.getInt(typeCol) : 0;
                    City city = new City.CityBuilder()
                            .withId(id)
                            .withName(cursor.getString(nameCol))
                            .withCurrent(cursor.getInt(currentCol) == 1)
                            .withTimestamp(cursor.getLong(timestampCol))
                            .withType(type)
                            .withLatitude(cursor.getDouble(latitudeCol))
                            .withLongitude(cursor.getDouble(longitudeCol))
                            .build();
                    cities.add(city);
                }
            }
            return cities;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached only after an exception, so any partly read list is thrown away.
        return Collections.emptyList();
    }

    private void saveCities(List<City> cities) {
        for (City city : cities) {
            ContentValues values = new ContentValues();
            values.put("id", city.getId());
            values.put("name", city.getName());
            values.put("current", city.isCurrent());
            values.put("timestamp", city.getTimestamp());
            values.put("type", city.getType());
            values.put("latitude", city.getLatitude());
            values.put("longitude", city.getLongitude());
            // Each city is its own insert; a -1 result from a failed insert is ignored and the
            // loop goes on.
            database.insert("cities", null, values);
        }
    }

    private RamblerUser loadUser() {
        Cursor cursor = null;
        try {
            RamblerUser user = null;
            cursor = database.rawQuery("SELECT * FROM users", new String[]{});
            // Only the first row is read, so any further users are lost in the rebuild.
            if (cursor.moveToNext()) {
                int emailCol = cursor.getColumnIndex("email");
                int rsidCol = cursor.getColumnIndex("rsid");
                int nameCol = cursor.getColumnIndex("name");
                int lastNameCol = cursor.getColumnIndex("lastName");
                int displayNameCol = cursor.getColumnIndex("displayName");
                int phoneCol = cursor.getColumnIndex("phone");
                int avatarCol = cursor.getColumnIndex("avatar");
                // Unlike the city read, null values are accepted here; only the presence of each
                // column is required.
                if (emailCol != -1 &&
                        rsidCol != -1 &&
                        nameCol != -1 &&
                        lastNameCol != -1 &&
                        displayNameCol != -1 &&
                        phoneCol != -1 &&
                        avatarCol != -1) {
                    user = new RamblerUser.Builder()
                            .withEmail(cursor.getString(emailCol))
                            .withRsid(cursor.getString(rsidCol))
                            .withName(cursor.getString(nameCol))
                            .withLastName(cursor.getString(lastNameCol))
                            .withDisplayName(cursor.getString(displayNameCol))
                            .withPhone(cursor.getString(phoneCol))
                            .withAvatar(cursor.getString(avatarCol))
                            .build();
                }
            }
            return user;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private void saveUser(RamblerUser user) {
        // Nothing is inserted when load found no usable user.
        if (user != null) {
            ContentValues values = new ContentValues();
            values.put("email", user.getEmail());
            values.put("rsid", user.getRsid());
            values.put("name", user.getName());
            values.put("lastName", user.getLastName());
            values.put("displayName", user.getDisplayName());
            values.put("phone", user.getPhone());
            values.put("avatar", user.getAvatar());
            database.insert("users", null, values);
        }
    }

}
