/*
 * Supplies Moshi adapters that do not fail on bad scalar values. For boolean, double, float, int
 * and long, primitive or boxed, and for String, a JSON null or a value of the wrong kind reads as
 * false, 0 or "" instead of throwing, with the error only printed. Boxed types share these
 * adapters, so a boxed field never reads as null. The factory hands them out only for types
 * without qualifier annotations; for other unannotated types it looks for a code-generated adapter
 * and otherwise declines.
 */
package cn.com.elrotor.mobile.base.util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class MoshiDefaultAdapterFactory {
  public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
    @Override public JsonAdapter<?> create(
        Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      // Returning null makes Moshi try its next factory, so qualified types are left to other
      // adapters.
      if (!annotations.isEmpty()) {
        return null;
      }
      if (type == Boolean.TYPE) {
        return BOOLEAN_JSON_ADAPTER;
      }
      if (type == Double.TYPE) {
        return DOUBLE_JSON_ADAPTER;
      }
      if (type == Float.TYPE) {
        return FLOAT_JSON_ADAPTER;
      }
      if (type == Integer.TYPE) {
        return INTEGER_JSON_ADAPTER;
      }
      if (type == Long.TYPE) {
        return LONG_JSON_ADAPTER;
      }
      if (type == Boolean.class) {
        return BOOLEAN_JSON_ADAPTER;
      }
      if (type == Double.class) {
        return DOUBLE_JSON_ADAPTER;
      }
      if (type == Float.class) {
        return FLOAT_JSON_ADAPTER;
      }
      if (type == Integer.class) {
        return INTEGER_JSON_ADAPTER;
      }
      if (type == Long.class) {
        return LONG_JSON_ADAPTER;
      }
      if (type == String.class) {
        return STRING_JSON_ADAPTER;
      }

      // Looks up a Moshi codegen adapter for the raw class; if there is none, the null return lets
      // Moshi fall back to its later factories.
      JsonAdapter<?> adapter = Util.generatedAdapter(moshi, type, Types.getRawType(type));
      if (adapter != null) {
        return adapter;
      }
      return null;
    }
  };

  static final JsonAdapter<Boolean> BOOLEAN_JSON_ADAPTER = new JsonAdapter<Boolean>() {
    @Override public Boolean fromJson(JsonReader reader) throws IOException {
        // There is no null check: a JSON null makes nextBoolean throw without consuming the token,
        // so skipValue below consumes it and the result is false, as it also is for a string such
        // as "true" or for a number.
        try {
            return reader.nextBoolean();
        } catch (Exception e) {
            e.printStackTrace();
        }
        reader.skipValue();
        return false;
    }

    @Override public void toJson(JsonWriter writer, Boolean value) throws IOException {
        // Resolves to JsonWriter.value(Boolean), which writes JSON null for null, unlike the
        // Float, Integer and Long adapters, which write 0.
        writer.value(value);
    }

    @Override public String toString() {
      return "JsonAdapter(Boolean)";
    }
  };

  static final JsonAdapter<Double> DOUBLE_JSON_ADAPTER = new JsonAdapter<Double>() {
    @Override public Double fromJson(JsonReader reader) throws IOException {

        // 判断是否为null，json中返回null时默认返回0
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return 0.0d;
        }
        try {
            return reader.nextDouble();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after a failed read, with the token still pending, so "abc" or an object is
        // stepped over and gives 0.0, while a quoted number like "2.5" already read as 2.5 above.
        reader.skipValue();
        return 0.0d;
    }

    @Override public void toJson(JsonWriter writer, Double value) throws IOException {
        // Double matches the value(Number) overload without unboxing, so null is written as JSON
        // null.
        writer.value(value);
    }

    @Override public String toString() {
      return "JsonAdapter(Double)";
    }
  };

  static final JsonAdapter<Float> FLOAT_JSON_ADAPTER = new JsonAdapter<Float>() {
    @Override public Float fromJson(JsonReader reader) throws IOException {
        // 判断是否为null，json中返回null时默认返回0
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return 0.0f;
        }
        try {
            // A double beyond float range turns into infinity here, e.g. 1e40. When the check
            // below applies, the value is already read, so the result is 0 with nothing to skip.
            float result = (float) reader.nextDouble();
            if (!reader.isLenient() && Float.isInfinite(result)) {
                // The exception is built only to print its trace; it is never thrown.
                new JsonDataException("JSON forbids NaN and infinities: " + result
                        + " at path " + reader.getPath()).printStackTrace();
                return 0.0f;
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        reader.skipValue();
        return 0.0f;
    }

    @Override public void toJson(JsonWriter writer, Float value) throws IOException {
        // A null Float is written as 0, so it reads back as 0.0 rather than null.
        if (value == null) {
            writer.value(0);
        } else {
            writer.value(value);
        }
    }

    @Override public String toString() {
      return "JsonAdapter(Float)";
    }
  };

  static final JsonAdapter<Integer> INTEGER_JSON_ADAPTER = new JsonAdapter<Integer>() {
    @Override public Integer fromJson(JsonReader reader) throws IOException {
        // 判断是否为null，json中返回null时默认返回0
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return 0;
        }
        try {
            // nextInt also accepts a quoted number, so "42" gives 42, but 1.5 or a value beyond
            // int range fails and ends in the skip below, giving 0.
            return reader.nextInt();
        } catch (Exception e) {
            e.printStackTrace();
        }
        reader.skipValue();
        return 0;
    }

    @Override public void toJson(JsonWriter writer, Integer value) throws IOException {
        if (value == null) {
            writer.value(0);
        } else {
            writer.value(value);
        }
    }

    @Override public String toString() {
      return "JsonAdapter(Integer)";
    }
  };

  static final JsonAdapter<Long> LONG_JSON_ADAPTER = new JsonAdapter<Long>() {
    @Override public Long fromJson(JsonReader reader) throws IOException {
        // 判断是否为null，json中返回null时默认返回0
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull();
            return 0L;
        }
        try {
            // Same rule as nextInt: a fractional or out-of-range number, e.g. 1.5, falls through
            // to the skip and returns 0L.
            return reader.nextLong();
        } catch (Exception e) {
            e.printStackTrace();
        }
        reader.skipValue();
        return 0L;
    }

    @Override public void toJson(JsonWriter writer, Long value) throws IOException {
        if (value == null) {
            writer.value(0);
        } else {
            writer.value(value);
        }
    }

    @Override public String toString() {
      return "JsonAdapter(Long)";
    }
  };

  static final JsonAdapter<String> STRING_JSON_ADAPTER = new JsonAdapter<String>() {
    @Override public String fromJson(JsonReader reader) {
        try {  // 外层的捕获应该无用，但是以防万一
            // 判断是否为null，json中返回null时默认返回空字符串
            if (reader.peek() == JsonReader.Token.NULL) {
                reader.nextNull();
                return "";
            }
            try {
                // nextString also returns numbers as text, so 12 reads as "12"; a boolean, object
                // or array fails and is skipped, giving "".
                return reader.nextString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            reader.skipValue();
            return "";
        } catch (Exception e) {
            e.printStackTrace();
            try {
                // A second failure while skipping is only printed, so this method never throws.
                reader.skipValue();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return "";
        }
    }

    // This override drops throws IOException, so write errors are handled here: after a failure it
    // tries writing "" once and prints, without rethrowing, any second error.
    @Override public void toJson(JsonWriter writer, String value) {
        try {
            writer.value(value);
        } catch (Exception e) {
            try {
                writer.value("");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @Override public String toString() {
      return "JsonAdapter(String)";
    }
  };

  private MoshiDefaultAdapterFactory() {
  }
}
