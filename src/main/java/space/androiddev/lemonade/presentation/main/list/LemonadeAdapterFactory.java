/*
 * Dagger factory that builds a LemonadeAdapter through ListModule.provideAdapter. It reads the
 * Context and FirebaseStorage from its providers at the moment an adapter is requested, not when
 * the factory is created.
 */
package space.androiddev.lemonade.presentation.main.list;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

public final class LemonadeAdapterFactory implements Factory<LemonadeAdapter> {
   private final ListModule listModule;
   private final Provider<Context> contextProvider;
   private final Provider<FirebaseStorage> storageProvider;

   @Override
   public LemonadeAdapter get() {
      // Both providers are asked on every call, and each call produces a new adapter.
      // DaggerListComponent wraps this factory in DoubleCheck, so there this happens once.
      return provideAdapter(this.listModule, this.contextProvider.get(), this.storageProvider.get());
   }

   /**
    * Static so generated code can call it with plain values. A null adapter from the module
    * becomes a NullPointerException with this message.
    */
   public static LemonadeAdapter provideAdapter(ListModule instance, Context context, FirebaseStorage firebaseStorage) {
      return Preconditions.checkNotNull(instance.provideAdapter(context, firebaseStorage), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * Creates the factory and captures the three arguments without calling either provider.
    */
   public static LemonadeAdapterFactory create(ListModule listModule, Provider<Context> contextProvider, Provider<FirebaseStorage> storageProvider) {
      return new LemonadeAdapterFactory(listModule, contextProvider, storageProvider);
   }

   /**
    * Stores the module and the two providers. Nothing is resolved until get().
    */
   public LemonadeAdapterFactory(ListModule listModule, Provider<Context> contextProvider, Provider<FirebaseStorage> storageProvider) {
      super();
      this.listModule = listModule;
      this.contextProvider = contextProvider;
      this.storageProvider = storageProvider;
   }
}
