/*
 * Main screen presenter: the Listener lifecycle plus a one-time tutorial check.
 */
package space.androiddev.lemonade.presentation.main;

import space.androiddev.lemonade.app.Listener;

public interface MainPresenter extends Listener {

    void showTutorialIfNeeded();
}
