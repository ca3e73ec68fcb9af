/*
 * Holds a LemonadeRepository inside a BaseSource subclass. The constructor rejects a null
 * repository.
 */
package app.data.remote;

import kotlin.jvm.internal.Intrinsics;
import app.lemonade.repository.LemonadeRepository;

public final class LemonadeRepositoryUseCase extends BaseSource {
    private final LemonadeRepository repository;

    public LemonadeRepositoryUseCase(LemonadeRepository repo) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        this.repository = repo;
    }
}
