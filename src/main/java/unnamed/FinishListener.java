/*
 * One-method callback interface; the caller decides when onFinished runs.
 */
package unnamed;

public interface FinishListener {
	void onFinished();
}
