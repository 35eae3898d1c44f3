package unnamed;

import java.lang.reflect.Type;

/**
 * 把 JSON 表示还原为 type 类型的值；shouldSkipClass 为 true 的类不参与转换（默认不跳过）。
 */
public interface Deserializer {

    Object deserialize(Object object, Type type);

    default boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
