/*
 * Simple XML binding for a map root element whose boolean, int and string children each carry name
 * and value attributes. These children are collected into three maps keyed by name. Only the int
 * entries may be absent, and strict = false lets unknown elements pass without error.
 */
package old.com.nhn.android.nbooks.drm;

import androidx.annotation.Keep;

import java.util.Map;

import org.simpleframework.xml.ElementMap;
import org.simpleframework.xml.Root;

@Root(name = "map", strict = false)
@Keep
public class DalriNexDRMInfo {
    @ElementMap(attribute = true, entry = "boolean", inline = true, key = "name", value = "value")
    public Map<String, String> booleanMap;
    @ElementMap(attribute = true, entry = "int", inline = true, key = "name", required = false, value = "value")
    public Map<String, String> intMap;
    @ElementMap(attribute = true, entry = "string", inline = true, key = "name")
    public Map<String, String> stringMap;
}
