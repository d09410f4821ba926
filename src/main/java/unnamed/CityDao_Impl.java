/*
 * Persists CityInfo rows through Room. Each write method wraps one adapter or shared-statement
 * call in its own transaction. Each read method runs a pooled query and copies cursor columns onto
 * a new CityInfo through its setters. The constructor builds every adapter and statement once
 * against the same RoomDatabase, and they keep their compiled SQL across calls. Inserts and
 * full-row updates bind fourteen fields in one fixed order, with absent strings as NULL and the
 * two flags as 1 or 0, and reads reverse that mapping. Every public method first asserts that it
 * is not running inside a suspending transaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obraren.database.bean.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements CityInfoDao by delegating to the Room helpers held in the final fields below. It
 * holds no mutable state of its own beyond those helpers, and all of them are tied to the one
 * RoomDatabase passed to the constructor.
 */
public final class CityDao_Impl implements CityInfoDao {
  /**
   * Database that every helper and query is bound to. It opens and ends the transactions for
   * writes and supplies the cursor for reads.
   */
  private final RoomDatabase __db;
  
  /**
   * Insert helper shared by insert and insertAll. It binds fourteen positional arguments per
   * CityInfo through the bind callback below.
   */
  private final EntityInsertionAdapter<CityInfo> __insertionAdapterOfCityInfo;
  
  /**
   * Delete helper that binds only the uid, so no other field of the passed CityInfo is sent to the
   * database.
   */
  private final EntityDeletionOrUpdateAdapter<CityInfo> __deletionAdapterOfCityInfo;
  
  /**
   * Full-row update helper that binds all fourteen fields and then the uid a second time as the
   * fifteenth argument.
   */
  private final EntityDeletionOrUpdateAdapter<CityInfo> __updateAdapterOfCityInfo;
  
  /**
   * Shared compiled statement used only by updateSortOrder, which binds an int and then a city
   * code to it.
   */
  private final SharedSQLiteStatement __updateByUidStatement;
  
  /**
   * Shared compiled statement used only by updateWeather, which binds three strings and then a
   * city code to it.
   */
  private final SharedSQLiteStatement __updateCityFieldsStatement;
  
  /**
   * Creates each helper once. Each helper's SQL text comes from StringDecoder.decode in its
   * createQuery, and each bind callback maps CityInfo fields to positional arguments starting at
   * 1.
   */
  public CityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind order here defines the column layout for inserts. The update adapter repeats the
    // same order, so a change to one has to be matched in the other.
    this.__insertionAdapterOfCityInfo = new EntityInsertionAdapter<CityInfo>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, CityInfo value) {
        // Positions 1 to 14 must line up with the placeholder order of the insert SQL. Moving uid
        // or pid, for example, shifts every later field into the wrong column.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.getPid());
        // Each nullable string getter is checked first and bound as SQL NULL, because Android's
        // bindString rejects a null value.
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        if (value.getName__cn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName__cn());
        }
        if (value.getDistrict_cn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistrict_cn());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvince());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        if (value.getRoad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoad());
        }
        final int _tmp;
        // Booleans are stored as integers: true binds 1 and false binds 0. The readers turn any
        // nonzero value back into true.
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRemind() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getMixTemperature() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMixTemperature());
        }
        if (value.getMaxTemperature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMaxTemperature());
        }
        if (value.getWeather() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWeather());
        }
      }
    };
    // Delete adapter whose bind callback fills a single argument.
    this.__deletionAdapterOfCityInfo = new EntityDeletionOrUpdateAdapter<CityInfo>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, CityInfo value) {
        // Only the uid goes into the statement; the other fields of the object are ignored here.
        stmt.bindLong(1, value.uid);
      }
    };
    // Update adapter that binds the same fourteen fields in the same order as the insert adapter,
    // followed by one extra argument.
    this.__updateAdapterOfCityInfo = new EntityDeletionOrUpdateAdapter<CityInfo>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }
      
      @Override
      public void bind(SupportSQLiteStatement stmt, CityInfo value) {
        // Arguments 1 to 14 match the insert adapter field by field. Keep the two blocks in sync
        // when a column is added or moved.
        stmt.bindLong(1, value.uid);
        stmt.bindLong(2, value.getPid());
        if (value.getCityCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCityCode());
        }
        if (value.getName__cn() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName__cn());
        }
        if (value.getDistrict_cn() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDistrict_cn());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProvince());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLongitude());
        }
        if (value.getRoad() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRoad());
        }
        final int _tmp;
        _tmp = value.isDone() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isRemind() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        if (value.getMixTemperature() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMixTemperature());
        }
        if (value.getMaxTemperature() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMaxTemperature());
        }
        if (value.getWeather() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getWeather());
        }
        // The uid is bound again as the fifteenth argument, after the field values. For uid 7,
        // both argument 1 and argument 15 carry 7.
        stmt.bindLong(15, value.uid);
      }
    };
    // Built once and compiled on first use. updateSortOrder borrows it with acquire and returns it
    // with release.
    this.__updateByUidStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
    // Built once and compiled on first use. updateWeather borrows it with acquire and returns it
    // with release.
    this.__updateCityFieldsStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
  }
  
  @Override
  public void insert(CityInfo info) {
    // Fails fast when called from inside a suspending transaction, before any transaction is
    // opened here.
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. If insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityInfo.insert(info);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so the transaction is always closed. It commits only when
      // the transaction was marked successful.
      __db.endTransaction();
    }
  }
  
  @Override
  public void insertAll(CityInfo... infos) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows share one transaction, so one failing row rolls back the whole batch. An empty
      // array commits a transaction that writes nothing.
      __insertionAdapterOfCityInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public void delete(CityInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the uid and executes the delete. Its affected-row count is discarded, so the
      // caller cannot tell whether any row changed.
      __deletionAdapterOfCityInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public List<CityInfo> getAll() {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Takes a query with zero arguments from Room's pool. It has to be released in the finally
    // block so the pool can hand it out again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false tells DBUtil not to copy the cursor into memory, and null means there is no
    // cancellation signal. The live cursor is read directly and closed in finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is looked up by name once, before the loop. If a column is missing from
      // the result, getColumnIndexOrThrow throws, and the finally block still closes the cursor.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName__cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDistrictCn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMixTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // The list is presized to the row count. An empty result therefore returns an empty list,
      // never null.
      final List<CityInfo> _result = new ArrayList<CityInfo>(_cursor.getCount());
      // Builds one new CityInfo per row, with uid written straight to the field and every other
      // value set through a setter.
      while (_cursor.moveToNext()) {
        final CityInfo _item;
        _item = new CityInfo();
        _item.uid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _item.setCityCode(_tmpCityCode);
        final String _tmpName__cn;
        _tmpName__cn = _cursor.getString(_cursorIndexOfName__cn);
        _item.setName__cn(_tmpName__cn);
        final String _tmpDistrict_cn;
        _tmpDistrict_cn = _cursor.getString(_cursorIndexOfDistrictCn);
        _item.setDistrict_cn(_tmpDistrict_cn);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _item.setProvince(_tmpProvince);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.setLongitude(_tmpLongitude);
        final String _tmpRoad;
        _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
        _item.setRoad(_tmpRoad);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        // Any nonzero stored value reads back as true, so 1 or 2 give true and 0 gives false.
        _item.setDone(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
        _item.setRemind(_tmp_1 != 0);
        final String _tmpMixTemperature;
        _tmpMixTemperature = _cursor.getString(_cursorIndexOfMixTemperature);
        _item.setMixTemperature(_tmpMixTemperature);
        final String _tmpMaxTemperature;
        _tmpMaxTemperature = _cursor.getString(_cursorIndexOfMaxTemperature);
        _item.setMaxTemperature(_tmpMaxTemperature);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _item.setWeather(_tmpWeather);
        _result.add(_item);
      }
      // The list keeps cursor order; no sorting is done in Java.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on both the return path and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public void updateCity(CityInfo info) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all fifteen arguments and executes the update inside this transaction. The
      // changed-row count is discarded.
      __updateAdapterOfCityInfo.handle(info);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
  
  @Override
  public CityInfo findByCityCode(String cityCode) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Pooled query with exactly one argument slot, filled from cityCode below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null cityCode is bound as NULL instead of being passed to bindString, which would reject
    // it.
    if (cityCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityCode);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName__cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDistrictCn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMixTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CityInfo _result;
      // Only the first row is mapped and any further rows are ignored. When there are no rows the
      // method returns null, so callers must handle a null CityInfo.
      if (_cursor.moveToFirst()) {
        _result = new CityInfo();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _result.setPid(_tmpPid);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _result.setCityCode(_tmpCityCode);
        final String _tmpName__cn;
        _tmpName__cn = _cursor.getString(_cursorIndexOfName__cn);
        _result.setName__cn(_tmpName__cn);
        final String _tmpDistrict_cn;
        _tmpDistrict_cn = _cursor.getString(_cursorIndexOfDistrictCn);
        _result.setDistrict_cn(_tmpDistrict_cn);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpRoad;
        _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
        _result.setRoad(_tmpRoad);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _result.setDone(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
        _result.setRemind(_tmp_1 != 0);
        final String _tmpMixTemperature;
        _tmpMixTemperature = _cursor.getString(_cursorIndexOfMixTemperature);
        _result.setMixTemperature(_tmpMixTemperature);
        final String _tmpMaxTemperature;
        _tmpMaxTemperature = _cursor.getString(_cursorIndexOfMaxTemperature);
        _result.setMaxTemperature(_tmpMaxTemperature);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _result.setWeather(_tmpWeather);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public CityInfo findByNameCn(String city) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Same one-argument pattern as findByCityCode, with the name string in slot 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL rather than reaching bindString.
    if (city == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, city);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName__cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDistrictCn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMixTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CityInfo _result;
      // Maps the first row only, or returns null when the query yields no rows.
      if (_cursor.moveToFirst()) {
        _result = new CityInfo();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _result.setPid(_tmpPid);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _result.setCityCode(_tmpCityCode);
        final String _tmpName__cn;
        _tmpName__cn = _cursor.getString(_cursorIndexOfName__cn);
        _result.setName__cn(_tmpName__cn);
        final String _tmpDistrict_cn;
        _tmpDistrict_cn = _cursor.getString(_cursorIndexOfDistrictCn);
        _result.setDistrict_cn(_tmpDistrict_cn);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpRoad;
        _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
        _result.setRoad(_tmpRoad);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _result.setDone(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
        _result.setRemind(_tmp_1 != 0);
        final String _tmpMixTemperature;
        _tmpMixTemperature = _cursor.getString(_cursorIndexOfMixTemperature);
        _result.setMixTemperature(_tmpMixTemperature);
        final String _tmpMaxTemperature;
        _tmpMaxTemperature = _cursor.getString(_cursorIndexOfMaxTemperature);
        _result.setMaxTemperature(_tmpMaxTemperature);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _result.setWeather(_tmpWeather);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public CityInfo findByUid(int uid) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // One argument slot, filled with the uid.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int uid widens to a long without loss; for example, 42 binds as 42.
    _statement.bindLong(_argIndex, uid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName__cn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDistrictCn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfProvince = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRoad = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDone = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemind = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMixTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMaxTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeather = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CityInfo _result;
      // Same first-row-or-null rule as the other finders.
      if (_cursor.moveToFirst()) {
        _result = new CityInfo();
        _result.uid = _cursor.getInt(_cursorIndexOfUid);
        final int _tmpPid;
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _result.setPid(_tmpPid);
        final String _tmpCityCode;
        _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
        _result.setCityCode(_tmpCityCode);
        final String _tmpName__cn;
        _tmpName__cn = _cursor.getString(_cursorIndexOfName__cn);
        _result.setName__cn(_tmpName__cn);
        final String _tmpDistrict_cn;
        _tmpDistrict_cn = _cursor.getString(_cursorIndexOfDistrictCn);
        _result.setDistrict_cn(_tmpDistrict_cn);
        final String _tmpProvince;
        _tmpProvince = _cursor.getString(_cursorIndexOfProvince);
        _result.setProvince(_tmpProvince);
        final String _tmpLatitude;
        _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.setLatitude(_tmpLatitude);
        final String _tmpLongitude;
        _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.setLongitude(_tmpLongitude);
        final String _tmpRoad;
        _tmpRoad = _cursor.getString(_cursorIndexOfRoad);
        _result.setRoad(_tmpRoad);
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfDone);
        _result.setDone(_tmp != 0);
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfRemind);
        _result.setRemind(_tmp_1 != 0);
        final String _tmpMixTemperature;
        _tmpMixTemperature = _cursor.getString(_cursorIndexOfMixTemperature);
        _result.setMixTemperature(_tmpMixTemperature);
        final String _tmpMaxTemperature;
        _tmpMaxTemperature = _cursor.getString(_cursorIndexOfMaxTemperature);
        _result.setMaxTemperature(_tmpMaxTemperature);
        final String _tmpWeather;
        _tmpWeather = _cursor.getString(_cursorIndexOfWeather);
        _result.setWeather(_tmpWeather);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
  
  @Override
  public void updateWeather(String cityCode, String mixTemperature, String maxTemperature,
      String weather) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. The release in finally hands it back, so _stmt must
    // not be kept after this method returns.
    final SupportSQLiteStatement _stmt = __updateCityFieldsStatement.acquire();
    int _argIndex = 1;
    // Arguments follow placeholder order, not parameter order: mixTemperature first, then
    // maxTemperature, weather, and cityCode last. updateWeather("A", "-3", "12", "sun") binds
    // "-3", "12", "sun", "A".
    if (mixTemperature == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, mixTemperature);
    }
    _argIndex = 2;
    if (maxTemperature == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, maxTemperature);
    }
    _argIndex = 3;
    if (weather == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, weather);
    }
    // cityCode goes into the fourth slot even though it is the first parameter.
    _argIndex = 4;
    if (cityCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cityCode);
    }
    // All binding happens before the transaction opens; only executeUpdateDelete runs inside it.
    // The changed-row count it returns is discarded.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned whether the update
      // committed or threw.
      __updateCityFieldsStatement.release(_stmt);
    }
  }
  
  @Override
  public void updateSortOrder(int order, String cityCode) {
    __db.assertNotSuspendingTransaction();
    // Borrows __updateByUidStatement and binds order in slot 1 and cityCode in slot 2.
    final SupportSQLiteStatement _stmt = __updateByUidStatement.acquire();
    int _argIndex = 1;
    // The int order widens to a long for bindLong; order 3 binds 3.
    _stmt.bindLong(_argIndex, order);
    _argIndex = 2;
    if (cityCode == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cityCode);
    }
    // Only the execute step is transactional. If it throws, nothing is marked successful and
    // endTransaction rolls back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returns the borrowed statement after the transaction ends, on both the success path and
      // the failure path.
      __updateByUidStatement.release(_stmt);
    }
  }
}
