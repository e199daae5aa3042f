/*
 * Keeps a set of visit records for each key in OneTimePreference: observation is delegated as a
 * Flow, and saving reads the current set, appends one entry and writes the whole set back.
 */
package com.naver.series.data.preference.repository

import com.naver.series.core.preference.OneTimePreference
import com.naver.series.domain.repository.preference.VisitRecordRepository
import kotlinx.coroutines.flow.Flow
import java.util.LinkedHashSet
import javax.inject.Inject

class VisitRecordRepositoryImpl @Inject constructor(
    private val oneTimePreference: OneTimePreference,
) : VisitRecordRepository {

    override fun observeVisitRecord(recordKey: String): Flow<Set<String>> {
        return oneTimePreference.getVisitRecordSetFlow(recordKey)
    }

    override fun saveVisitRecord(recordKey: String, newRecord: String) {
        // LinkedHashSet keeps the order of the stored set and puts a new record last; a duplicate
        // record leaves the set unchanged, but it is still written back.
        val newSet = LinkedHashSet<String>()
        newSet.addAll(oneTimePreference.getVisitRecordSet(recordKey))
        newSet.add(newRecord)
        oneTimePreference.setVisitRecordSet(recordKey, newSet)
    }
}
