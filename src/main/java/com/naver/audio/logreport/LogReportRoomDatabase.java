/*
 * Defines the Room database that stores pending play, play-quality, track and event log rows, with
 * one DAO for each kind. getDatabase opens the file on the application context with a destructive
 * fallback and a list of schema migrations. When an older stored version is opened, Room runs the
 * chain of steps that leads to the current version; if no such chain exists, it drops and
 * recreates the tables. The steps are plain SQL: added columns, new tables, two tables rebuilt
 * through a rename, copy and drop sequence, and deletes that empty the event tables.
 */
package com.naver.audio.logreport;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.naver.audio.logreport.audioplatform.PlayLogDao;
import com.naver.audio.logreport.audioplatform.PlayQualityLogDao;
import com.naver.audio.logreport.navermusic.EventLogDao;
import com.naver.audio.logreport.navermusic.TrackStLogDao;

import java.util.ArrayList;
import java.util.List;

public abstract class LogReportRoomDatabase extends RoomDatabase {

    private static final String TAG = LogReportRoomDatabase.class.getSimpleName();

    public abstract PlayLogDao getPlayLogDao();
    public abstract PlayQualityLogDao getPlayQualityLogDao();
    public abstract TrackStLogDao getTrackStLogDao();
    public abstract EventLogDao getEventLogDao();

    /**
     * Builds a new instance on each call, so callers should keep a single one; LogDatabaseHelper
     * stores it in open. Using the application context keeps the database from holding on to a
     * shorter-lived context.
     */
    public static LogReportRoomDatabase getDatabase(final Context context) {
        RoomDatabase.Builder<LogReportRoomDatabase> builder = Room.databaseBuilder(context.getApplicationContext(),
                LogReportRoomDatabase.class, "sori-log-db");
        // When no chain of migrations reaches the current version, Room deletes and recreates all
        // tables instead of failing, so unsent logs are lost.
        builder.fallbackToDestructiveMigration();

        List<Migration> migrations = getMigrations();
        if (migrations != null && migrations.size() > 0) {
            builder.addMigrations(migrations.toArray(new Migration[0]));
        }

        return builder.build();
    }

    /**
     * Room picks steps by each Migration's start and end versions, not by list position. A new
     * step must be declared as a field and also added to this list, or Room will not see it.
     */
    private static List<Migration> getMigrations() {
        List<Migration> migrations = new ArrayList<>();

        migrations.add(MIGRATION_1_2);
        migrations.add(MIGRATION_2_3);
        migrations.add(MIGRATION_3_4);
        migrations.add(MIGRATION_5_6);
        migrations.add(MIGRATION_6_7);
        migrations.add(MIGRATION_7_8);
        migrations.add(MIGRATION_8_9);
        migrations.add(MIGRATION_9_10);

        return migrations;
    }

    /**
     * Rows already present get NULL in st, since the column is added without a default.
     */
    private static final Migration MIGRATION_1_2 = new Migration(1, 2) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // play_quality_log 테이블에 st 컬럼 추가
            database.execSQL("ALTER TABLE play_quality_log ADD COLUMN st TEXT");
        }
    };

    /**
     * IF NOT EXISTS keeps each statement from failing on a table that is already there. Column
     * types, nullability and keys must match what Room expects for the entities, or Room rejects
     * the database after migrating. The record table keys its rows by eventId plus uuid, and
     * deleting a parent event row cascades to its records when foreign keys are enforced.
     */
    private static final Migration MIGRATION_2_3 = new Migration(2, 3) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 뮤직 트랙 로그 테이블 추가
            database.execSQL("CREATE TABLE IF NOT EXISTS naver_music_track_log(`uuid` TEXT NOT NULL, `trackId` TEXT," +
                    " `deviceId` TEXT, `userId` TEXT, `loggingDate` INTEGER, `logToken` TEXT, `logInfo` TEXT," +
                    " `recordPos` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `isNpayPointPlaying` INTEGER NOT NULL, `cookie` TEXT," +
                    " PRIMARY KEY(`uuid`))");

            // 뮤직 이벤트 로그 테이블 추가
            database.execSQL("CREATE TABLE IF NOT EXISTS naver_music_event_log(`uuid` TEXT NOT NULL, `transactionId` TEXT," +
                    " `trackId` TEXT, `staLogInfo` TEXT, `position` REAL NOT NULL, `duration` REAL NOT NULL, `cookie` TEXT," +
                    " `loggingDate` INTEGER," +
                    " PRIMARY KEY(`uuid`))");

            // 뮤직 이벤트 레코드 로그 테이블 추가
            database.execSQL("CREATE TABLE IF NOT EXISTS naver_music_event_record_log(`eventId` TEXT NOT NULL, " +
                    "`uuid` TEXT NOT NULL, `isQueueing` INTEGER NOT NULL, `sq` INTEGER NOT NULL, `t` TEXT, `e` TEXT, `ct` REAL NOT NULL," +
                    " PRIMARY KEY(`eventId`, `uuid`), FOREIGN KEY(`eventId`) REFERENCES `naver_music_event_log`(`uuid`) " +
                    "ON UPDATE NO ACTION ON DELETE CASCADE )");
        }
    };

    /**
     * Existing track rows get NULL in the new deviceType column.
     */
    private static final Migration MIGRATION_3_4 = new Migration(3, 4) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 뮤직 트랙 로그 테이블에 deviceType 컬럼 추가
            database.execSQL("ALTER TABLE naver_music_track_log ADD COLUMN deviceType TEXT");
        }
    };

    /**
     * SQLite accepts an added NOT NULL column only with a non-null default, so existing rows get a
     * target_id of 0. The play-quality and play tables are rebuilt by rename, create, copy and
     * drop instead of being altered, because SQLite's ALTER TABLE cannot change an existing
     * column's definition. In each copy, the INSERT column list and the SELECT list pair up by
     * position, so both must keep the same order.
     */
    private static final Migration MIGRATION_5_6 = new Migration(5, 6) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 뮤직 이벤트 로그 테이블에 target_id 컬럼 추가
            database.execSQL("ALTER TABLE naver_music_event_log ADD COLUMN target_id INTEGER DEFAULT 0 NOT NULL");

            // 뮤직 트랙 로그 테이블에 target_id 컬럼 추가
            database.execSQL("ALTER TABLE naver_music_track_log ADD COLUMN target_id INTEGER DEFAULT 0 NOT NULL");

            // 재생품질 레코드 로그 테이블에 target_id 컬럼 추가
            database.execSQL("ALTER TABLE play_quality_record_log ADD COLUMN target_id INTEGER DEFAULT 0 NOT NULL");

            // 재생 품질 로그 테이블
            // 1. 기존 테이블 이름변경
            database.execSQL("ALTER TABLE play_quality_log RENAME TO play_quality_log_old");

            // 2. 새 테이블 생성
            database.execSQL("CREATE TABLE IF NOT EXISTS play_quality_log (`uuid` TEXT NOT NULL, `target_id` INTEGER NOT NULL," +
                    " `sid` TEXT, `aid` TEXT, `pv` TEXT, `cdn` TEXT, `cc` TEXT, `it` TEXT, `st` TEXT, `ct` TEXT, `ns` TEXT," +
                    " `d` TEXT, `du` TEXT, `os` TEXT, `osv` TEXT, `pt` TEXT, `cip` TEXT, `age` TEXT, `g` TEXT, `uid` TEXT," +
                    " `ucc` TEXT, `ua` TEXT, `cookie` TEXT, `created_date` INTEGER, PRIMARY KEY(`uuid`))");

            // 3. 이전 데이터 복원
            database.execSQL("INSERT INTO play_quality_log(uuid, target_id, sid, aid, pv, cdn, cc, it, st, ct, ns, d, du, os, osv," +
                    " pt, cip, age, g, uid, ucc, ua, cookie, created_date)" +
                    " SELECT uuid, target_id, sid, aid, pv, cdn, cc, it, st, ct, ns, d, du, os, osv, pt, cip, age, g, uid, ucc, ua, cookie, created_date" +
                    " FROM play_quality_log_old");

            // The old copy is dropped only after its rows have been inserted into the rebuilt
            // table.
            database.execSQL("DROP TABLE IF EXISTS play_quality_log_old");

            // 재생 로그 테이블
            // 1. 기존 테이블 이름변경
            database.execSQL("ALTER TABLE play_log RENAME TO play_log_old");

            // 2. 새 테이블 생성
            database.execSQL("CREATE TABLE IF NOT EXISTS play_log (`uuid` TEXT NOT NULL, `target_id` INTEGER NOT NULL, `sid` TEXT," +
                    " `aid` TEXT, `pv` TEXT, `cc` TEXT, `d` TEXT, `os` TEXT, `osv` TEXT, `pt` TEXT, `q` TEXT, `cip` TEXT, `age` TEXT," +
                    " `g` TEXT, `uid` TEXT, `ucc` TEXT, `ua` TEXT, `cookie` TEXT, `created_date` INTEGER, PRIMARY KEY(`uuid`))");

            // 3. 이전 데이터 복원
            database.execSQL("INSERT INTO play_log(uuid, target_id, sid," +
                    " aid, pv, cc, d, os, osv, pt, q, cip, age," +
                    " g, uid, ucc, ua, cookie, created_date)" +
                    " SELECT uuid, target_id, sid, aid, pv, cc, d, os, osv, pt, q, cip, age, " +
                    "g, uid, ucc, ua, cookie, created_date" +
                    " FROM play_log_old");

            // After this drop, both play tables have the rebuilt layout and no old copies remain.
            database.execSQL("DROP TABLE IF EXISTS play_log_old");
        }
    };

    /**
     * Both added extra columns are nullable and have no default, so existing rows hold NULL.
     */
    private static final Migration MIGRATION_6_7 = new Migration(6, 7) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 재생로그 테이블에 extra 필드 추가
            database.execSQL("ALTER TABLE play_log ADD COLUMN extra TEXT");

            // 재생품질로그 테이블에 extra 필드 추가
            database.execSQL("ALTER TABLE play_quality_log ADD COLUMN extra TEXT");
        }
    };

    /**
     * Every event and event record row is deleted rather than converted, so pending event logs are
     * dropped on this upgrade. The record table is emptied directly, so it ends up empty whether
     * or not the foreign-key cascade runs. Existing track rows get 0 for isLogFailStop through its
     * default.
     */
    private static final Migration MIGRATION_7_8 = new Migration(7, 8) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 뮤직 이벤트 로그 테이블의 데이터 삭제
            database.delete("naver_music_event_log", null, null);
            // 뮤직 이벤트 레코드 로그 테이블의 데이터 삭제
            database.delete("naver_music_event_record_log", null, null);

            // 뮤직 트랙 로그 테이블에 isLogFailStop 필드 추가
            database.execSQL("ALTER TABLE naver_music_track_log ADD COLUMN isLogFailStop INTEGER DEFAULT 0 NOT NULL");
        }
    };

    /**
     * Existing event rows get NULL in audioId.
     */
    private static final Migration MIGRATION_8_9 = new Migration(8, 9) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 뮤직 이벤트로그 테이블에 audioId 필드 추가
            database.execSQL("ALTER TABLE naver_music_event_log ADD COLUMN audioId TEXT");
        }
    };

    /**
     * Makes no schema change; reaching version 10 only empties both event tables again, discarding
     * any pending event logs.
     */
    private static final Migration MIGRATION_9_10 = new Migration(9, 10) {

        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            // 뮤직 이벤트 로그 테이블의 데이터 삭제
            database.delete("naver_music_event_log", null, null);
            // 뮤직 이벤트 레코드 로그 테이블의 데이터 삭제
            database.delete("naver_music_event_record_log", null, null);
        }
    };

}
