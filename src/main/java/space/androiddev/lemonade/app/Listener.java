package space.androiddev.lemonade.app;

/**
 * A presenter's two lifecycle events: onAttach when its screen starts, onDetach when it goes away.
 */
public interface Listener {
    void onAttach();

    void onDetach();
}
