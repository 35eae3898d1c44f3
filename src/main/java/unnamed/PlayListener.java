package unnamed;

/** 幸运红包视图交给宿主的动作：未登录时点红包要求登录；领到金币时通知。 */
public interface PlayListener {
    void onLoginRequired();

    void onGoldReceived(int gold);
}
