/*
 * Reports whether a class is anonymous or local, the kinds the JSON conversion skips.
 */
package unnamed;

/**
 * 不参与 JSON 转换的类：匿名类与局部类（没有可用的类名与构造方式）。
 */
public final class ClassFilter {

    private ClassFilter() {
    }

    public static boolean isExcluded(Class<?> clazz) {
        return clazz.isAnonymousClass() || clazz.isLocalClass();
    }
}
