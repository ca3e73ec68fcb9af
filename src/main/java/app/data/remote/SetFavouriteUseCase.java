package app.data.remote;

import app.jvm.collections.g_2;
import app.lemonade.repository.LemonadeRepository;

public final class SetFavouriteUseCase extends BaseSource {
    private final LemonadeRepository repository;

    /**
     * With FirebaseLemonadeRepository, this does nothing when no user is signed in.
     */
    public final void setFavourite(long id, boolean isFavourite) {
        this.repository.setFavourite(id, isFavourite);
    }

    public SetFavouriteUseCase(LemonadeRepository repo) {
        g_2.b(repo, "repo");
        this.repository = repo;
    }
}
