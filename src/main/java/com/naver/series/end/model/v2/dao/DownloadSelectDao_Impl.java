/*
 * Keeps a per-title list of volumes and a parallel table of per-volume checked flags in a Room
 * database, plus a last-refresh time per title. Volume rows live in VolumeModel, checked flags in
 * VolumeCheckedModel and refresh times in lastUpdate. Each write runs in its own transaction, and
 * each read turns cursor rows back into VolumeModelVO, VolumeCheckedModel, VolumeModelResult or
 * LastUpdateModel objects. Bulk check and uncheck statements pick rows by contentsNo and by a
 * bound or range on volumeOrderNo, with variants that keep or drop rows carrying an expired right.
 * LiveData and paged reads register on the tables they read, so Room reruns them after writes to
 * those tables.
 */
package com.naver.series.end.model.v2.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.data.model.end.RightsInfoVO;
import com.naver.series.end.constants.VolumeOrder;
import com.naver.series.end.model.VolumeModelVO;
import com.naver.series.end.model.v2.LastUpdateModel;
import com.naver.series.end.model.v2.VolumeCheckedModel;
import com.naver.series.end.model.v2.VolumeModelResult;
import com.naver.series.repository.database.end.EndTypeConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements DownloadSelectDao against the RoomDatabase given to the constructor. Every adapter
 * and statement is built once there and shared by all calls; each write method acquires its
 * statement, binds arguments, runs it inside a transaction and then releases it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DownloadSelectDao_Impl extends DownloadSelectDao {
  // The one database handle every statement runs on. Its InvalidationTracker drives the LiveData
  // and paged reads, and its begin, success and end transaction calls wrap every write below.
  private final RoomDatabase __db;

  // Writes one VolumeModel row per VolumeModelVO with INSERT OR REPLACE, so a row that conflicts
  // with an existing one overwrites it completely instead of failing.
  private final EntityInsertionAdapter<VolumeModelVO> __insertionAdapterOfVolumeModelVO;

  // Writes lastUpdate rows with INSERT OR REPLACE; inserting a row that conflicts with a stored
  // one replaces its time rather than raising an error.
  private final EntityInsertionAdapter<LastUpdateModel> __insertionAdapterOfLastUpdateModel;

  // INSERT OR REPLACE adapter for VolumeCheckedModel, used only by insertCheckedItem, so a
  // conflicting stored row takes the new isChecked, expired and volumeOrderNo values.
  private final EntityInsertionAdapter<VolumeCheckedModel> __insertionAdapterOfVolumeCheckedModel;

  // Binds exactly like the adapter above but uses INSERT OR IGNORE and is used only by
  // insertCheckedItems, so a conflicting row already stored keeps its current values, including
  // its checked flag.
  private final EntityInsertionAdapter<VolumeCheckedModel> __insertionAdapterOfVolumeCheckedModel_1;

  // Each SharedSQLiteStatement holds one SQL string; acquire hands out a compiled statement,
  // reusing the cached one when it is free, and release must follow so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClearItems;

  private final SharedSQLiteStatement __preparedStmtOfClearCheckItems;

  private final SharedSQLiteStatement __preparedStmtOfSetItemChecked;

  private final SharedSQLiteStatement __preparedStmtOfSetItemUnChecked;

  private final SharedSQLiteStatement __preparedStmtOfSetExpiredItemUnChecked;

  private final SharedSQLiteStatement __preparedStmtOfSetItemsUnChecked;

  // The four check-all statements share one shape and differ only in the comparison on
  // volumeOrderNo (<= or >=) and in whether rows with an expired right are left out.
  private final SharedSQLiteStatement __preparedStmtOfSetItemsCheckedAll;

  private final SharedSQLiteStatement __preparedStmtOfSetItemsCheckedAllWithExpireds;

  private final SharedSQLiteStatement __preparedStmtOfSetItemsCheckedAllOrderStartLast;

  private final SharedSQLiteStatement __preparedStmtOfSetItemsCheckedAllWithExpiredsOrderStartLast;

  // This and the next statement clear flags on one side of a volumeOrderNo bound: strictly greater
  // here, strictly smaller in the Desc variant.
  private final SharedSQLiteStatement __preparedStmtOfSetItemUncheckedOutOfList;

  private final SharedSQLiteStatement __preparedStmtOfSetItemUncheckedOutOfListDesc;

  // This and the next statement set isChecked across an inclusive volumeOrderNo range; the Exclude
  // variant also requires expired=0.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckedStateIncludeExpiredVolume;

  private final SharedSQLiteStatement __preparedStmtOfUpdateCheckedStateExcludeExpiredVolume;

  // Converts RightsInfoVO values to and from the string stored in the availableRight and
  // expiredRight columns, both on write in the VolumeModelVO adapter and on every read of a volume
  // row.
  private final EndTypeConverter __endTypeConverter = new EndTypeConverter();

  // Only builds adapter and statement objects; no SQL runs here, and each query string is compiled
  // when its adapter or statement is first used.
  public DownloadSelectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVolumeModelVO = new EntityInsertionAdapter<VolumeModelVO>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind positions below: userId is 1 and volumeOrderNo is
        // 15. Adding or reordering a column means changing both the list and every index in bind.
        return "INSERT OR REPLACE INTO `VolumeModel` (`userId`,`contentsNo`,`volumeNo`,`thumbnailUrl`,`displayVolumeName`,`subtitle`,`limitLatestVolume`,`stateBadge`,`mobileFileSize`,`serviceDate`,`free`,`availableRight`,`expiredRight`,`volumeIndex`,`volumeOrderNo`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolumeModelVO value) {
        // Nullable string fields go in as SQL NULL rather than as an empty or literal string.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getVolumeNo());
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnailUrl());
        }
        if (value.getDisplayVolumeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDisplayVolumeName());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtitle());
        }
        // The three-state Boolean is stored as an integer: TRUE becomes 1, FALSE becomes 0 and
        // null becomes SQL NULL. Reads map any nonzero value back to true, so 1 round-trips to
        // TRUE.
        final Integer _tmp;
        if (value.getLimitLatestVolume() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLimitLatestVolume() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        if (value.getStateBadge() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getStateBadge());
        }
        if (value.getMobileFileSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMobileFileSize());
        }
        // serviceDate, contentsNo, volumeNo and volumeIndex are primitives, so they have no null
        // case and are always bound as numbers.
        stmt.bindLong(10, value.getServiceDate());
        final int _tmp_1;
        // free is a primitive boolean, stored as 1 or 0 and never NULL.
        _tmp_1 = value.getFree() ? 1 : 0;
        stmt.bindLong(11, _tmp_1);
        final String _tmp_2;
        // The rights object is turned into a string by the shared converter; whenever the
        // converter returns null, the column gets SQL NULL instead of a string.
        _tmp_2 = __endTypeConverter.toJsonFromRightsInfo(value.getAvailableRight());
        if (_tmp_2 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __endTypeConverter.toJsonFromRightsInfo(value.getExpiredRight());
        if (_tmp_3 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_3);
        }
        stmt.bindLong(14, value.getVolumeIndex());
        // volumeOrderNo is nullable. A row stored with NULL here never matches any volumeOrderNo
        // comparison in the statements below, so range checks, check-all and out-of-list updates
        // all skip it.
        if (value.getVolumeOrderNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getVolumeOrderNo());
        }
      }
    };
    this.__insertionAdapterOfLastUpdateModel = new EntityInsertionAdapter<LastUpdateModel>(__db) {
      @Override
      public String createQuery() {
        // Both values are primitives, so the two bindings need no null handling.
        return "INSERT OR REPLACE INTO `lastUpdate` (`contentsNo`,`lastUpdate`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LastUpdateModel value) {
        stmt.bindLong(1, value.getContentsNo());
        stmt.bindLong(2, value.getLastUpdate());
      }
    };
    this.__insertionAdapterOfVolumeCheckedModel = new EntityInsertionAdapter<VolumeCheckedModel>(__db) {
      @Override
      public String createQuery() {
        // Same five columns as the IGNORE variant; only the conflict clause differs.
        return "INSERT OR REPLACE INTO `VolumeCheckedModel` (`contentsNo`,`volumeNo`,`isChecked`,`expired`,`volumeOrderNo`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolumeCheckedModel value) {
        stmt.bindLong(1, value.getContentsNo());
        stmt.bindLong(2, value.getVolumeNo());
        final int _tmp;
        // isChecked and expired are stored as 1 or 0; the readers treat any nonzero value as true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getExpired() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getVolumeOrderNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVolumeOrderNo());
        }
      }
    };
    this.__insertionAdapterOfVolumeCheckedModel_1 = new EntityInsertionAdapter<VolumeCheckedModel>(__db) {
      @Override
      public String createQuery() {
        // With OR IGNORE, a conflicting row is silently skipped and the batch goes on with the
        // next element instead of aborting.
        return "INSERT OR IGNORE INTO `VolumeCheckedModel` (`contentsNo`,`volumeNo`,`isChecked`,`expired`,`volumeOrderNo`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VolumeCheckedModel value) {
        stmt.bindLong(1, value.getContentsNo());
        stmt.bindLong(2, value.getVolumeNo());
        final int _tmp;
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        final int _tmp_1;
        _tmp_1 = value.getExpired() ? 1 : 0;
        stmt.bindLong(4, _tmp_1);
        if (value.getVolumeOrderNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getVolumeOrderNo());
        }
      }
    };
    this.__preparedStmtOfClearItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every volume row of one title for every userId, since the filter is on
        // contentsNo alone.
        final String _query = "DELETE FROM VolumeModel WHERE contentsNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfClearCheckItems = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes all checked flags of one title; the VolumeModel rows are untouched.
        final String _query = "DELETE FROM VolumeCheckedModel WHERE contentsNo=?";
        return _query;
      }
    };
    this.__preparedStmtOfSetItemChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes an existing flag row only; if no row matches the contentsNo and volumeNo pair,
        // nothing is inserted and no row changes.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 1 WHERE contentsNo =? AND volumeNo =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetItemUnChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =? AND volumeNo =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetExpiredItemUnChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag only on rows marked expired=1, leaving the checked state of every other
        // volume of the title as it was.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =? AND expired = 1";
        return _query;
      }
    };
    this.__preparedStmtOfSetItemsUnChecked = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =?";
        return _query;
      }
    };
    this.__preparedStmtOfSetItemsCheckedAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // contentsNo appears twice, once for the flag row and once inside the subquery, so it is
        // bound twice. EXISTS ties each flag row to a VolumeModel row with the same volumeNo and
        // userId. The subquery keeps only volumes whose expiredRight is SQL NULL or the text
        // 'null' in any letter case, with volumeOrderNo at or below the bound.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 1 WHERE contentsNo=? AND EXISTS (SELECT volumeNo FROM VolumeModel WHERE contentsNo=? AND volumeNo=VolumeCheckedModel.volumeNo AND userId=? AND (expiredRight = 'null' COLLATE NOCASE OR expiredRight IS NULL) AND VolumeModel.volumeOrderNo <= ? )";
        return _query;
      }
    };
    this.__preparedStmtOfSetItemsCheckedAllWithExpireds = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same as the statement above without the expiredRight test, so volumes with an expired
        // right are checked as well.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 1 WHERE contentsNo=? AND EXISTS (SELECT volumeNo FROM VolumeModel WHERE contentsNo=? AND volumeNo=VolumeCheckedModel.volumeNo AND userId=? AND VolumeModel.volumeOrderNo <= ? )";
        return _query;
      }
    };
    this.__preparedStmtOfSetItemsCheckedAllOrderStartLast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Same filter as the first check-all statement but with volumeOrderNo at or above the
        // bound. For example, a bound of 10 checks volumes ordered 10, 11 and up.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 1 WHERE contentsNo=? AND EXISTS (SELECT volumeNo FROM VolumeModel WHERE contentsNo=? AND volumeNo=VolumeCheckedModel.volumeNo AND userId=? AND (expiredRight = 'null' COLLATE NOCASE OR expiredRight IS NULL) AND VolumeModel.volumeOrderNo >= ? )";
        return _query;
      }
    };
    this.__preparedStmtOfSetItemsCheckedAllWithExpiredsOrderStartLast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Combines the >= bound with no expiredRight filter.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 1 WHERE contentsNo=? AND EXISTS (SELECT volumeNo FROM VolumeModel WHERE contentsNo=? AND volumeNo=VolumeCheckedModel.volumeNo AND userId=? AND VolumeModel.volumeOrderNo >= ? )";
        return _query;
      }
    };
    this.__preparedStmtOfSetItemUncheckedOutOfList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict bound: with 10 bound, volumes ordered 11 and up are cleared, while volume 10
        // keeps its flag.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =? AND volumeOrderNo > ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetItemUncheckedOutOfListDesc = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Strict bound the other way: with 10 bound, volumes ordered below 10 are cleared and
        // volume 10 is kept.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = 0 WHERE contentsNo =? AND volumeOrderNo < ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckedStateIncludeExpiredVolume = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The new flag is the first parameter, ahead of the filters. The range is inclusive at
        // both ends, so start 3 and end 7 covers orders 3 to 7; start greater than end matches
        // nothing.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = ? WHERE contentsNo =? AND volumeOrderNo >= ? AND volumeOrderNo <= ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCheckedStateExcludeExpiredVolume = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Adds expired=0, so flags on rows marked expired are never changed by this update.
        final String _query = "UPDATE VolumeCheckedModel SET isChecked = ? WHERE contentsNo =? AND volumeOrderNo >= ? AND volumeOrderNo <= ? AND expired=0";
        return _query;
      }
    };
  }

  @Override
  public void insert(final VolumeModelVO Volumes) {
    // Room's guard against running this blocking call on a thread that holds a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // transaction back, so nothing from this call is kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVolumeModelVO.insert(Volumes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole list goes in one transaction: if any row fails, every row of this call is rolled
  // back. An empty list commits an empty transaction.
  @Override
  public void insert(final List<VolumeModelVO> volumes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVolumeModelVO.insert(volumes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores the refresh time through the REPLACE adapter, so calling it again for a stored row
  // overwrites the time.
  @Override
  public void insertLastUpdateTime(final LastUpdateModel model) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLastUpdateModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the REPLACE adapter. For example, if a stored row has isChecked 1 and the argument has
  // isChecked false, the row ends up with 0.
  @Override
  public void insertCheckedItem(final VolumeCheckedModel checked) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVolumeCheckedModel.insert(checked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the IGNORE adapter, so in the same example as insertCheckedItem the stored row keeps
  // isChecked 1; only rows with no conflict are added.
  @Override
  public void insertCheckedItems(final List<VolumeCheckedModel> volumeChecked) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfVolumeCheckedModel_1.insert(volumeChecked);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The argument is bound before the transaction opens; the finally block first ends the
  // transaction and then releases the statement, so the statement is returned even when the delete
  // throws.
  @Override
  public void clearItems(final int contentsNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearItems.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearItems.release(_stmt);
    }
  }

  // Same sequence as clearItems on the flag table; volume rows are kept.
  @Override
  public void clearCheckItems(final int contentsNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearCheckItems.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearCheckItems.release(_stmt);
    }
  }

  // Binds contentsNo to the first placeholder and volumeNo to the second, matching the order in
  // the SQL text.
  @Override
  public void setItemChecked(final int contentsNo, final int volumeNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemChecked.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, volumeNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetItemChecked.release(_stmt);
    }
  }

  // Mirror of setItemChecked that writes 0; a pair with no flag row is left without one.
  @Override
  public void setItemUnChecked(final int contentsNo, final int volumeNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemUnChecked.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, volumeNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetItemUnChecked.release(_stmt);
    }
  }

  // Clears only flags on rows marked expired for this title; other flags stay as they are.
  @Override
  public void setExpiredItemUnChecked(final int contentsNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetExpiredItemUnChecked.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetExpiredItemUnChecked.release(_stmt);
    }
  }

  // Clears every flag of the title in one statement, expired or not, and leaves the rows in place.
  @Override
  public void setItemsUnChecked(final int contentsNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemsUnChecked.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetItemsUnChecked.release(_stmt);
    }
  }

  // Sets flags for non-expired volumes of this user with volumeOrderNo at or below the bound. For
  // example, with volumes ordered 1 to 20 and a bound of 5, flags for orders 1 to 5 become 1
  // unless the volume has an expired right. Flags are only ever set here, never cleared. A null
  // userId binds NULL, and userId=NULL is never true in SQL, so nothing is checked.
  @Override
  public void setItemsCheckedAll(final int contentsNo, final String userId,
      final int volumeOrderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemsCheckedAll.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 3;
    // userId appears only inside the EXISTS subquery, so it is the third parameter after the two
    // contentsNo bindings.
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, volumeOrderNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetItemsCheckedAll.release(_stmt);
    }
  }

  // Same as setItemsCheckedAll but without the expiredRight filter, so with a bound of 5 every
  // volume ordered 1 to 5 is checked.
  @Override
  public void setItemsCheckedAllWithExpireds(final int contentsNo, final String userId,
      final int volumeOrderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemsCheckedAllWithExpireds.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, volumeOrderNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetItemsCheckedAllWithExpireds.release(_stmt);
    }
  }

  // Checks non-expired volumes at or above the bound; with orders 1 to 20 and a bound of 15,
  // orders 15 to 20 are set.
  @Override
  public void setItemsCheckedAllOrderStartLast(final int contentsNo, final String userId,
      final int volumeOrderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemsCheckedAllOrderStartLast.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, volumeOrderNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetItemsCheckedAllOrderStartLast.release(_stmt);
    }
  }

  // Checks every volume at or above the bound, expired or not.
  @Override
  public void setItemsCheckedAllWithExpiredsOrderStartLast(final int contentsNo,
      final String userId, final int volumeOrderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemsCheckedAllWithExpiredsOrderStartLast.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    _stmt.bindLong(_argIndex, volumeOrderNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetItemsCheckedAllWithExpiredsOrderStartLast.release(_stmt);
    }
  }

  // Clears flags strictly past the bound for one title, for every user; rows with NULL
  // volumeOrderNo are untouched.
  @Override
  public void setItemUncheckedOutOfList(final int contentsNo, final int volumeOrderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemUncheckedOutOfList.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, volumeOrderNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetItemUncheckedOutOfList.release(_stmt);
    }
  }

  // Clears flags strictly before the bound for one title; rows with NULL volumeOrderNo are
  // untouched.
  @Override
  public void setItemUncheckedOutOfListDesc(final int contentsNo, final int volumeOrderNo) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetItemUncheckedOutOfListDesc.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, volumeOrderNo);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetItemUncheckedOutOfListDesc.release(_stmt);
    }
  }

  // The boolean is bound as 1 or 0 at the first placeholder because the SET clause comes before
  // the WHERE filters. Range 3 to 7 with true sets orders 3 to 7, expired or not.
  @Override
  public void updateCheckedStateIncludeExpiredVolume(final int contentsNo, final int start,
      final int end, final boolean isChecked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckedStateIncludeExpiredVolume.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isChecked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, start);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, end);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCheckedStateIncludeExpiredVolume.release(_stmt);
    }
  }

  // Same bindings as the Include variant; the extra expired=0 in the SQL keeps flags on expired
  // rows as they were.
  @Override
  public void updateCheckedStateExcludeExpiredVolume(final int contentsNo, final int start,
      final int end, final boolean isChecked) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCheckedStateExcludeExpiredVolume.acquire();
    int _argIndex = 1;
    final int _tmp;
    _tmp = isChecked ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, contentsNo);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, start);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, end);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCheckedStateExcludeExpiredVolume.release(_stmt);
    }
  }

  // Wraps a caller-built query in LiveData. The value is the first column of the first row, or
  // null when there are no rows or that column is NULL. Only VolumeCheckedModel is observed, so a
  // query that also reads VolumeModel does not refresh when only VolumeModel changes.
  @Override
  public LiveData<Integer> selectCheckedItemCount(SupportSQLiteQuery query) {
    // The false argument runs the callable outside a transaction; Room reruns it on its query
    // executor while the LiveData is active and an observed table has changed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"VolumeCheckedModel"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Collects the first column of every row in cursor order, so the caller's query decides the
  // order. A NULL value appears as a null element, and no rows gives an empty list.
  @Override
  public LiveData<List<Integer>> selectCheckedItemOrderNo(SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"VolumeCheckedModel"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Like selectCheckedItemCount, but it watches VolumeModel instead of the flag table, so it
  // refreshes after volume writes and not after flag writes.
  @Override
  public LiveData<Integer> selectCountObservable(SupportSQLiteQuery query) {
    return __db.getInvalidationTracker().createLiveData(new String[]{"VolumeModel"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
          final Integer _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Emits the volumeNo of every checked flag row of the title; the order is whatever SQLite
  // returns, since the query has no ORDER BY.
  @Override
  public LiveData<List<Integer>> getCheckedVolumeNos(final int contentsNo) {
    final String _sql = "SELECT volumeNo FROM VolumeCheckedModel WHERE isChecked=1 AND contentsNo=?";
    // The bound statement is kept for the LiveData's whole life, because every refresh reruns it;
    // it goes back to Room's pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VolumeCheckedModel"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled statement when the callable is garbage-collected, since no earlier
      // point is known at which refreshes stop.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous read of a caller-built query. Only the first row is mapped through
  // readVolumeModel, which tolerates missing columns; no rows gives null.
  @Override
  public VolumeModelVO selectOrderNo(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final VolumeModelVO _result;
      if(_cursor.moveToFirst()) {
        _result = readVolumeModel(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Emits null when the pair has no flag row, and otherwise true or false from the stored integer.
  @Override
  public LiveData<Boolean> getItemIsChecked(final int contentsNo, final int volumeNo) {
    final String _sql = "SELECT isChecked FROM VolumeCheckedModel WHERE contentsNo=? AND volumeNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, volumeNo);
    return __db.getInvalidationTracker().createLiveData(new String[]{"VolumeCheckedModel"}, false, new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            // Converts the integer to a Boolean: NULL stays null, 0 becomes false, and any other
            // value becomes true.
            _result = _tmp == null ? null : _tmp != 0;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Synchronous read of the title's refresh time; if several rows matched, only the first is used,
  // and none gives null.
  @Override
  public LastUpdateModel getLastUpdateInfo(final int contentsNo) {
    final String _sql = "SELECT * FROM lastUpdate WHERE contentsNo =?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Both columns must be in the result or this throws; SELECT * always supplies them.
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfLastUpdate = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdate");
      final LastUpdateModel _result;
      if(_cursor.moveToFirst()) {
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final long _tmpLastUpdate;
        _tmpLastUpdate = _cursor.getLong(_cursorIndexOfLastUpdate);
        _result = new LastUpdateModel(_tmpContentsNo,_tmpLastUpdate);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor is closed, in the same finally block, so it
      // returns to the pool on every path.
      _statement.release();
    }
  }

  // Returns every flag row of the title, checked or not, in SQLite's row order; an empty list when
  // the title has none.
  @Override
  public List<VolumeCheckedModel> getCheckedItems(final int contentsNo) {
    final String _sql = "SELECT * FROM VolumeCheckedModel WHERE contentsNo=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
      final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
      final int _cursorIndexOfExpired = CursorUtil.getColumnIndexOrThrow(_cursor, "expired");
      final int _cursorIndexOfVolumeOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeOrderNo");
      final List<VolumeCheckedModel> _result = new ArrayList<VolumeCheckedModel>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VolumeCheckedModel _item;
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final int _tmpVolumeNo;
        _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
        final boolean _tmpIsChecked;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
        // isChecked and expired are read as integers and turned into booleans, with any nonzero
        // value as true.
        _tmpIsChecked = _tmp != 0;
        final boolean _tmpExpired;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfExpired);
        _tmpExpired = _tmp_1 != 0;
        final Integer _tmpVolumeOrderNo;
        // A NULL volumeOrderNo stays null instead of becoming 0.
        if (_cursor.isNull(_cursorIndexOfVolumeOrderNo)) {
          _tmpVolumeOrderNo = null;
        } else {
          _tmpVolumeOrderNo = _cursor.getInt(_cursorIndexOfVolumeOrderNo);
        }
        _item = new VolumeCheckedModel(_tmpContentsNo,_tmpVolumeNo,_tmpIsChecked,_tmpExpired,_tmpVolumeOrderNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns full volume rows of this user for every checked flag of the title, including volumes
  // with an expired right.
  @Override
  public List<VolumeModelVO> getCheckedVolumeListWithExpired(final int contentsNo,
      final String userId) {
    // Although this is a LEFT JOIN, the WHERE test on volume.userId drops flag rows with no
    // matching volume, because NULL never equals a bound value; so each row returned has a volume.
    // A null userId returns an empty list.
    final String _sql = "SELECT volume.*  FROM VolumeCheckedModel checked LEFT JOIN VolumeModel volume ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE checked.contentsNo=? AND volume.userId=? AND checked.isChecked=1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfLimitLatestVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "limitLatestVolume");
      final int _cursorIndexOfStateBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "stateBadge");
      final int _cursorIndexOfMobileFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileFileSize");
      final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfAvailableRight = CursorUtil.getColumnIndexOrThrow(_cursor, "availableRight");
      final int _cursorIndexOfExpiredRight = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredRight");
      final int _cursorIndexOfVolumeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeIndex");
      final int _cursorIndexOfVolumeOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeOrderNo");
      // Columns are located once by name before the loop; each row then becomes one VolumeModelVO
      // with the same conversions the insert adapter applies in reverse.
      final List<VolumeModelVO> _result = new ArrayList<VolumeModelVO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VolumeModelVO _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final int _tmpVolumeNo;
        _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpDisplayVolumeName;
        if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null;
        } else {
          _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final Boolean _tmpLimitLatestVolume;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLimitLatestVolume)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLimitLatestVolume);
        }
        // NULL maps to a null Boolean, 0 to false and any other value to true.
        _tmpLimitLatestVolume = _tmp == null ? null : _tmp != 0;
        final String _tmpStateBadge;
        if (_cursor.isNull(_cursorIndexOfStateBadge)) {
          _tmpStateBadge = null;
        } else {
          _tmpStateBadge = _cursor.getString(_cursorIndexOfStateBadge);
        }
        final Long _tmpMobileFileSize;
        if (_cursor.isNull(_cursorIndexOfMobileFileSize)) {
          _tmpMobileFileSize = null;
        } else {
          _tmpMobileFileSize = _cursor.getLong(_cursorIndexOfMobileFileSize);
        }
        final long _tmpServiceDate;
        _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
        final boolean _tmpFree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp_1 != 0;
        final RightsInfoVO _tmpAvailableRight;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAvailableRight)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAvailableRight);
        }
        // The stored string, or null for a NULL column, goes through the same converter the insert
        // adapter used to write it.
        _tmpAvailableRight = __endTypeConverter.fromJsonToRightsInfo(_tmp_2);
        final RightsInfoVO _tmpExpiredRight;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExpiredRight)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfExpiredRight);
        }
        _tmpExpiredRight = __endTypeConverter.fromJsonToRightsInfo(_tmp_3);
        final int _tmpVolumeIndex;
        _tmpVolumeIndex = _cursor.getInt(_cursorIndexOfVolumeIndex);
        final Integer _tmpVolumeOrderNo;
        if (_cursor.isNull(_cursorIndexOfVolumeOrderNo)) {
          _tmpVolumeOrderNo = null;
        } else {
          _tmpVolumeOrderNo = _cursor.getInt(_cursorIndexOfVolumeOrderNo);
        }
        _item = new VolumeModelVO(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpThumbnailUrl,_tmpDisplayVolumeName,_tmpSubtitle,_tmpLimitLatestVolume,_tmpStateBadge,_tmpMobileFileSize,_tmpServiceDate,_tmpFree,_tmpAvailableRight,_tmpExpiredRight,_tmpVolumeIndex,_tmpVolumeOrderNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Same as getCheckedVolumeListWithExpired but keeps only volumes whose expiredRight is SQL NULL
  // or the text 'null' in any letter case.
  @Override
  public List<VolumeModelVO> getCheckedVolumeListWithOutExpired(final int contentsNo,
      final String userId) {
    // The extra expiredRight test matches the one in the check-all statements and paged reads, so
    // this list agrees with the volumes those methods treat as not expired.
    final String _sql = "SELECT volume.*  FROM VolumeCheckedModel checked LEFT JOIN VolumeModel volume ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE checked.contentsNo=? AND volume.userId=? AND checked.isChecked=1 AND (volume.expiredRight = 'null' COLLATE NOCASE OR volume.expiredRight IS NULL) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contentsNo);
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(_cursor, "contentsNo");
      final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeNo");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayVolumeName");
      final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(_cursor, "subtitle");
      final int _cursorIndexOfLimitLatestVolume = CursorUtil.getColumnIndexOrThrow(_cursor, "limitLatestVolume");
      final int _cursorIndexOfStateBadge = CursorUtil.getColumnIndexOrThrow(_cursor, "stateBadge");
      final int _cursorIndexOfMobileFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "mobileFileSize");
      final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(_cursor, "serviceDate");
      final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(_cursor, "free");
      final int _cursorIndexOfAvailableRight = CursorUtil.getColumnIndexOrThrow(_cursor, "availableRight");
      final int _cursorIndexOfExpiredRight = CursorUtil.getColumnIndexOrThrow(_cursor, "expiredRight");
      final int _cursorIndexOfVolumeIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeIndex");
      final int _cursorIndexOfVolumeOrderNo = CursorUtil.getColumnIndexOrThrow(_cursor, "volumeOrderNo");
      final List<VolumeModelVO> _result = new ArrayList<VolumeModelVO>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final VolumeModelVO _item;
        final String _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpContentsNo;
        _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
        final int _tmpVolumeNo;
        _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
        final String _tmpThumbnailUrl;
        if (_cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpDisplayVolumeName;
        if (_cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null;
        } else {
          _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
        }
        final String _tmpSubtitle;
        if (_cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
        }
        final Boolean _tmpLimitLatestVolume;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLimitLatestVolume)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLimitLatestVolume);
        }
        _tmpLimitLatestVolume = _tmp == null ? null : _tmp != 0;
        final String _tmpStateBadge;
        if (_cursor.isNull(_cursorIndexOfStateBadge)) {
          _tmpStateBadge = null;
        } else {
          _tmpStateBadge = _cursor.getString(_cursorIndexOfStateBadge);
        }
        final Long _tmpMobileFileSize;
        if (_cursor.isNull(_cursorIndexOfMobileFileSize)) {
          _tmpMobileFileSize = null;
        } else {
          _tmpMobileFileSize = _cursor.getLong(_cursorIndexOfMobileFileSize);
        }
        final long _tmpServiceDate;
        _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
        final boolean _tmpFree;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp_1 != 0;
        final RightsInfoVO _tmpAvailableRight;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAvailableRight)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfAvailableRight);
        }
        _tmpAvailableRight = __endTypeConverter.fromJsonToRightsInfo(_tmp_2);
        final RightsInfoVO _tmpExpiredRight;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfExpiredRight)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfExpiredRight);
        }
        _tmpExpiredRight = __endTypeConverter.fromJsonToRightsInfo(_tmp_3);
        final int _tmpVolumeIndex;
        _tmpVolumeIndex = _cursor.getInt(_cursorIndexOfVolumeIndex);
        final Integer _tmpVolumeOrderNo;
        if (_cursor.isNull(_cursorIndexOfVolumeOrderNo)) {
          _tmpVolumeOrderNo = null;
        } else {
          _tmpVolumeOrderNo = _cursor.getInt(_cursorIndexOfVolumeOrderNo);
        }
        _item = new VolumeModelVO(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpThumbnailUrl,_tmpDisplayVolumeName,_tmpSubtitle,_tmpLimitLatestVolume,_tmpStateBadge,_tmpMobileFileSize,_tmpServiceDate,_tmpFree,_tmpAvailableRight,_tmpExpiredRight,_tmpVolumeIndex,_tmpVolumeOrderNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Synchronous count from a caller-built query: the first column of the first row, or 0 when the
  // query returns no rows.
  @Override
  public int selectCount(SupportSQLiteQuery query) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, query, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Runs the inherited implementation inside one transaction, so all statements it issues commit
  // together or are all rolled back when it throws.
  @Override
  public void updateUncheckedOutOfList(final int contentsNo, final boolean showExpired,
      final VolumeOrder order, final int volumeOrderNo) {
    __db.beginTransaction();
    try {
      super.updateUncheckedOutOfList(contentsNo, showExpired, order, volumeOrderNo);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a paging factory over this user's non-expired volumes of the title in ascending
  // volumeOrderNo. The query is bound once here, and each create() builds a new data source that
  // reruns that same statement.
  @Override
  public DataSource.Factory<Integer, VolumeModelResult> getItems(final String userId,
      final int contentsNo) {
    // LEFT JOIN from the volume side keeps volumes that have no flag row; for those, isChecked
    // comes back NULL and the result carries a null Boolean.
    final String _sql = "SELECT volume.*, checked.isChecked as isChecked FROM VolumeModel volume LEFT JOIN VolumeCheckedModel checked ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE volume.userId=? AND volume.contentsNo=? AND (volume.expiredRight = 'null' COLLATE NOCASE OR volume.expiredRight IS NULL) ORDER BY volume.volumeOrderNo ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    return new DataSource.Factory<Integer, VolumeModelResult>() {
      @Override
      public LimitOffsetDataSource<VolumeModelResult> create() {
        // The false and true arguments mean pages are read outside a transaction and the
        // invalidation observer is registered at once; a write to either named table invalidates
        // the source so paging loads a new one.
        return new LimitOffsetDataSource<VolumeModelResult>(__db, _statement, false, true, "VolumeModel","VolumeCheckedModel") {
          @Override
          protected List<VolumeModelResult> convertRows(Cursor cursor) {
            // All four paged reads share one row mapper, since each selects volume.* plus
            // isChecked.
            return readVolumeResults(cursor);
          }
        };
      }
    };
  }

  // Same as getItems with descending volumeOrderNo, so the highest order comes first.
  @Override
  public DataSource.Factory<Integer, VolumeModelResult> getItemsOrderStartLast(final String userId,
      final int contentsNo) {
    final String _sql = "SELECT volume.*, checked.isChecked as isChecked FROM VolumeModel volume LEFT JOIN VolumeCheckedModel checked ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE volume.userId=? AND volume.contentsNo=? AND (volume.expiredRight = 'null' COLLATE NOCASE OR volume.expiredRight IS NULL) ORDER BY volume.volumeOrderNo DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    return new DataSource.Factory<Integer, VolumeModelResult>() {
      @Override
      public LimitOffsetDataSource<VolumeModelResult> create() {
        return new LimitOffsetDataSource<VolumeModelResult>(__db, _statement, false, true, "VolumeModel","VolumeCheckedModel") {
          @Override
          protected List<VolumeModelResult> convertRows(Cursor cursor) {
            return readVolumeResults(cursor);
          }
        };
      }
    };
  }

  // Same as getItems without the expiredRight filter, so volumes with an expired right appear too,
  // in ascending order.
  @Override
  public DataSource.Factory<Integer, VolumeModelResult> getItemsWithExpired(final String userId,
      final int contentsNo) {
    final String _sql = "SELECT volume.*, checked.isChecked as isChecked FROM VolumeModel volume LEFT JOIN VolumeCheckedModel checked ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE volume.userId=? AND volume.contentsNo=?  ORDER BY volume.volumeOrderNo ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    return new DataSource.Factory<Integer, VolumeModelResult>() {
      @Override
      public LimitOffsetDataSource<VolumeModelResult> create() {
        return new LimitOffsetDataSource<VolumeModelResult>(__db, _statement, false, true, "VolumeModel","VolumeCheckedModel") {
          @Override
          protected List<VolumeModelResult> convertRows(Cursor cursor) {
            return readVolumeResults(cursor);
          }
        };
      }
    };
  }

  // Descending order with no expiredRight filter.
  @Override
  public DataSource.Factory<Integer, VolumeModelResult> getItemsWithExpiredOrderStartLast(
      final String userId, final int contentsNo) {
    final String _sql = "SELECT volume.*, checked.isChecked as isChecked FROM VolumeModel volume LEFT JOIN VolumeCheckedModel checked ON checked.volumeNo = volume.volumeNo AND checked.contentsNo = volume.contentsNo WHERE volume.userId=? AND volume.contentsNo=?  ORDER BY volume.volumeOrderNo DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, contentsNo);
    return new DataSource.Factory<Integer, VolumeModelResult>() {
      @Override
      public LimitOffsetDataSource<VolumeModelResult> create() {
        return new LimitOffsetDataSource<VolumeModelResult>(__db, _statement, false, true, "VolumeModel","VolumeCheckedModel") {
          @Override
          protected List<VolumeModelResult> convertRows(Cursor cursor) {
            return readVolumeResults(cursor);
          }
        };
      }
    };
  }

  // Rows of the paged volume queries: the joined volume columns plus the checked flag.
  private List<VolumeModelResult> readVolumeResults(final Cursor cursor) {
    // The throwing lookup means each query fed here must return every VolumeModel column plus
    // isChecked, as all four paged queries do.
    final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId");
    final int _cursorIndexOfContentsNo = CursorUtil.getColumnIndexOrThrow(cursor, "contentsNo");
    final int _cursorIndexOfVolumeNo = CursorUtil.getColumnIndexOrThrow(cursor, "volumeNo");
    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
    final int _cursorIndexOfDisplayVolumeName = CursorUtil.getColumnIndexOrThrow(cursor, "displayVolumeName");
    final int _cursorIndexOfSubtitle = CursorUtil.getColumnIndexOrThrow(cursor, "subtitle");
    final int _cursorIndexOfLimitLatestVolume = CursorUtil.getColumnIndexOrThrow(cursor, "limitLatestVolume");
    final int _cursorIndexOfStateBadge = CursorUtil.getColumnIndexOrThrow(cursor, "stateBadge");
    final int _cursorIndexOfMobileFileSize = CursorUtil.getColumnIndexOrThrow(cursor, "mobileFileSize");
    final int _cursorIndexOfServiceDate = CursorUtil.getColumnIndexOrThrow(cursor, "serviceDate");
    final int _cursorIndexOfFree = CursorUtil.getColumnIndexOrThrow(cursor, "free");
    final int _cursorIndexOfAvailableRight = CursorUtil.getColumnIndexOrThrow(cursor, "availableRight");
    final int _cursorIndexOfExpiredRight = CursorUtil.getColumnIndexOrThrow(cursor, "expiredRight");
    final int _cursorIndexOfVolumeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "volumeIndex");
    final int _cursorIndexOfVolumeOrderNo = CursorUtil.getColumnIndexOrThrow(cursor, "volumeOrderNo");
    final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(cursor, "isChecked");
    final List<VolumeModelResult> _result = new ArrayList<VolumeModelResult>(cursor.getCount());
    while(cursor.moveToNext()) {
      final VolumeModelResult _item;
      final Boolean _tmpIsChecked;
      final Integer _tmp;
      // isChecked is NULL when the volume has no flag row, so it maps to null; 0 maps to false and
      // 1 to true.
      if (cursor.isNull(_cursorIndexOfIsChecked)) {
        _tmp = null;
      } else {
        _tmp = cursor.getInt(_cursorIndexOfIsChecked);
      }
      _tmpIsChecked = _tmp == null ? null : _tmp != 0;
      final VolumeModelVO _tmpVolume;
      // The volume becomes null only if every one of its columns is NULL. In the paged queries the
      // volume table is the left side of the join, so a volume is built for every row.
      if (! (cursor.isNull(_cursorIndexOfUserId) && cursor.isNull(_cursorIndexOfContentsNo) && cursor.isNull(_cursorIndexOfVolumeNo) && cursor.isNull(_cursorIndexOfThumbnailUrl) && cursor.isNull(_cursorIndexOfDisplayVolumeName) && cursor.isNull(_cursorIndexOfSubtitle) && cursor.isNull(_cursorIndexOfLimitLatestVolume) && cursor.isNull(_cursorIndexOfStateBadge) && cursor.isNull(_cursorIndexOfMobileFileSize) && cursor.isNull(_cursorIndexOfServiceDate) && cursor.isNull(_cursorIndexOfFree) && cursor.isNull(_cursorIndexOfAvailableRight) && cursor.isNull(_cursorIndexOfExpiredRight) && cursor.isNull(_cursorIndexOfVolumeIndex) && cursor.isNull(_cursorIndexOfVolumeOrderNo))) {
        final String _tmpUserId;
        if (cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = cursor.getString(_cursorIndexOfUserId);
        }
        final int _tmpContentsNo;
        // contentsNo, volumeNo, serviceDate, free and volumeIndex are read directly as primitives
        // with no null check.
        _tmpContentsNo = cursor.getInt(_cursorIndexOfContentsNo);
        final int _tmpVolumeNo;
        _tmpVolumeNo = cursor.getInt(_cursorIndexOfVolumeNo);
        final String _tmpThumbnailUrl;
        if (cursor.isNull(_cursorIndexOfThumbnailUrl)) {
          _tmpThumbnailUrl = null;
        } else {
          _tmpThumbnailUrl = cursor.getString(_cursorIndexOfThumbnailUrl);
        }
        final String _tmpDisplayVolumeName;
        if (cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
          _tmpDisplayVolumeName = null;
        } else {
          _tmpDisplayVolumeName = cursor.getString(_cursorIndexOfDisplayVolumeName);
        }
        final String _tmpSubtitle;
        if (cursor.isNull(_cursorIndexOfSubtitle)) {
          _tmpSubtitle = null;
        } else {
          _tmpSubtitle = cursor.getString(_cursorIndexOfSubtitle);
        }
        final Boolean _tmpLimitLatestVolume;
        final Integer _tmp_1;
        if (cursor.isNull(_cursorIndexOfLimitLatestVolume)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = cursor.getInt(_cursorIndexOfLimitLatestVolume);
        }
        _tmpLimitLatestVolume = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpStateBadge;
        if (cursor.isNull(_cursorIndexOfStateBadge)) {
          _tmpStateBadge = null;
        } else {
          _tmpStateBadge = cursor.getString(_cursorIndexOfStateBadge);
        }
        final Long _tmpMobileFileSize;
        if (cursor.isNull(_cursorIndexOfMobileFileSize)) {
          _tmpMobileFileSize = null;
        } else {
          _tmpMobileFileSize = cursor.getLong(_cursorIndexOfMobileFileSize);
        }
        final long _tmpServiceDate;
        _tmpServiceDate = cursor.getLong(_cursorIndexOfServiceDate);
        final boolean _tmpFree;
        final int _tmp_2;
        _tmp_2 = cursor.getInt(_cursorIndexOfFree);
        _tmpFree = _tmp_2 != 0;
        final RightsInfoVO _tmpAvailableRight;
        final String _tmp_3;
        if (cursor.isNull(_cursorIndexOfAvailableRight)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = cursor.getString(_cursorIndexOfAvailableRight);
        }
        _tmpAvailableRight = __endTypeConverter.fromJsonToRightsInfo(_tmp_3);
        final RightsInfoVO _tmpExpiredRight;
        final String _tmp_4;
        if (cursor.isNull(_cursorIndexOfExpiredRight)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = cursor.getString(_cursorIndexOfExpiredRight);
        }
        _tmpExpiredRight = __endTypeConverter.fromJsonToRightsInfo(_tmp_4);
        final int _tmpVolumeIndex;
        _tmpVolumeIndex = cursor.getInt(_cursorIndexOfVolumeIndex);
        final Integer _tmpVolumeOrderNo;
        if (cursor.isNull(_cursorIndexOfVolumeOrderNo)) {
          _tmpVolumeOrderNo = null;
        } else {
          _tmpVolumeOrderNo = cursor.getInt(_cursorIndexOfVolumeOrderNo);
        }
        _tmpVolume = new VolumeModelVO(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpThumbnailUrl,_tmpDisplayVolumeName,_tmpSubtitle,_tmpLimitLatestVolume,_tmpStateBadge,_tmpMobileFileSize,_tmpServiceDate,_tmpFree,_tmpAvailableRight,_tmpExpiredRight,_tmpVolumeIndex,_tmpVolumeOrderNo);
      }  else  {
        _tmpVolume = null;
      }
      // Each page element pairs the volume with its flag; a null flag means no flag row, which
      // differs from false.
      _item = new VolumeModelResult(_tmpVolume,_tmpIsChecked);
      _result.add(_item);
    }
    return _result;
  }

  // Columns missing from a raw query's result fall back to null, 0 or false.
  private VolumeModelVO readVolumeModel(final Cursor _cursor) {
    // getColumnIndex returns -1 for a column the raw query did not select. For example, a query
    // selecting only volumeNo and volumeOrderNo yields contentsNo 0, serviceDate 0, free false and
    // null in every nullable field.
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final int _cursorIndexOfContentsNo = _cursor.getColumnIndex("contentsNo");
    final int _cursorIndexOfVolumeNo = _cursor.getColumnIndex("volumeNo");
    final int _cursorIndexOfThumbnailUrl = _cursor.getColumnIndex("thumbnailUrl");
    final int _cursorIndexOfDisplayVolumeName = _cursor.getColumnIndex("displayVolumeName");
    final int _cursorIndexOfSubtitle = _cursor.getColumnIndex("subtitle");
    final int _cursorIndexOfLimitLatestVolume = _cursor.getColumnIndex("limitLatestVolume");
    final int _cursorIndexOfStateBadge = _cursor.getColumnIndex("stateBadge");
    final int _cursorIndexOfMobileFileSize = _cursor.getColumnIndex("mobileFileSize");
    final int _cursorIndexOfServiceDate = _cursor.getColumnIndex("serviceDate");
    final int _cursorIndexOfFree = _cursor.getColumnIndex("free");
    final int _cursorIndexOfAvailableRight = _cursor.getColumnIndex("availableRight");
    final int _cursorIndexOfExpiredRight = _cursor.getColumnIndex("expiredRight");
    final int _cursorIndexOfVolumeIndex = _cursor.getColumnIndex("volumeIndex");
    final int _cursorIndexOfVolumeOrderNo = _cursor.getColumnIndex("volumeOrderNo");
    final VolumeModelVO _item;
    final String _tmpUserId;
    // Nullable fields take null either when the column is missing or when its value is NULL.
    if (_cursorIndexOfUserId == -1 || _cursor.isNull(_cursorIndexOfUserId)) {
      _tmpUserId = null;
    } else {
      _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
    }
    final int _tmpContentsNo;
    // Primitive fields cannot hold null, so a missing column falls back to 0 here and to false for
    // free.
    if (_cursorIndexOfContentsNo == -1) {
      _tmpContentsNo = 0;
    } else {
      _tmpContentsNo = _cursor.getInt(_cursorIndexOfContentsNo);
    }
    final int _tmpVolumeNo;
    if (_cursorIndexOfVolumeNo == -1) {
      _tmpVolumeNo = 0;
    } else {
      _tmpVolumeNo = _cursor.getInt(_cursorIndexOfVolumeNo);
    }
    final String _tmpThumbnailUrl;
    if (_cursorIndexOfThumbnailUrl == -1 || _cursor.isNull(_cursorIndexOfThumbnailUrl)) {
      _tmpThumbnailUrl = null;
    } else {
      _tmpThumbnailUrl = _cursor.getString(_cursorIndexOfThumbnailUrl);
    }
    final String _tmpDisplayVolumeName;
    if (_cursorIndexOfDisplayVolumeName == -1 || _cursor.isNull(_cursorIndexOfDisplayVolumeName)) {
      _tmpDisplayVolumeName = null;
    } else {
      _tmpDisplayVolumeName = _cursor.getString(_cursorIndexOfDisplayVolumeName);
    }
    final String _tmpSubtitle;
    if (_cursorIndexOfSubtitle == -1 || _cursor.isNull(_cursorIndexOfSubtitle)) {
      _tmpSubtitle = null;
    } else {
      _tmpSubtitle = _cursor.getString(_cursorIndexOfSubtitle);
    }
    final Boolean _tmpLimitLatestVolume;
    // A missing column gives null; a present column maps NULL to null, 0 to false and any other
    // value to true.
    if (_cursorIndexOfLimitLatestVolume == -1) {
      _tmpLimitLatestVolume = null;
    } else {
      final Integer _tmp;
      if (_cursor.isNull(_cursorIndexOfLimitLatestVolume)) {
        _tmp = null;
      } else {
        _tmp = _cursor.getInt(_cursorIndexOfLimitLatestVolume);
      }
      _tmpLimitLatestVolume = _tmp == null ? null : _tmp != 0;
    }
    final String _tmpStateBadge;
    if (_cursorIndexOfStateBadge == -1 || _cursor.isNull(_cursorIndexOfStateBadge)) {
      _tmpStateBadge = null;
    } else {
      _tmpStateBadge = _cursor.getString(_cursorIndexOfStateBadge);
    }
    final Long _tmpMobileFileSize;
    if (_cursorIndexOfMobileFileSize == -1 || _cursor.isNull(_cursorIndexOfMobileFileSize)) {
      _tmpMobileFileSize = null;
    } else {
      _tmpMobileFileSize = _cursor.getLong(_cursorIndexOfMobileFileSize);
    }
    final long _tmpServiceDate;
    if (_cursorIndexOfServiceDate == -1) {
      _tmpServiceDate = 0L;
    } else {
      _tmpServiceDate = _cursor.getLong(_cursorIndexOfServiceDate);
    }
    final boolean _tmpFree;
    if (_cursorIndexOfFree == -1) {
      _tmpFree = false;
    } else {
      final int _tmp_1;
      _tmp_1 = _cursor.getInt(_cursorIndexOfFree);
      _tmpFree = _tmp_1 != 0;
    }
    final RightsInfoVO _tmpAvailableRight;
    // A missing rights column gives null without calling the converter; a present NULL value is
    // passed to the converter as null.
    if (_cursorIndexOfAvailableRight == -1) {
      _tmpAvailableRight = null;
    } else {
      final String _tmp_2;
      if (_cursor.isNull(_cursorIndexOfAvailableRight)) {
        _tmp_2 = null;
      } else {
        _tmp_2 = _cursor.getString(_cursorIndexOfAvailableRight);
      }
      _tmpAvailableRight = __endTypeConverter.fromJsonToRightsInfo(_tmp_2);
    }
    final RightsInfoVO _tmpExpiredRight;
    if (_cursorIndexOfExpiredRight == -1) {
      _tmpExpiredRight = null;
    } else {
      final String _tmp_3;
      if (_cursor.isNull(_cursorIndexOfExpiredRight)) {
        _tmp_3 = null;
      } else {
        _tmp_3 = _cursor.getString(_cursorIndexOfExpiredRight);
      }
      _tmpExpiredRight = __endTypeConverter.fromJsonToRightsInfo(_tmp_3);
    }
    final int _tmpVolumeIndex;
    if (_cursorIndexOfVolumeIndex == -1) {
      _tmpVolumeIndex = 0;
    } else {
      _tmpVolumeIndex = _cursor.getInt(_cursorIndexOfVolumeIndex);
    }
    final Integer _tmpVolumeOrderNo;
    if (_cursorIndexOfVolumeOrderNo == -1 || _cursor.isNull(_cursorIndexOfVolumeOrderNo)) {
      _tmpVolumeOrderNo = null;
    } else {
      _tmpVolumeOrderNo = _cursor.getInt(_cursorIndexOfVolumeOrderNo);
    }
    _item = new VolumeModelVO(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpThumbnailUrl,_tmpDisplayVolumeName,_tmpSubtitle,_tmpLimitLatestVolume,_tmpStateBadge,_tmpMobileFileSize,_tmpServiceDate,_tmpFree,_tmpAvailableRight,_tmpExpiredRight,_tmpVolumeIndex,_tmpVolumeOrderNo);
    return _item;
  }

  // Returns an empty list because the only type converter this class needs is created directly in
  // its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
