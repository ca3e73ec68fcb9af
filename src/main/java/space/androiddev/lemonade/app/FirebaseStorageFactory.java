/*
 * Dagger factory supplying the FirebaseStorage stored in AppDependencies. get delegates to the
 * static provideFirebaseStorage, which reads the module getter and throws a NullPointerException
 * with a fixed message on null. In DaggerAppComponent it backs only getFirebaseStorage, through a
 * DoubleCheck wrapper.
 */
package space.androiddev.lemonade.app;

import com.google.firebase.storage.FirebaseStorage;

public final class FirebaseStorageFactory implements dagger.internal.Factory<FirebaseStorage> {
    private final AppDependencies module;

    public FirebaseStorageFactory(AppDependencies appDependencies) {
        this.module = appDependencies;
    }

    public static FirebaseStorageFactory create(AppDependencies appDependencies) {
        return new FirebaseStorageFactory(appDependencies);
    }

    public static FirebaseStorage provideFirebaseStorage(AppDependencies appDependencies) {
        FirebaseStorage proxyFirebaseStorage = appDependencies.getFirebaseStorage();
        dagger.internal.Preconditions.checkNotNull(proxyFirebaseStorage, "Cannot return null from a non-@Nullable @Provides method");
        return proxyFirebaseStorage;
    }

    @Override
    public FirebaseStorage get() {
        return provideFirebaseStorage(this.module);
    }
}
