/*
 * Stores and reads downloaded-volume rows of the DownloadVolume table in a Room database, and
 * every WHERE clause matches rows by userId, contentsNo and volumeNo. Writes go through four
 * statement adapters built once in init: a full-row insert that replaces on conflict, a full-row
 * update, and two partial updates that touch only the rights-related columns. Reads prepare a
 * SELECT *, look up each column index by name, then step through the rows and rebuild
 * DownloadVolumeEntity objects. The shared LimitOfflineTypeConverter turns stored limitOffline
 * text back into an object, and the serial integer becomes a nullable Boolean. Every operation
 * runs through performBlocking, performSuspending or createFlow on the same RoomDatabase, and each
 * statement prepared here is closed in a finally block.
 */
package com.naver.series.core.database.download

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.contentshome.LimitOfflineEntity
import com.naver.series.data.model.database.converter.LimitOfflineTypeConverter
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.database.download.DownloadVolumeRightUpdateEntity
import com.naver.series.data.model.database.volume.VolumeRightUpdateEntity

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

/**
 * Implements DownloadVolumeDao over the single RoomDatabase given to the constructor. No method
 * keeps rows in memory, so every call reads or writes the database directly.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class DownloadVolumeDao_Impl(
  __db: RoomDatabase,
) : DownloadVolumeDao {
  /**
   * Database that every operation passes to Room's perform or flow helpers, which supply the
   * connection each lambda receives.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance serves the insert adapter, the full update adapter, the
   * DownloadVolumeRightUpdateEntity adapter and all three read paths. It maps LimitOfflineEntity
   * to and from the text held in the limitOffline column.
   */
  private val __limitOfflineTypeConverter: LimitOfflineTypeConverter = LimitOfflineTypeConverter()

  /**
   * Statement template for whole-row inserts, shared by insert and legacyInsert.
   */
  private val __insertAdapterOfDownloadVolumeEntity: EntityInsertAdapter<DownloadVolumeEntity>

  /**
   * Whole-row update used only by update. It finds the row through key values taken from the same
   * entity it writes.
   */
  private val __updateAdapterOfDownloadVolumeEntity: EntityDeleteOrUpdateAdapter<DownloadVolumeEntity>

  /**
   * Partial update that writes useType and the two rights dates, used by updateVolumeRight.
   */
  private val __updateAdapterOfVolumeRightUpdateEntity: EntityDeleteOrUpdateAdapter<VolumeRightUpdateEntity>

  /**
   * Partial update that writes the rights dates, useType and limitOffline, used by
   * updateDownloadVolumeRight.
   */
  private val __updateAdapterOfDownloadVolumeRightUpdateEntity:
      EntityDeleteOrUpdateAdapter<DownloadVolumeRightUpdateEntity>
  /**
   * Builds all four adapters once per DAO instance. Each adapter pairs a fixed SQL string with a
   * bind function whose 1-based indexes must line up with that string's ? placeholders. Adding,
   * removing or reordering a column therefore means editing the query and its bind together.
   */
  init {
    this.__db = __db
    // The library runs bind once per entity with the statement from createQuery, and
    // insert(connection, entities) repeats this for each element it is handed.
    this.__insertAdapterOfDownloadVolumeEntity = object : EntityInsertAdapter<DownloadVolumeEntity>() {
      // INSERT OR REPLACE makes a row that clashes with an existing one on a uniqueness
      // constraint, such as the primary key, replace that row instead of raising an error. All 20
      // columns are listed, so the replacing row carries no leftover values from the old one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `DownloadVolume` (`userId`,`contentsNo`,`volumeNo`,`displayVolumeName`,`thumbnail`,`title`,`titleThumbnail`,`serviceType`,`rightEndDate`,`rightStartDate`,`serviceContentsFileType`,`useType`,`volumeUnitName`,`subtitle`,`limitOffline`,`genreNo`,`genreName`,`serial`,`ageRestrictionRuleType`,`restrictionAge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds the 20 columns in createQuery's order. Non-null properties are bound directly. Each
      // nullable one is tested first and bound as SQL NULL, because bindText and bindLong take
      // non-null values.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadVolumeEntity) {
        statement.bindText(1, entity.userId)
        // Int identifiers are widened to Long because SQLite integers are bound as 64-bit values.
        // Reads narrow them back with toInt().
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.volumeNo.toLong())
        val _tmpDisplayVolumeName: String? = entity.displayVolumeName
        if (_tmpDisplayVolumeName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDisplayVolumeName)
        }
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpThumbnail)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitle)
        }
        statement.bindText(7, entity.titleThumbnail)
        statement.bindText(8, entity.serviceType)
        // Both rights dates are non-nullable Longs in this entity, so columns 9 and 10 always
        // receive a number on insert.
        statement.bindLong(9, entity.rightEndDate)
        statement.bindLong(10, entity.rightStartDate)
        val _tmpServiceContentsFileType: String? = entity.serviceContentsFileType
        if (_tmpServiceContentsFileType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpServiceContentsFileType)
        }
        val _tmpUseType: String? = entity.useType
        if (_tmpUseType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUseType)
        }
        statement.bindText(13, entity.volumeUnitName)
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpSubtitle)
        }
        val _tmpLimitOffline: LimitOfflineEntity? = entity.limitOffline
        // The converter gets the property even when it is null. Its return value alone decides
        // whether column 15 holds text or NULL.
        val _tmp: String? = __limitOfflineTypeConverter.limitOfflineToJson(_tmpLimitOffline)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        val _tmpGenreNo: Int? = entity.genreNo
        if (_tmpGenreNo == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpGenreNo.toLong())
        }
        val _tmpGenreName: String? = entity.genreName
        if (_tmpGenreName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpGenreName)
        }
        val _tmpSerial: Boolean? = entity.serial
        // serial is stored as 1 for true and 0 for false, and null stays NULL, giving the column
        // three states.
        val _tmp_1: Int? = if (_tmpSerial == null) {
          null
        } else {
          if (_tmpSerial) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_1.toLong())
        }
        val _tmpAgeRestrictionRuleType: String? = entity.ageRestrictionRuleType
        if (_tmpAgeRestrictionRuleType == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpAgeRestrictionRuleType)
        }
        val _tmpRestrictionAge: Int? = entity.restrictionAge
        if (_tmpRestrictionAge == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpRestrictionAge.toLong())
        }
      }
    }
    // Overwrites all 20 columns of the row whose key columns equal this entity's userId,
    // contentsNo and volumeNo. If no row matches, zero rows change and nothing is inserted.
    this.__updateAdapterOfDownloadVolumeEntity = object :
        EntityDeleteOrUpdateAdapter<DownloadVolumeEntity>() {
      // UPDATE OR ABORT stops the statement and backs out its own change when a constraint fails,
      // and the error reaches the caller.
      protected override fun createQuery(): String = "UPDATE OR ABORT `DownloadVolume` SET `userId` = ?,`contentsNo` = ?,`volumeNo` = ?,`displayVolumeName` = ?,`thumbnail` = ?,`title` = ?,`titleThumbnail` = ?,`serviceType` = ?,`rightEndDate` = ?,`rightStartDate` = ?,`serviceContentsFileType` = ?,`useType` = ?,`volumeUnitName` = ?,`subtitle` = ?,`limitOffline` = ?,`genreNo` = ?,`genreName` = ?,`serial` = ?,`ageRestrictionRuleType` = ?,`restrictionAge` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

      // Parameters 1 to 20 repeat the insert binding. Parameters 21 to 23 feed the WHERE clause.
      protected override fun bind(statement: SQLiteStatement, entity: DownloadVolumeEntity) {
        statement.bindText(1, entity.userId)
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindLong(3, entity.volumeNo.toLong())
        val _tmpDisplayVolumeName: String? = entity.displayVolumeName
        if (_tmpDisplayVolumeName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpDisplayVolumeName)
        }
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpThumbnail)
        }
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTitle)
        }
        statement.bindText(7, entity.titleThumbnail)
        statement.bindText(8, entity.serviceType)
        // The dates are non-nullable here, unlike in the two partial update adapters below, so a
        // full update never writes NULL into them.
        statement.bindLong(9, entity.rightEndDate)
        statement.bindLong(10, entity.rightStartDate)
        val _tmpServiceContentsFileType: String? = entity.serviceContentsFileType
        if (_tmpServiceContentsFileType == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpServiceContentsFileType)
        }
        val _tmpUseType: String? = entity.useType
        if (_tmpUseType == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUseType)
        }
        statement.bindText(13, entity.volumeUnitName)
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpSubtitle)
        }
        val _tmpLimitOffline: LimitOfflineEntity? = entity.limitOffline
        val _tmp: String? = __limitOfflineTypeConverter.limitOfflineToJson(_tmpLimitOffline)
        if (_tmp == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp)
        }
        val _tmpGenreNo: Int? = entity.genreNo
        if (_tmpGenreNo == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpGenreNo.toLong())
        }
        val _tmpGenreName: String? = entity.genreName
        if (_tmpGenreName == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpGenreName)
        }
        val _tmpSerial: Boolean? = entity.serial
        val _tmp_1: Int? = if (_tmpSerial == null) {
          null
        } else {
          if (_tmpSerial) 1 else 0
        }
        if (_tmp_1 == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmp_1.toLong())
        }
        val _tmpAgeRestrictionRuleType: String? = entity.ageRestrictionRuleType
        if (_tmpAgeRestrictionRuleType == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpAgeRestrictionRuleType)
        }
        val _tmpRestrictionAge: Int? = entity.restrictionAge
        if (_tmpRestrictionAge == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpRestrictionAge.toLong())
        }
        // The WHERE arguments come from the same entity as parameters 1 to 3. The key columns are
        // therefore rewritten to the values they already hold, and this update cannot move a row
        // to a new key.
        statement.bindText(21, entity.userId)
        statement.bindLong(22, entity.contentsNo.toLong())
        statement.bindLong(23, entity.volumeNo.toLong())
      }
    }
    // Only contentsNo, volumeNo, userId, useType, rightStartDate and rightEndDate are set; every
    // other column of the matched row keeps its value. Example: an entity with contentsNo 10 and
    // volumeNo 3 binds 10, 3 and its userId at 1 to 3, then useType and the two dates at 4 to 6.
    // It then binds its userId, 10 and 3 at 7 to 9 for the WHERE clause.
    this.__updateAdapterOfVolumeRightUpdateEntity = object :
        EntityDeleteOrUpdateAdapter<VolumeRightUpdateEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DownloadVolume` SET `contentsNo` = ?,`volumeNo` = ?,`userId` = ?,`useType` = ?,`rightStartDate` = ?,`rightEndDate` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: VolumeRightUpdateEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userId)
        val _tmpUseType: String? = entity.useType
        if (_tmpUseType == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUseType)
        }
        // In this entity the dates are nullable. A null date is written as SQL NULL rather than
        // left alone, so a caller that wants to keep a stored date must pass its current value.
        val _tmpRightStartDate: Long? = entity.rightStartDate
        if (_tmpRightStartDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpRightStartDate)
        }
        val _tmpRightEndDate: Long? = entity.rightEndDate
        if (_tmpRightEndDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpRightEndDate)
        }
        statement.bindText(7, entity.userId)
        statement.bindLong(8, entity.contentsNo.toLong())
        statement.bindLong(9, entity.volumeNo.toLong())
      }
    }
    // Works like the VolumeRightUpdateEntity adapter but also writes limitOffline, and useType
    // moves to parameter 6. The key columns again appear in SET and in WHERE, here at parameters 8
    // to 10.
    this.__updateAdapterOfDownloadVolumeRightUpdateEntity = object :
        EntityDeleteOrUpdateAdapter<DownloadVolumeRightUpdateEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `DownloadVolume` SET `contentsNo` = ?,`volumeNo` = ?,`userId` = ?,`rightStartDate` = ?,`rightEndDate` = ?,`useType` = ?,`limitOffline` = ? WHERE `userId` = ? AND `contentsNo` = ? AND `volumeNo` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DownloadVolumeRightUpdateEntity) {
        statement.bindLong(1, entity.contentsNo.toLong())
        statement.bindLong(2, entity.volumeNo.toLong())
        statement.bindText(3, entity.userId)
        val _tmpRightStartDate: Long? = entity.rightStartDate
        if (_tmpRightStartDate == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpRightStartDate)
        }
        val _tmpRightEndDate: Long? = entity.rightEndDate
        if (_tmpRightEndDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpRightEndDate)
        }
        val _tmpUseType: String? = entity.useType
        if (_tmpUseType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpUseType)
        }
        val _tmpLimitOffline: LimitOfflineEntity? = entity.limitOffline
        // Column 7 receives the converter's text for limitOffline, or NULL when the converter
        // returns null.
        val _tmp: String? = __limitOfflineTypeConverter.limitOfflineToJson(_tmpLimitOffline)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmp)
        }
        statement.bindText(8, entity.userId)
        statement.bindLong(9, entity.contentsNo.toLong())
        statement.bindLong(10, entity.volumeNo.toLong())
      }
    }
  }

  /**
   * Deletes the rows matching all three values in a write transaction and blocks the calling
   * thread until it finishes. A key with no row deletes nothing and raises no error.
   */
  public override fun delete(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ) {
    performBlocking(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM DownloadVolume WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Arguments are bound by position to the three placeholders in order. A single step()
        // executes the DELETE.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        _stmt.step()
      } finally {
        // Closing in finally releases the statement even when binding or step() throws. The
        // exception still propagates, so the transaction does not commit.
        _stmt.close()
      }
    }
  }

  /**
   * Suspending bulk delete in a write transaction that removes every row for one user across all
   * contents and volumes. A user with no rows deletes nothing.
   */
  public override suspend fun delete(userID: String): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM DownloadVolume WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userID)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reads one row by the three key values on a read-only connection without a transaction, and
   * returns null when nothing matches.
   */
  public override suspend fun getDownloadVolume(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): DownloadVolumeEntity? {
    val _sql: String = "SELECT * FROM DownloadVolume WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        // Indexes are resolved by name on the prepared statement rather than taken from the SELECT
        // * order. getColumnIndexOrThrow throws if a column is absent, so a table missing any of
        // these 20 columns fails here before any row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        val _result: DownloadVolumeEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          // userId, titleThumbnail, serviceType and volumeUnitName are read without a NULL check
          // because the entity types them as non-null String.
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          // Stored integers come back as 64-bit values and are narrowed with toInt(). A value
          // outside the Int range keeps only its low 32 bits.
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          // The rights dates are read with getLong and no NULL check. SQLite's integer conversion
          // turns a NULL there into 0.
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          // The converter receives null when the column is NULL, so it alone decides what a
          // missing limitOffline becomes.
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          // Any nonzero integer reads as true, 0 as false, and NULL stays null. For example, a
          // stored 2 comes back as true.
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          // Values are passed positionally, so they must follow DownloadVolumeEntity's constructor
          // parameter order. Changing the entity's parameters means changing this call and the
          // three others like it.
          _result =
              DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
        } else {
          _result = null
        }
        // Returning from inside try still runs finally, so the statement is closed before the
        // result leaves performSuspending.
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a cold Flow that runs the query when collected and again whenever Room sees a change
   * to DownloadVolume, emitting the list each time. rightEndDate > 0 drops rows whose end date is
   * 0 or negative, and NULL rows too, since a comparison with NULL never matches. For example,
   * rows with rightEndDate 0, 1 and NULL yield a list holding only the row with 1.
   */
  public override fun getVolumeWithRight(userId: String, contentsNo: Int): Flow<List<DownloadVolumeEntity>> {
    val _sql: String = "SELECT * FROM DownloadVolume WHERE userId = ? AND contentsNo = ? AND rightEndDate > 0"
    // Only writes to the tables named in this array trigger a re-run. A query reading other tables
    // would also need them listed here.
    return createFlow(__db, false, arrayOf("DownloadVolume")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        // When nothing matches, the flow emits an empty list rather than null.
        val _result: MutableList<DownloadVolumeEntity> = mutableListOf()
        // Each step() moves to the next matching row. Without an ORDER BY the list follows
        // whatever order SQLite returns the rows in.
        while (_stmt.step()) {
          val _item: DownloadVolumeEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          _item =
              DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
          _result.add(_item)
        }
        // The statement is closed in finally before createFlow emits this list.
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * One-shot suspending read of every row for the user and contents, without the rightEndDate
   * filter. Rows whose end date is 0 are included. It runs on a read-only connection outside a
   * transaction.
   */
  public override suspend fun getVolumes(userId: String, contentsNo: Int): List<DownloadVolumeEntity> {
    val _sql: String = "SELECT * FROM DownloadVolume WHERE userId = ? AND contentsNo = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        // The result is empty when nothing matches, and its order is unspecified because the query
        // has no ORDER BY.
        val _result: MutableList<DownloadVolumeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: DownloadVolumeEntity
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          _item =
              DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
          // Each row becomes a new entity object, so separate calls never share instances.
          _result.add(_item)
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suspending insert of any number of entities in one write transaction, and an empty vararg
   * writes nothing. Each entity goes through the replace-on-conflict statement, so two entities
   * with the same key in one call leave the later one stored. An exception from any insert
   * abandons the whole batch.
   */
  public override suspend fun insert(vararg downloadVolume: DownloadVolumeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDownloadVolumeEntity.insert(_connection, downloadVolume)
  }

  /**
   * Blocking counterpart of getDownloadVolume for callers outside a coroutine. It holds the
   * calling thread until the read finishes and returns null when there is no match.
   */
  public override fun legacyGetVolume(
    userId: String,
    contentsNo: Int,
    volumeNo: Int,
  ): DownloadVolumeEntity? {
    val _sql: String = "SELECT * FROM DownloadVolume WHERE userId = ? AND contentsNo = ? AND volumeNo = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        _argIndex = 3
        _stmt.bindLong(_argIndex, volumeNo.toLong())
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfVolumeNo: Int = getColumnIndexOrThrow(_stmt, "volumeNo")
        val _columnIndexOfDisplayVolumeName: Int = getColumnIndexOrThrow(_stmt, "displayVolumeName")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfTitleThumbnail: Int = getColumnIndexOrThrow(_stmt, "titleThumbnail")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfRightEndDate: Int = getColumnIndexOrThrow(_stmt, "rightEndDate")
        val _columnIndexOfRightStartDate: Int = getColumnIndexOrThrow(_stmt, "rightStartDate")
        val _columnIndexOfServiceContentsFileType: Int = getColumnIndexOrThrow(_stmt,
            "serviceContentsFileType")
        val _columnIndexOfUseType: Int = getColumnIndexOrThrow(_stmt, "useType")
        val _columnIndexOfVolumeUnitName: Int = getColumnIndexOrThrow(_stmt, "volumeUnitName")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfLimitOffline: Int = getColumnIndexOrThrow(_stmt, "limitOffline")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt,
            "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        val _result: DownloadVolumeEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpVolumeNo: Int
          _tmpVolumeNo = _stmt.getLong(_columnIndexOfVolumeNo).toInt()
          val _tmpDisplayVolumeName: String?
          if (_stmt.isNull(_columnIndexOfDisplayVolumeName)) {
            _tmpDisplayVolumeName = null
          } else {
            _tmpDisplayVolumeName = _stmt.getText(_columnIndexOfDisplayVolumeName)
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpTitleThumbnail: String
          _tmpTitleThumbnail = _stmt.getText(_columnIndexOfTitleThumbnail)
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpRightEndDate: Long
          _tmpRightEndDate = _stmt.getLong(_columnIndexOfRightEndDate)
          val _tmpRightStartDate: Long
          _tmpRightStartDate = _stmt.getLong(_columnIndexOfRightStartDate)
          val _tmpServiceContentsFileType: String?
          if (_stmt.isNull(_columnIndexOfServiceContentsFileType)) {
            _tmpServiceContentsFileType = null
          } else {
            _tmpServiceContentsFileType = _stmt.getText(_columnIndexOfServiceContentsFileType)
          }
          val _tmpUseType: String?
          if (_stmt.isNull(_columnIndexOfUseType)) {
            _tmpUseType = null
          } else {
            _tmpUseType = _stmt.getText(_columnIndexOfUseType)
          }
          val _tmpVolumeUnitName: String
          _tmpVolumeUnitName = _stmt.getText(_columnIndexOfVolumeUnitName)
          val _tmpSubtitle: String?
          if (_stmt.isNull(_columnIndexOfSubtitle)) {
            _tmpSubtitle = null
          } else {
            _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
          }
          val _tmpLimitOffline: LimitOfflineEntity?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfLimitOffline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfLimitOffline)
          }
          _tmpLimitOffline = __limitOfflineTypeConverter.jsonToLimitOffline(_tmp)
          val _tmpGenreNo: Int?
          if (_stmt.isNull(_columnIndexOfGenreNo)) {
            _tmpGenreNo = null
          } else {
            _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpSerial: Boolean?
          val _tmp_1: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          _tmpSerial = _tmp_1?.let { it != 0 }
          val _tmpAgeRestrictionRuleType: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionRuleType)) {
            _tmpAgeRestrictionRuleType = null
          } else {
            _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          }
          val _tmpRestrictionAge: Int?
          if (_stmt.isNull(_columnIndexOfRestrictionAge)) {
            _tmpRestrictionAge = null
          } else {
            _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          }
          // This mapping is written out separately from the one in getDownloadVolume and the list
          // readers, so any change to one must be copied to the others.
          _result =
              DownloadVolumeEntity(_tmpUserId,_tmpContentsNo,_tmpVolumeNo,_tmpDisplayVolumeName,_tmpThumbnail,_tmpTitle,_tmpTitleThumbnail,_tmpServiceType,_tmpRightEndDate,_tmpRightStartDate,_tmpServiceContentsFileType,_tmpUseType,_tmpVolumeUnitName,_tmpSubtitle,_tmpLimitOffline,_tmpGenreNo,_tmpGenreName,_tmpSerial,_tmpAgeRestrictionRuleType,_tmpRestrictionAge)
        } else {
          _result = null
        }
        return@performBlocking _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Blocking single-entity insert in its own write transaction, using the same replace-on-conflict
   * adapter as insert.
   */
  public override fun legacyInsert(downloadVolume: DownloadVolumeEntity): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfDownloadVolumeEntity.insert(_connection, downloadVolume)
    }
  }

  /**
   * Blocking full-row update matched by the entity's own key. handle reports the affected row
   * count, but it is discarded here, so the caller cannot tell whether a row existed.
   */
  public override fun update(downloadVolume: DownloadVolumeEntity): Unit {
    performBlocking(__db, false, true) { _connection ->
      __updateAdapterOfDownloadVolumeEntity.handle(_connection, downloadVolume)
    }
  }

  /**
   * Applies each partial update in turn within one write transaction. handleMultiple adds up the
   * affected rows, and this method drops that total. An entity whose key has no row changes
   * nothing and is not inserted.
   */
  public override suspend fun updateDownloadVolumeRight(vararg updateEntity: DownloadVolumeRightUpdateEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfDownloadVolumeRightUpdateEntity.handleMultiple(_connection, updateEntity)
  }

  /**
   * Batches like updateDownloadVolumeRight, but changes only useType and the two dates.
   * limitOffline and all other columns keep their stored values.
   */
  public override suspend fun updateVolumeRight(vararg volumeRightInfo: VolumeRightUpdateEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfVolumeRightUpdateEntity.handleMultiple(_connection, volumeRightInfo)
  }

  public companion object {
    /**
     * Reports no converter classes for the database to supply, since the one converter this class
     * uses is built in its own field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList<KClass<*>>()
  }
}
