/*
 * Creates the detail-screen presenter for the view passed in at construction. providePresenter
 * rejects null inputs, then builds a by-id source and a random source from the repository and
 * auth, and a favourite use case from the repository alone. It hands these, with storage and
 * prefs, to LemonadePresenterImpl. Each call yields a fresh presenter with fresh use cases.
 */
package space.androiddev.lemonade.presentation.lemonade;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.lemonade.repository.LemonadeRepository;
import app.data.remote.LemonadeByIdSource;
import app.data.remote.RandomLemonadeSource;
import app.data.remote.SetFavouriteUseCase;
import app.core.common.data.onboarding.OnboardingPrefs;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dagger module for {@link LemonadeActivity}.
 */
public final class LemonadeModule {
    private final LemonadeView view;

    public LemonadeModule(LemonadeView view) {
        // The view is checked once here, so every presenter this module makes has a non-null view.
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final LemonadePresenter providePresenter(LemonadeRepository repo,
                                                    FirebaseAuth fireBaseAuth,
                                                    FirebaseStorage firebaseStorage,
                                                    OnboardingPrefs prefs) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(fireBaseAuth, "fireBaseAuth");
        Intrinsics.checkParameterIsNotNull(firebaseStorage, "firebaseStorage");
        Intrinsics.checkParameterIsNotNull(prefs, "prefs");
        return new LemonadePresenterImpl(this.view,
                new LemonadeByIdSource(repo, fireBaseAuth),
                new RandomLemonadeSource(repo, fireBaseAuth),
                new SetFavouriteUseCase(repo),
                firebaseStorage, prefs);
    }
}
