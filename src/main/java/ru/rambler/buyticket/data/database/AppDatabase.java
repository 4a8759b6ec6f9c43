package ru.rambler.buyticket.data.database;

import android.arch.b.b.e_2;

import ru.rambler.buyticket.data.database.dao.SessionNotificationDao;

public abstract class AppDatabase extends e_2 {

   /**
    * The DAO for the SessionNotification table.
    */
   public abstract SessionNotificationDao getSessionNotificationDao();

}
