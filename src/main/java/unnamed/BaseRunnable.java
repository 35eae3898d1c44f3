package unnamed;

/** 交给 ThreadUtils 的任务，子类实现 run()。 */
public abstract class BaseRunnable implements Runnable {
}
