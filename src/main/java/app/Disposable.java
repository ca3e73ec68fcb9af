package app;

/**
 * Something that holds a resource until it is disposed.
 */
public interface Disposable {

    boolean isDisposed();

    void dispose();
}
