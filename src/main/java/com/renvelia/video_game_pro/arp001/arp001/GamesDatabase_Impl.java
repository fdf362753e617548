package com.renvelia.video_game_pro.arp001.arp001;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.f_2;
import androidx.room.n;
import androidx.room.u;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import m1.e_2;

import o1.g;
import o1.h_2;

import unnamed.GameDao;
import unnamed.GameDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GamesDatabase_Impl extends GamesDatabase {
  public volatile GameDao _gameDao;

  @NonNull
  @Override
  public h_2 i(f_2 config) {
    final u _openCallback = new u(config, new u.b_2(3) {
      @Override
      public void a(@NonNull final g _db) {
        // Creates the game table and the master table, then stores the schema hash under id 42.
        // That hash is the same literal passed first after this callback, and the two must stay
        // equal.
        _db.I("CREATE TABLE IF NOT EXISTS `game` (`uudd` INTEGER NOT NULL, `conver` TEXT, `is_fav` INTEGER NOT NULL, `genre` TEXT, `region` TEXT, `console` TEXT, `start_by` TEXT, `file_size` TEXT, `file_name` TEXT, `views` INTEGER NOT NULL, `download_link` TEXT, `game_pwd` TEXT, `fav_time_stamp` INTEGER NOT NULL, `last_play_time_stamp` INTEGER NOT NULL, `download_time_stamp` INTEGER NOT NULL, `real_game_file` TEXT, `fetch_link` TEXT, PRIMARY KEY(`uudd`))");
        _db.I("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.I("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abb43ce6c80a2a6b0bb55db74453649c')");
      }

      @Override
      public void b(@NonNull final g _db) {
        // Drops the table first, then tells each registered callback. The list is null when none
        // were registered.
        _db.I("DROP TABLE IF EXISTS `game`");
        final List<? extends RoomDatabase.b_2> _callbacks = GamesDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.b(_db);
          }
        }
      }

      @Override
      public void c(@NonNull final g _db) {
        final List<? extends RoomDatabase.b_2> _callbacks = GamesDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.a(_db);
          }
        }
      }

      @Override
      public void d(@NonNull final g _db) {
        GamesDatabase_Impl.this.a = _db;
        GamesDatabase_Impl.this.y(_db);
        final List<? extends RoomDatabase.b_2> _callbacks = GamesDatabase_Impl.this.h;
        if (_callbacks != null) {
          for (RoomDatabase.b_2 _callback : _callbacks) {
            _callback.c(_db);
          }
        }
      }

      @Override
      public void e(@NonNull final g _db) {
      }

      @Override
      public void f(@NonNull final g _db) {
        m1.b_2.b(_db);
      }

      @Override
      @NonNull
      public u.c g(@NonNull final g _db) {
        // Capacity 17 is the column count. Each entry mirrors a column of the CREATE TABLE above:
        // the boolean is true exactly for the NOT NULL columns, and the number after it is 1 only
        // for uudd, the primary key. A column changed in one place but not the other makes the
        // check below fail.
        final HashMap<String, e_2.a_2> _columnsGame = new HashMap<String, e_2.a_2>(17);
        _columnsGame.put("uudd", new e_2.a_2("uudd", "INTEGER", true, 1, null, 1));
        _columnsGame.put("conver", new e_2.a_2("conver", "TEXT", false, 0, null, 1));
        _columnsGame.put("is_fav", new e_2.a_2("is_fav", "INTEGER", true, 0, null, 1));
        _columnsGame.put("genre", new e_2.a_2("genre", "TEXT", false, 0, null, 1));
        _columnsGame.put("region", new e_2.a_2("region", "TEXT", false, 0, null, 1));
        _columnsGame.put("console", new e_2.a_2("console", "TEXT", false, 0, null, 1));
        _columnsGame.put("start_by", new e_2.a_2("start_by", "TEXT", false, 0, null, 1));
        _columnsGame.put("file_size", new e_2.a_2("file_size", "TEXT", false, 0, null, 1));
        _columnsGame.put("file_name", new e_2.a_2("file_name", "TEXT", false, 0, null, 1));
        _columnsGame.put("views", new e_2.a_2("views", "INTEGER", true, 0, null, 1));
        _columnsGame.put("download_link", new e_2.a_2("download_link", "TEXT", false, 0, null, 1));
        _columnsGame.put("game_pwd", new e_2.a_2("game_pwd", "TEXT", false, 0, null, 1));
        _columnsGame.put("fav_time_stamp", new e_2.a_2("fav_time_stamp", "INTEGER", true, 0, null, 1));
        _columnsGame.put("last_play_time_stamp", new e_2.a_2("last_play_time_stamp", "INTEGER", true, 0, null, 1));
        _columnsGame.put("download_time_stamp", new e_2.a_2("download_time_stamp", "INTEGER", true, 0, null, 1));
        _columnsGame.put("real_game_file", new e_2.a_2("real_game_file", "TEXT", false, 0, null, 1));
        _columnsGame.put("fetch_link", new e_2.a_2("fetch_link", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysGame = new HashSet<>(0);
        final HashSet _indicesGame = new HashSet<>(0);
        final e_2 _infoGame = new e_2("game", _columnsGame, _foreignKeysGame, _indicesGame);
        // Read from the open database. Any difference in columns, foreign keys or indices returns
        // false, with both layouts in the message.
        final e_2 _existingGame = e_2.a(_db, "game");
        if (!_infoGame.equals(_existingGame)) {
          return new u.c(false, "game(com.renvelia.video_game_pro.arp001.arp001.arp002.Game).\n"
                  + " Expected:\n" + _infoGame + "\n"
                  + " Found:\n" + _existingGame);
        }
        return new u.c(true, null);
      }
    }, "abb43ce6c80a2a6b0bb55db74453649c", "ab128a91f77f49c91edec7be7e98060c");
    final h_2.b_2 _sqliteConfig = h_2.b_2.a(config.a).d(config.b).c(_openCallback).b();
    final h_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public n h() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // "game" is the only table listed, matching the one table created above.
    return new n(this, _shadowTablesMap, _viewTables, "game");
  }

  @Override
  @NonNull
  public Map<Class<?>, List<Class<?>>> r() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(GameDao.class, GameDaoImpl.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set q() {
    // Both sets are empty. The only migration object in these files is MIGRATION_1_3.
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List k(
      @NonNull final Map autoMigrationSpecsMap) {
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  @Override
  public GameDao gameDao() {
    // The fast path reads the volatile field without locking. The lock and second null check make
    // sure only one GameDaoImpl is built per database.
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
