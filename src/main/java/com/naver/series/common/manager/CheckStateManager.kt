/*
 * Tracks which items of a list of known size are checked, storing only the keys from keyExtractor.
 * Each toggle goes through CheckableList, whose callback picks the next CheckState, recomputes the
 * count and posts state, count and keys to LiveData. The key list holds checked keys in
 * SOME_CHECKED, unchecked keys in EXCLUDE_MODE, and is empty in the other two states.
 * setTotalCount must run before any toggle.
 */
package com.naver.series.common.manager

import androidx.lifecycle.MutableLiveData

/**
 * 체크 명세 사항
 *
 * 1. 전체선택 버튼을 누르기 전까지는 NOTHING_CHECKED (체크 카운트 총합 0), SOME_CHECKED (체크 카운트 총합 > 0) 의 값만 가진다.
 * 2. 전체선택 버튼을 한번이라도 선택했다면 ALL_CHECKED (체크 카운트 총합 == 모든 아이템의 개수(totalCount)), EXCLUDE_MODE (체크 카운트 총합(totalCount - resultList.size) < totalCount)의 값을 가진다.
 *
 **/
public class CheckStateManager<T, K>(private val keyExtractor: (T) -> K) {

    /**
     * Each setter write is also posted to the outer LiveData, so observers see it later on the
     * main thread.
     */
    inner class CheckResultWrapper<K> {
        var checkCount: Int = 0
            set(value) {
                field = value
                observableCheckCount.postValue(value)
            }

        var resultList: List<K> = emptyList()

        var state: CheckState = CheckState.NOTHING_CHECKED
            set(value) {
                field = value
                observableCheckState.postValue(field)
            }
    }

    val observableCheckCount = MutableLiveData(0)

    val observableCheckState: MutableLiveData<CheckState> =
        MutableLiveData<CheckState>(CheckState.NOTHING_CHECKED)
    private val resultListLiveData = MutableLiveData<List<K>>(emptyList())

    /**
     * Declared before checkableList, whose initializer stores that list into result.resultList, so
     * both share one list object.
     */
    val result: CheckResultWrapper<K> = CheckResultWrapper()
    /**
     * If the list length reaches the total, every item was toggled one by one: the list is emptied
     * without a callback and the state flips, e.g. total 3, SOME_CHECKED with [a, b], checking c
     * gives ALL_CHECKED.
     */
    private val checkableList: CheckableList<K> = CheckableList<K> { list, isAllClicked ->
        result.state = if (getTotalCount() == list.size) {
            // 모든 항목이 개별 선택되면 목록을 비우고 전체 상태로 전환한다
            list.clear()

            // ALL -> OFF
            // else it is NOTHING_CHECKED
            when (result.state) {
                CheckState.NOTHING_CHECKED,
                CheckState.SOME_CHECKED -> {
                    CheckState.ALL_CHECKED
                }
                else -> CheckState.NOTHING_CHECKED
            }
        } else {
            nextState(result.resultList, result.state, isAllClicked)
        }

        result.checkCount = calculateCheckCount()
        resultListLiveData.postValue(result.resultList)
    }.also { result.resultList = it }

    private var totalCount: Int? = null

    /**
     * For example, total 10 in EXCLUDE_MODE with 2 excluded keys gives 8.
     */
    private fun calculateCheckCount() = when (result.state) {
        CheckState.ALL_CHECKED -> getTotalCount()!!
        CheckState.EXCLUDE_MODE -> getTotalCount()!! - result.resultList.size
        else -> result.resultList.size
    }

    fun setTotalCount(value: Int?) {
        totalCount = value
    }

    /**
     * Throws IllegalArgumentException while totalCount is null, so it never returns null.
     */
    fun getTotalCount(): Int? = requireNotNull(totalCount)

    /**
     * In ALL_CHECKED a second select-all turns everything off, while a single toggle adds that key
     * as an exclusion.
     */
    private fun nextState(
        resultList: List<K>,
        prevState: CheckState,
        allClick: Boolean,
    ): CheckState =
        when (prevState) {
            CheckState.NOTHING_CHECKED -> {
                when (allClick) {
                    false -> CheckState.SOME_CHECKED
                    true -> CheckState.ALL_CHECKED
                }
            }

            CheckState.SOME_CHECKED -> {
                when {
                    allClick -> {
                        CheckState.ALL_CHECKED
                    }
                    resultList.isEmpty() -> {
                        CheckState.NOTHING_CHECKED
                    }
                    else -> CheckState.SOME_CHECKED
                }
            }

            CheckState.ALL_CHECKED -> {
                when (allClick) {
                    false -> CheckState.EXCLUDE_MODE
                    true -> CheckState.NOTHING_CHECKED
                }
            }

            CheckState.EXCLUDE_MODE -> {
                when {
                    allClick || resultList.isEmpty() -> CheckState.ALL_CHECKED
                    else -> CheckState.EXCLUDE_MODE
                }
            }
        }

    fun changeChecked(item: T) {
        checkableList.changeCheck(keyExtractor(item))
    }

    fun changeCheckedAll() {
        checkableList.changeCheckedAll()
    }

    /**
     * overall answers directly when it is non-null; otherwise list membership means checked in
     * SOME_CHECKED and unchecked in EXCLUDE_MODE.
     */
    fun isCheckedOf(item: T): Boolean {
        return result.state.overall ?: (keyExtractor(item)
            .let { (it in result.resultList) == (result.state == CheckState.SOME_CHECKED) })
    }

    /**
     * 선택된 결과와 총 개수를 리셋한다
     */
    fun clearData() {
        // Zero rather than null keeps later toggles from throwing; the list clear below fires no
        // callback, so state and LiveData are reset by hand.
        totalCount = 0

        checkableList.clear()
        result.state = CheckState.NOTHING_CHECKED
        result.checkCount = 0
        observableCheckState.postValue(CheckState.NOTHING_CHECKED)
        resultListLiveData.postValue(emptyList())
        observableCheckCount.postValue(0)
    }
}
