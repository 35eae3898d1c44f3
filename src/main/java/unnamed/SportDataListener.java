/*
 * Reports each step-count change, with one further int alongside.
 */
package unnamed;

/** 运动中的步数变化。 */
public interface SportDataListener {
    void onStepChanged(int stepCount, int extra);
}
