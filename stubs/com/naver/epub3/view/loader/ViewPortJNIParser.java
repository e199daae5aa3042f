/* Stand-in for the engine's native viewport parser (loaded through JNI), which is not available: the same parsing in plain Java. */
package com.naver.epub3.view.loader;

import com.naver.epub3.parser.ViewPort;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the viewport of a fixed-layout page: the content of its {@code <meta name="viewport">}
 * (width, height, initial-, maximum- and minimum-scale, user-scalable), or else the width and
 * height (or viewBox) of its {@code <svg>} element. What the page does not give is taken from the
 * viewport passed in (the screen size).
 */
public class ViewPortJNIParser {
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w:-]+)\\s*=\\s*(\"([^\"]*)\"|'([^']*)')");
    private static final Pattern SVG = Pattern.compile("<svg\\s[^>]*>", Pattern.CASE_INSENSITIVE);

    private final ViewPort defaults;

    public ViewPortJNIParser(ViewPort defaults) {
        this.defaults = defaults;
    }

    public ViewPort parse(String html) {
        ViewPort viewPort = new ViewPort();
        viewPort.setWidth(defaults.getWidth());
        viewPort.setHeight(defaults.getHeight());
        if (html == null) {
            return viewPort;
        }

        Matcher meta = META.matcher(html);
        while (meta.find()) {
            String name = attribute(meta.group(), "name");
            String content = attribute(meta.group(), "content");
            if (name != null && content != null && name.trim().equalsIgnoreCase("viewport")) {
                viewPort.setContent(content);
                applyContent(viewPort, content);
                return viewPort;
            }
        }

        Matcher svg = SVG.matcher(html);
        if (svg.find()) {
            int width = number(attribute(svg.group(), "width"));
            int height = number(attribute(svg.group(), "height"));
            String viewBox = attribute(svg.group(), "viewBox");
            if ((width <= 0 || height <= 0) && viewBox != null) {
                String[] box = viewBox.trim().split("[\\s,]+");
                if (box.length == 4) {
                    width = number(box[2]);
                    height = number(box[3]);
                }
            }
            if (width > 0 && height > 0) {
                viewPort.setWidth(width);
                viewPort.setHeight(height);
            }
        }
        return viewPort;
    }

    private static void applyContent(ViewPort viewPort, String content) {
        for (String pair : content.split("[,;]")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq).trim().toLowerCase();
            String value = pair.substring(eq + 1).trim();
            if (key.equals("width")) {
                int width = number(value);
                if (width > 0) viewPort.setWidth(width);
            } else if (key.equals("height")) {
                int height = number(value);
                if (height > 0) viewPort.setHeight(height);
            } else if (key.equals("initial-scale")) {
                viewPort.setScale(decimal(value));
            } else if (key.equals("maximum-scale")) {
                viewPort.setMaxScale(decimal(value));
            } else if (key.equals("minimum-scale")) {
                viewPort.setMinScale(decimal(value));
            } else if (key.equals("user-scalable")) {
                viewPort.setUserScalable(!(value.equalsIgnoreCase("no") || value.equals("0")));
            }
        }
    }

    private static String attribute(String tag, String name) {
        Matcher m = ATTRIBUTE.matcher(tag);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(name)) {
                return m.group(3) != null ? m.group(3) : m.group(4);
            }
        }
        return null;
    }

    /** The leading number of the value ("600", "600px", "600.5"), or 0 ("device-width"). */
    private static int number(String value) {
        return Math.round(decimal(value));
    }

    private static float decimal(String value) {
        if (value == null) {
            return 0;
        }
        Matcher m = Pattern.compile("^\\s*(\\d+(\\.\\d+)?)").matcher(value);
        return m.find() ? Float.parseFloat(m.group(1)) : 0;
    }
}
