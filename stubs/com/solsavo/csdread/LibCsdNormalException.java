/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: an error the reader reports. */
package com.solsavo.csdread;

public class LibCsdNormalException extends Exception {
    public LibCsdNormalException() {
    }

    public LibCsdNormalException(String message) {
        super(message);
    }
}
