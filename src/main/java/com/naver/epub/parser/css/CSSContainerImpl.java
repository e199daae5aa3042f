package com.naver.epub.parser.css;

import com.naver.epub.parser.attribute.DocElementAttribute;
import com.naver.epub.parser.css.filter.FilterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores the CSS units that the filter manager does not reject and renders them as rule text:
 * comma-joined selectors, then "{", the formatted declarations, and "}\n". For example, selectors
 * h1 and p with color:red render as "h1,p{color:red}\n".
 */
public class CSSContainerImpl implements CSSContainer {
    private List units = new ArrayList();
    private FilterManager filterManager;
    private StringBuffer output;

    public CSSContainerImpl(FilterManager filterManager) {
        this.filterManager = filterManager;
        this.output = new StringBuffer();
    }

    @Override
    public void addUnit(CSSUnit unit) {
        // A true result means the unit is discarded and never stored.
        if (filterManager.filterUnit(unit)) {
            return;
        }
        units.add(unit);
    }

    @Override
    public String toText() {
        // The first non-empty render is cached, and later calls return it unchanged, so units
        // added after that point are not reflected.
        if (output.length() > 0) {
            return output.toString();
        }

        for (Object element : units) {
            CSSUnit unit = (CSSUnit) element;
            List selectors = unit.getSelectors();
            List attributes = unit.getAttributes();
            for (int i = 0; i < selectors.size(); i++) {
                output.append((String) selectors.get(i));
                if (i < selectors.size() - 1) {
                    output.append(',');
                }
            }
            output.append('{');

            CSSAttributeTextFormatter formatter = new CSSAttributeTextFormatter((DocElementAttribute[]) attributes.toArray(new DocElementAttribute[0]));
            formatter.appendTo(output);

            output.append("}\n");
        }

        return output.toString();
    }
}
