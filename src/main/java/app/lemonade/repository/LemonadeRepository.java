package app.lemonade.repository;

import c.c.c.a.q;

/**
 * Query source for lemonades, plus the one write that records a favourite.
 */
public interface LemonadeRepository {
    q getLemonadesQuery();

    q getLemonadeQueryByKey(int key);

    q getLemonadeQueryById(long id);

    void setFavourite(long id, boolean isFavourite);
}
