/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: an error the reader reports. */
package com.solsavo.csdread;

public class LibCsdFileException extends Exception {
    public LibCsdFileException() {
    }

    public LibCsdFileException(String message) {
        super(message);
    }
}
