/*
 * Tracks which items of a list of known size are checked by storing only their keys in a
 * CheckableList, whose every change calls back here to recompute the state and count. In
 * SOME_CHECKED the list holds checked keys, while in EXCLUDE_MODE it holds unchecked keys, so
 * selecting everything needs no key list. Results are pushed out through posted LiveData values.
 * setTotalCount must be called before toggle or selectAll, because the callback reads the total.
 */
package com.naver.series.feature.locker

import androidx.lifecycle.MutableLiveData

class CheckStateManager<T, K>(private val keyExtractor: (T) -> K) {

    private var totalCount: Int? = null

    val countLiveData = MutableLiveData(0)
    val stateLiveData = MutableLiveData(CheckState.NOTHING_CHECKED)
    private val resultListLiveData = MutableLiveData<List<K>>(emptyList())

    inner class CheckResultWrapper {
        var checkedItems: List<K> = emptyList()
        var state: CheckState = CheckState.NOTHING_CHECKED
            set(value) {
                field = value
                stateLiveData.postValue(value)
            }
        private var count = 0
        fun setCount(value: Int) {
            count = value
            countLiveData.postValue(value)
        }
    }

    val resultWrapper = CheckResultWrapper()

    /**
     * Example with a total of 3: toggling A from NOTHING_CHECKED gives [A], SOME_CHECKED and count
     * 1. Toggling B and C fills the list, so it is cleared and the state becomes ALL_CHECKED with
     * count 3. Toggling A again gives [A], EXCLUDE_MODE and count 2.
     */
    private val checkableList: CheckableList<K> = CheckableList { currentList, allClick ->
        val state: CheckState

        if (currentList.size != getTotalCount()){
            state = resultWrapper.let {
                nextState(it.checkedItems, it.state, allClick)
            }
        }else{ // all checked
            // ArrayList.clear is not overridden, so emptying the list here does not re-enter this
            // callback. A full list means all or none, so no keys are needed.
            currentList.clear()
            state = when(resultWrapper.state){
                CheckState.SOME_CHECKED, CheckState.NOTHING_CHECKED -> CheckState.ALL_CHECKED
                else -> CheckState.NOTHING_CHECKED
            }
        }
        resultWrapper.state = state
        resultWrapper.setCount(getCheckedCount())
        resultListLiveData.postValue(resultWrapper.checkedItems)
    }

    init {
        // checkedItems is this same list object, so it always shows the current keys.
        resultWrapper.checkedItems = checkableList
    }

    private fun getCheckedCount(): Int = when(resultWrapper.state){
        CheckState.ALL_CHECKED -> getTotalCount()!!
        CheckState.EXCLUDE_MODE -> getTotalCount()!! - resultWrapper.checkedItems.size
        else -> resultWrapper.checkedItems.size
    }

    private fun nextState(
        resultList: List<K>,
        prevState: CheckState,
        allClick: Boolean
    ): CheckState {
        return when (prevState) {
            CheckState.SOME_CHECKED -> {
                when {
                    allClick -> CheckState.ALL_CHECKED
                    resultList.isEmpty() -> CheckState.NOTHING_CHECKED
                    else -> CheckState.SOME_CHECKED
                }
            }
            CheckState.NOTHING_CHECKED -> {
                if (allClick) {
                    CheckState.ALL_CHECKED
                } else {
                    CheckState.SOME_CHECKED
                }
            }
            CheckState.ALL_CHECKED -> {
                if (allClick) {
                    CheckState.NOTHING_CHECKED
                } else {
                    CheckState.EXCLUDE_MODE
                }
            }
            CheckState.EXCLUDE_MODE -> {
                if (allClick || resultList.isEmpty()) {
                    CheckState.ALL_CHECKED
                } else {
                    CheckState.EXCLUDE_MODE
                }
            }
        }
    }

    fun toggle(item: T) {
        checkableList.toggle(keyExtractor(item))
    }

    fun selectAll() {
        checkableList.clearAll()
    }

    fun reset() {
        totalCount = 0
        checkableList.clear()
        resultWrapper.state = CheckState.NOTHING_CHECKED
        resultWrapper.setCount(0)
        stateLiveData.postValue(CheckState.NOTHING_CHECKED)
        resultListLiveData.postValue(emptyList())
        countLiveData.postValue(0)
    }

    /**
     * Throws IllegalArgumentException while the total is null. reset sets it to 0, not null.
     */
    fun getTotalCount(): Int? = requireNotNull(totalCount)

    fun setTotalCount(value: Int?) {
        totalCount = value
    }

    /**
     * NOTHING_CHECKED and ALL_CHECKED answer directly. Otherwise a key counts as checked when it
     * is listed in SOME_CHECKED and when it is absent in EXCLUDE_MODE.
     */
    fun isChecked(item: T): Boolean {
        return resultWrapper.state.overall
            ?: (resultWrapper.checkedItems.contains(keyExtractor.invoke(item)) == (resultWrapper.state == CheckState.SOME_CHECKED))
    }
}
