/*
 * Supplies the found screen's presenter and adapter, using the view given at construction.
 * providePresenter wraps the repository and auth in a GetLemonadesByIngredientsUseCase and binds
 * it to that view; provideAdapter builds a LemonadeAdapter from a context and storage. Each call
 * returns a new object, so any sharing depends on the caller.
 */
package space.androiddev.lemonade.presentation.found;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.lemonade.repository.LemonadeRepository;
import app.data.remote.GetLemonadesByIngredientsUseCase;
import kotlin.jvm.internal.Intrinsics;
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

/**
 * Dagger module for FoundLemonadesActivity.
 */
public final class FoundModule {
    private final FoundLemonadesView view;

    public FoundModule(FoundLemonadesView viewLemonades) {
        // The null view is rejected here, so providePresenter never builds a presenter without
        // one.
        Intrinsics.checkParameterIsNotNull(viewLemonades, "viewLemonades");
        this.view = viewLemonades;
    }

    public final FoundLemonadesPresenter providePresenter(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(fireBaseAuth, "fireBaseAuth");
        return new FoundLemonadesPresenterImpl(this.view, new GetLemonadesByIngredientsUseCase(repo, fireBaseAuth));
    }


    public final LemonadeAdapter provideAdapter(Context context, FirebaseStorage firebaseStorage) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(firebaseStorage, "firebaseStorage");
        return new LemonadeAdapter(context, firebaseStorage);
    }
}
