/*
 * Finds lemonades for a list of requested ingredients by listening to the lemonades query.
 * getLemonadesByIngredients builds a LemonadeListMapper bound to the current uid. It stores a
 * listener holding the caller's subscriber, that mapper and the ingredients, stores the query,
 * then attaches the listener. On each data event the listener runs the snapshot's children through
 * SnapshotsToDtoList and the mapper. Then LemonadeMatchFilter, built with the listener, produces
 * the lists the subscriber receives. Query cancellation is sent to the subscriber as an error.
 */
package app.data.remote;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;
import app.lemonade.mapping.LemonadeListMapper;
import app.lemonade.mapping.LemonadeMapper;
import app.lemonade.mapping.LocaleMapper;
import app.lemonade.mapping.Lemonade;
import app.lemonade.repository.LemonadeRepository;

import java.util.List;

public final class GetLemonadesByIngredientsUseCase extends BaseSource {
    private final LemonadeRepository repository;
    private final FirebaseAuth auth;

    public final void getLemonadesByIngredients(List<String> ingredients, Subscriber<List<Lemonade>> subscriber) {
        Intrinsics.checkParameterIsNotNull(ingredients, "ingredients");
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        FirebaseUser user;
        // The uid is captured once, here, when the method is called. Signing in or out later does
        // not change how favourites are marked until this method runs again. A signed-out user
        // gives a null uid.
        LemonadeListMapper lemonadeListMapper = new LemonadeListMapper(new LemonadeMapper((user = this.auth.getCurrentUser()) != null ? user.getUid() : null, new LocaleMapper()));
        this.setValueListener(new GetLemonadesByIngredientsUseCase.LemonadesByIngredientsListener(subscriber, lemonadeListMapper, ingredients));
        this.setQuery(this.repository.getLemonadesQuery());
        Query query = this.getQuery();
        // With a null query no listener is attached, and the subscriber never gets a value or an
        // error.
        if(query != null) {
            query.addValueEventListener(this.getValueListener());
        }

    }

    public GetLemonadesByIngredientsUseCase(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(fireBaseAuth, "fireBaseAuth");
        this.repository = repo;
        this.auth = fireBaseAuth;
    }

    /**
     * Lives for one getLemonadesByIngredients call. It fires on the initial data and on every
     * later change. getIngredients lets LemonadeMatchFilter, which receives this listener, reach
     * the requested names.
     */
    final class LemonadesByIngredientsListener implements ValueEventListener {
        private final Subscriber<List<Lemonade>> subscriber;
        private final LemonadeListMapper lemonadeListMapper;
        private final List<String> ingredients;

        public final List<String> getIngredients() {
            return this.ingredients;
        }

        @Override
        public void onDataChange(DataSnapshot data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Every data event replaces the stored subscription with a fresh chain: children, then
            // DTOs, then Lemonades, then only those holding every requested ingredient.
            GetLemonadesByIngredientsUseCase.this.setSubscription(Observable.create(new IngredientChildrenObservable(data)).flatMap(SnapshotsToDtoList.INSTANCE).map(this.lemonadeListMapper).flatMap(new LemonadeMatchFilter(this)).subscribe(this.subscriber));
        }

        @Override
        public void onCancelled(com.google.firebase.database.DatabaseError error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            // The DatabaseError is turned into its string and wrapped in a java.lang.Error before
            // reaching the subscriber's onError.
            this.subscriber.onError(new Error(error.toString()));
        }

        /**
         * All three arguments are checked for null here, so a null ingredient list fails at
         * construction rather than during a data event.
         */
        public LemonadesByIngredientsListener(Subscriber<List<Lemonade>> subscriber, LemonadeListMapper lemonadeListMapper, List<String> ingredients) {
            Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
            Intrinsics.checkParameterIsNotNull(lemonadeListMapper, "lemonadeListMapper");
            Intrinsics.checkParameterIsNotNull(ingredients, "ingredients");
            this.subscriber = subscriber;
            this.lemonadeListMapper = lemonadeListMapper;
            this.ingredients = ingredients;
        }

    }
}
