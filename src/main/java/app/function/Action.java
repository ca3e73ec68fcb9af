package app.function;

/**
 * A piece of work with no argument and no result.
 */
public interface Action {

    void call();
}
