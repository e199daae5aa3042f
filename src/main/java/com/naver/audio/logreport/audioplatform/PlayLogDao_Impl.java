/*
 * Maps PlayLogEntity objects to rows of the play_log table and back, working through Room's
 * RoomDatabase. The constructor builds three statement adapters, for insert, delete and update,
 * and each pairs a SQL string with a bind method that fills its numbered placeholders from an
 * entity. insert, delete and update each run one adapter call inside a transaction, and
 * getEntities reads rows through a cursor into new entities. The created_date column goes through
 * DateConverter in both directions, and uuid is the column that delete and update use to find a
 * row.
 */
package com.naver.audio.logreport.audioplatform;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.audio.logreport.DateConverter;

import java.util.ArrayList;
import java.util.List;

public final class PlayLogDao_Impl implements PlayLogDao {
  /**
   * Database shared by every adapter and query here; all writes open and close their transactions
   * on it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PlayLogEntity> __insertionAdapterOfPlayLogEntity;

  private final EntityDeletionOrUpdateAdapter<PlayLogEntity> __deletionAdapterOfPlayLogEntity;

  private final EntityDeletionOrUpdateAdapter<PlayLogEntity> __updateAdapterOfPlayLogEntity;

  public PlayLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Placeholder numbers in bind run from 1 to 20 in the same order as the column list in the
    // SQL, so adding or moving a column means changing both together. INSERT OR REPLACE means a
    // row that breaks a uniqueness constraint of the table replaces the stored row instead of
    // failing the insert.
    this.__insertionAdapterOfPlayLogEntity = new EntityInsertionAdapter<PlayLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `play_log`(`uuid`,`target_id`,`sid`,`aid`,`pv`,`cc`,`d`,`os`,`osv`,`pt`,`q`,`cip`,`age`,`g`,`uid`,`ucc`,`ua`,`cookie`,`created_date`,`extra`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayLogEntity value) {
        // Each nullable String field is bound as SQL NULL when it is null, so an entity with empty
        // fields can still be stored.
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        // targetId is a primitive long, so it needs no null check, and an entity made by the empty
        // constructor stores 0.
        stmt.bindLong(2, value.getTargetId());
        if (value.getSid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSid());
        }
        if (value.getAid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAid());
        }
        if (value.getPv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPv());
        }
        if (value.getCc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCc());
        }
        if (value.getD() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getD());
        }
        if (value.getOs() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOs());
        }
        if (value.getOsv() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOsv());
        }
        if (value.getPt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPt());
        }
        if (value.getQ() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQ());
        }
        if (value.getCip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCip());
        }
        if (value.getAge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAge());
        }
        if (value.getG() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getG());
        }
        if (value.getUid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUid());
        }
        if (value.getUcc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUcc());
        }
        if (value.getUa() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUa());
        }
        if (value.getCookie() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCookie());
        }
        // DateConverter turns the Date into a Long; when that Long is null the column is bound as
        // NULL, because passing it to bindLong would unbox it and throw.
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp);
        }
        if (value.getExtra() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtra());
        }
      }
    };
    // Deletes by uuid only, and the other fields of the passed entity are ignored. A null uuid
    // binds NULL, and since uuid = NULL is never true in SQL, nothing is deleted.
    this.__deletionAdapterOfPlayLogEntity = new EntityDeletionOrUpdateAdapter<PlayLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `play_log` WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayLogEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
      }
    };
    // Binds 21 values: the 20 SET columns in the same order as the insert, then the uuid again at
    // position 21 for the WHERE clause. The row is found by its current uuid and that uuid is
    // written back unchanged. OR ABORT makes a constraint violation fail this statement.
    this.__updateAdapterOfPlayLogEntity = new EntityDeletionOrUpdateAdapter<PlayLogEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `play_log` SET `uuid` = ?,`target_id` = ?,`sid` = ?,`aid` = ?,`pv` = ?,`cc` = ?,`d` = ?,`os` = ?,`osv` = ?,`pt` = ?,`q` = ?,`cip` = ?,`age` = ?,`g` = ?,`uid` = ?,`ucc` = ?,`ua` = ?,`cookie` = ?,`created_date` = ?,`extra` = ? WHERE `uuid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PlayLogEntity value) {
        if (value.getUuid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUuid());
        }
        stmt.bindLong(2, value.getTargetId());
        if (value.getSid() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSid());
        }
        if (value.getAid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAid());
        }
        if (value.getPv() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPv());
        }
        if (value.getCc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCc());
        }
        if (value.getD() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getD());
        }
        if (value.getOs() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOs());
        }
        if (value.getOsv() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOsv());
        }
        if (value.getPt() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getPt());
        }
        if (value.getQ() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getQ());
        }
        if (value.getCip() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCip());
        }
        if (value.getAge() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getAge());
        }
        if (value.getG() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getG());
        }
        if (value.getUid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUid());
        }
        if (value.getUcc() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUcc());
        }
        if (value.getUa() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getUa());
        }
        if (value.getCookie() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getCookie());
        }
        final Long _tmp;
        _tmp = DateConverter.toTimestamp(value.getCreatedDate());
        if (_tmp == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp);
        }
        if (value.getExtra() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getExtra());
        }
        // Position 21 is the WHERE key, so it must stay the last bind, after the 20 SET values.
        if (value.getUuid() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getUuid());
        }
      }
    };
  }

  /**
   * The transaction makes the insert atomic; if the adapter throws, setTransactionSuccessful is
   * skipped and endTransaction rolls the work back.
   */
  @Override
  public void insert(PlayLogEntity entity) {
    __db.beginTransaction();
    try {
      // insert returns nothing, so the caller cannot tell whether a row was added or an existing
      // one replaced.
      __insertionAdapterOfPlayLogEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(PlayLogEntity entity) {
    // _total holds the adapter's count of rows removed, which is 0 when no row has the entity's
    // uuid.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfPlayLogEntity.handle(entity);
      __db.setTransactionSuccessful();
      // The value is returned from inside try, but the finally block still ends the transaction
      // before the caller gets it.
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored row has this uuid; nothing is
   * inserted in that case.
   */
  @Override
  public int update(PlayLogEntity entity) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __updateAdapterOfPlayLogEntity.handle(entity);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs without a transaction and returns at most 100 rows, newest created_date first; an empty
   * table gives an empty list, never null. SQLite orders NULL below any number, so rows with a
   * NULL created_date come last.
   */
  @Override
  public List<PlayLogEntity> getEntities() {
    final String _sql = "SELECT * FROM play_log ORDER BY created_date DESC LIMIT 100";
    // Zero bind arguments, because the query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop. getColumnIndexOrThrow throws if
      // the result lacks a column, so renaming a column in the schema without changing these names
      // fails here.
      final int _cursorIndexOfUuid = _cursor.getColumnIndexOrThrow("uuid");
      final int _cursorIndexOfTargetId = _cursor.getColumnIndexOrThrow("target_id");
      final int _cursorIndexOfSid = _cursor.getColumnIndexOrThrow("sid");
      final int _cursorIndexOfAid = _cursor.getColumnIndexOrThrow("aid");
      final int _cursorIndexOfPv = _cursor.getColumnIndexOrThrow("pv");
      final int _cursorIndexOfCc = _cursor.getColumnIndexOrThrow("cc");
      final int _cursorIndexOfD = _cursor.getColumnIndexOrThrow("d");
      final int _cursorIndexOfOs = _cursor.getColumnIndexOrThrow("os");
      final int _cursorIndexOfOsv = _cursor.getColumnIndexOrThrow("osv");
      final int _cursorIndexOfPt = _cursor.getColumnIndexOrThrow("pt");
      final int _cursorIndexOfQ = _cursor.getColumnIndexOrThrow("q");
      final int _cursorIndexOfCip = _cursor.getColumnIndexOrThrow("cip");
      final int _cursorIndexOfAge = _cursor.getColumnIndexOrThrow("age");
      final int _cursorIndexOfG = _cursor.getColumnIndexOrThrow("g");
      final int _cursorIndexOfUid = _cursor.getColumnIndexOrThrow("uid");
      final int _cursorIndexOfUcc = _cursor.getColumnIndexOrThrow("ucc");
      final int _cursorIndexOfUa = _cursor.getColumnIndexOrThrow("ua");
      final int _cursorIndexOfCookie = _cursor.getColumnIndexOrThrow("cookie");
      final int _cursorIndexOfCreatedDate = _cursor.getColumnIndexOrThrow("created_date");
      final int _cursorIndexOfExtra = _cursor.getColumnIndexOrThrow("extra");
      // Capacity is set to the cursor's row count, so the list does not grow while rows are added.
      final List<PlayLogEntity> _result = new ArrayList<PlayLogEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PlayLogEntity _item;
        // Each row gets a fresh entity from the no-argument constructor, filled through setters,
        // so createdDate comes from the row and not from the current time.
        _item = new PlayLogEntity();
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        _item.setUuid(_tmpUuid);
        final long _tmpTargetId;
        _tmpTargetId = _cursor.getLong(_cursorIndexOfTargetId);
        _item.setTargetId(_tmpTargetId);
        final String _tmpSid;
        _tmpSid = _cursor.getString(_cursorIndexOfSid);
        _item.setSid(_tmpSid);
        final String _tmpAid;
        _tmpAid = _cursor.getString(_cursorIndexOfAid);
        _item.setAid(_tmpAid);
        final String _tmpPv;
        _tmpPv = _cursor.getString(_cursorIndexOfPv);
        _item.setPv(_tmpPv);
        final String _tmpCc;
        _tmpCc = _cursor.getString(_cursorIndexOfCc);
        _item.setCc(_tmpCc);
        final String _tmpD;
        _tmpD = _cursor.getString(_cursorIndexOfD);
        _item.setD(_tmpD);
        final String _tmpOs;
        _tmpOs = _cursor.getString(_cursorIndexOfOs);
        _item.setOs(_tmpOs);
        final String _tmpOsv;
        _tmpOsv = _cursor.getString(_cursorIndexOfOsv);
        _item.setOsv(_tmpOsv);
        final String _tmpPt;
        _tmpPt = _cursor.getString(_cursorIndexOfPt);
        _item.setPt(_tmpPt);
        final String _tmpQ;
        _tmpQ = _cursor.getString(_cursorIndexOfQ);
        _item.setQ(_tmpQ);
        final String _tmpCip;
        _tmpCip = _cursor.getString(_cursorIndexOfCip);
        _item.setCip(_tmpCip);
        final String _tmpAge;
        _tmpAge = _cursor.getString(_cursorIndexOfAge);
        _item.setAge(_tmpAge);
        final String _tmpG;
        _tmpG = _cursor.getString(_cursorIndexOfG);
        _item.setG(_tmpG);
        final String _tmpUid;
        _tmpUid = _cursor.getString(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        final String _tmpUcc;
        _tmpUcc = _cursor.getString(_cursorIndexOfUcc);
        _item.setUcc(_tmpUcc);
        final String _tmpUa;
        _tmpUa = _cursor.getString(_cursorIndexOfUa);
        _item.setUa(_tmpUa);
        final String _tmpCookie;
        _tmpCookie = _cursor.getString(_cursorIndexOfCookie);
        _item.setCookie(_tmpCookie);
        final Long _tmp;
        // created_date is checked with isNull first, so a NULL column reaches DateConverter as
        // null rather than as a number read by getLong.
        if (_cursor.isNull(_cursorIndexOfCreatedDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfCreatedDate);
        }
        final java.util.Date _tmpCreatedDate;
        _tmpCreatedDate = DateConverter.toDate(_tmp);
        _item.setCreatedDate(_tmpCreatedDate);
        final String _tmpExtra;
        _tmpExtra = _cursor.getString(_cursorIndexOfExtra);
        _item.setExtra(_tmpExtra);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
