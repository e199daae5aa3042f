/*
 * Stores and reads playback event logs in SQLite through Room. Each log row in
 * naver_music_event_log is written together with its record rows in naver_music_event_record_log
 * inside one transaction, either keeping or overwriting rows that collide on a key. Reading
 * returns at most the 100 newest logs, each paired with the records whose eventId equals the log's
 * uuid. Record lists are created empty while the log rows are scanned, then filled afterwards by a
 * batched IN query, so the tuples being returned already hold the lists that this second step
 * fills.
 */
package com.naver.audio.logreport.navermusic;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.audio.logreport.DateConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class EventLogDao_Impl implements EventLogDao {
  /**
   * Database that every adapter and query here runs against; each public method begins and ends
   * its transaction on it.
   */
  private final RoomDatabase __db;

  /**
   * Log insert used by insert(): a row whose key conflicts with a stored one is skipped, and the
   * stored row stays unchanged.
   */
  private final EntityInsertionAdapter<EventLogEntity> __insertionAdapterOfEventLogEntity;

  /**
   * Record insert used by insert(), with the same skip-on-conflict behaviour for each record row.
   */
  private final EntityInsertionAdapter<EventRecordLogEntity> __insertionAdapterOfEventRecordLogEntity;

  /**
   * Log insert used by replace(): on a key conflict SQLite deletes the old row and writes this one
   * in its place.
   */
  private final EntityInsertionAdapter<EventLogEntity> __insertionAdapterOfEventLogEntity_1;

  /**
   * Record insert used by replace(), overwriting any conflicting record row.
   */
  private final EntityInsertionAdapter<EventRecordLogEntity> __insertionAdapterOfEventRecordLogEntity_1;

  /**
   * Deletes a log row matched by uuid alone; every other field of the passed entity is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<EventLogEntity> __deletionAdapterOfEventLogEntity;

  public EventLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventLogEntity = new EntityInsertionAdapter<EventLogEntity>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order fixes the bind indices below: 1 is uuid, 2 is target_id, and so on
        // up to 11 for loggingDate. Changing one side requires changing the other.
        return "INSERT OR IGNORE INTO `naver_music_event_log`(`uuid`,`target_id`,`transactionId`,`trackId`,`audioId`,`staLogInfo`,`playHistoryGroupId`,`position`,`duration`,`cookie`,`loggingDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLogEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getTargetId());
        if (value.getTransactionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransactionId());
        }
        if (value.getTrackId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackId());
        }
        if (value.getAudioId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioId());
        }
        if (value.getStaLogInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStaLogInfo());
        }
        if (value.getPlayHistoryGroupId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlayHistoryGroupId());
        }
        // position and duration are floats widened to double for binding; reading them back with
        // getFloat narrows them again.
        stmt.bindDouble(8, value.getPosition());
        stmt.bindDouble(9, value.getDuration());
        if (value.getCookie() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCookie());
        }
        final Long _tmp;
        // The Date is turned into a Long by DateConverter; a null result is stored as SQL NULL
        // rather than as a number.
        _tmp = DateConverter.toTimestamp(value.getLoggingDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__insertionAdapterOfEventRecordLogEntity = new EntityInsertionAdapter<EventRecordLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `naver_music_event_record_log`(`eventId`,`uuid`,`isQueueing`,`sq`,`t`,`e`,`ct`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventRecordLogEntity value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; reading treats any non-zero
        // value as true.
        _tmp = value.isQueueing() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getSq());
        if (value.getT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getT());
        }
        if (value.getE() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getE());
        }
        stmt.bindDouble(7, value.getCt());
      }
    };
    // Binds exactly like the OR IGNORE adapter; only the conflict clause of the statement differs.
    this.__insertionAdapterOfEventLogEntity_1 = new EntityInsertionAdapter<EventLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `naver_music_event_log`(`uuid`,`target_id`,`transactionId`,`trackId`,`audioId`,`staLogInfo`,`playHistoryGroupId`,`position`,`duration`,`cookie`,`loggingDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLogEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getTargetId());
        if (value.getTransactionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTransactionId());
        }
        if (value.getTrackId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTrackId());
        }
        if (value.getAudioId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAudioId());
        }
        if (value.getStaLogInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStaLogInfo());
        }
        if (value.getPlayHistoryGroupId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPlayHistoryGroupId());
        }
        stmt.bindDouble(8, value.getPosition());
        stmt.bindDouble(9, value.getDuration());
        if (value.getCookie() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCookie());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getLoggingDate());
        if (_tmp == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp);
        }
      }
    };
    this.__insertionAdapterOfEventRecordLogEntity_1 = new EntityInsertionAdapter<EventRecordLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `naver_music_event_record_log`(`eventId`,`uuid`,`isQueueing`,`sq`,`t`,`e`,`ct`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventRecordLogEntity value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        if (value.getUuid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUuid());
        }
        final int _tmp;
        _tmp = value.isQueueing() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        stmt.bindLong(4, value.getSq());
        if (value.getT() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getT());
        }
        if (value.getE() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getE());
        }
        stmt.bindDouble(7, value.getCt());
      }
    };
    this.__deletionAdapterOfEventLogEntity = new EntityDeletionOrUpdateAdapter<EventLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `naver_music_event_log` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventLogEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
  }

  /**
   * Writes the log and all its records in one transaction. If any statement throws,
   * setTransactionSuccessful is never reached and endTransaction rolls everything back, so a log
   * is never left without its records. Rows that conflict with stored ones are silently left as
   * they were.
   */
  @Override
  public void insert(EventLogEntity entity, List<EventRecordLogEntity> recordLogs) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventLogEntity.insert(entity);
      __insertionAdapterOfEventRecordLogEntity.insert(recordLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing write as insert, but rows that collide with stored ones are replaced.
   * Record rows already stored but absent from the new list are not touched by these statements.
   */
  @Override
  public void replace(EventLogEntity entity, List<EventRecordLogEntity> recordLogs) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventLogEntity_1.insert(entity);
      __insertionAdapterOfEventRecordLogEntity_1.insert(recordLogs);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows removed, which is 0 when no log has that uuid.
   */
  @Override
  public int delete(EventLogEntity entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle binds the uuid and returns the count of rows the DELETE affected.
      _total +=__deletionAdapterOfEventLogEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<EventLogTuple> getEntities() {
    // Orders by newest loggingDate first and caps the result at 100 logs.
    final String _sql = "SELECT * FROM naver_music_event_log ORDER BY loggingDate DESC LIMIT 100";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The log query and the record lookup run in one transaction, so both read the same database
    // state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = __db.query(_statement);
      try {
        // Maps each distinct log uuid to the list that will hold its records. The same list object
        // is also placed in the tuple, so filling it later fills the tuple.
        final ArrayMap<String, ArrayList<EventRecordLogEntity>> _collectionEventRecordLogEntity = new ArrayMap<String, ArrayList<EventRecordLogEntity>>();
        final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
        final int _cursorIndexOfTargetId = _cursor.getColumnIndexOrThrow("target_id");
        final int _cursorIndexOfTransactionId = _cursor.getColumnIndexOrThrow("transactionId");
        final int _cursorIndexOfTrackId = _cursor.getColumnIndexOrThrow("trackId");
        final int _cursorIndexOfAudioId = _cursor.getColumnIndexOrThrow("audioId");
        final int _cursorIndexOfStaLogInfo = _cursor.getColumnIndexOrThrow("staLogInfo");
        final int _cursorIndexOfPlayHistoryGroupId = _cursor.getColumnIndexOrThrow("playHistoryGroupId");
        final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
        final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
        final int _cursorIndexOfCookie = _cursor.getColumnIndexOrThrow("cookie");
        final int _cursorIndexOfLoggingDate = _cursor.getColumnIndexOrThrow("loggingDate");
        // Sized to the row count, which the LIMIT keeps at 100 or fewer.
        final List<EventLogTuple> _result = new ArrayList<EventLogTuple>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EventLogEntity _item;
          // A null entity results only when every column of the row is NULL. If any column is
          // non-NULL an entity is built, and NULL text columns become null fields.
          if (_cursor.isNull(_cursorIndexOfUuid) && _cursor.isNull(_cursorIndexOfTargetId) && _cursor.isNull(_cursorIndexOfTransactionId) && _cursor.isNull(_cursorIndexOfTrackId) && _cursor.isNull(_cursorIndexOfAudioId) && _cursor.isNull(_cursorIndexOfStaLogInfo) && _cursor.isNull(_cursorIndexOfPlayHistoryGroupId) && _cursor.isNull(_cursorIndexOfPosition) && _cursor.isNull(_cursorIndexOfDuration) && _cursor.isNull(_cursorIndexOfCookie) && _cursor.isNull(_cursorIndexOfLoggingDate)) {
            _item = null;
          } else {
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item = new EventLogEntity(_tmpUuid);
            final long _tmpTargetId;
            _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
            _item.setTargetId(_tmpTargetId);
            final String _tmpTransactionId;
            _tmpTransactionId = _cursor.getString(_cursorIndexOfTransactionId);
            _item.setTransactionId(_tmpTransactionId);
            final String _tmpTrackId;
            _tmpTrackId = _cursor.getString(_cursorIndexOfTrackId);
            _item.setTrackId(_tmpTrackId);
            final String _tmpAudioId;
            _tmpAudioId = _cursor.getString(_cursorIndexOfAudioId);
            _item.setAudioId(_tmpAudioId);
            final String _tmpStaLogInfo;
            _tmpStaLogInfo = _cursor.getString(_cursorIndexOfStaLogInfo);
            _item.setStaLogInfo(_tmpStaLogInfo);
            final String _tmpPlayHistoryGroupId;
            _tmpPlayHistoryGroupId = _cursor.getString(_cursorIndexOfPlayHistoryGroupId);
            _item.setPlayHistoryGroupId(_tmpPlayHistoryGroupId);
            final float _tmpPosition;
            _tmpPosition = _cursor.getFloat(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final float _tmpDuration;
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final String _tmpCookie;
            _tmpCookie = _cursor.getString(_cursorIndexOfCookie);
            _item.setCookie(_tmpCookie);
            final Long _tmp;
            // loggingDate is checked for NULL separately because getLong cannot return null; in
            // that case DateConverter.toDate receives null.
            if (_cursor.isNull(_cursorIndexOfLoggingDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfLoggingDate);
            }
            _item.setLoggingDate(DateConverter.toDate(_tmp));
          }
          ArrayList<EventRecordLogEntity> _tmpQueuingRecords;
          // A log with a NULL uuid gets a null record list, since no record can be matched to it.
          if (_cursor.isNull(_cursorIndexOfUuid)) {
            _tmpQueuingRecords = null;
          } else {
            final String _tmpKey = _cursor.getString(_cursorIndexOfUuid);
            // Reusing the list of a uuid already seen means two rows with the same uuid share one
            // list and receive the same records.
            _tmpQueuingRecords = _collectionEventRecordLogEntity.get(_tmpKey);
            if (_tmpQueuingRecords == null) {
              _tmpQueuingRecords = new ArrayList<EventRecordLogEntity>();
              _collectionEventRecordLogEntity.put(_tmpKey, _tmpQueuingRecords);
            }
          }
          final EventLogTuple _item_1;
          _item_1 = new EventLogTuple();
          _item_1.setRecordEntities(_tmpQueuingRecords);
          _item_1.setEntity(_item);
          _result.add(_item_1);
        }
        // This call must run after the loop: only then does the map hold every uuid, and the lists
        // already placed in the tuples are filled in place.
        __fetchRelationshipnavermusiceventrecordlogAscomNaverAudioLogreportNavermusicEventRecordLogEntity(_collectionEventRecordLogEntity);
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
   * Fills each list in the map with the record rows whose eventId equals that list's key. An empty
   * map returns at once without running a query. A map larger than Room's bind-parameter limit is
   * split into chunks handled by recursive calls, because one IN clause cannot hold more
   * placeholders than that limit.
   */
  private void __fetchRelationshipnavermusiceventrecordlogAscomNaverAudioLogreportNavermusicEventRecordLogEntity(
      final ArrayMap<String, ArrayList<EventRecordLogEntity>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<EventRecordLogEntity>> _tmpInnerMap;
      _tmpInnerMap = new ArrayMap<String, ArrayList<EventRecordLogEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);

      int _tmpIndex = 0;

      int _mapIndex = 0;

      // Copies entries, in order, into chunks of the limit's size. With a limit of 999 and 2,100
      // keys, the calls cover 999, 999 and 102 keys, and the last chunk is sent by the check after
      // the loop.
      while(_mapIndex < _map.size()) {
        // The chunk holds the same list objects as the outer map, so records added during the
        // chunk's query appear in the original lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipnavermusiceventrecordlogAscomNaverAudioLogreportNavermusicEventRecordLogEntity(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<EventRecordLogEntity>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Sends the leftover partial chunk. This is skipped when the key count is an exact multiple
      // of the limit, because the last full chunk was already sent inside the loop.
      if(_tmpIndex > 0) {
        __fetchRelationshipnavermusiceventrecordlogAscomNaverAudioLogreportNavermusicEventRecordLogEntity(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `eventId`,`uuid`,`isQueueing`,`sq`,`t`,`e`,`ct` FROM `naver_music_event_record_log` WHERE `eventId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Appends one ? per key, separated by commas; three keys give ?,?,? inside the parentheses.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indices start at 1. Keys are bound in key-set iteration order, and their count
    // matches the placeholders appended above.
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    final Cursor _cursor = __db.query(_stmt);
    try {
      final int _itemKeyIndex = _cursor.getColumnIndex("eventId");
      // If the result lacks an eventId column, nothing can be matched and the lists stay empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfEventId = _cursor.getColumnIndexOrThrow("eventId");
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfIsQueueing = _cursor.getColumnIndexOrThrow("isQueueing");
      final int _cursorIndexOfSq = _cursor.getColumnIndexOrThrow("sq");
      final int _cursorIndexOfTimestamp = _cursor.getColumnIndexOrThrow("t");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("e");
      final int _cursorIndexOfCurrentTime = _cursor.getColumnIndexOrThrow("ct");
      while(_cursor.moveToNext()) {
        if (!_cursor.isNull(_itemKeyIndex)) {
          final String _tmpKey = _cursor.getString(_itemKeyIndex);
          // Rows whose key is not in this map are skipped. Each matching row becomes a new record
          // appended to its log's list; the query has no ORDER BY, so record order is whatever
          // SQLite returns.
          final ArrayList<EventRecordLogEntity> _tmpRelation = _map.get(_tmpKey);
          if (_tmpRelation != null) {
            final EventRecordLogEntity _item_1;
            _item_1 = new EventRecordLogEntity();
            final String _tmpEventId;
            _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            _item_1.setEventId(_tmpEventId);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            _item_1.setUuid(_tmpUuid);
            final boolean _tmpQueueing;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsQueueing);
            // Any non-zero integer counts as queueing, matching the 1 or 0 written on insert.
            _tmpQueueing = _tmp != 0;
            _item_1.setQueueing(_tmpQueueing);
            final int _tmpSq;
            _tmpSq = _cursor.getInt(_cursorIndexOfSq);
            _item_1.setSq(_tmpSq);
            final String _tmpTimestamp;
            _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            _item_1.setT(_tmpTimestamp);
            final String _tmpEventType;
            _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
            _item_1.setE(_tmpEventType);
            final float _tmpCurrentTime;
            _tmpCurrentTime = _cursor.getFloat(_cursorIndexOfCurrentTime);
            _item_1.setCt(_tmpCurrentTime);
            _tmpRelation.add(_item_1);
          }
        }
      }
    } finally {
      // Runs on every path, including the early return when the eventId column is missing.
      _cursor.close();
    }
  }
}
