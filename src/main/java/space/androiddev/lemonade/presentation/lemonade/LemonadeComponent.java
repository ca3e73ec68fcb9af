/*
 * Injection entry point that fills a LemonadeActivity's dependencies.
 */
package space.androiddev.lemonade.presentation.lemonade;

public interface LemonadeComponent {
    void inject(LemonadeActivity activity);
}
