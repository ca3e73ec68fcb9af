package app.disposable;

import app.function.Action;

/**
 * Does nothing; CallOnceDisposable uses one shared instance as its disposed mark.
 */
final class EmptyAction implements Action {

    @Override
    public void call() {
    }
}
