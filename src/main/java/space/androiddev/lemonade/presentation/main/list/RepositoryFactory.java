package space.androiddev.lemonade.presentation.main.list;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

/**
 * Uncached factory: each get resolves the context and the storage, then builds a new adapter
 * through the module.
 */
public final class RepositoryFactory implements Factory<LemonadeAdapter> {
   private final ListModule listModule;
   private final Provider<Context> contextProvider;
   private final Provider<FirebaseStorage> storageProvider;

   @Override
   public LemonadeAdapter get() {
      // The context and the storage are resolved in that order, so a missing context fails before
      // storage is requested.
      return provideRepository(this.listModule, this.contextProvider.get(), this.storageProvider.get());
   }

   public static LemonadeAdapter provideRepository(ListModule instance, Context context, FirebaseStorage firebaseStorage) {
      // A null adapter from the module throws NullPointerException with this message.
      return Preconditions.checkNotNull(instance.provideRepository(context, firebaseStorage), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static RepositoryFactory create(ListModule listModule, Provider<Context> contextProvider, Provider<FirebaseStorage> storageProvider) {
      return new RepositoryFactory(listModule, contextProvider, storageProvider);
   }

   public RepositoryFactory(ListModule listModule, Provider<Context> contextProvider, Provider<FirebaseStorage> storageProvider) {
      super();
      this.listModule = listModule;
      this.contextProvider = contextProvider;
      this.storageProvider = storageProvider;
   }
}
