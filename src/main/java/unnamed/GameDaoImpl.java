/*
 * Keeps the SQLite table game through Room, with one method per GameDao operation. Writes are
 * single UPDATE statements keyed by uudd or fetch_link; each runs in its own transaction and
 * returns the count of rows it touched. Reads come back in one of three forms: a List filled at
 * once, LiveData for one row, or a DataSource.Factory whose pages load later and reload when game
 * changes. Every whole-row read copies the seventeen columns onto a RomEntry in the same way. The
 * methods are linked by last_play_time_stamp and download_time_stamp: writes set those columns,
 * and several reads and writes test whether they are above or below 2.
 */
package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All work goes through the one RoomDatabase given to the constructor. The seven
 * SharedSQLiteStatement fields hold fixed-text updates that are compiled on first use and reused
 * afterwards. Any statement whose text depends on the length of an input list is built anew on
 * each call with StringUtil.
 */
public final class GameDaoImpl implements GameDao {
  /**
   * Supplies transactions, compiled statements and the invalidation tracker. Each
   * LimitOffsetDataSource and the getGame callable keep this reference so they can rerun their
   * queries after the method that built them has returned.
   */
  public final RoomDatabase __db;

  /**
   * Cached statement for addFavorite: placeholder 1 is fav_time_stamp and placeholder 2 is uudd.
   * acquire hands out the cached statement, or a newly compiled one while the cached one is held
   * elsewhere, so every user must release what it acquired.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetFavorite;

  /**
   * Cached statement for removeFavorite, with uudd as its only placeholder.
   */
  public final SharedSQLiteStatement __preparedStmtOfUnfavorite;

  /**
   * Cached statement for updateFetchLink: placeholder 1 is the new fetch_link and placeholder 2 is
   * uudd.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetFetchLink;

  /**
   * Cached statement for updateDownloadTime: placeholder 1 is the new download_time_stamp and
   * placeholder 2 is the fetch_link to match.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateDownloadTime;

  /**
   * Cached statement for getPlayCount, which resets one row chosen by uudd.
   */
  public final SharedSQLiteStatement __preparedStmtOfClearGame;

  /**
   * Cached statement for updateIds: placeholder 1 is the new last_play_time_stamp and placeholder
   * 2 is uudd.
   */
  public final SharedSQLiteStatement __preparedStmtOfUpdateLastPlayed;

  /**
   * Cached statement for countMatching: placeholder 1 is the new real_game_file and placeholder 2
   * is uudd.
   */
  public final SharedSQLiteStatement __preparedStmtOfSetRealGameFile;

  /**
   * Only creates the statement holders. createQuery runs the first time a statement is acquired,
   * so building this object runs no SQL.
   */
  public GameDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfSetFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // is_fav and fav_time_stamp are written together. favoriteGamesFactory selects is_fav = 1
        // and orders by fav_time_stamp descending, so the stamp given here decides where the row
        // appears, higher values first. Calling this again on a row that is already a favorite
        // only moves it.
        final String _query = "UPDATE game SET is_fav = 1,fav_time_stamp = ? WHERE uudd = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUnfavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets both columns back to 0, so the row leaves favoriteGamesFactory. A row that was not
        // a favorite still counts as touched if its uudd matches, because SQLite counts every row
        // the WHERE clause selects.
        final String _query = "UPDATE game SET is_fav = 0,fav_time_stamp = 0 WHERE uudd = ?";
        return _query;
      }
    };
    // Binding null stores SQL NULL. That takes the row out of every fetch_link IN (...) and
    // fetch_link = ? match, since NULL never equals a listed value.
    this.__preparedStmtOfSetFetchLink = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // fetch_link is the key matched by the IN-list queries in factoryByIds, factoryByPaths and
        // stampDownloadTime. Writing it here is what makes the row reachable by them.
        final String _query = "UPDATE game SET fetch_link = ? WHERE uudd = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateDownloadTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Writes only while the stored stamp is below 2, so the first stamp of 2 or more stays.
        // Later calls for the same fetch_link change nothing and return 0. Rows reset by
        // getPlayCount have stamp 0 and can be stamped again once updateFetchLink gives them a
        // fetch_link.
        final String _query = "UPDATE game SET download_time_stamp = ? WHERE fetch_link = ?   AND download_time_stamp < 2";
        return _query;
      }
    };
    this.__preparedStmtOfClearGame = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Resets both the play stamp and the download stamp to 0 and sets real_game_file and
        // fetch_link to NULL. is_fav and fav_time_stamp are left alone, so a cleared favorite
        // stays in favoriteGamesFactory. With last_play_time_stamp at 0 the row drops out of
        // allGamesFactory, gamesFactoryByConsole and getConsoleNames. With fetch_link NULL it no
        // longer matches factoryByIds, factoryByPaths or the two download-stamping updates.
        final String _query = "UPDATE game SET last_play_time_stamp = 0,download_time_stamp = 0,real_game_file=NULL,fetch_link=NULL WHERE uudd = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateLastPlayed = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Unconditional, unlike the download stamp: any value overwrites the old one. A value
        // above 2 puts the row into the last-played queries, newest first. A value below 2 takes
        // it out of them and lets listByConsoles pick it again.
        final String _query = "UPDATE game SET last_play_time_stamp = ? WHERE uudd = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetRealGameFile = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets real_game_file on the row with a given uudd; binding null clears it. None of the
        // queries in this class filter on this column; reads only copy it into setScreenshot.
        final String _query = "UPDATE game SET real_game_file = ? WHERE uudd = ?";
        return _query;
      }
    };
  }

  /**
   * Returns the shared immutable empty list from Collections. Adding to it throws
   * UnsupportedOperationException, so a caller that needs a list to fill must copy it first.
   */
  public static  List emptyList() { return Collections.emptyList(); }

  /**
   * Marks the row whose uudd equals fromTimestamp as a favorite, with fav_time_stamp set to
   * toTimestamp. Returns how many rows the UPDATE touched, 0 when no uudd matches. For example,
   * addFavorite(42, 1000) binds 1000 to placeholder 1 and 42 to placeholder 2.
   */
  @Override
  public int addFavorite(final long fromTimestamp, final long toTimestamp) {
    // Room's check that this blocking call is not made inside a suspending coroutine transaction;
    // if it is, the check throws instead of running the update.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFavorite.acquire();
    // Placeholder order follows the SQL, not the parameter list. fav_time_stamp comes before uudd
    // in the statement, so toTimestamp is bound first.
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, toTimestamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, fromTimestamp);
    // The outer finally hands the statement back to its holder whether the update succeeds or
    // throws, so the next acquire can reuse it.
    try {
      __db.beginTransaction();
      try {
        // The number of rows SQLite reports for this UPDATE. If it throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the transaction back.
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetFavorite.release(_stmt);
    }
  }

  /**
   * Returns each distinct genre of one console, in no guaranteed order because the query has no
   * ORDER BY. A NULL genre appears once as a null element. A null console binds NULL, and console
   * = NULL is never true, so the list comes back empty.
   */
  @Override
  public List listGamesByConsole(final String console) {
    final String _sql = "SELECT DISTINCT genre FROM game WHERE console = ?";
    // Takes a pooled query object with room for one argument. It goes back to the pool in the
    // inner finally, so nothing may use it after this method returns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    // Checked before the transaction starts, so a rejected call opens nothing.
    __db.assertNotSuspendingTransaction();
    // The read runs inside a transaction that is marked successful only after every row has been
    // copied.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // getCount sizes the list up front; the loop then adds exactly one element per result row.
        final List _result = new ArrayList(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // Column 0 is the only selected column, genre.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        // Reached only when the whole cursor has been read. An exception from the loop skips this,
        // and endTransaction then ends the transaction unmarked.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        // The cursor and the pooled query are released even when reading fails, before the outer
        // finally ends the transaction.
        _cursor.close();
        _statement.release();
      }
    } finally {
      // Runs last on every path, after the cursor and query are released.
      __db.endTransaction();
    }
  }

  /**
   * Pages every row with is_fav = 1, latest fav_time_stamp first; rows with equal stamps come in
   * no guaranteed order. addFavorite and removeFavorite decide which rows appear.
   */
  @Override
  public DataSource.Factory favoriteGamesFactory() {
    final String _sql = "SELECT * FROM game WHERE is_fav = 1 ORDER BY fav_time_stamp DESC";
    // No arguments to bind. The factory captures this query object and every data source it
    // creates reuses it, so it is not released here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The paging library calls create for a first data source and again each time the previous one
    // is invalidated. Each call wraps the same query in a new LimitOffsetDataSource.
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        // LimitOffsetDataSource counts rows and loads pages by running this query with LIMIT and
        // OFFSET inside a transaction. It registers at once to be invalidated by any change to
        // table game, including the updates in this class.
        return new LimitOffsetDataSource(__db, _statement, true, true, "game") {
          @Override
          public List convertRows(Cursor cursor) {
            // Column positions are looked up by name on every page. Each lookup throws if the
            // result lacks that column, so renaming a column in the schema must be mirrored here
            // and in every other mapper in this class.
            final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            // Capacity comes from getCount, which for a page is at most the page size given by
            // LIMIT.
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
              final RomEntry _item;
              _item = new RomEntry();
              // Each column goes to one RomEntry setter: uudd to setCount, conver to setLabel,
              // is_fav to setEnabled, genre to setDeveloper, region to setAlternateName, console
              // to setSystem, start_by to setCover, file_size to setDescription, file_name to
              // setTitle, views to setTimestamp, download_link to setFilePath, game_pwd to
              // setArchiveName, fav_time_stamp to setSize, last_play_time_stamp to setDownloads,
              // download_time_stamp to setOrderIndex, real_game_file to setScreenshot, and
              // fetch_link to setSource.
              final long _tmpUudd;
              _tmpUudd = cursor.getLong(_cursorIndexOfUudd);
              _item.setCount(_tmpUudd);
              final String _tmpConver;
              // Text columns are checked with isNull so that SQL NULL becomes Java null. The
              // numeric columns are read with getInt or getLong without that check.
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setLabel(_tmpConver);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              // is_fav is stored as an integer. Any nonzero value reads as true and 0 reads as
              // false.
              _tmpIsFav = _tmp != 0;
              _item.setEnabled(_tmpIsFav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setDeveloper(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setAlternateName(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setSystem(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setCover(_tmpStartBy);
              // file_size is read as text, not as a number, and passed to setDescription as a
              // String.
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setDescription(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setTitle(_tmpFileName);
              final long _tmpViews;
              // views is the column that listByConsoles compares with 10000 and that
              // searchGamesFactory sorts by.
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setTimestamp(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setFilePath(_tmpDownloadLink);
              final String _tmpGamePwd;
              if (cursor.isNull(_cursorIndexOfGamePwd)) {
                _tmpGamePwd = null;
              } else {
                _tmpGamePwd = cursor.getString(_cursorIndexOfGamePwd);
              }
              _item.setArchiveName(_tmpGamePwd);
              // download_time_stamp, read a few lines below, is the column that factoryByIds,
              // listByConsoles and the download-stamping updates compare with 2.
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setSize(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setDownloads(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setOrderIndex(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setScreenshot(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setSource(_tmpFetch_link);
              // Elements keep the cursor order, which is the query's fav_time_stamp order.
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages rows whose fetch_link is in ids and whose download_time_stamp is above 2, newest stamp
   * first. With ids ["x", "y"] the SQL becomes SELECT * FROM game WHERE fetch_link IN (?,?)  AND
   * download_time_stamp > 2 ORDER BY download_time_stamp DESC, and x and y are bound to
   * placeholders 1 and 2.
   */
  @Override
  public DataSource.Factory factoryByIds(final ArrayList ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE fetch_link IN (");
    // A null list still gets one placeholder, bound to NULL below, so the SQL stays well formed
    // and matches no row. An empty list adds no placeholders and binds nothing.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND download_time_stamp > 2 ORDER BY download_time_stamp DESC");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the argument count is just the list size.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The raw ArrayList is cast to ArrayList<String>, so every element must be a String or the
      // loop throws ClassCastException. Null elements bind NULL and match no row. Values fill
      // placeholders from 1 upward in list order.
      for (String _item : (ArrayList<String>)ids) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // Values are bound before the factory exists, so changing ids after this call does not change
    // which rows later pages load.
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        return new LimitOffsetDataSource(__db, _statement, true, true, "game") {
          // Same column-to-setter mapping as favoriteGamesFactory; pages arrive in descending
          // download_time_stamp order.
          @Override
          public List convertRows(Cursor cursor) {
            final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
              final RomEntry _item;
              _item = new RomEntry();
              final long _tmpUudd;
              _tmpUudd = cursor.getLong(_cursorIndexOfUudd);
              _item.setCount(_tmpUudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setLabel(_tmpConver);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIsFav = _tmp != 0;
              _item.setEnabled(_tmpIsFav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setDeveloper(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setAlternateName(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setSystem(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setCover(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setDescription(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setTitle(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setTimestamp(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setFilePath(_tmpDownloadLink);
              final String _tmpGamePwd;
              if (cursor.isNull(_cursorIndexOfGamePwd)) {
                _tmpGamePwd = null;
              } else {
                _tmpGamePwd = cursor.getString(_cursorIndexOfGamePwd);
              }
              _item.setArchiveName(_tmpGamePwd);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setSize(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setDownloads(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setOrderIndex(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setScreenshot(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setSource(_tmpFetch_link);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages rows whose fetch_link is one of the given strings, ordered by file_name ascending. The
   * placeholders are built as in factoryByIds: a null list gives one NULL placeholder and no rows,
   * and an empty list gives none.
   */
  @Override
  public DataSource.Factory factoryByPaths(final ArrayList genres) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE fetch_link IN (");
    final int _inputSize = genres == null ? 1 : genres.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Unlike factoryByIds there is no timestamp condition, so a row matches as soon as
    // updateFetchLink has set its fetch_link, whatever its stamps.
    _stringBuilder.append(") ORDER BY file_name ASC");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (genres == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Elements fill placeholders from 1 upward; each one must be a String.
      for (String _item : (ArrayList<String>)genres) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        return new LimitOffsetDataSource(__db, _statement, true, true, "game") {
          // Same column mapping as favoriteGamesFactory, with rows in file_name order.
          @Override
          public List convertRows(Cursor cursor) {
            final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
              final RomEntry _item_1;
              _item_1 = new RomEntry();
              final long _tmpUudd;
              _tmpUudd = cursor.getLong(_cursorIndexOfUudd);
              _item_1.setCount(_tmpUudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item_1.setLabel(_tmpConver);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIsFav = _tmp != 0;
              _item_1.setEnabled(_tmpIsFav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item_1.setDeveloper(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item_1.setAlternateName(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item_1.setSystem(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item_1.setCover(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item_1.setDescription(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item_1.setTitle(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item_1.setTimestamp(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item_1.setFilePath(_tmpDownloadLink);
              final String _tmpGamePwd;
              if (cursor.isNull(_cursorIndexOfGamePwd)) {
                _tmpGamePwd = null;
              } else {
                _tmpGamePwd = cursor.getString(_cursorIndexOfGamePwd);
              }
              _item_1.setArchiveName(_tmpGamePwd);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item_1.setSize(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item_1.setDownloads(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item_1.setOrderIndex(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item_1.setScreenshot(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item_1.setSource(_tmpFetch_link);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns, at once, up to 60 rows chosen at random from the given consoles. Only rows with both
   * download_time_stamp and last_play_time_stamp below 2 and views above 10000 qualify. With
   * consoles ["a", "b"] the SQL ends console IN (?,?) AND download_time_stamp < 2  AND
   * last_play_time_stamp < 2 AND views > 10000 ORDER BY RANDOM() LIMIT 60, so two calls can return
   * different rows in a different order.
   */
  @Override
  public List listByConsoles(final String[] consoles) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE console IN (");
    // A null array still yields one placeholder bound to NULL, which matches no row, so the result
    // is an empty list.
    final int _inputSize = consoles == null ? 1 : consoles.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // The two appends join into one WHERE clause. The leading spaces of the second piece keep its
    // AND apart from the 2 that ends the first.
    _stringBuilder.append(") AND download_time_stamp < 2");
    _stringBuilder.append("  AND last_play_time_stamp < 2 AND views > 10000 ORDER BY RANDOM() LIMIT 60 ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (consoles == null) {
      _statement.bindNull(_argIndex);
    } else {
      // Each console fills the next placeholder, starting at 1; null entries bind NULL and select
      // nothing.
      for (String _item : consoles) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // Unlike the DISTINCT lookups, this read opens no explicit transaction. The cursor is read
    // right here and closed in the finally.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, because this cursor holds the whole result rather than
      // one page.
      final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(_cursor, "uudd");
      final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(_cursor, "conver");
      final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
      final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(_cursor, "console");
      final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(_cursor, "start_by");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
      final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
      final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
      final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "download_link");
      final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(_cursor, "game_pwd");
      final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time_stamp");
      final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time_stamp");
      final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "download_time_stamp");
      final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "real_game_file");
      final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_link");
      // At most 60 elements, given the LIMIT.
      final List _result = new ArrayList(_cursor.getCount());
      // Same column mapping as favoriteGamesFactory.
      while(_cursor.moveToNext()) {
        final RomEntry _item_1;
        _item_1 = new RomEntry();
        final long _tmpUudd;
        _tmpUudd = _cursor.getLong(_cursorIndexOfUudd);
        _item_1.setCount(_tmpUudd);
        final String _tmpConver;
        if (_cursor.isNull(_cursorIndexOfConver)) {
          _tmpConver = null;
        } else {
          _tmpConver = _cursor.getString(_cursorIndexOfConver);
        }
        _item_1.setLabel(_tmpConver);
        final boolean _tmpIsFav;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsFav);
        _tmpIsFav = _tmp != 0;
        _item_1.setEnabled(_tmpIsFav);
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        _item_1.setDeveloper(_tmpGenre);
        final String _tmpRegion;
        if (_cursor.isNull(_cursorIndexOfRegion)) {
          _tmpRegion = null;
        } else {
          _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
        }
        _item_1.setAlternateName(_tmpRegion);
        final String _tmpConsole;
        if (_cursor.isNull(_cursorIndexOfConsole)) {
          _tmpConsole = null;
        } else {
          _tmpConsole = _cursor.getString(_cursorIndexOfConsole);
        }
        _item_1.setSystem(_tmpConsole);
        final String _tmpStartBy;
        if (_cursor.isNull(_cursorIndexOfStartBy)) {
          _tmpStartBy = null;
        } else {
          _tmpStartBy = _cursor.getString(_cursorIndexOfStartBy);
        }
        _item_1.setCover(_tmpStartBy);
        final String _tmpFileSize;
        if (_cursor.isNull(_cursorIndexOfFileSize)) {
          _tmpFileSize = null;
        } else {
          _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
        }
        _item_1.setDescription(_tmpFileSize);
        final String _tmpFileName;
        if (_cursor.isNull(_cursorIndexOfFileName)) {
          _tmpFileName = null;
        } else {
          _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        }
        _item_1.setTitle(_tmpFileName);
        final long _tmpViews;
        _tmpViews = _cursor.getLong(_cursorIndexOfViews);
        _item_1.setTimestamp(_tmpViews);
        final String _tmpDownloadLink;
        if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
          _tmpDownloadLink = null;
        } else {
          _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
        }
        _item_1.setFilePath(_tmpDownloadLink);
        final String _tmpGamePwd;
        if (_cursor.isNull(_cursorIndexOfGamePwd)) {
          _tmpGamePwd = null;
        } else {
          _tmpGamePwd = _cursor.getString(_cursorIndexOfGamePwd);
        }
        _item_1.setArchiveName(_tmpGamePwd);
        final long _tmpFav_time_stamp;
        _tmpFav_time_stamp = _cursor.getLong(_cursorIndexOfFavTimeStamp);
        _item_1.setSize(_tmpFav_time_stamp);
        final long _tmpLast_play_time_stamp;
        _tmpLast_play_time_stamp = _cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
        _item_1.setDownloads(_tmpLast_play_time_stamp);
        final long _tmpDownload_time_stamp;
        _tmpDownload_time_stamp = _cursor.getLong(_cursorIndexOfDownloadTimeStamp);
        _item_1.setOrderIndex(_tmpDownload_time_stamp);
        final String _tmpReal_game_file;
        if (_cursor.isNull(_cursorIndexOfRealGameFile)) {
          _tmpReal_game_file = null;
        } else {
          _tmpReal_game_file = _cursor.getString(_cursorIndexOfRealGameFile);
        }
        _item_1.setScreenshot(_tmpReal_game_file);
        final String _tmpFetch_link;
        if (_cursor.isNull(_cursorIndexOfFetchLink)) {
          _tmpFetch_link = null;
        } else {
          _tmpFetch_link = _cursor.getString(_cursorIndexOfFetchLink);
        }
        _item_1.setSource(_tmpFetch_link);
        _result.add(_item_1);
      }
      // A finished snapshot; unlike the factories, nothing refreshes it when game changes.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Sets real_game_file to label on the row with this uudd. Returns how many rows the UPDATE
   * touched: 0 when the uudd is absent. A null label writes NULL.
   */
  @Override
  public int countMatching(final long uudd, final String label) {
    __db.assertNotSuspendingTransaction();
    // Uses the real_game_file statement: placeholder 1 takes label and placeholder 2 takes uudd.
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetRealGameFile.acquire();
    int _argIndex = 1;
    if (label == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, label);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uudd);
    // Same transaction and release pattern as addFavorite. A throw during the update rolls back
    // and still releases the statement.
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetRealGameFile.release(_stmt);
    }
  }

  /**
   * Pages rows for one console whose region, genre and start_by each contain the given text,
   * sorted by file_name. genre fills the genre placeholder, region the region one, and system
   * filters start_by.
   */
  @Override
  public DataSource.Factory filterGamesFactory(final String console, final String genre, final String region,
      final String system) {
    // Each LIKE wraps its value in % on both sides, so the value may appear anywhere in the
    // column. SQLite's LIKE ignores ASCII case by default, and a % or _ inside a value acts as a
    // wildcard because the value is not escaped. A null value makes '%'||NULL||'%' NULL, so no row
    // matches.
    final String _sql = "SELECT * FROM game WHERE console = ? AND region LIKE '%'||?||'%' AND genre LIKE '%'||?||'%'  AND start_by LIKE '%'||?||'%' ORDER BY file_name ASC";
    // Four placeholders, in SQL order: console, region, genre, start_by.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    // Indexes are set explicitly because the parameters arrive as genre then region, while the SQL
    // has region at 2 and genre at 3. Moving a condition in the SQL means changing these numbers
    // as well.
    _argIndex = 3;
    if (genre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genre);
    }
    _argIndex = 2;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    // system fills placeholder 4, the start_by pattern.
    _argIndex = 4;
    if (system == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, system);
    }
    // As with the other factories, every data source this factory creates reuses the same bound
    // query.
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        return new LimitOffsetDataSource(__db, _statement, true, true, "game") {
          // Maps rows as in favoriteGamesFactory, in file_name order.
          @Override
          public List convertRows(Cursor cursor) {
            final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
              final RomEntry _item;
              _item = new RomEntry();
              final long _tmpUudd;
              _tmpUudd = cursor.getLong(_cursorIndexOfUudd);
              _item.setCount(_tmpUudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setLabel(_tmpConver);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIsFav = _tmp != 0;
              _item.setEnabled(_tmpIsFav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setDeveloper(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setAlternateName(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setSystem(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setCover(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setDescription(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setTitle(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setTimestamp(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setFilePath(_tmpDownloadLink);
              final String _tmpGamePwd;
              if (cursor.isNull(_cursorIndexOfGamePwd)) {
                _tmpGamePwd = null;
              } else {
                _tmpGamePwd = cursor.getString(_cursorIndexOfGamePwd);
              }
              _item.setArchiveName(_tmpGamePwd);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setSize(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setDownloads(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setOrderIndex(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setScreenshot(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setSource(_tmpFetch_link);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Stores the string passed as fav_time_stamp into fetch_link of the row with this uudd and
   * returns the number of rows touched. A later updateDownloadTime with the same string can then
   * stamp that row.
   */
  @Override
  public int updateFetchLink(final long uudd, final String fav_time_stamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetFetchLink.acquire();
    // Placeholder 1 is fetch_link and placeholder 2 is uudd, matching the SQL.
    int _argIndex = 1;
    if (fav_time_stamp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, fav_time_stamp);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, uudd);
    // Transaction and release follow the same pattern as addFavorite.
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfSetFetchLink.release(_stmt);
    }
  }

  /**
   * Sets download_time_stamp to timestamp on rows whose fetch_link is in ids and whose stamp is
   * still below 2, and returns how many rows changed. For
   * example, ids ["a","b"] with timestamp 5 builds "UPDATE game SET download_time_stamp = ? WHERE
   * fetch_link IN (?,?) AND download_time_stamp < 2" and binds 5, "a", "b" to placeholders 1, 2
   * and 3.
   */
  @Override
  public int stampDownloadTime(final ArrayList ids, final long timestamp) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("UPDATE game SET download_time_stamp = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" WHERE fetch_link IN (");
    // A null list gets one placeholder bound to NULL, so nothing matches and 0 is returned. An
    // empty list gets no placeholders.
    final int _inputSize = ids == null ? 1 : ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")   AND download_time_stamp < 2");
    final String _sql = _stringBuilder.toString();
    // Compiled on each call rather than taken from a SharedSQLiteStatement, because the SQL text
    // changes with the list length.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, timestamp);
    // List values start at placeholder 2 because placeholder 1 holds the timestamp.
    _argIndex = 2;
    if (ids == null) {
      _stmt.bindNull(_argIndex);
    } else {
      // Elements must be Strings, as in factoryByIds; null elements bind NULL.
      for (String _item : (ArrayList<String>)ids) {
        if (_item == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // A single UPDATE covers every listed fetch_link, so either all matching rows change or, on
    // failure, none do.
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the distinct region values of one console, unordered. A NULL region appears as one
   * null element, and a null console gives an empty list. The read runs in a transaction as in
   * listGamesByConsole.
   */
  @Override
  public List listPathsByConsole(final String console) {
    final String _sql = "SELECT DISTINCT region FROM game WHERE console = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Sized from getCount, giving one slot per distinct region.
        final List _result = new ArrayList(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // Column 0 is region, the only selected column.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The filters and binding are the same as in filterGamesFactory. Only the order differs: most viewed first.
   */
  @Override
  public DataSource.Factory searchGamesFactory(final String console, final String genre, final String region,
      final String system) {
    // Rows with equal views come in no guaranteed order.
    final String _sql = "SELECT * FROM game WHERE console = ? AND region LIKE '%'||?||'%' AND genre LIKE '%'||?||'%' AND start_by LIKE '%'||?||'%' ORDER BY views DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    _argIndex = 3;
    if (genre == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, genre);
    }
    _argIndex = 2;
    if (region == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, region);
    }
    _argIndex = 4;
    if (system == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, system);
    }
    // Every data source this factory creates reruns the same bound query with its own LIMIT and
    // OFFSET.
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        return new LimitOffsetDataSource(__db, _statement, true, true, "game") {
          // Same column mapping as favoriteGamesFactory, with the most viewed rows first.
          @Override
          public List convertRows(Cursor cursor) {
            final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
              final RomEntry _item;
              _item = new RomEntry();
              final long _tmpUudd;
              _tmpUudd = cursor.getLong(_cursorIndexOfUudd);
              _item.setCount(_tmpUudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setLabel(_tmpConver);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIsFav = _tmp != 0;
              _item.setEnabled(_tmpIsFav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setDeveloper(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setAlternateName(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setSystem(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setCover(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setDescription(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setTitle(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setTimestamp(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setFilePath(_tmpDownloadLink);
              final String _tmpGamePwd;
              if (cursor.isNull(_cursorIndexOfGamePwd)) {
                _tmpGamePwd = null;
              } else {
                _tmpGamePwd = cursor.getString(_cursorIndexOfGamePwd);
              }
              _item.setArchiveName(_tmpGamePwd);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setSize(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setDownloads(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setOrderIndex(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setScreenshot(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setSource(_tmpFetch_link);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns LiveData holding the row whose uudd equals the argument named timestamp, or null when
   * no row has it. Room reruns the query whenever table game changes while the LiveData is
   * observed, so updates made through this class reach observers.
   */
  @Override
  public LiveData getGame(final long timestamp) {
    final String _sql = "SELECT * FROM game WHERE game.uudd = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The argument is bound once here; every refresh reruns the same bound query.
    _statement.bindLong(_argIndex, timestamp);
    // The true flag runs each refresh inside a transaction. The callable runs on a Room background
    // executor, not on the caller's thread.
    return __db.getInvalidationTracker().createLiveData(new String[]{"game"}, true, new Callable<RomEntry>() {
      @Override
      public RomEntry call() {
        // The callable opens its own transaction and marks it successful only after the row has
        // been copied.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
          try {
            // The column lookups repeat on every refresh, and each throws if its column is
            // missing.
            final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(_cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(_cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(_cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(_cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(_cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(_cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(_cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(_cursor, "download_link");
            final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(_cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(_cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(_cursor, "fetch_link");
            final RomEntry _result;
            // Only the first row is read. If several rows shared this uudd, the rest would be
            // ignored.
            if(_cursor.moveToFirst()) {
              _result = new RomEntry();
              // Same column mapping as the paged queries.
              final long _tmpUudd;
              _tmpUudd = _cursor.getLong(_cursorIndexOfUudd);
              _result.setCount(_tmpUudd);
              final String _tmpConver;
              if (_cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = _cursor.getString(_cursorIndexOfConver);
              }
              _result.setLabel(_tmpConver);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = _cursor.getInt(_cursorIndexOfIsFav);
              _tmpIsFav = _tmp != 0;
              _result.setEnabled(_tmpIsFav);
              final String _tmpGenre;
              if (_cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
              }
              _result.setDeveloper(_tmpGenre);
              final String _tmpRegion;
              if (_cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = _cursor.getString(_cursorIndexOfRegion);
              }
              _result.setAlternateName(_tmpRegion);
              final String _tmpConsole;
              if (_cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = _cursor.getString(_cursorIndexOfConsole);
              }
              _result.setSystem(_tmpConsole);
              final String _tmpStartBy;
              if (_cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = _cursor.getString(_cursorIndexOfStartBy);
              }
              _result.setCover(_tmpStartBy);
              final String _tmpFileSize;
              if (_cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = _cursor.getString(_cursorIndexOfFileSize);
              }
              _result.setDescription(_tmpFileSize);
              final String _tmpFileName;
              if (_cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
              }
              _result.setTitle(_tmpFileName);
              final long _tmpViews;
              _tmpViews = _cursor.getLong(_cursorIndexOfViews);
              _result.setTimestamp(_tmpViews);
              final String _tmpDownloadLink;
              if (_cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = _cursor.getString(_cursorIndexOfDownloadLink);
              }
              _result.setFilePath(_tmpDownloadLink);
              final String _tmpGamePwd;
              if (_cursor.isNull(_cursorIndexOfGamePwd)) {
                _tmpGamePwd = null;
              } else {
                _tmpGamePwd = _cursor.getString(_cursorIndexOfGamePwd);
              }
              _result.setArchiveName(_tmpGamePwd);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = _cursor.getLong(_cursorIndexOfFavTimeStamp);
              _result.setSize(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = _cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _result.setDownloads(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = _cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _result.setOrderIndex(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (_cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = _cursor.getString(_cursorIndexOfRealGameFile);
              }
              _result.setScreenshot(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (_cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = _cursor.getString(_cursorIndexOfFetchLink);
              }
              _result.setSource(_tmpFetch_link);
            } else {
              // No matching row: the LiveData emits null, which observers have to handle.
              _result = null;
            }
            // Marked successful whether or not a row was found; null is a normal result.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor closes after each run, but the query object stays for the next refresh.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The query object lives as long as the callable because every refresh reuses it. It is
      // returned to the pool only when the callable is finalized, not after each run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns the distinct start_by values of one console, unordered, with the same null handling
   * and transaction as listGamesByConsole.
   */
  @Override
  public List listPathsOf(final String console) {
    final String _sql = "SELECT DISTINCT start_by FROM game WHERE console = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List _result = new ArrayList(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // Column 0 is start_by, the only selected column.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Applies the ClearGame reset to the row with this uudd and returns how many rows it touched, 0
   * when the uudd is absent. Afterwards the row appears only in queries that need neither a stamp
   * above 2 nor a fetch_link, such as favoriteGamesFactory and the console filters.
   */
  @Override
  public int getPlayCount(final long uudd) {
    __db.assertNotSuspendingTransaction();
    // The reset statement has a single placeholder, uudd.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearGame.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uudd);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClearGame.release(_stmt);
    }
  }

  /**
   * Clears is_fav and fav_time_stamp on the row with this uudd and returns how many rows had that
   * uudd. The row leaves favoriteGamesFactory's pages once the update invalidates them.
   */
  @Override
  public int removeFavorite(final long uudd) {
    __db.assertNotSuspendingTransaction();
    // The statement has a single placeholder, uudd.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUnfavorite.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, uudd);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUnfavorite.release(_stmt);
    }
  }

  /**
   * Sets download_time_stamp on rows whose fetch_link equals console, but only where the stamp is
   * still below 2. For example, with a row whose fetch_link is "k" and stamp is 0,
   * updateDownloadTime("k", 7) returns 1 and stores 7. A second call, updateDownloadTime("k", 9),
   * returns 0 and the stamp stays 7.
   */
  @Override
  public int updateDownloadTime(final String console, final long uudd) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadTime.acquire();
    int _argIndex = 1;
    // The long parameter named uudd goes to placeholder 1, the new download_time_stamp. console
    // goes to placeholder 2 and is compared with fetch_link.
    _stmt.bindLong(_argIndex, uudd);
    _argIndex = 2;
    // A null console binds NULL, which equals no fetch_link, so nothing changes and 0 is returned.
    if (console == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, console);
    }
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateDownloadTime.release(_stmt);
    }
  }

  /**
   * Writes downloadTimeStamp into last_play_time_stamp of the row whose uudd equals timestamp. For
   * example, updateIds(5, 1000) binds 1000 and then 5. The row with uudd 5 then leads
   * allGamesFactory if 1000 is the highest last_play_time_stamp, and its console joins
   * getConsoleNames.
   */
  @Override
  public int updateIds(final long timestamp, final long downloadTimeStamp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastPlayed.acquire();
    int _argIndex = 1;
    // Placeholder 1 is the stored value and placeholder 2 is uudd, so the second parameter is
    // bound first.
    _stmt.bindLong(_argIndex, downloadTimeStamp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timestamp);
    try {
      __db.beginTransaction();
      try {
        final int _result = _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfUpdateLastPlayed.release(_stmt);
    }
  }

  /**
   * Pages rows whose console is one of key and whose file_name contains label, in no guaranteed
   * order because there is no ORDER BY. With key ["a", "b"] and label "abc" the SQL is SELECT *
   * FROM game WHERE console IN (?,?) AND file_name LIKE '%'||?||'%' with 3 arguments: a, b and
   * abc.
   */
  @Override
  public DataSource.Factory searchFactory(final String[] key, final String label) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM game WHERE console IN (");
    // A null key becomes one placeholder bound to NULL, which matches no console.
    final int _inputSize = key == null ? 1 : key.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND file_name LIKE '%'||");
    _stringBuilder.append("?");
    _stringBuilder.append("||'%'");
    final String _sql = _stringBuilder.toString();
    // One extra argument after the list holds label.
    final int _argCount = 0 + _inputSize + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (key == null) {
      _statement.bindNull(_argIndex);
    } else {
      for (String _item : key) {
        if (_item == null) {
          _statement.bindNull(_argIndex);
        } else {
          _statement.bindString(_argIndex, _item);
        }
        _argIndex ++;
      }
    }
    // label's index follows the list. With a null key the list took one placeholder, so label goes
    // to 2; with an empty key it goes to 1.
    _argIndex = 1 + _inputSize;
    // A null label makes the LIKE pattern NULL, so no row matches.
    if (label == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, label);
    }
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        return new LimitOffsetDataSource(__db, _statement, true, true, "game") {
          // Same column mapping as favoriteGamesFactory.
          @Override
          public List convertRows(Cursor cursor) {
            final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
              final RomEntry _item_1;
              _item_1 = new RomEntry();
              final long _tmpUudd;
              _tmpUudd = cursor.getLong(_cursorIndexOfUudd);
              _item_1.setCount(_tmpUudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item_1.setLabel(_tmpConver);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIsFav = _tmp != 0;
              _item_1.setEnabled(_tmpIsFav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item_1.setDeveloper(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item_1.setAlternateName(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item_1.setSystem(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item_1.setCover(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item_1.setDescription(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item_1.setTitle(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item_1.setTimestamp(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item_1.setFilePath(_tmpDownloadLink);
              final String _tmpGamePwd;
              if (cursor.isNull(_cursorIndexOfGamePwd)) {
                _tmpGamePwd = null;
              } else {
                _tmpGamePwd = cursor.getString(_cursorIndexOfGamePwd);
              }
              _item_1.setArchiveName(_tmpGamePwd);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item_1.setSize(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item_1.setDownloads(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item_1.setOrderIndex(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item_1.setScreenshot(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item_1.setSource(_tmpFetch_link);
              _result.add(_item_1);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Pages every row with last_play_time_stamp above 2, most recently played first. updateIds
   * brings rows into this list and getPlayCount takes them out.
   */
  @Override
  public DataSource.Factory allGamesFactory() {
    // The threshold here matches the one in gamesFactoryByConsole and getConsoleNames. Changing one
    // without the others makes the console list and the paged lists disagree.
    final String _sql = "SELECT * FROM game WHERE last_play_time_stamp > 2 ORDER BY last_play_time_stamp DESC";
    // No arguments; every data source reuses the query object, as in favoriteGamesFactory.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        return new LimitOffsetDataSource(__db, _statement, true, true, "game") {
          // Same column mapping as favoriteGamesFactory, in descending last_play_time_stamp order.
          @Override
          public List convertRows(Cursor cursor) {
            final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
              final RomEntry _item;
              _item = new RomEntry();
              final long _tmpUudd;
              _tmpUudd = cursor.getLong(_cursorIndexOfUudd);
              _item.setCount(_tmpUudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setLabel(_tmpConver);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIsFav = _tmp != 0;
              _item.setEnabled(_tmpIsFav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setDeveloper(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setAlternateName(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setSystem(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setCover(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setDescription(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setTitle(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setTimestamp(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setFilePath(_tmpDownloadLink);
              final String _tmpGamePwd;
              if (cursor.isNull(_cursorIndexOfGamePwd)) {
                _tmpGamePwd = null;
              } else {
                _tmpGamePwd = cursor.getString(_cursorIndexOfGamePwd);
              }
              _item.setArchiveName(_tmpGamePwd);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setSize(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setDownloads(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setOrderIndex(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setScreenshot(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setSource(_tmpFetch_link);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Same selection and order as allGamesFactory, limited to one console. Each non-null name that
   * getConsoleNames returns had at least one matching row when it was read.
   */
  @Override
  public DataSource.Factory gamesFactoryByConsole(final String console) {
    final String _sql = "SELECT * FROM game WHERE last_play_time_stamp > 2 AND console = ? ORDER BY last_play_time_stamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null console binds NULL, and console = NULL is never true, so the pages are empty.
    if (console == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, console);
    }
    return new DataSource.Factory() {
      @Override
      public LimitOffsetDataSource create() {
        return new LimitOffsetDataSource(__db, _statement, true, true, "game") {
          // Same column mapping as favoriteGamesFactory.
          @Override
          public List convertRows(Cursor cursor) {
            final int _cursorIndexOfUudd = CursorUtil.getColumnIndexOrThrow(cursor, "uudd");
            final int _cursorIndexOfConver = CursorUtil.getColumnIndexOrThrow(cursor, "conver");
            final int _cursorIndexOfIsFav = CursorUtil.getColumnIndexOrThrow(cursor, "is_fav");
            final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            final int _cursorIndexOfRegion = CursorUtil.getColumnIndexOrThrow(cursor, "region");
            final int _cursorIndexOfConsole = CursorUtil.getColumnIndexOrThrow(cursor, "console");
            final int _cursorIndexOfStartBy = CursorUtil.getColumnIndexOrThrow(cursor, "start_by");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "file_size");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
            final int _cursorIndexOfViews = CursorUtil.getColumnIndexOrThrow(cursor, "views");
            final int _cursorIndexOfDownloadLink = CursorUtil.getColumnIndexOrThrow(cursor, "download_link");
            final int _cursorIndexOfGamePwd = CursorUtil.getColumnIndexOrThrow(cursor, "game_pwd");
            final int _cursorIndexOfFavTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "fav_time_stamp");
            final int _cursorIndexOfLastPlayTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "last_play_time_stamp");
            final int _cursorIndexOfDownloadTimeStamp = CursorUtil.getColumnIndexOrThrow(cursor, "download_time_stamp");
            final int _cursorIndexOfRealGameFile = CursorUtil.getColumnIndexOrThrow(cursor, "real_game_file");
            final int _cursorIndexOfFetchLink = CursorUtil.getColumnIndexOrThrow(cursor, "fetch_link");
            final List _result = new ArrayList(cursor.getCount());
            while(cursor.moveToNext()) {
              final RomEntry _item;
              _item = new RomEntry();
              final long _tmpUudd;
              _tmpUudd = cursor.getLong(_cursorIndexOfUudd);
              _item.setCount(_tmpUudd);
              final String _tmpConver;
              if (cursor.isNull(_cursorIndexOfConver)) {
                _tmpConver = null;
              } else {
                _tmpConver = cursor.getString(_cursorIndexOfConver);
              }
              _item.setLabel(_tmpConver);
              final boolean _tmpIsFav;
              final int _tmp;
              _tmp = cursor.getInt(_cursorIndexOfIsFav);
              _tmpIsFav = _tmp != 0;
              _item.setEnabled(_tmpIsFav);
              final String _tmpGenre;
              if (cursor.isNull(_cursorIndexOfGenre)) {
                _tmpGenre = null;
              } else {
                _tmpGenre = cursor.getString(_cursorIndexOfGenre);
              }
              _item.setDeveloper(_tmpGenre);
              final String _tmpRegion;
              if (cursor.isNull(_cursorIndexOfRegion)) {
                _tmpRegion = null;
              } else {
                _tmpRegion = cursor.getString(_cursorIndexOfRegion);
              }
              _item.setAlternateName(_tmpRegion);
              final String _tmpConsole;
              if (cursor.isNull(_cursorIndexOfConsole)) {
                _tmpConsole = null;
              } else {
                _tmpConsole = cursor.getString(_cursorIndexOfConsole);
              }
              _item.setSystem(_tmpConsole);
              final String _tmpStartBy;
              if (cursor.isNull(_cursorIndexOfStartBy)) {
                _tmpStartBy = null;
              } else {
                _tmpStartBy = cursor.getString(_cursorIndexOfStartBy);
              }
              _item.setCover(_tmpStartBy);
              final String _tmpFileSize;
              if (cursor.isNull(_cursorIndexOfFileSize)) {
                _tmpFileSize = null;
              } else {
                _tmpFileSize = cursor.getString(_cursorIndexOfFileSize);
              }
              _item.setDescription(_tmpFileSize);
              final String _tmpFileName;
              if (cursor.isNull(_cursorIndexOfFileName)) {
                _tmpFileName = null;
              } else {
                _tmpFileName = cursor.getString(_cursorIndexOfFileName);
              }
              _item.setTitle(_tmpFileName);
              final long _tmpViews;
              _tmpViews = cursor.getLong(_cursorIndexOfViews);
              _item.setTimestamp(_tmpViews);
              final String _tmpDownloadLink;
              if (cursor.isNull(_cursorIndexOfDownloadLink)) {
                _tmpDownloadLink = null;
              } else {
                _tmpDownloadLink = cursor.getString(_cursorIndexOfDownloadLink);
              }
              _item.setFilePath(_tmpDownloadLink);
              final String _tmpGamePwd;
              if (cursor.isNull(_cursorIndexOfGamePwd)) {
                _tmpGamePwd = null;
              } else {
                _tmpGamePwd = cursor.getString(_cursorIndexOfGamePwd);
              }
              _item.setArchiveName(_tmpGamePwd);
              final long _tmpFav_time_stamp;
              _tmpFav_time_stamp = cursor.getLong(_cursorIndexOfFavTimeStamp);
              _item.setSize(_tmpFav_time_stamp);
              final long _tmpLast_play_time_stamp;
              _tmpLast_play_time_stamp = cursor.getLong(_cursorIndexOfLastPlayTimeStamp);
              _item.setDownloads(_tmpLast_play_time_stamp);
              final long _tmpDownload_time_stamp;
              _tmpDownload_time_stamp = cursor.getLong(_cursorIndexOfDownloadTimeStamp);
              _item.setOrderIndex(_tmpDownload_time_stamp);
              final String _tmpReal_game_file;
              if (cursor.isNull(_cursorIndexOfRealGameFile)) {
                _tmpReal_game_file = null;
              } else {
                _tmpReal_game_file = cursor.getString(_cursorIndexOfRealGameFile);
              }
              _item.setScreenshot(_tmpReal_game_file);
              final String _tmpFetch_link;
              if (cursor.isNull(_cursorIndexOfFetchLink)) {
                _tmpFetch_link = null;
              } else {
                _tmpFetch_link = cursor.getString(_cursorIndexOfFetchLink);
              }
              _item.setSource(_tmpFetch_link);
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }

  /**
   * Returns, at once, each distinct console that has a row with last_play_time_stamp above 2,
   * sorted ascending. SQLite's default BINARY collation compares bytes, so upper case sorts before
   * lower case, and a NULL console sorts first as a null element.
   */
  @Override
  public List getConsoleNames() {
    final String _sql = "SELECT DISTINCT console FROM game WHERE last_play_time_stamp > 2 ORDER BY console ASC";
    // The query has no arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Same read-in-transaction pattern as listGamesByConsole.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        final List _result = new ArrayList(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final String _item;
          // Column 0 is console, the only selected column.
          if (_cursor.isNull(0)) {
            _item = null;
          } else {
            _item = _cursor.getString(0);
          }
          _result.add(_item);
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }
}
