/*
 * Callback that takes two integers on each update: a step figure and a count.
 */
package unnamed;

/** 计步更新：当前步数和计数。 */
public interface StepListener {
    void onStepsUpdated(int steps, int count);
}
