/*
 * Watches one lemonade selected by id and pushes each mapped result into a caller's subscriber.
 * fetchById stores the query and an inner listener on the base class and registers that listener
 * for continuing updates. Each data change with at least one child builds an Rx chain from the
 * snapshot, maps it to a Lemonade and subscribes the caller. The resulting subscription is kept so
 * that dispose can stop it.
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

public final class LemonadeByIdSource extends BaseSource {

    private final LemonadeRepository repo;
    private final LemonadeMapper mapper;

    public LemonadeByIdSource(LemonadeRepository repo, FirebaseAuth fireBaseAuth) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(fireBaseAuth, "fireBaseAuth");
        this.repo = repo;

        com.google.firebase.auth.FirebaseUser currentUser = fireBaseAuth.getCurrentUser();
        // The mapper gets the uid of the user signed in at construction time, or null when nobody
        // is; a later sign-in does not change it.
        this.mapper = new LemonadeMapper(currentUser != null?currentUser.getUid():null, new LocaleMapper());
    }

    public final void fetchById(long id, Subscriber<Lemonade> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
        // Query and listener are stored before registration so dispose can later remove this exact
        // listener.
        this.setQuery(this.repo.getLemonadeQueryById(id));
        this.setValueListener(new ByIdValueListener(subscriber));
        Query query = this.getQuery();
        if(query != null) {
            // addValueEventListener keeps firing on every change until dispose removes it, unlike
            // a single-value listener.
            query.addValueEventListener(this.getValueListener());
        }

    }

    /**
     * Inner class so it can reach the enclosing source's mapper and subscription setter.
     */
    final class ByIdValueListener implements ValueEventListener {

        private final Subscriber<Lemonade> subscriber;

        public ByIdValueListener(Subscriber<Lemonade> subscriber) {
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
                // Each data change replaces the stored subscription with the new one.
                LemonadeByIdSource.this.setSubscription(Observable.create(new ChildSnapshotsObservable(data)).flatMap(SnapshotToLemonadeDto.INSTANCE).map(mapper).subscribe(this.subscriber));
            }

        }

        @Override
        public void onCancelled(DatabaseError error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            // Database errors reach the subscriber as an Error carrying the error's text.
            this.subscriber.onError(new Error(error.toString()));
        }
    }
}
