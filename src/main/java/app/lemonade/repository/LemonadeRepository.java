/*
 * Declares the lemonade queries and the favourite write that use cases run against.
 */
package app.lemonade.repository;

import com.google.firebase.database.Query;

public interface LemonadeRepository {
    Query getLemonadesQuery();

    Query getLemonadeQueryByKey(int key);

    Query getLemonadeQueryById(long id);

    void setFavourite(long id, boolean isFavourite);
}
