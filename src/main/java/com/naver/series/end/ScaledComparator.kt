/*
 * Returns scale times count's sign against selection; for example, count 3, selection 5 and scale
 * 10 give -10.
 */
package com.naver.series.end

class ScaledComparator(private val scale: Int, private val selection: Int): Function1<Int, Int> {

    fun scaledCompare(count: Int) = (count.compareTo(selection)) * scale

    override fun invoke(count: Int): Int {
        return scaledCompare(count)
    }



}
