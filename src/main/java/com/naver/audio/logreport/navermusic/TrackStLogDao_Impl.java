/*
 * Implements the track log DAO on top of a RoomDatabase, using three prepared-statement adapters
 * (one each for insert, delete and update) plus a hand-mapped query for reads. Each write wraps
 * its adapter call in a transaction that commits only if the adapter returns normally. Entities
 * map to fourteen columns in a fixed order shared by the insert and update statements. Booleans
 * are stored as 1 or 0, and loggingDate passes through DateConverter in both directions.
 */
package com.naver.audio.logreport.navermusic;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.audio.logreport.DateConverter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unchecked")
public final class TrackStLogDao_Impl implements TrackStLogDao {
  /**
   * The adapters and queries share this database, and every write transaction and read runs
   * against it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TrackStLogEntity> __insertionAdapterOfTrackStLogEntity;

  private final EntityDeletionOrUpdateAdapter<TrackStLogEntity> __deletionAdapterOfTrackStLogEntity;

  private final EntityDeletionOrUpdateAdapter<TrackStLogEntity> __updateAdapterOfTrackStLogEntity;

  public TrackStLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a second insert with an existing uuid removes the old row and writes
    // the new one instead of failing.
    this.__insertionAdapterOfTrackStLogEntity = new EntityInsertionAdapter<TrackStLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `naver_music_track_log`(`uuid`,`target_id`,`trackId`,`deviceType`,`deviceId`,`userId`,`loggingDate`,`logToken`,`logInfo`,`recordPos`,`duration`,`isNpayPointPlaying`,`isLogFailStop`,`cookie`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackStLogEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getTargetId());
        if (value.getTrackId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        // Whenever the converter returns null, the column is bound as NULL rather than as a
        // number.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getLoggingDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getLogToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogToken());
        }
        if (value.getLogInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogInfo());
        }
        stmt.bindLong(10, value.getRecordPos());
        stmt.bindLong(11, value.getDuration());
        final int _tmp_1;
        // Booleans become 1 or 0, and getEntities reads them back as true for any nonzero value.
        _tmp_1 = value.isNpayPointPlaying() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLogFailStop() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getCookie() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCookie());
        }
      }
    };
    // Deletion is keyed on uuid alone, so only the primary key of the passed entity matters and
    // its other fields are ignored.
    this.__deletionAdapterOfTrackStLogEntity = new EntityDeletionOrUpdateAdapter<TrackStLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `naver_music_track_log` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackStLogEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // UPDATE OR ABORT rolls back this statement on a constraint violation. A uuid that matches no
    // row updates nothing.
    this.__updateAdapterOfTrackStLogEntity = new EntityDeletionOrUpdateAdapter<TrackStLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `naver_music_track_log` SET `uuid` = ?,`target_id` = ?,`trackId` = ?,`deviceType` = ?,`deviceId` = ?,`userId` = ?,`loggingDate` = ?,`logToken` = ?,`logInfo` = ?,`recordPos` = ?,`duration` = ?,`isNpayPointPlaying` = ?,`isLogFailStop` = ?,`cookie` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TrackStLogEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getTargetId());
        if (value.getTrackId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTrackId());
        }
        if (value.getDeviceType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDeviceType());
        }
        if (value.getDeviceId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDeviceId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserId());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getLoggingDate());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getLogToken() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLogToken());
        }
        if (value.getLogInfo() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLogInfo());
        }
        stmt.bindLong(10, value.getRecordPos());
        stmt.bindLong(11, value.getDuration());
        final int _tmp_1;
        _tmp_1 = value.isNpayPointPlaying() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isLogFailStop() ? 1 : 0;
        stmt.bindLong(13, _tmp_2);
        if (value.getCookie() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCookie());
        }
        // The 15th placeholder is the WHERE uuid and repeats placeholder 1, so the row is found by
        // its current key and the key itself is rewritten unchanged.
        if (value.getUuid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUuid());
        }
      }
    };
  }

  @Override
  public void insert(final TrackStLogEntity entity) {
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back before the exception propagates.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTrackStLogEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final TrackStLogEntity entity) {
    int _result = 0;
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed. With uuid as the primary key, that is 0 or 1.
      _result += __deletionAdapterOfTrackStLogEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int update(final TrackStLogEntity entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 0 when no row has the entity's uuid, for example one deleted earlier. The return
      // inside try still runs endTransaction before the caller sees the count.
      _total += __updateAdapterOfTrackStLogEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<TrackStLogEntity> getEntities() {
    // Sorted by loggingDate descending and capped at 100. With 150 stored rows, only the 100 most
    // recent come back and the older 50 stay in the table.
    final String _sql = "SELECT * FROM naver_music_track_log ORDER BY loggingDate DESC LIMIT 100";
    // The argument count is zero because the query has no placeholders. The statement comes from
    // Room's pool and is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before iterating. A missing column makes
      // getColumnIndexOrThrow throw before any row is mapped.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfTargetId = _cursor.getColumnIndexOrThrow("target_id");
      final int _cursorIndexOfTrackId = _cursor.getColumnIndexOrThrow("trackId");
      final int _cursorIndexOfDeviceType = _cursor.getColumnIndexOrThrow("deviceType");
      final int _cursorIndexOfDeviceId = _cursor.getColumnIndexOrThrow("deviceId");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfLoggingDate = _cursor.getColumnIndexOrThrow("loggingDate");
      final int _cursorIndexOfLogToken = _cursor.getColumnIndexOrThrow("logToken");
      final int _cursorIndexOfLogInfo = _cursor.getColumnIndexOrThrow("logInfo");
      final int _cursorIndexOfRecordPos = _cursor.getColumnIndexOrThrow("recordPos");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfNpayPointPlaying = _cursor.getColumnIndexOrThrow("isNpayPointPlaying");
      final int _cursorIndexOfLogFailStop = _cursor.getColumnIndexOrThrow("isLogFailStop");
      final int _cursorIndexOfCookie = _cursor.getColumnIndexOrThrow("cookie");
      // Presized to the cursor's row count, which the LIMIT keeps at 100 or fewer.
      final List<TrackStLogEntity> _result = new ArrayList<TrackStLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TrackStLogEntity _item;
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        // uuid goes into the constructor, which is the only one the entity has. Every other column
        // is applied through a setter.
        _item = new TrackStLogEntity(_tmpUuid);
        final long _tmpTargetId;
        _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
        _item.setTargetId(_tmpTargetId);
        final String _tmpTrackId;
        _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
        _item.setTrackId(_tmpTrackId);
        final String _tmpDeviceType;
        _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
        _item.setDeviceType(_tmpDeviceType);
        final String _tmpDeviceId;
        _tmpDeviceId = _cursor.getString(_cursorIndexOfDeviceId);
        _item.setDeviceId(_tmpDeviceId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final Date _tmpLoggingDate;
        final Long _tmp;
        // Checked for NULL first so a stored NULL reaches the converter as a null Long instead of
        // being read as a number.
        if (_cursor.isNull(_cursorIndexOfLoggingDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfLoggingDate);
        }
        _tmpLoggingDate = DateConverter.toDate(_tmp);
        _item.setLoggingDate(_tmpLoggingDate);
        final String _tmpLogToken;
        _tmpLogToken = _cursor.getString(_cursorIndexOfLogToken);
        _item.setLogToken(_tmpLogToken);
        final String _tmpLogInfo;
        _tmpLogInfo = _cursor.getString(_cursorIndexOfLogInfo);
        _item.setLogInfo(_tmpLogInfo);
        final long _tmpRecordPos;
        _tmpRecordPos = _cursor.getLong(_cursorIndexOfRecordPos);
        _item.setRecordPos(_tmpRecordPos);
        final long _tmpDuration;
        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final boolean _tmpNpayPointPlaying;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfNpayPointPlaying);
        _tmpNpayPointPlaying = _tmp_1 != 0;
        _item.setNpayPointPlaying(_tmpNpayPointPlaying);
        final boolean _tmpLogFailStop;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfLogFailStop);
        _tmpLogFailStop = _tmp_2 != 0;
        _item.setLogFailStop(_tmpLogFailStop);
        final String _tmpCookie;
        _tmpCookie = _cursor.getString(_cursorIndexOfCookie);
        _item.setCookie(_tmpCookie);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed and released even when mapping throws, so neither the cursor nor the pooled
      // statement is left open.
      _cursor.close();
      _statement.release();
    }
  }
}
