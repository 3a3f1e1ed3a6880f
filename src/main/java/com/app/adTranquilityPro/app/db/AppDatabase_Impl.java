/*
 * Concrete Room database behind AppDatabase. Room calls createOpenHelper to build the SQLite
 * helper around an open delegate, createInvalidationTracker to watch the tables in TABLES, and
 * onOpenDatabase once the file is open. After that, each DAO getter creates its DAO on first use
 * and returns that same object later. TABLES is shared by the tracker and clearAllTables, so a
 * table must be listed there to be both watched and cleared.
 */
package com.app.adTranquilityPro.app.db;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.app.adTranquilityPro.analytics.db.AnalyticsEventDao;
import com.app.adTranquilityPro.analytics.db.AnalyticsEventDao_Impl;
import com.app.adTranquilityPro.notificationblocker.db.BlockedNotificationDao;
import com.app.adTranquilityPro.notificationblocker.db.NotificationDao;
import com.app.adTranquilityPro.settingsmain.db.SettingsDao;
import com.app.adTranquilityPro.vpn.db.VpnLogDao;
import com.app.adTranquilityPro.vpn.db.VpnLogDaoImpl;
import com.app.adTranquilityPro.vpn.db.VpnStatsDao;
import com.app.adTranquilityPro.vpn.db.VpnStatsDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // These are the table names the invalidation tracker watches, and clearAllTables empties exactly
  // these, in this order.
  static final String[] TABLES = {"NotificationsTable", "vpn_log", "vpn_stats", "analytics_event", "filter_words"};

  // Each DAO field is volatile, so the unlocked first check in its getter sees a fully built DAO
  // published by another thread.
  public volatile AnalyticsEventDao_Impl _analyticsEventDao;

  public volatile VpnLogDaoImpl _vpnLogDao;

  public volatile SettingsDao _settingsDao;

  public volatile BlockedNotificationDao _notificationBlockerDao;

  public volatile VpnStatsDaoImpl _vpnStatsDao;

  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate is handed this database, and the two strings go to RoomOpenHelper as its
    // identity hash and legacy hash.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this, 6), "b90b77f676f927cdbf1aca28072aedf1", "bf149859f4922e7a341c5329dc88a517");
    // open helper configuration: context, database name and the Room open callback
    final Context _context = config.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_context);
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    // The factory from the configuration picks the concrete helper, and the Room callback runs
    // schema creation, validation and migration when the database is first opened.
    return config.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: there are no FTS shadow tables and no views, so only the base tables in
    // TABLES are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(NotificationDao.class, Collections.emptyList());
    _typeConvertersMap.put(VpnLogDao.class, Collections.emptyList());
    // Only the analytics DAO declares type converters, and Room checks that each listed converter
    // was supplied when the database was built.
    _typeConvertersMap.put(AnalyticsEventDao.class, AnalyticsEventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VpnStatsDao.class, Collections.emptyList());
    _typeConvertersMap.put(SettingsDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs and no auto-migrations, so schema changes depend only on
    // the migrations carried by the configuration.
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecsMap) {
    final List _autoMigrations = new ArrayList();
    return _autoMigrations;
  }

  @Override
  public final AnalyticsEventDao analyticsEventDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check under the lock stops two threads from each building one.
    if (_analyticsEventDao != null) {
      return _analyticsEventDao;
    } else {
      synchronized(this) {
        if(_analyticsEventDao == null) {
          _analyticsEventDao = new AnalyticsEventDao_Impl(this);
        }
        return _analyticsEventDao;
      }
    }
  }

  @Override
  public final SettingsDao settingsDao() {
    // Same double-checked pattern as analyticsEventDao, with every getter locking on this database
    // object.
    if (_settingsDao != null) {
      return _settingsDao;
    } else {
      synchronized(this) {
        if(_settingsDao == null) {
          _settingsDao = new SettingsDao(this);
        }
        return _settingsDao;
      }
    }
  }

  @Override
  public final NotificationDao notificationBlockerDao() {
    if (_notificationBlockerDao != null) {
      return _notificationBlockerDao;
    } else {
      synchronized(this) {
        if(_notificationBlockerDao == null) {
          // The NotificationDao getter returns a BlockedNotificationDao built on this database.
          _notificationBlockerDao = new BlockedNotificationDao(this);
        }
        return _notificationBlockerDao;
      }
    }
  }

  @Override
  public final VpnLogDao vpnLogDao() {
    if (_vpnLogDao != null) {
      return _vpnLogDao;
    } else {
      synchronized(this) {
        if(_vpnLogDao == null) {
          _vpnLogDao = new VpnLogDaoImpl(this);
        }
        return _vpnLogDao;
      }
    }
  }

  @Override
  public final VpnStatsDao vpnStatsDao() {
    if (_vpnStatsDao != null) {
      return _vpnStatsDao;
    } else {
      synchronized(this) {
        if(_vpnStatsDao == null) {
          _vpnStatsDao = new VpnStatsDaoImpl(this);
        }
        return _vpnStatsDao;
      }
    }
  }

  /** Room's open step: keeps the opened database and starts tracking its tables. */
  final void onOpenDatabase(final androidx.sqlite.db.SupportSQLiteDatabase db) {
    mDatabase = db;
    internalInitInvalidationTracker(db);
  }

  @Override
  public final void clearAllTables() {
    // Throws when called on the main thread, so callers must run this on a background thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction. If any DELETE throws, setTransactionSuccessful is
      // skipped and endTransaction in the finally block rolls every table back.
      super.beginTransaction();
      for (String table : TABLES) {
        // Rows are deleted but the tables remain, and the names come only from TABLES, quoted with
        // backticks.
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }
}
