/*
 * Emits one lemonade chosen at random, in two stages. subscribe registers a one-shot listener on
 * the full list query. RandomPickListener counts the children, picks an index and replaces the
 * query with one for that key. It then attaches a SingleValueListener that keeps watching that
 * query and maps its first child through the DTO mapper into the caller's subscriber.
 */
package app.data.remote;

import app.lemonade.mapping.LemonadeMapper;
import app.lemonade.mapping.Lemonade;
import app.lemonade.mapping.LocaleMapper;
import app.lemonade.repository.LemonadeRepository;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.Subscriber;

public final class RandomLemonadeSource extends BaseSource {
    private final LemonadeRepository repo;
    private final LemonadeMapper mapper;

    public RandomLemonadeSource(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(fireBaseAuth, "fireBaseAuth");
        this.repo = repo;

        com.google.firebase.auth.FirebaseUser currentUser = fireBaseAuth.getCurrentUser();
        // Uid captured once at construction; null when nobody is signed in.
        this.mapper = new LemonadeMapper(currentUser != null?currentUser.getUid():null, new LocaleMapper());
    }

    public final void subscribe(Subscriber<Lemonade> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        this.setQuery(this.repo.getLemonadesQuery());
        // Shared mutable counter handed to RandomPickListener, which writes the child count into
        // it; it starts at 0.
        kotlin.jvm.internal.Ref.IntRef size = new kotlin.jvm.internal.Ref.IntRef();
        size.element = 0;
        Query query = this.getQuery();
        if(query != null) {
            // The picker listener is not stored as the base-class value listener; only the
            // follow-up query's listener is.
            query.addListenerForSingleValueEvent(new RandomPickListener(this, size, subscriber));
        }

    }

    /**
     * Exposed so RandomPickListener, a separate class, can build the follow-up query.
     */
    public final LemonadeRepository getRepo() {
        return repo;
    }

    /**
     * Non-static inner class, created from outside as source.new SingleValueListener, so it can
     * use this source's mapper and set its subscription.
     */
    final class SingleValueListener implements ValueEventListener {
        private final Subscriber<Lemonade> subscriber;

        public SingleValueListener(Subscriber<Lemonade> subscriber) {
            Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
            this.subscriber = subscriber;
        }

        @Override
        public void onDataChange(DataSnapshot data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            Iterable children = data.getChildren();
            Intrinsics.checkExpressionValueIsNotNull(children, "data.children");
            // Only emit when the query matched at least one child
            if(kotlin.collections.CollectionsKt.firstOrNull(children) != null) {
                // SnapshotChildSource emits only the first child, so a single lemonade is mapped
                // even if the query returned more; the new subscription replaces the stored one.
                RandomLemonadeSource.this.setSubscription(Observable.create(new SnapshotChildSource(data)).flatMap(SnapshotToDtoMapper.INSTANCE).map(mapper).subscribe(this.subscriber));
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            timber.log.Timber.d("onCancelled : " + error);
            this.subscriber.onError(new Error(error.toString()));
        }
    }
}
