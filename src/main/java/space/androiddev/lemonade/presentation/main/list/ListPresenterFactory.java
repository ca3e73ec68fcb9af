/*
 * Dagger factory that builds a ListPresenter through ListModule.provideListPresenter. It resolves
 * the main presenter, repository and auth from its providers each time a presenter is requested.
 */
package space.androiddev.lemonade.presentation.main.list;

import com.google.firebase.auth.FirebaseAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.lemonade.repository.LemonadeRepository;
import space.androiddev.lemonade.presentation.main.MainPresenter;

public final class ListPresenterFactory implements Factory<ListPresenter> {
   private final ListModule listModule;
   private final Provider<MainPresenter> presenterProvider;
   private final Provider<LemonadeRepository> repoProvider;
   private final Provider<FirebaseAuth> authProvider;

   @Override
   public ListPresenter get() {
      // Providers are read in argument order: presenter, repository, then auth. Each call yields a
      // new presenter; DaggerListComponent wraps this factory in DoubleCheck, so there it happens
      // once.
      return provideListPresenter(this.listModule, this.presenterProvider.get(), this.repoProvider.get(), this.authProvider.get());
   }

   /**
    * Captures the module and the three providers without resolving any of them.
    */
   public static ListPresenterFactory create(ListModule listModule, Provider<MainPresenter> presenterProvider, Provider<LemonadeRepository> repoProvider, Provider<FirebaseAuth> authProvider) {
      return new ListPresenterFactory(listModule, presenterProvider, repoProvider, authProvider);
   }

   public static ListPresenter provideListPresenter(ListModule instance, MainPresenter presenter, LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
      // A null presenter from the module becomes a NullPointerException with this message.
      return Preconditions.checkNotNull(instance.provideListPresenter(presenter, repo, fireBaseAuth), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * Stores the module and providers for use by get().
    */
   public ListPresenterFactory(ListModule listModule, Provider<MainPresenter> presenterProvider, Provider<LemonadeRepository> repoProvider, Provider<FirebaseAuth> authProvider) {
      super();
      this.listModule = listModule;
      this.presenterProvider = presenterProvider;
      this.repoProvider = repoProvider;
      this.authProvider = authProvider;
   }
}
