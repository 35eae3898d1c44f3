/*
 * Listener callback receiving an event made of two untyped objects and a string.
 */
package unnamed;

public interface EventHandler extends BaseListener {
   void onEvent(Object arg1, String arg2, Object arg3);
}
