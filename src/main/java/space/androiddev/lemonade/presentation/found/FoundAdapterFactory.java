/*
 * Builds LemonadeAdapter instances for injection: get pulls a Context and a FirebaseStorage from
 * its two providers and hands them to the FoundModule's provideAdapter. The static provideAdapter
 * refuses a null result. Nothing is cached here, so each get builds a new adapter unless the
 * caller wraps this factory.
 */
package space.androiddev.lemonade.presentation.found;

import android.content.Context;

import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

public final class FoundAdapterFactory implements Factory<LemonadeAdapter> {
  private final FoundModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseStorage> firebaseStorageProvider;

  public FoundAdapterFactory(
      FoundModule moduleParam,
      Provider<Context> contextProviderParam,
      Provider<FirebaseStorage> firebaseStorageProviderParam) {
    this.module = moduleParam;
    this.contextProvider = contextProviderParam;
    this.firebaseStorageProvider = firebaseStorageProviderParam;
  }

  public static FoundAdapterFactory create(
      FoundModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseStorage> firebaseStorageProvider) {
    return new FoundAdapterFactory(module, contextProvider, firebaseStorageProvider);
  }

  public static LemonadeAdapter provideAdapter(
      FoundModule instance, Context context, FirebaseStorage firebaseStorage) {
    LemonadeAdapter adapter = instance.provideAdapter(context, firebaseStorage);
    // A null from the module becomes a NullPointerException here instead of a null injected field.
    Preconditions.checkNotNull(adapter, "Cannot return null from a non-@Nullable @Provides method");
    return adapter;
  }

  @Override
  public LemonadeAdapter get() {
    // Both providers are asked again on each call, so the adapter uses whatever they return at
    // that moment.
    return provideAdapter(
        module, contextProvider.get(), firebaseStorageProvider.get());
  }
}
