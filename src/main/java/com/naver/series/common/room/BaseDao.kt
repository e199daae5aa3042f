/*
 * Declares generic Room insert, update and delete operations for any entity type, each taking one
 * or more entities.
 */
package com.naver.series.common.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

interface BaseDao<T : Any> {
    @Insert
    fun insert(vararg model: T): Array<Long>

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(vararg model: T)

    @Delete
    fun delete(vararg model: T)
}
