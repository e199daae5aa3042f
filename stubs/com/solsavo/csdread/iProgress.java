/* Stand-in for the CSD document reader library (com.solsavo.csdread), which the registry does not serve: a progress listener for opening a document. */
package com.solsavo.csdread;

public interface iProgress {
}
