package old.com.nhn.android.nbooks.comment.request;

class StringUtils {
    static final String[] EMPTY_ARRAY = new String[0];

    private StringUtils() {
    }

    /**
     * Joins the elements of the array with the given separator.
     * Null elements are written as empty strings; a null array returns null.
     */
    static String join(Object[] array, String separator) {
        if (array == null) {
            return null;
        }
        return join(array, separator, 0, array.length);
    }

    static String join(Object[] array, String separator, int startIndex, int endIndex) {
        if (array == null) {
            return null;
        }
        // A null separator joins the elements with nothing between them.
        if (separator == null) {
            separator = "";
        }

        // endIndex - startIndex > 0:   Len = NofStrings *(len(firstString) + len(separator))
        //           (Assuming that all Strings are roughly equally long)
        int bufSize = (endIndex - startIndex);
        // An empty or reversed range gives "", not null.
        if (bufSize <= 0) {
            return "";
        }

        // Initial capacity is guessed from the first element, or 16 if it is null. Example: three
        // elements, the first "abc", separator "," gives 3 * (3 + 1) = 12.
        bufSize *= ((array[startIndex] == null ? 16 : array[startIndex].toString().length())
            + separator.length());

        // The capacity is only a hint; the buffer grows past it when needed.
        StringBuffer buf = new StringBuffer(bufSize);

        for (int i = startIndex; i < endIndex; i++) {
            if (i > startIndex) {
                buf.append(separator);
            }
            if (array[i] != null) {
                buf.append(array[i]);
            }
        }
        return buf.toString();
    }
}
