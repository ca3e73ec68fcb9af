/*
 * List presenter that loads either all lemonades or favourites into a ListView. loadType routes
 * through the default-argument helper into loadData, which shows loading and subscribes a fresh
 * LemonadesSubscriber to the source that matches the type. The subscriber triggers the main
 * presenter's tutorial check, then shows the list and hides loading, or only hides loading on
 * error. onDetach disposes both sources.
 */
package space.androiddev.lemonade.presentation.main.list;

import java.util.List;

import rx.Subscriber;
import app.lemonade.mapping.Lemonade;
import app.data.remote.GetLemonadesUseCase;
import app.data.remote.LemonadeListSource;
import space.androiddev.lemonade.presentation.main.MainPresenter;

public final class ListPresenterImpl implements ListPresenter {
   private final ListView view;
   private final MainPresenter presenter;
   private final LemonadeListSource getLemonadeList;
   private final GetLemonadesUseCase getFavouriteLemonadesList;
   /**
    * Starts as ALL_TYPE and is set to the last type passed to loadType.
    */
   private int currentType;

   @Override
   public void loadType(int type) {
      // Example: loadType(FAVOURITES_TYPE) becomes loadData(0, FAVOURITES_TYPE) through the mask-1
      // default, so only the favourites source is subscribed.
      ListPresenter.DefaultImpls.loadData$default(this, 0, type, 1, null);
      // Assigned after the load has been started, not before.
      this.currentType = type;
   }

   @Override
   public void loadData(int loadType, int lemonadeType) {
      // Loading is shown before the type is checked. A type equal to neither constant subscribes
      // nothing, and loading stays visible.
      this.view.showLoading();
      if(lemonadeType == LemonadesFragment.Companion.getALL_TYPE()) {
         // Each call subscribes a new subscriber, so repeated loads add subscriptions until
         // dispose() is called in onDetach.
         this.getLemonadeList.subscribe(new ListPresenterImpl.LemonadesSubscriber());
      } else if(lemonadeType == LemonadesFragment.Companion.getFAVOURITES_TYPE()) {
         this.getFavouriteLemonadesList.getLemonades(new ListPresenterImpl.LemonadesSubscriber());
      }

   }

   @Override
   public void onAttach() {
   }

   @Override
   public void onDetach() {
      // Disposes both sources regardless of which one was used.
      this.getLemonadeList.dispose();
      this.getFavouriteLemonadesList.dispose();
   }

   public final MainPresenter getPresenter() {
      return this.presenter;
   }

   public final ListView getView() {
      return this.view;
   }

   public ListPresenterImpl(ListView view, MainPresenter presenter, LemonadeListSource getLemonadeList, GetLemonadesUseCase getFavouriteLemonadesList) {
      super();
      this.view = view;
      this.presenter = presenter;
      this.getLemonadeList = getLemonadeList;
      this.getFavouriteLemonadesList = getFavouriteLemonadesList;
      this.currentType = LemonadesFragment.Companion.getALL_TYPE();
   }

   private final class LemonadesSubscriber extends Subscriber {
      @Override
      public void onNext(Object t) {
         // Items arrive untyped and are cast to a List before handling.
         this.onLemonadesLoaded((List) t);
      }

      @Override
      public void onError(Throwable e) {
         // Errors only hide the loading indicator; the current list is not changed.
         ListPresenterImpl.this.getView().hideLoading();
      }

      public void onLemonadesLoaded(List<Lemonade> t) {
         // A null list is ignored entirely, so loading stays visible.
         if(t != null) {
            // Runs the tutorial check before rendering, so the tutorial can appear on the first
            // successful load.
            ListPresenterImpl.this.getPresenter().showTutorialIfNeeded();
            ListPresenterImpl.this.getView().showLemonades(t);
            ListPresenterImpl.this.getView().hideLoading();
         }

      }

      @Override
      public void onCompleted() {
         // Completion is only logged and does not change the view.
         timber.log.Timber.d("onCompleted");
      }

      public LemonadesSubscriber() {
      }
   }
}
