/*
 * Implements the empty Expirable interface and declares only a private static lock object, with no
 * methods.
 */
package old.com.nhn.android.nbooks.api;

public class SPLogApiServiceRepo implements Expirable{

    private static final Object lock = new Object();

}
