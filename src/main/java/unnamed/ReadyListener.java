/*
 * Callback interface with a single no-argument method that signals readiness.
 */
package unnamed;

public interface ReadyListener {
	void onReady();
}
