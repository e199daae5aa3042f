/*
 * Joins parts while leaving out null ones, using the delegate Joiner's separator and conversion
 * rather than its own. The delegate must be assigned before appendTo is called.
 */
package com.naver.gfpsdk.internal.util;

import com.naver.ads.util.Validate;

import java.io.IOException;
import java.util.Iterator;

class JoinerSkippingNulls extends Joiner {
    Joiner delegate;

    protected JoinerSkippingNulls(String separator) {
        super(separator);
    }

    @Override
    public Appendable appendTo(Appendable appendable, Iterator<?> parts) throws IOException {
        Validate.checkNotNull(appendable, "appendable");
        Validate.checkNotNull(parts, "parts");
        // This loop stops at the first non-null part and writes it with no separator. The next
        // loop puts the separator before every later non-null part, so null,"a",null,"b" with ','
        // gives "a,b".
        while (parts.hasNext()) {
            Object part = parts.next();
            if (part != null) {
                appendable.append(delegate.toCharSequence(part));
                break;
            }
        }
        while (parts.hasNext()) {
            Object part = parts.next();
            if (part != null) {
                appendable.append(delegate.separator);
                appendable.append(delegate.toCharSequence(part));
            }
        }
        return appendable;
    }

}
