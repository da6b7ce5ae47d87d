/*
 * Moshi adapter factory for List, Collection and Set that reads JSON arrays and drops any element
 * whose adapter throws JsonDataException. List and Collection become ArrayList; Set becomes
 * LinkedHashSet, which keeps first-seen order and drops duplicates. Elements are delegated to the
 * adapter Moshi supplies for the element type. The private constructor limits instances to the two
 * anonymous subclasses built in the static methods.
 */
package cn.com.elrotor.mobile.base.util;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class MoshiDefaultCollectionJsonAdapter<C extends Collection<T>, T> extends JsonAdapter<C> {
  public static final JsonAdapter.Factory FACTORY = new JsonAdapter.Factory() {
    @Override public JsonAdapter<?> create(
        Type type, Set<? extends Annotation> annotations, Moshi moshi) {
      Class<?> rawType = Types.getRawType(type);

      if (!annotations.isEmpty()) {
        return null;
      } else if (rawType == List.class || rawType == Collection.class) {
        return newArrayListAdapter(type, moshi).nullSafe();
      } else if (rawType == Set.class) {
        return newLinkedHashSetAdapter(type, moshi).nullSafe();
      } else {
        return null;
      }
    }
  };

  static <T> JsonAdapter<Collection<T>> newArrayListAdapter(Type type, Moshi moshi) {
    // Finds the element type through the Collection supertype, e.g. Foo for List<Foo>.
    Type elementType = Types.collectionElementType(type, Collection.class);
    JsonAdapter<T> elementAdapter = moshi.adapter(elementType);
    return new MoshiDefaultCollectionJsonAdapter<Collection<T>, T>(elementAdapter) {
      @Override Collection<T> newCollection() {
        return new ArrayList<>();
      }
    };
  }

  static <T> JsonAdapter<Set<T>> newLinkedHashSetAdapter(Type type, Moshi moshi) {
    Type elementType = Types.collectionElementType(type, Collection.class);
    JsonAdapter<T> elementAdapter = moshi.adapter(elementType);
    return new MoshiDefaultCollectionJsonAdapter<Set<T>, T>(elementAdapter) {
      @Override Set<T> newCollection() {
        return new LinkedHashSet<>();
      }
    };
  }

  private final JsonAdapter<T> elementAdapter;

  private MoshiDefaultCollectionJsonAdapter(JsonAdapter<T> elementAdapter) {
    this.elementAdapter = elementAdapter;
  }

  abstract C newCollection();

  @Override public C fromJson(JsonReader reader) throws IOException {
    C result = newCollection();
    reader.beginArray();
    while (reader.hasNext()) {
        try {  // 元素解析失败时跳过该元素
            // peekJson gives a fork positioned at the element, so a failed read leaves the main
            // reader in place, and skipValue then moves on by exactly one element either way. For
            // example, three objects where reading the second throws JsonDataException give a
            // two-element list. Other exceptions, such as IOException, abort the whole array.
            result.add(elementAdapter.fromJson(reader.peekJson()));
        } catch (JsonDataException e) {
            e.printStackTrace();
        }
        reader.skipValue();
    }
    reader.endArray();
    return result;
  }

  @Override public void toJson(JsonWriter writer, C value) throws IOException {
    writer.beginArray();
    // The factory wraps this adapter in nullSafe(), so a null collection is written as null and
    // never gets here.
    if (value != null) {
        for (T element : value) {
            try {  // 元素序列化失败时停止写入后续元素
                elementAdapter.toJson(writer, element);
            } catch (Exception e) {
                e.printStackTrace();
                // Rethrowing leaves the writer inside an unfinished array.
                throw e;
            }
        }
    }

    writer.endArray();
  }

  @Override public String toString() {
    return elementAdapter + ".collection()";
  }
}
