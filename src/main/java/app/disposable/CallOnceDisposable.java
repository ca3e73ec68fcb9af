package app.disposable;

import app.Disposable;
import app.function.Action;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Whether this is disposed depends only on what callback holds. It starts as null, and dispose()
 * replaces the value with the shared EMPTY_ACTION. Nothing in this class clears it again, so
 * disposal is one-way.
 */
public final class CallOnceDisposable implements Disposable {

    static final Action EMPTY_ACTION = new EmptyAction();

    final AtomicReference<Action> callback = new AtomicReference<>();

    /**
     * Creates a new {@link Disposable} that becomes disposed once {@link #dispose()} is called.
     * @return The disposable instance
     */
    public static CallOnceDisposable create() {
        return new CallOnceDisposable();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDisposed() {
        // The identity check against the shared EMPTY_ACTION is the disposed flag. A fresh
        // instance holds null, so it reports not disposed.
        return callback.get() == EMPTY_ACTION;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        // A plain read first skips the atomic write when this is already disposed.
        Action action = callback.get();
        if (action != EMPTY_ACTION) {
            // getAndSet swaps atomically. Of several racing callers, only one sees the earlier
            // non-empty value, so any stored action runs at most once.
            action = callback.getAndSet(EMPTY_ACTION);
            // null means no action was stored. EMPTY_ACTION means another thread won the swap.
            if (action != null && action != EMPTY_ACTION) {
                action.call();
            }
        }
    }
}
