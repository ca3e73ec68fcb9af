package app.disposable;

import app.Disposable;

/**
 * Utility class to provide Disposable instances.
 */
public final class Disposables {

    /**
     * This instance holds no state, so one instance serves every caller.
     */
    private static final EmptyDisposable EMPTY_DISPOSABLE = new EmptyDisposable();

    /**
     * Creates a new Disposable that becomes disposed once dispose() is called.
     * @return The Disposable instance
     */
    public static Disposable create() {
        // Each call returns a new instance with its own state.
        return CallOnceDisposable.create();
    }

    /**
     * Returns a shared Disposable that is always disposed and does nothing on dispose().
     * @return The Disposable instance
     */
    public static Disposable empty() {
        // Always the same object, and it is already disposed when returned.
        return EMPTY_DISPOSABLE;
    }

    /**
     * isDisposed is always true and dispose does nothing, so calling it any number of times has no
     * effect.
     */
    static final class EmptyDisposable implements Disposable {
        @Override
        public boolean isDisposed() {
            return true;
        }

        @Override
        public void dispose(){}

    }

}
