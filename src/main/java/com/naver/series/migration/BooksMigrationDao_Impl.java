/*
 * Copies migrated rows into five Room tables: download, DownloadVolume,
 * LockerUserRecentOpenContents, ViewerSetupModel and ReadHistoryModel. The constructor builds one
 * insertion adapter per table against the shared RoomDatabase. Each adapter pairs an INSERT OR
 * REPLACE statement with a bind method that maps entity getters onto the 1-based placeholders in
 * column order. That mapping turns null references into SQL NULL, booleans into 0 or 1, and
 * states, lists and nested values into strings through converters. Each public insert method runs
 * one adapter over a whole list inside a single transaction, so a list is stored completely or not
 * at all.
 */
package com.naver.series.migration;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.naver.series.core.database.converter.RecentOpenTypeConverter;
import com.naver.series.data.model.recentread.OldRecentOpenContents;
import com.naver.series.data.model.viewer.ReadHistoryEntity;
import com.naver.series.download.model.Download;
import com.naver.series.download.model.DownloadVolume;
import com.naver.series.repository.database.Converters;
import com.naver.series.repository.database.end.EndTypeConverter;
import com.naver.series.viewer.model.ViewerSetupModel;

import java.util.Collections;
import java.util.List;

public final class BooksMigrationDao_Impl implements BooksMigrationDao {
  /**
   * Every adapter and transaction in this class goes through this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Download> __insertionAdapterOfDownload;

  private final EntityInsertionAdapter<DownloadVolume> __insertionAdapterOfDownloadVolume;

  private final EntityInsertionAdapter<OldRecentOpenContents> __insertionAdapterOfOldRecentOpenContents;

  private final EntityInsertionAdapter<ViewerSetupModel> __insertionAdapterOfViewerSetupModel;

  private final EntityInsertionAdapter<ReadHistoryEntity> __insertionAdapterOfReadHistoryEntity;

  /**
   * Created per DAO instance and used only by the DownloadVolume adapter to turn limitOffline into
   * a string column.
   */
  private final EndTypeConverter endTypeConverter = new EndTypeConverter();

  /**
   * Used only by the recent-open adapter to turn the state and service type values into string
   * columns.
   */
  private final RecentOpenTypeConverter recentOpenTypeConverter = new RecentOpenTypeConverter();

  public BooksMigrationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownload = new EntityInsertionAdapter<Download>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that collides on a primary key or unique constraint
        // replaces the existing row instead of failing, so repeating an insert overwrites rather
        // than erroring.
        return "INSERT OR REPLACE INTO `download` (`userId`,`contentsNo`,`volumeNo`,`path`,`downloadLength`,`contentLength`,`status`,`drmType`,`reqId`,`downloadSeq`,`storage`,`timestamp`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Download value) {
        // Placeholder indexes are 1-based and must match the column order in createQuery, so
        // adding or moving a column means changing both places. Nullable strings go through
        // bindNull when they are null.
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getVolumeNo());
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        stmt.bindLong(5, value.getDownloadLength());
        // contentLength is a boxed number, so it is null-checked first; passing null to bindLong
        // would throw NullPointerException when it is unboxed.
        if (value.getContentLength() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getContentLength());
        }
        // The state is stored as the string Converters returns, and a null result is stored as
        // NULL.
        final String _tmp = Converters.fromDownloadState(value.getStatus());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getDrmType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDrmType());
        }
        stmt.bindLong(9, value.getReqId());
        stmt.bindLong(10, value.getDownloadSeq());
        // The storage location is converted the same way as status before it is bound to column
        // 11.
        final String _tmp_1 = Converters.fromDownloadStorage(value.getStorage());
        if (_tmp_1 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_1);
        }
        stmt.bindLong(12, value.getTimestamp());
      }
    };
    this.__insertionAdapterOfDownloadVolume = new EntityInsertionAdapter<DownloadVolume>(__db) {
      @Override
      public String createQuery() {
        // Fifteen columns and fifteen placeholders, which bind fills in that same order.
        return "INSERT OR REPLACE INTO `DownloadVolume` (`userId`,`contentsNo`,`volumeNo`,`displayVolumeName`,`thumbnail`,`title`,`titleThumbnail`,`serviceType`,`rightEndDate`,`rightStartDate`,`serviceContentsFileType`,`useType`,`volumeUnitName`,`subtitle`,`limitOffline`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadVolume value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getVolumeNo());
        if (value.getDisplayVolumeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayVolumeName());
        }
        if (value.getThumbnail() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getThumbnail());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getTitleThumbnail() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitleThumbnail());
        }
        if (value.getServiceType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getServiceType());
        }
        // Both right dates are bound as plain longs with no null check.
        stmt.bindLong(9, value.getRightEndDate());
        stmt.bindLong(10, value.getRightStartDate());
        if (value.getServiceContentsFileType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getServiceContentsFileType());
        }
        if (value.getUseType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUseType());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVolumeUnitName());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSubtitle());
        }
        // The inner adapter reaches the outer instance's converter through
        // BooksMigrationDao_Impl.this. A null JSON result becomes NULL.
        final String _tmp = BooksMigrationDao_Impl.this.endTypeConverter.limitOfflineToJson(value.getLimitOffline());
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp);
        }
      }
    };
    this.__insertionAdapterOfOldRecentOpenContents = new EntityInsertionAdapter<OldRecentOpenContents>(__db) {
      @Override
      public String createQuery() {
        // Twenty-five columns, which bind must fill in exactly this order.
        return "INSERT OR REPLACE INTO `LockerUserRecentOpenContents` (`userId`,`contentsNo`,`titleName`,`displayAuthor`,`genreName`,`state`,`ageRestriction`,`thumbnailUrl`,`squareThumbnailUrl`,`lastReadDate`,`lastReadVolumeNo`,`lastReadVolumeName`,`volumeUnitName`,`propertyBadge`,`rightBottomBadgeList`,`serviceType`,`exclusive`,`contentsType`,`readCount`,`continuousReadVolumeNo`,`continuousReadVolumeName`,`continuousReadVolumeFree`,`landingType`,`subtitle`,`checked`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OldRecentOpenContents value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        if (value.getTitleName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitleName());
        }
        if (value.getDisplayAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDisplayAuthor());
        }
        if (value.getGenreName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGenreName());
        }
        // The content state goes through the instance converter, and a null result is stored as
        // NULL.
        final String _tmp = BooksMigrationDao_Impl.this.recentOpenTypeConverter.toStringFromContentState(value.getState());
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp);
        }
        // ageRestriction is bound straight as an integer with no null check.
        stmt.bindLong(7, value.getAgeRestriction());
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getThumbnailUrl());
        }
        if (value.getSquareThumbnailUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSquareThumbnailUrl());
        }
        stmt.bindLong(10, value.getLastReadDate());
        stmt.bindLong(11, value.getLastReadVolumeNo());
        if (value.getLastReadVolumeName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getLastReadVolumeName());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getVolumeUnitName());
        }
        // The getter is getPropertyBadgeList, but the value is stored in the propertyBadge column
        // as a single string.
        final String _tmp_1 = Converters.fromPropertyBadgeList(value.getPropertyBadgeList());
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_1);
        }
        final String _tmp_2 = Converters.fromRightBottomBadgeList(value.getRightBottomBadgeList());
        if (_tmp_2 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_2);
        }
        final String _tmp_3 = BooksMigrationDao_Impl.this.recentOpenTypeConverter.toStringFromServiceType(value.getServiceType());
        if (_tmp_3 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_3);
        }
        // A boolean is stored as an integer, for example exclusive true becomes 1 and false
        // becomes 0.
        final int _tmp_4 = value.getExclusive() ? 1 : 0;
        stmt.bindLong(17, _tmp_4);
        if (value.getContentsType() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getContentsType());
        }
        stmt.bindLong(19, value.getReadCount());
        // continuousReadVolumeNo is boxed, so null is kept as NULL instead of being unboxed.
        if (value.getContinuousReadVolumeNo() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getContinuousReadVolumeNo());
        }
        if (value.getContinuousReadVolumeName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getContinuousReadVolumeName());
        }
        // continuousReadVolumeFree is a nullable Boolean with three states: null stays NULL, true
        // becomes 1 and false becomes 0. The intermediate Integer keeps a missing value separate
        // from false.
        final Integer _tmp_5;
        if (value.getContinuousReadVolumeFree() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getContinuousReadVolumeFree() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_5);
        }
        if (value.getLandingType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLandingType());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getSubtitle());
        }
        // checked is a plain boolean, so column 25 is always 0 or 1 and never NULL.
        final int _tmp_6 = value.getChecked() ? 1 : 0;
        stmt.bindLong(25, _tmp_6);
      }
    };
    this.__insertionAdapterOfViewerSetupModel = new EntityInsertionAdapter<ViewerSetupModel>(__db) {
      @Override
      public String createQuery() {
        // This table has no userId column, so binding starts with contentsNo and volumeNo at
        // positions 1 and 2.
        return "INSERT OR REPLACE INTO `ViewerSetupModel` (`contentsNo`,`volumeNo`,`displayVolumeName`,`subtitle`,`scrollViewYn`,`thumbnailUrl`,`viewTypeFixedYn`,`viewerType`,`mobileFileSize`,`volumeUnitName`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ViewerSetupModel value) {
        stmt.bindLong(1, value.getContentsNo());
        stmt.bindLong(2, value.getVolumeNo());
        if (value.getDisplayVolumeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDisplayVolumeName());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubtitle());
        }
        // scrollViewYn and, further down, viewTypeFixedYn are stored as 1 for true and 0 for
        // false.
        final int _tmp = value.getScrollViewYn() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getThumbnailUrl());
        }
        final int _tmp_1 = value.getViewTypeFixedYn() ? 1 : 0;
        stmt.bindLong(7, _tmp_1);
        if (value.getViewerType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getViewerType());
        }
        // mobileFileSize is boxed and is null-checked before bindLong unboxes it.
        if (value.getMobileFileSize() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getMobileFileSize());
        }
        if (value.getVolumeUnitName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getVolumeUnitName());
        }
      }
    };
    this.__insertionAdapterOfReadHistoryEntity = new EntityInsertionAdapter<ReadHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // Five columns; the row is keyed by whatever primary key the table defines, which INSERT
        // OR REPLACE uses to overwrite an existing row.
        return "INSERT OR REPLACE INTO `ReadHistoryModel` (`userId`,`contentsNo`,`volumeNo`,`recentReadLocation`,`updateTime`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReadHistoryEntity value) {
        if (value.getUserId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getUserId());
        }
        stmt.bindLong(2, value.getContentsNo());
        stmt.bindLong(3, value.getVolumeNo());
        if (value.getRecentReadLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRecentReadLocation());
        }
        // updateTime is bound as a plain long, so it is never NULL.
        stmt.bindLong(5, value.getUpdateTime());
      }
    };
  }

  @Override
  public void insertDownloadContents(final List<Download> downloadList) {
    // Checks that no suspending, coroutine-based transaction is active before this blocking one is
    // opened on the same database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If any row's insert throws, setTransactionSuccessful is skipped and endTransaction in
    // finally rolls back every row from this list. An empty list commits with nothing written.
    try {
      __insertionAdapterOfDownload.insert(downloadList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertDownloadVolume(final List<DownloadVolume> downloadVolumeList) {
    // Same check-then-transaction pattern as insertDownloadContents, applied to the DownloadVolume
    // table.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadVolume.insert(downloadVolumeList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecent(final List<OldRecentOpenContents> oldRecentOpenContentsList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All recent-open rows are written inside one transaction, so a failure part way through
      // leaves none of them in LockerUserRecentOpenContents.
      __insertionAdapterOfOldRecentOpenContents.insert(oldRecentOpenContentsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertSetup(final List<ViewerSetupModel> viewerSetupModelList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes all viewer setup rows as one unit. On failure they are rolled back together by the
      // endTransaction in finally.
      __insertionAdapterOfViewerSetupModel.insert(viewerSetupModelList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertHistory(final List<ReadHistoryEntity> historyEntities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The read-history rows are written atomically in the same way. A row with a matching key
      // replaces the stored one instead of being added again.
      __insertionAdapterOfReadHistoryEntity.insert(historyEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns an empty list because no converter has to be supplied from outside. The two converter
   * fields are created here and Converters is only called statically.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
