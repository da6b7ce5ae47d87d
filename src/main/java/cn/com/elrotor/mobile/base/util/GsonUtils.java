/*
 * Builds one shared Gson when the class loads and wraps it in parse helpers that swallow every
 * exception and return null. The shared instance is lenient, writes null fields, uses DATE_FORMAT
 * for dates and skips @Exclude fields only when reading, so toJson still writes them. The two
 * WithExclude methods instead build a fresh plain Gson on each call, skipping @Exclude fields in
 * both directions.
 */
package cn.com.elrotor.mobile.base.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.hjq.gson.factory.GsonFactory;

import java.lang.reflect.Type;

public class GsonUtils {
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ssZ";
    private static final Gson sLocalGson = createLocalGson();

    private static Gson createLocalGson() {
        GsonBuilder builder = createLocalGsonBuilder();
        return builder.create();
    }

    private static GsonBuilder createLocalGsonBuilder() {
        // newBuilder starts from the singleton's settings and registered adapters, so the shared
        // instance adds to them without changing the singleton.
        GsonBuilder builder = GsonFactory.getSingletonGson().newBuilder();
        builder.setLenient();
        builder.addDeserializationExclusionStrategy(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes attributes) {
                Exclude exclude = attributes.getAnnotation(Exclude.class);
                if (exclude != null) {
                    return true;
                }
                return false;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        });
        builder.serializeNulls();
        builder.setDateFormat(DATE_FORMAT);
        return builder;
    }

    /**
     * 封装异常捕获，解析失败时返回null。
     */
    public static <T> T fromJson(JsonElement json, Type type) {
        // A null result means either that the JSON maps to null or that parsing failed; callers
        // cannot tell these apart.
        T obj = null;
        try {
            obj = sLocalGson.fromJson(json, type);
        } catch (Exception e) {
        }
        return obj;
    }

    public static <T> T fromJsonWithExclude(String json, Class<T> clazz) {
        // Not derived from GsonFactory, so the shared instance's adapters, leniency and date
        // format don't apply; setVersion(2f) also skips fields whose @Since is above 2.0 or whose
        // @Until is 2.0 or below.
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .setVersion(2f)
                .setPrettyPrinting()
                .enableComplexMapKeySerialization()
                .setExclusionStrategies(new ExclusionStrategy() {
                    @Override
                    public boolean shouldSkipField(FieldAttributes attributes) {
                        Exclude exclude = attributes.getAnnotation(Exclude.class);
                        if (exclude != null) {
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .create();
        T obj = null;
        try {
            obj = gson.fromJson(json, clazz);
        } catch (Exception e) {
        }
        return obj;
    }
    /** As toJson, leaving out the fields marked @Exclude: what fromJsonWithExclude reads back. */
    public static String toJsonWithExclude(Object object) {
        // A default builder without serializeNulls, so null fields are left out, unlike toJson,
        // and no GsonFactory settings or date format apply.
        return new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes attributes) {
                return attributes.getAnnotation(Exclude.class) != null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create().toJson(object);
    }

    /**
     * 封装异常捕获，解析失败时返回null。
     */
    public static <T> T fromLocalJson(String json, Class<T> clazz) {
        T obj = null;
        try {
            obj = sLocalGson.fromJson(json, clazz);
        } catch (Exception e) {
        }
        return obj;
    }

    public static Gson getLocalGson() {
        return sLocalGson;
    }

    public static String toJson(Object object) {
            // Unlike the readers, exceptions are not caught here and reach the caller.
            return sLocalGson.toJson(object);
    }
    /**
     * 封装异常捕获，解析失败时返回null。
     */
    public static <T> T fromLocalJson(String json, Type type) {
        // Type overload for generic targets, such as a TypeToken's getType() for a list of items,
        // which a Class cannot express.
        T obj = null;
        try {
            obj = sLocalGson.fromJson(json, type);
        } catch (Exception e) {
        }
        return obj;
    }
}
