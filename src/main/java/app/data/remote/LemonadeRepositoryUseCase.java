package app.data.remote;

import app.jvm.collections.g_2;
import app.lemonade.repository.LemonadeRepository;

/**
 * Only holds the repository; it has no operations of its own.
 */
public final class LemonadeRepositoryUseCase extends BaseSource {
    private final LemonadeRepository repository;

    public LemonadeRepositoryUseCase(LemonadeRepository repo) {
        g_2.b(repo, "repo");
        this.repository = repo;
    }
}
