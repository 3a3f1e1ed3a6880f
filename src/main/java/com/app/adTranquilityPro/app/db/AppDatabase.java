/*
 * Declares the Room database as five abstract DAO accessors. AppDatabase_Impl supplies the open
 * helper, table tracking and one lazily built instance of each DAO.
 */
package com.app.adTranquilityPro.app.db;

import androidx.room.RoomDatabase;

import com.app.adTranquilityPro.analytics.db.AnalyticsEventDao;
import com.app.adTranquilityPro.notificationblocker.db.NotificationDao;
import com.app.adTranquilityPro.settingsmain.db.SettingsDao;
import com.app.adTranquilityPro.vpn.db.VpnLogDao;
import com.app.adTranquilityPro.vpn.db.VpnStatsDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AnalyticsEventDao analyticsEventDao();
    public abstract SettingsDao settingsDao();
    public abstract NotificationDao notificationBlockerDao();
    public abstract VpnLogDao vpnLogDao();
    public abstract VpnStatsDao vpnStatsDao();
}
