/*
 * Its only abstract method is serialize, so Java and Kotlin lambdas can implement it.
 */
package unnamed;

/**
 * 把值转为可写入 JSON 的表示；handles 说明适配器是否处理某个类型（默认处理所有类型）。
 */
public interface JsonTypeAdapter {

    Object serialize(Object object);

    default boolean handles(Class<?> type) {
        return true;
    }
}
