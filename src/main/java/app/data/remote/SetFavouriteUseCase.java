/*
 * Forwards a favourite toggle for a lemonade id straight to the repository, which decides what to
 * write. This class does not touch BaseSource's query or listener state.
 */
package app.data.remote;

import kotlin.jvm.internal.Intrinsics;
import app.lemonade.repository.LemonadeRepository;

public final class SetFavouriteUseCase extends BaseSource {
    private final LemonadeRepository repository;

    public final void setFavourite(long id, boolean isFavourite) {
        this.repository.setFavourite(id, isFavourite);
    }

    public SetFavouriteUseCase(LemonadeRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repository = repo;
    }
}
