/*
 * Screen operations that ListPresenterImpl drives while loading lemonades.
 */
package space.androiddev.lemonade.presentation.main.list;

import java.util.List;

import app.lemonade.mapping.Lemonade;

public interface ListView {
   void showLemonades(List<Lemonade> lemonades);

   void hideLoading();

   void showLoading();
}
