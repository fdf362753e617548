/*
 * Concrete Room database for GamesDatabase: it opens the SQLite file at schema version 3, creates
 * or checks the game table, and hands out one lazily created GameDao per instance.
 * createOpenHelper wires a RoomOpenHelper delegate whose callbacks run on create, open, migration
 * and validation. The identity hash written into room_master_table on creation is what later opens
 * compare with the hash passed to RoomOpenHelper. The invalidation tracker watches the game table,
 * and clearAllTables empties it.
 */
package com.renvelia.video_game_pro.arp001.arp001;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import unnamed.GameDao;
import unnamed.GameDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GamesDatabase_Impl extends GamesDatabase {
  // Set lazily by gameDao; volatile so a DAO built on one thread is seen fully built by the
  // others.
  public volatile GameDao _gameDao;

  @NonNull
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 3, the same target that MIGRATION_1_3 in GamesDatabase reaches.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Runs only for a newly created file. The column list has to match onValidateSchema
        // exactly, because a copied or migrated file is checked against that list.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `game` (`uudd` INTEGER NOT NULL, `conver` TEXT, `is_fav` INTEGER NOT NULL, `genre` TEXT, `region` TEXT, `console` TEXT, `start_by` TEXT, `file_size` TEXT, `file_name` TEXT, `views` INTEGER NOT NULL, `download_link` TEXT, `game_pwd` TEXT, `fav_time_stamp` INTEGER NOT NULL, `last_play_time_stamp` INTEGER NOT NULL, `download_time_stamp` INTEGER NOT NULL, `real_game_file` TEXT, `fetch_link` TEXT, PRIMARY KEY(`uudd`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same string as the first hash passed to RoomOpenHelper below, so a file
        // created here passes the hash check on later opens.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abb43ce6c80a2a6b0bb55db74453649c')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // Only the game table is dropped and room_master_table stays; registered callbacks hear of
        // the destructive migration after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `game`");
        final List<? extends RoomDatabase.Callback> _callbacks = GamesDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = GamesDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before user callbacks run, so a
        // callback can already query and observe tables.
        GamesDatabase_Impl.this.mDatabase = _db;
        GamesDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = GamesDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        // Drops FTS sync triggers before any migration step; nothing recreates them here, since
        // onPostMigrate is empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase _db) {
        // Expected shape of game: name, type, not-null flag, primary-key position, default and
        // origin per column. Only uudd has key position 1, each INTEGER column is NOT NULL and
        // flagged true, and each TEXT column is nullable.
        final HashMap<String, TableInfo.Column> _columnsGame = new HashMap<String, TableInfo.Column>(17);
        _columnsGame.put("uudd", new TableInfo.Column("uudd", "INTEGER", true, 1, null, 1));
        _columnsGame.put("conver", new TableInfo.Column("conver", "TEXT", false, 0, null, 1));
        _columnsGame.put("is_fav", new TableInfo.Column("is_fav", "INTEGER", true, 0, null, 1));
        _columnsGame.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, 1));
        _columnsGame.put("region", new TableInfo.Column("region", "TEXT", false, 0, null, 1));
        _columnsGame.put("console", new TableInfo.Column("console", "TEXT", false, 0, null, 1));
        _columnsGame.put("start_by", new TableInfo.Column("start_by", "TEXT", false, 0, null, 1));
        _columnsGame.put("file_size", new TableInfo.Column("file_size", "TEXT", false, 0, null, 1));
        _columnsGame.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, 1));
        _columnsGame.put("views", new TableInfo.Column("views", "INTEGER", true, 0, null, 1));
        _columnsGame.put("download_link", new TableInfo.Column("download_link", "TEXT", false, 0, null, 1));
        _columnsGame.put("game_pwd", new TableInfo.Column("game_pwd", "TEXT", false, 0, null, 1));
        _columnsGame.put("fav_time_stamp", new TableInfo.Column("fav_time_stamp", "INTEGER", true, 0, null, 1));
        _columnsGame.put("last_play_time_stamp", new TableInfo.Column("last_play_time_stamp", "INTEGER", true, 0, null, 1));
        _columnsGame.put("download_time_stamp", new TableInfo.Column("download_time_stamp", "INTEGER", true, 0, null, 1));
        _columnsGame.put("real_game_file", new TableInfo.Column("real_game_file", "TEXT", false, 0, null, 1));
        _columnsGame.put("fetch_link", new TableInfo.Column("fetch_link", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGame = new HashSet<>(0);
        final HashSet _indicesGame = new HashSet<>(0);
        final TableInfo _infoGame = new TableInfo("game", _columnsGame, _foreignKeysGame, _indicesGame);
        // Reads the real columns, foreign keys and indices from the open file. Any difference,
        // e.g. a missing fetch_link column or a nullable views, fails validation, with both shapes
        // in the message.
        final TableInfo _existingGame = TableInfo.read(_db, "game");
        if (!_infoGame.equals(_existingGame)) {
          return new RoomOpenHelper.ValidationResult(false, "game(com.renvelia.video_game_pro.arp001.arp001.arp002.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "abb43ce6c80a2a6b0bb55db74453649c", "ab128a91f77f49c91edec7be7e98060c");
    // The factory from the configuration builds the SQLite helper with the configured file name
    // and the delegate above as its open callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, so callers must clear the table from a background
    // thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in one transaction, so a failure leaves the rows in place; endTransaction
      // in finally always closes it.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `game`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  @NonNull
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observes only the game table, with no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "game");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Registers GameDao against the converter list returned by GameDaoImpl.emptyList().
    _typeConvertersMap.put(GameDao.class, GameDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set getRequiredAutoMigrationSpecs() {
    // No auto-migrations are declared, so upgrades rely on MIGRATION_1_3 and the destructive
    // fallback set in GamesDatabase.
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List getAutoMigrations(
      @NonNull final Map autoMigrationSpecsMap) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public GameDao gameDao() {
    // Fast path with no lock once the DAO exists; the null check inside the lock stops two threads
    // from each constructing a GameDaoImpl.
    if (_gameDao != null) {
      return _gameDao;
    } else {
      synchronized(this) {
        if(_gameDao == null) {
          _gameDao = new GameDaoImpl(this);
        }
        return _gameDao;
      }
    }
  }
}
