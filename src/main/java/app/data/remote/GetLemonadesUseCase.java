/*
 * Streams the signed-in user's favourite lemonades from the lemonades query. getLemonades binds a
 * LemonadeListMapper to the current uid, stores a listener and the query in BaseSource, and
 * attaches the listener. Each data event emits the snapshot's children. FavouriteLemonadesMapper
 * then keeps the user's favourites, the mapper converts them to Lemonades, and the resulting list
 * goes to the subscriber. getAuth is how FavouriteLemonadesMapper reaches the current user through
 * the listener.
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
import app.lemonade.mapping.Lemonade;
import app.lemonade.mapping.LemonadeListMapper;
import app.lemonade.mapping.LemonadeMapper;
import app.lemonade.mapping.LocaleMapper;
import app.lemonade.repository.LemonadeRepository;
import app.recipe.dto.LemonadeDTO;

import java.util.ArrayList;
import java.util.List;

public final class GetLemonadesUseCase extends BaseSource {
    private final LemonadeRepository repository;
    private final FirebaseAuth auth;

    public final void getLemonades(Subscriber<List<Lemonade>> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        FirebaseUser user;
        // The uid for marking favourites is fixed at call time, while FavouriteLemonadesMapper
        // reads the current user again on each event.
        LemonadeListMapper lemonadeListMapper = new LemonadeListMapper(new LemonadeMapper((user = this.auth.getCurrentUser()) != null ? user.getUid() : null, new LocaleMapper()));
        this.setValueListener(new GetLemonadesUseCase.LemonadesListener(subscriber, lemonadeListMapper));
        this.setQuery(this.repository.getLemonadesQuery());
        Query query = this.getQuery();
        if(query != null) {
            // Attached only when getQuery is non-null. After that, Firebase calls onDataChange for
            // the initial data and for each change.
            query.addValueEventListener(this.getValueListener());
        }

    }

    public final FirebaseAuth getAuth() {
        return this.auth;
    }

    public GetLemonadesUseCase(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(fireBaseAuth, "fireBaseAuth");
        this.repository = repo;
        this.auth = fireBaseAuth;
    }

    final class LemonadesListener implements ValueEventListener {
        private final Subscriber<List<Lemonade>> subscriber;
        private final LemonadeListMapper lemonadeListMapper;

        /**
         * Gives FavouriteLemonadesMapper, which holds only this listener, a path back to the outer
         * use case and its FirebaseAuth.
         */
        final GetLemonadesUseCase getUseCase() {
            return GetLemonadesUseCase.this;
        }

        @Override
        public void onDataChange(DataSnapshot data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // The favourites filter runs before mapping, so only favourite DTOs are localized and
            // converted. The ArrayList emitted here is accepted by LemonadeListMapper as a List.
            Observable<ArrayList<LemonadeDTO>> favourites = Observable.create(new ChildrenObservable(data)).flatMap(new FavouriteLemonadesMapper(this));
            // A new chain is built and its Subscription is stored on every data event, each ending
            // in the same caller subscriber.
            GetLemonadesUseCase.this.setSubscription(favourites.map(this.lemonadeListMapper).subscribe(this.subscriber));
        }

        @Override
        public void onCancelled(com.google.firebase.database.DatabaseError error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            // Cancellation reaches the subscriber as a java.lang.Error carrying the
            // DatabaseError's text.
            this.subscriber.onError(new Error(error.toString()));
        }

        public LemonadesListener(Subscriber<List<Lemonade>> subscriber, LemonadeListMapper lemonadeListMapper) {
            Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
            Intrinsics.checkParameterIsNotNull(lemonadeListMapper, "lemonadeListMapper");
            this.subscriber = subscriber;
            this.lemonadeListMapper = lemonadeListMapper;
        }

    }
}
