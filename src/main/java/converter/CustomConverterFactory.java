/*
 * A Retrofit converter factory that claims only the String type. For any other type it returns
 * null, so Retrofit asks the next factory. String responses are read whole with
 * ResponseBody.string, and String request parameters become UTF-8 text/plain bodies.
 */
package converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Plain-text bodies: String request bodies go out as text/plain, String responses are read as text.
 */
public class CustomConverterFactory extends Converter.Factory {
    static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // An exact class comparison, so a generic or parameterized type is never matched here.
        if (type != String.class) return null;
        return (Converter<ResponseBody, String>) ResponseBody::string;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        if (type != String.class) return null;
        return (Converter<String, RequestBody>) value -> RequestBody.create(TEXT, value);
    }
}
