/*
 * Process-wide singleton holding per-chapter paragraph counts and the inclusive end index of each
 * chapter. It converts between chapter-relative and absolute paragraph positions, finds the
 * chapter of an absolute position, and computes progress. setData or setDataFromString must run
 * before the conversions mean anything; until then the arrays are empty and isInitialized is
 * false.
 */
package com.naver.epub.repository.cache;

import java.util.Arrays;

public final class SeekbarDataManager implements SeekbarDataCalculable {

    private int[] paragraphCounts;
    private int[] endIndices; // 시크바 index를 이용해 전체 파라그래프 index를 구한다.
    private boolean initialized = false;


    // instance
    private static volatile SeekbarDataManager instance = null;

    private SeekbarDataManager() {
        resetState();
    }

    /**
     * Joins values with single spaces and ends with a newline, the form setDataFromString parses
     * back after trimming; an empty array gives an empty string.
     */
    private String formatArray(int[] targetArray) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0 ; i < targetArray.length ; i ++  ) {
            stringBuffer.append(targetArray[i]);
            if ( i < ( targetArray.length - 1 ) ) {
                stringBuffer.append(" ");
            } else {
                stringBuffer.append("\n");
            }
        }
        return stringBuffer.toString();
    }

    /**
     * Inclusive end index of each chapter as running sum minus one: counts [3, 5, 2] give [2, 7,
     * 9].
     */
    private void computeEndIndices(int[] seekbarData) {
        endIndices = new int[seekbarData.length];
        int index = 0;
        int sum = 0;
        for (int count : seekbarData) {
            sum += count;
            endIndices[index++] = sum - 1;
        }
        initialized = true;
    }


    /**
     * Double-checked locking on the volatile field creates a single instance even when called from
     * several threads.
     */
    public static SeekbarDataManager getInstance() {
        if (instance == null) {
            synchronized (SeekbarDataManager.class) {
                if (instance == null) {
                    instance = new SeekbarDataManager();
                }
            }
        }
        return instance;
    }

    private void resetState() {
        this.endIndices = new int[0];
        this.paragraphCounts = new int[0];
        this.initialized = false;
    }

    @Override
    public int toAbsolutePosition(int tocIndex, int paragraphIndex) {
        // An out-of-range tocIndex also returns paragraphIndex unchanged; with ends [2, 7, 9],
        // toAbsolutePosition(1, 4) = 2 + 4 + 1 = 7.
        if (tocIndex == 0 || tocIndex >= endIndices.length) { // 현재 챕터가 첫 번째 챕터인 경우, 챕터의 시작 지점을 계산할 필요가 없음.
            return paragraphIndex;
        }
        return endIndices[tocIndex - 1] + paragraphIndex + 1;
    }

    @Override
    public int getTotal() {
        // Total is the last end index plus one, 10 for ends [2, 7, 9], and 0 when no data is set.
        return getStartOf(endIndices.length - 1);
    }

    public void reset() {
        resetState();
    }

    public int[] getParagraphCounts() {
        return paragraphCounts;
    }

    public int toParagraphOffset(int index, int paragraphIndex) {
        if (index == 0) {
            return paragraphIndex;
        } else {
            // Inverse of toAbsolutePosition: with ends [2, 7, 9], toParagraphOffset(2, 9) = 9 - 7
            // - 1 = 1.
            return paragraphIndex - getEndIndex(index - 1) - 1;
        }
    }

    public int getProgressPercent(int paragraphIndex) {
        // Position 0 reads as 0 percent; otherwise integer percent of position plus one, so 4 of
        // total 10 gives 5 * 100 / 10 = 50.
        if (paragraphIndex == 0 || getTotal() < 1) {
            return 0;
        }
        return (paragraphIndex + 1) * 100 / getTotal();
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }

    public int getEndIndex(int index) {
        // With no data returns 0; otherwise index must lie within the chapter count.
        if (endIndices == null || endIndices.length == 0) {
            return 0;
        }
        return endIndices[index];
    }

    public int findParagraphIndex(int relativeIndex) {
        int index;
        // Finds the chapter holding an absolute position: with ends [2, 7, 9], 5 gives
        // binarySearch -2, turned into 2 then decremented to 1; an exact end such as 7 returns its
        // chapter directly; positions at or past the last end yield the last chapter.
        if (endIndices.length <= 0 || relativeIndex < endIndices[endIndices.length - 1]) {
            // 이진검색 후 해당하는 인덱스가 없을 경우, 해당 값보다 큰 숫자중 가장 첫번째 숫자의 위치를 return 한다.
            index = Arrays.binarySearch(endIndices, relativeIndex);

            if (index >= 0) {
                return index;
            } else {
                index = (index * -1);
            }
        } else {
            index = endIndices.length;
        }

        index--;
        return index;
    }

    public int getStartOf(int index) {
        if (index < 0) {
            return 0;
        } else if (index >= endIndices.length) {
            // For non-empty data getTotal calls getStartOf with the last valid index, so this
            // branch does not recurse further.
            return getTotal();
        } else {
            return endIndices[index] + 1;
        }
    }

    public void setDataFromString(String data) {
        String[] strArray = {};
        // Null or blank input leaves the array empty, so setData throws; tokens must be integers
        // separated by single spaces, else parseInt throws NumberFormatException.
        if (data != null && data.trim().length() != 0) {
            strArray = data.trim().split(" ");
        }

        int[] data_int = new int[strArray.length];
        for (int i = 0; i < strArray.length; i++) {
            data_int[i] = Integer.parseInt(strArray[i]);
        }
        setData(data_int);
    }

    public void setData(int[] paragraphCounts) {
        // The given array is kept as the paragraph counts without copying; an empty array is
        // rejected and leaves the previous data in place.
        if (paragraphCounts.length > 0) {
            this.paragraphCounts = paragraphCounts;
            computeEndIndices(paragraphCounts);
        } else {
            throw new ArrayIndexOutOfBoundsException("seekbar data size is zero: " + paragraphCounts.length);
        }
    }

    public String getDataString() {
        return formatArray(paragraphCounts);
    }

    public String formatData(int[] paragraphCounts) {
        return formatArray(paragraphCounts);
    }
}
