/*
 * Declares generic suspending Room insert, update and delete calls, each in single, array and
 * collection form, that DAOs for a concrete entity type T can inherit.
 */
package com.naver.series.core.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDAO<T> {

    /**
     * On a key conflict the existing row is replaced, and the result is the row id of the written
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entity: T): Long

    /** Insert a array of the entity object in the table. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: Array<out T>): LongArray

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(entities: Collection<T>): LongArray

    /**
     * Update and delete match rows by primary key and return how many rows changed, 0 when none
     * matched.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entity: T): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entities: Array<out T>): Int

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(entities: Collection<T>): Int

    @Delete
    suspend fun delete(entity: T): Int

    @Delete
    suspend fun delete(entities: Array<out T>): Int

    @Delete
    suspend fun delete(entities: Collection<T>): Int

}
