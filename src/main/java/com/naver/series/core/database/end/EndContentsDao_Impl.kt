/*
 * Implements EndContentsDao against the EndContentsModel table, turning an EndContentsEntity into
 * a 33-column row and back. Writes go through an insert adapter built once at construction, whose
 * bind step fills each placeholder in the order of its column list. Reads prepare the select, bind
 * the two keys, find every column by name and build one entity from the first matching row. Both
 * paths share one ContentsHomeTypeConverter, which turns related contents and tag lists into JSON
 * text and back. Booleans travel as 0/1 integers, and Int fields widen to Long.
 */
package com.naver.series.core.database.end

import kotlin.reflect.KClass
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.naver.series.data.model.database.contentshome.EndContentsEntity
import com.naver.series.data.model.database.contentshome.RelatedContentsEntity
import com.naver.series.data.model.database.contentshome.TagItemEntity
import com.naver.series.data.model.database.converter.ContentsHomeTypeConverter

@Suppress("UNCHECKED_CAST")
public class EndContentsDao_Impl(
  __db: RoomDatabase,
) : EndContentsDao {
  private val __db: RoomDatabase

  /**
   * Created here and shared by the insert adapter and get; because the DAO builds its own
   * instance, getRequiredConverters below lists none.
   */
  private val __typeConverter: ContentsHomeTypeConverter = ContentsHomeTypeConverter()

  /**
   * Reused for every insert: it pairs the SQL text from createQuery with bind, which copies an
   * entity's fields into that statement.
   */
  private val __insertAdapterOfEndContentsEntity: EntityInsertAdapter<EndContentsEntity>
  /**
   * The constructor parameter and the field share the name __db, so the field is assigned
   * explicitly before the adapter is built.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfEndContentsEntity = object : EntityInsertAdapter<EndContentsEntity>() {
      // INSERT OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
      // primary key before inserting, so writing the same key twice leaves one row holding the
      // latest values. The placeholders are numbered 1 to 33 in column order.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `EndContentsModel` (`userId`,`contentsNo`,`serviceType`,`serviceStateType`,`title`,`displayPublisher`,`thumbnailUrl`,`squareThumbnailUrl`,`genreNo`,`volumeOrderType`,`genreName`,`displayAuthor`,`displayAuthor2`,`synopsis`,`synopsisTitle`,`synopsisContent`,`termination`,`saleCount`,`starScoreAverage`,`publishVolumeCount`,`freeVolumeCount`,`volumeSuffix`,`relatedContents`,`previewImageUrl`,`tags`,`lendRightDayCount`,`contentsType`,`originalThumbnailUrl`,`contentsSaleType`,`ageRestrictionDescription`,`ageRestrictionRuleType`,`restrictionAge`,`serial`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers here must match the column list in createQuery: adding or reordering a
      // column without renumbering every later bind would store values under the wrong columns.
      // Non-null fields are bound directly, and nullable ones bind NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: EndContentsEntity) {
        statement.bindText(1, entity.userId)
        // Int fields are widened to Long for binding; get narrows them back with toInt, so values
        // written here round-trip unchanged.
        statement.bindLong(2, entity.contentsNo.toLong())
        statement.bindText(3, entity.serviceType)
        statement.bindText(4, entity.serviceStateType)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.displayPublisher)
        statement.bindText(7, entity.thumbnailUrl)
        // Copied to a local so the null check and the bind both use the same value.
        val _tmpSquareThumbnailUrl: String? = entity.squareThumbnailUrl
        if (_tmpSquareThumbnailUrl == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSquareThumbnailUrl)
        }
        statement.bindLong(9, entity.genreNo.toLong())
        val _tmpVolumeOrderType: String? = entity.volumeOrderType
        if (_tmpVolumeOrderType == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpVolumeOrderType)
        }
        val _tmpGenreName: String? = entity.genreName
        if (_tmpGenreName == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpGenreName)
        }
        statement.bindText(12, entity.displayAuthor)
        statement.bindText(13, entity.displayAuthor2)
        val _tmpSynopsis: String? = entity.synopsis
        if (_tmpSynopsis == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpSynopsis)
        }
        val _tmpSynopsisTitle: String? = entity.synopsisTitle
        if (_tmpSynopsisTitle == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpSynopsisTitle)
        }
        val _tmpSynopsisContent: String? = entity.synopsisContent
        if (_tmpSynopsisContent == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpSynopsisContent)
        }
        // Booleans are stored as integers: true binds 1 and false binds 0, and get treats any
        // non-zero value as true.
        val _tmp: Int = if (entity.termination) 1 else 0
        statement.bindLong(17, _tmp.toLong())
        // saleCount is already a Long, so it binds without widening; null stays NULL rather than
        // becoming 0.
        val _tmpSaleCount: Long? = entity.saleCount
        if (_tmpSaleCount == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpSaleCount)
        }
        // The Float widens exactly to Double and get narrows it back, so 4.7f, for example, is
        // bound as 4.699999809265137 and reads back as exactly 4.7f.
        statement.bindDouble(19, entity.starScoreAverage.toDouble())
        statement.bindLong(20, entity.publishVolumeCount.toLong())
        statement.bindLong(21, entity.freeVolumeCount.toLong())
        statement.bindText(22, entity.volumeSuffix)
        // A null RelatedContentsEntity skips the converter and binds NULL; otherwise its JSON text
        // is bound, and a null result from the converter also binds NULL.
        val _tmp_1: RelatedContentsEntity? = entity.relatedContents
        val _tmp_2: String?
        if (_tmp_1 == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = __typeConverter.toJsonFromRelatedContents(_tmp_1)
        }
        if (_tmp_2 == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmp_2)
        }
        val _tmpPreviewImageUrl: String? = entity.previewImageUrl
        if (_tmpPreviewImageUrl == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpPreviewImageUrl)
        }
        // A null tag list, or a converter returning null, writes NULL to column 25.
        val _tmp_3: List<TagItemEntity>? = entity.tags
        val _tmp_4: String? = __typeConverter.toJsonFromTagItemArray(_tmp_3)
        if (_tmp_4 == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmp_4)
        }
        statement.bindLong(26, entity.lendRightDayCount.toLong())
        statement.bindText(27, entity.contentsType)
        val _tmpOriginalThumbnailUrl: String? = entity.originalThumbnailUrl
        if (_tmpOriginalThumbnailUrl == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmpOriginalThumbnailUrl)
        }
        val _tmpContentsSaleType: String? = entity.contentsSaleType
        if (_tmpContentsSaleType == null) {
          statement.bindNull(29)
        } else {
          statement.bindText(29, _tmpContentsSaleType)
        }
        val _tmpAgeRestrictionDescription: String? = entity.ageRestrictionDescription
        if (_tmpAgeRestrictionDescription == null) {
          statement.bindNull(30)
        } else {
          statement.bindText(30, _tmpAgeRestrictionDescription)
        }
        statement.bindText(31, entity.ageRestrictionRuleType)
        statement.bindLong(32, entity.restrictionAge.toLong())
        // serial has three states: null binds NULL, true binds 1 and false binds 0, and get
        // restores all three.
        val _tmpSerial: Boolean? = entity.serial
        val _tmp_5: Int?
        if (_tmpSerial == null) {
          _tmp_5 = null
        } else {
          _tmp_5 = if (_tmpSerial) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(33)
        } else {
          statement.bindLong(33, _tmp_5.toLong())
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction; the adapter prepares the INSERT OR REPLACE
   * statement, binds the entity and executes it.
   */
  public override suspend fun insert(endContentsModel: EndContentsEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEndContentsEntity.insert(_connection, endContentsModel)
  }

  /**
   * Returns null when no row matches; if several rows match, only the first one stepped is
   * returned.
   */
  public override suspend fun get(userId: String, contentsNo: Int): EndContentsEntity? {
    // Same query as the interface declares, with the named parameters replaced by positional
    // placeholders 1 for userId and 2 for contentsNo.
    val _sql: String = "SELECT * FROM EndContentsModel WHERE userId = ? AND contentsNo = ?"
    // Runs read-only and outside a transaction, since it only selects.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement whether the read returns or throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, contentsNo.toLong())
        // Columns are found by name rather than by position, so their order in the table does not
        // matter here; a column missing from the SELECT * result makes getColumnIndexOrThrow throw
        // before any row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfContentsNo: Int = getColumnIndexOrThrow(_stmt, "contentsNo")
        val _columnIndexOfServiceType: Int = getColumnIndexOrThrow(_stmt, "serviceType")
        val _columnIndexOfServiceStateType: Int = getColumnIndexOrThrow(_stmt, "serviceStateType")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfDisplayPublisher: Int = getColumnIndexOrThrow(_stmt, "displayPublisher")
        val _columnIndexOfThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
        val _columnIndexOfSquareThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "squareThumbnailUrl")
        val _columnIndexOfGenreNo: Int = getColumnIndexOrThrow(_stmt, "genreNo")
        val _columnIndexOfVolumeOrderType: Int = getColumnIndexOrThrow(_stmt, "volumeOrderType")
        val _columnIndexOfGenreName: Int = getColumnIndexOrThrow(_stmt, "genreName")
        val _columnIndexOfDisplayAuthor: Int = getColumnIndexOrThrow(_stmt, "displayAuthor")
        val _columnIndexOfDisplayAuthor2: Int = getColumnIndexOrThrow(_stmt, "displayAuthor2")
        val _columnIndexOfSynopsis: Int = getColumnIndexOrThrow(_stmt, "synopsis")
        val _columnIndexOfSynopsisTitle: Int = getColumnIndexOrThrow(_stmt, "synopsisTitle")
        val _columnIndexOfSynopsisContent: Int = getColumnIndexOrThrow(_stmt, "synopsisContent")
        val _columnIndexOfTermination: Int = getColumnIndexOrThrow(_stmt, "termination")
        val _columnIndexOfSaleCount: Int = getColumnIndexOrThrow(_stmt, "saleCount")
        val _columnIndexOfStarScoreAverage: Int = getColumnIndexOrThrow(_stmt, "starScoreAverage")
        val _columnIndexOfPublishVolumeCount: Int = getColumnIndexOrThrow(_stmt, "publishVolumeCount")
        val _columnIndexOfFreeVolumeCount: Int = getColumnIndexOrThrow(_stmt, "freeVolumeCount")
        val _columnIndexOfVolumeSuffix: Int = getColumnIndexOrThrow(_stmt, "volumeSuffix")
        val _columnIndexOfRelatedContents: Int = getColumnIndexOrThrow(_stmt, "relatedContents")
        val _columnIndexOfPreviewImageUrl: Int = getColumnIndexOrThrow(_stmt, "previewImageUrl")
        val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
        val _columnIndexOfLendRightDayCount: Int = getColumnIndexOrThrow(_stmt, "lendRightDayCount")
        val _columnIndexOfContentsType: Int = getColumnIndexOrThrow(_stmt, "contentsType")
        val _columnIndexOfOriginalThumbnailUrl: Int = getColumnIndexOrThrow(_stmt, "originalThumbnailUrl")
        val _columnIndexOfContentsSaleType: Int = getColumnIndexOrThrow(_stmt, "contentsSaleType")
        val _columnIndexOfAgeRestrictionDescription: Int = getColumnIndexOrThrow(_stmt, "ageRestrictionDescription")
        val _columnIndexOfAgeRestrictionRuleType: Int = getColumnIndexOrThrow(_stmt, "ageRestrictionRuleType")
        val _columnIndexOfRestrictionAge: Int = getColumnIndexOrThrow(_stmt, "restrictionAge")
        val _columnIndexOfSerial: Int = getColumnIndexOrThrow(_stmt, "serial")
        val _result: EndContentsEntity?
        if (_stmt.step()) {
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpContentsNo: Int
          // toInt keeps only the low 32 bits of the stored Long, so a value outside Int range that
          // other code wrote would wrap: 2147483648 reads as -2147483648.
          _tmpContentsNo = _stmt.getLong(_columnIndexOfContentsNo).toInt()
          val _tmpServiceType: String
          _tmpServiceType = _stmt.getText(_columnIndexOfServiceType)
          val _tmpServiceStateType: String
          _tmpServiceStateType = _stmt.getText(_columnIndexOfServiceStateType)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpDisplayPublisher: String
          _tmpDisplayPublisher = _stmt.getText(_columnIndexOfDisplayPublisher)
          val _tmpThumbnailUrl: String
          _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
          val _tmpSquareThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfSquareThumbnailUrl)) {
            _tmpSquareThumbnailUrl = null
          } else {
            _tmpSquareThumbnailUrl = _stmt.getText(_columnIndexOfSquareThumbnailUrl)
          }
          val _tmpGenreNo: Int
          _tmpGenreNo = _stmt.getLong(_columnIndexOfGenreNo).toInt()
          val _tmpVolumeOrderType: String?
          if (_stmt.isNull(_columnIndexOfVolumeOrderType)) {
            _tmpVolumeOrderType = null
          } else {
            _tmpVolumeOrderType = _stmt.getText(_columnIndexOfVolumeOrderType)
          }
          val _tmpGenreName: String?
          if (_stmt.isNull(_columnIndexOfGenreName)) {
            _tmpGenreName = null
          } else {
            _tmpGenreName = _stmt.getText(_columnIndexOfGenreName)
          }
          val _tmpDisplayAuthor: String
          _tmpDisplayAuthor = _stmt.getText(_columnIndexOfDisplayAuthor)
          val _tmpDisplayAuthor2: String
          _tmpDisplayAuthor2 = _stmt.getText(_columnIndexOfDisplayAuthor2)
          val _tmpSynopsis: String?
          if (_stmt.isNull(_columnIndexOfSynopsis)) {
            _tmpSynopsis = null
          } else {
            _tmpSynopsis = _stmt.getText(_columnIndexOfSynopsis)
          }
          val _tmpSynopsisTitle: String?
          if (_stmt.isNull(_columnIndexOfSynopsisTitle)) {
            _tmpSynopsisTitle = null
          } else {
            _tmpSynopsisTitle = _stmt.getText(_columnIndexOfSynopsisTitle)
          }
          val _tmpSynopsisContent: String?
          if (_stmt.isNull(_columnIndexOfSynopsisContent)) {
            _tmpSynopsisContent = null
          } else {
            _tmpSynopsisContent = _stmt.getText(_columnIndexOfSynopsisContent)
          }
          val _tmpTermination: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTermination).toInt()
          // Any non-zero integer counts as true; 1 and 2 both give true, and only 0 gives false.
          _tmpTermination = _tmp != 0
          val _tmpSaleCount: Long?
          if (_stmt.isNull(_columnIndexOfSaleCount)) {
            _tmpSaleCount = null
          } else {
            _tmpSaleCount = _stmt.getLong(_columnIndexOfSaleCount)
          }
          val _tmpStarScoreAverage: Float
          // Read as Double and narrowed to Float, undoing the widening done in bind.
          _tmpStarScoreAverage = _stmt.getDouble(_columnIndexOfStarScoreAverage).toFloat()
          val _tmpPublishVolumeCount: Int
          _tmpPublishVolumeCount = _stmt.getLong(_columnIndexOfPublishVolumeCount).toInt()
          val _tmpFreeVolumeCount: Int
          _tmpFreeVolumeCount = _stmt.getLong(_columnIndexOfFreeVolumeCount).toInt()
          val _tmpVolumeSuffix: String
          _tmpVolumeSuffix = _stmt.getText(_columnIndexOfVolumeSuffix)
          val _tmpRelatedContents: RelatedContentsEntity?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfRelatedContents)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfRelatedContents)
          }
          // A NULL column gives null related contents without calling the converter; only non-null
          // text is parsed.
          if (_tmp_1 == null) {
            _tmpRelatedContents = null
          } else {
            _tmpRelatedContents = __typeConverter.fromJsonToRelatedContents(_tmp_1)
          }
          val _tmpPreviewImageUrl: String?
          if (_stmt.isNull(_columnIndexOfPreviewImageUrl)) {
            _tmpPreviewImageUrl = null
          } else {
            _tmpPreviewImageUrl = _stmt.getText(_columnIndexOfPreviewImageUrl)
          }
          val _tmpTags: List<TagItemEntity>?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfTags)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfTags)
          }
          // Unlike related contents, the converter is called even when the column is NULL. The
          // converter decides what NULL becomes.
          _tmpTags = __typeConverter.fromJsonToTagItemArray(_tmp_2)
          val _tmpLendRightDayCount: Int
          _tmpLendRightDayCount = _stmt.getLong(_columnIndexOfLendRightDayCount).toInt()
          val _tmpContentsType: String
          _tmpContentsType = _stmt.getText(_columnIndexOfContentsType)
          val _tmpOriginalThumbnailUrl: String?
          if (_stmt.isNull(_columnIndexOfOriginalThumbnailUrl)) {
            _tmpOriginalThumbnailUrl = null
          } else {
            _tmpOriginalThumbnailUrl = _stmt.getText(_columnIndexOfOriginalThumbnailUrl)
          }
          val _tmpContentsSaleType: String?
          if (_stmt.isNull(_columnIndexOfContentsSaleType)) {
            _tmpContentsSaleType = null
          } else {
            _tmpContentsSaleType = _stmt.getText(_columnIndexOfContentsSaleType)
          }
          val _tmpAgeRestrictionDescription: String?
          if (_stmt.isNull(_columnIndexOfAgeRestrictionDescription)) {
            _tmpAgeRestrictionDescription = null
          } else {
            _tmpAgeRestrictionDescription = _stmt.getText(_columnIndexOfAgeRestrictionDescription)
          }
          val _tmpAgeRestrictionRuleType: String
          _tmpAgeRestrictionRuleType = _stmt.getText(_columnIndexOfAgeRestrictionRuleType)
          val _tmpRestrictionAge: Int
          _tmpRestrictionAge = _stmt.getLong(_columnIndexOfRestrictionAge).toInt()
          val _tmpSerial: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(_columnIndexOfSerial)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfSerial).toInt()
          }
          // NULL stays null; otherwise 0 gives false and any other value gives true.
          _tmpSerial = _tmp_3?.let { it != 0 }
          // Arguments are passed by position, in the same order as the insert's column list, and
          // must stay aligned with EndContentsEntity's constructor parameters; swapping two of the
          // same type would not fail to compile but would mix fields.
          _result = EndContentsEntity(_tmpUserId,_tmpContentsNo,_tmpServiceType,_tmpServiceStateType,_tmpTitle,_tmpDisplayPublisher,_tmpThumbnailUrl,_tmpSquareThumbnailUrl,_tmpGenreNo,_tmpVolumeOrderType,_tmpGenreName,_tmpDisplayAuthor,_tmpDisplayAuthor2,_tmpSynopsis,_tmpSynopsisTitle,_tmpSynopsisContent,_tmpTermination,_tmpSaleCount,_tmpStarScoreAverage,_tmpPublishVolumeCount,_tmpFreeVolumeCount,_tmpVolumeSuffix,_tmpRelatedContents,_tmpPreviewImageUrl,_tmpTags,_tmpLendRightDayCount,_tmpContentsType,_tmpOriginalThumbnailUrl,_tmpContentsSaleType,_tmpAgeRestrictionDescription,_tmpAgeRestrictionRuleType,_tmpRestrictionAge,_tmpSerial)
        } else {
          _result = null
        }
        return@performSuspending _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns an empty list because the DAO builds its ContentsHomeTypeConverter itself and needs no
   * converter instance supplied from outside.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
