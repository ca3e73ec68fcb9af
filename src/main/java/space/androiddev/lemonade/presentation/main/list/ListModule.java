/*
 * Holds the list view and builds the adapter and the list presenter for DaggerListComponent. It
 * wires the two data sources that the presenter reads lemonades from.
 */
package space.androiddev.lemonade.presentation.main.list;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.lemonade.repository.LemonadeRepository;
import app.data.remote.GetLemonadesUseCase;
import app.data.remote.LemonadeListSource;
import space.androiddev.lemonade.presentation.main.MainPresenter;
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

public final class ListModule {
   private final ListView view;

   public final LemonadeAdapter provideAdapter(Context context, FirebaseStorage firebaseStorage) {
      // Creates a new adapter per call from the given context and storage.
      return new LemonadeAdapter(context, firebaseStorage);
   }

   public final ListPresenter provideListPresenter(MainPresenter presenter, LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
      // Builds two sources from the same repository and auth: LemonadeListSource is used for the
      // all-lemonades list and GetLemonadesUseCase for favourites. The main presenter is passed
      // through so the list can trigger the tutorial check.
      return new ListPresenterImpl(this.view, presenter, new LemonadeListSource(repo, fireBaseAuth), new GetLemonadesUseCase(repo, fireBaseAuth));
   }

   public ListModule(ListView view) {
      super();
      this.view = view;
   }
}
