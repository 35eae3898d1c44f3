package unnamed;

/**
 * 参数检查。
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * value 为 null 时抛出以 name 为消息的 NullPointerException。
     */
    public static <T> T checkNotNull(T value, String name) {
        if (value == null) {
            throw new NullPointerException(name);
        }
        return value;
    }
}
