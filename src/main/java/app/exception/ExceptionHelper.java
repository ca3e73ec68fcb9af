package app.exception;

import java.util.List;

import rx.exceptions.Exceptions;

public final class ExceptionHelper {

    private ExceptionHelper() {
    }

    /**
     * Does nothing for a null or empty list. One error is thrown as it is; several are thrown
     * together as one CompositeException that carries them all.
     */
    public static void throwIfAny(List<Throwable> errors) {
        Exceptions.throwIfAny(errors);
    }
}
