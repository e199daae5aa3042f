package old.com.nhn.android.nbooks.api.utils;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

/**
 * The Retrofit converter for the answer format a service speaks: XML or JSON.
 */
public class ConverterFactoryChooser {

    public enum ConverterType {
        XML, JSON
    }

    private final ConverterType type;

    public ConverterFactoryChooser(ConverterType type) {
        this.type = type;
    }

    @SuppressWarnings("deprecation")
    public Converter.Factory create() {
        return type == ConverterType.JSON ? GsonConverterFactory.create() : SimpleXmlConverterFactory.create();
    }
}
