package space.androiddev.lemonade.app;

/**
 * Callback with two events. Implementers must handle both onFirst and onSecond.
 */
public interface Listener {
    void onFirst();

    void onSecond();
}
