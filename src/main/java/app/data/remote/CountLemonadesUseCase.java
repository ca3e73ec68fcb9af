/*
 * Counts lemonades against a caller's chosen ingredients by listening to the lemonades query and
 * rebuilding an Rx chain on every data event. countMatchingLemonades stores a fresh listener and
 * query in the BaseSource state and then attaches that listener. On each data event the listener
 * decodes the children into DTOs, maps them to Lemonades for the signed-in user, and passes them
 * to LemonadeMatchCounter, which is built with the listener itself. The Integer results go to the
 * caller's subscriber. A cancelled query reaches the same subscriber as an error.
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
import app.lemonade.repository.LemonadeRepository;

import java.util.ArrayList;

public final class CountLemonadesUseCase extends BaseSource {
    private final LemonadeRepository repository;
    private final FirebaseAuth auth;

    /**
     * Each call replaces the stored listener and query. Firebase then calls onDataChange with the
     * current data and again on every later change, so the subscriber can get several counts.
     */
    public final void countMatchingLemonades(ArrayList<String> chosenIngredients, Subscriber<Integer> subscriber) {
        Intrinsics.checkParameterIsNotNull(chosenIngredients, "chosenIngredients");
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        this.setValueListener(new CountLemonadesUseCase.CountLemonadesListener(subscriber, chosenIngredients));
        this.setQuery(this.repository.getLemonadesQuery());
        Query query = this.getQuery();
        // If getQuery returns null, nothing is attached and the subscriber gets no events at all.
        if(query != null) {
            query.addValueEventListener(this.getValueListener());
        }

    }

    public final FirebaseAuth getAuth() {
        return this.auth;
    }

    public CountLemonadesUseCase(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(fireBaseAuth, "fireBaseAuth");
        this.repository = repo;
        this.auth = fireBaseAuth;
    }

    /**
     * Captures the subscriber and the ingredient list for one countMatchingLemonades call.
     * getChosenIngredients exposes that list to code that holds the listener, such as
     * LemonadeMatchCounter.
     */
    final class CountLemonadesListener implements ValueEventListener {
        private final Subscriber<Integer> subscriber;
        private final ArrayList<String> chosenIngredients;

        public final ArrayList<String> getChosenIngredients() {
            return this.chosenIngredients;
        }

        @Override
        public void onDataChange(DataSnapshot data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            FirebaseUser user;
            // The uid is read from auth on every data event, not once per call. A signed-out user
            // gives a null uid to LemonadeMapper. The Subscription that subscribe returns is
            // handed to setSubscription.
            CountLemonadesUseCase.this.setSubscription(Observable.create(new SnapshotChildrenObservable(data)).flatMap(SnapshotsToDtos.INSTANCE).map(new LemonadeListMapper(new LemonadeMapper((user = CountLemonadesUseCase.this.getAuth().getCurrentUser()) != null ? user.getUid() : null, new LocaleMapper()))).flatMap(new LemonadeMatchCounter(this)).subscribe(this.subscriber));
        }

        @Override
        public void onCancelled(com.google.firebase.database.DatabaseError error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            // The database error is wrapped as text in a java.lang.Error, so the subscriber sees
            // only its toString form and not the DatabaseError object.
            this.subscriber.onError(new Error(error.toString()));
        }

        public CountLemonadesListener(Subscriber<Integer> subscriber, ArrayList<String> chosenIngredients) {
            Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
            Intrinsics.checkParameterIsNotNull(chosenIngredients, "chosenIngredients");
            this.subscriber = subscriber;
            this.chosenIngredients = chosenIngredients;
        }

    }
}
