/*
 * Room database declaration whose single DAO accessor exposes session notification storage.
 */
package ru.rambler.buyticket.data.database;

import android.arch.persistence.room.RoomDatabase;

import ru.rambler.buyticket.data.database.dao.SessionNotificationDao;

public abstract class AppDatabase extends RoomDatabase {

   public abstract SessionNotificationDao getSessionNotificationDao();

}
