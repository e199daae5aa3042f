package old.com.nhn.android.nbooks.comment.request;

import java.lang.reflect.Array;

/**
 * 댓글 파라미터 암호화에 쓰이는 배열 유틸리티
 */
class ArrayUtils {
	private ArrayUtils() {
	}

	/**
	 * null안전하게 요소를 추가하는 메서드
	 *
	 * @param nullableArray 추가될 배열 (null 가능)
	 * @param element       추가될 요소
	 *
	 * @return array에 element가 추가된 새로운 배열을 반환 한다.
	 */
	static Object[] append(Object[] nullableArray, Object element) {
		final Object[] expandedArray = (Object[])growArray(nullableArray, (nullableArray == null) ? (element == null ? Object.class : element.getClass())
			: nullableArray.getClass());

		expandedArray[expandedArray.length - 1] = element;

		return expandedArray;
	}

	private static Object growArray(Object array, Class<?> type) {
		if (array != null) {

			final int length = Array.getLength(array);
			final Object newArray = Array.newInstance(array.getClass().getComponentType(), length + 1);

			System.arraycopy(array, 0, newArray, 0, length);

			return newArray;
		} else {
			return Array.newInstance(type, 1);
		}
	}

	static byte[] concat(byte[] byte1, final byte[] byte2) {
		if (byte1 == null) {
			return cloneBytes(byte2);
		}
		if (byte2 == null) {
			return cloneBytes(byte1);
		}
		final byte[] bytes = new byte[byte1.length + byte2.length];
		System.arraycopy(byte1, 0, bytes, 0, byte1.length);
		System.arraycopy(byte2, 0, bytes, byte1.length, byte2.length);
	
		return bytes;
	}

	static byte[] cloneBytes(byte[] data) {
		return data == null ? null : data.clone();
	}

	/**
	 * <p>Produces a new <code>Object</code> array from the given array. The new
	 * array contains the same elements of the given array starting at the index
	 * specified by <code>startIndexInclusive</code> and ending at the index
	 * specified by <code>endIndexExclusive</code>. If the specified indices are
	 * out of range, the largest possible range of elements are returned.</p>
	 * <p/>
	 * <p>If <code>array</code> is <code>null</code>, <code>null</code> will be returned,
	 * regardless of the specified indices.</p>
	 *
	 * @param array               original array of Objects
	 * @param startIndexInclusive the lowest index to include in the new array
	 * @param endIndexExclusive   the first index to exclude that won't be included in
	 *                            the new array.
	 *
	 * @return the new array of Objects
	 */
	public static Object[] subarray(final Object[] array, int startIndexInclusive, int endIndexExclusive) {
		if (array == null) {
			return null;
		}
		if (startIndexInclusive < 0) {
			startIndexInclusive = 0;
		}
		if (endIndexExclusive > array.length) {
			endIndexExclusive = array.length;
		}
		final int newSize = endIndexExclusive - startIndexInclusive;
		final Class<?> type = array.getClass().getComponentType();
		if (newSize <= 0) {
			return (Object[])Array.newInstance(type, 0);
		}
		final Object[] subarray = (Object[])Array.newInstance(type, newSize);
		System.arraycopy(array, startIndexInclusive, subarray, 0, newSize);
		return subarray;
	}

}
