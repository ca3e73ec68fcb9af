/*
 * Display side of the found screen, receiving the lemonades a search returned.
 */
package space.androiddev.lemonade.presentation.found;

import java.util.List;

import app.lemonade.mapping.Lemonade;

public interface FoundLemonadesView {
    void showLemonades(List<Lemonade> lemonades);
}
