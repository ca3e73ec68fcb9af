/*
 * Loads the whole lemonade list once and delivers it as a single List to a caller's subscriber.
 * subscribe builds a list mapper for the current user, stores the listener and query on the base
 * class and registers a single-value listener. When the snapshot arrives, its children are wrapped
 * in an Observable, turned into one DTO list, mapped to lemonades and handed to the subscriber.
 * The subscription is kept so that dispose can stop it.
 */
package app.data.remote;

import app.lemonade.mapping.LemonadeListMapper;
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

import java.util.List;

public final class LemonadeListSource extends BaseSource {

    private final LemonadeRepository repo;
    private final FirebaseAuth firebaseAuth;

    public LemonadeListSource(LemonadeRepository repo, FirebaseAuth firebaseAuth) {
        super();
        Intrinsics.checkParameterIsNotNull(repo, "repo");
        Intrinsics.checkParameterIsNotNull(firebaseAuth, "firebaseAuth");
        this.repo = repo;
        this.firebaseAuth = firebaseAuth;
    }

    public final void subscribe(Subscriber<List<Lemonade>> subscriber) {
        Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");

        // The user is read on each subscribe call, so the mapper reflects whoever is signed in at
        // that moment, with a null uid when signed out.
        com.google.firebase.auth.FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        LemonadeListMapper lemonadeListMapper = new LemonadeListMapper(new LemonadeMapper(currentUser != null?currentUser.getUid():null, new LocaleMapper()));
        this.setValueListener(new ListValueListener(subscriber, lemonadeListMapper));
        this.setQuery(this.repo.getLemonadesQuery());
        Query query = this.getQuery();
        if(query != null) {
            // Fires once with the current data, after which the database drops the listener.
            query.addListenerForSingleValueEvent(this.getValueListener());
        }

    }

    final class ListValueListener implements ValueEventListener {

        private final Subscriber<List<Lemonade>> subscriber;
        private final LemonadeListMapper lemonadeListMapper;

        public ListValueListener(Subscriber<List<Lemonade>> subscriber, LemonadeListMapper lemonadeListMapper) {
            Intrinsics.checkParameterIsNotNull(subscriber, "subscriber");
            Intrinsics.checkParameterIsNotNull(lemonadeListMapper, "lemonadeListMapper");
            this.subscriber = subscriber;
            this.lemonadeListMapper = lemonadeListMapper;
        }

        @Override
        public void onDataChange(DataSnapshot data) {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Unlike the by-id source there is no check for children here, so an empty snapshot
            // still flows through and reaches the list mapper as an empty DTO list.
            LemonadeListSource.this.setSubscription(Observable.create(new SnapshotChildrenSource(data)).flatMap(SnapshotsToDtoListMapper.INSTANCE).map(lemonadeListMapper).subscribe(subscriber));
        }

        @Override
        public void onCancelled(DatabaseError error) {
            Intrinsics.checkParameterIsNotNull(error, "error");
            // Logs at debug level before forwarding; the subscriber then gets an Error with the
            // error's text.
            timber.log.Timber.d("onCancelled : " + error);
            subscriber.onError(new Error(error.toString()));
        }
    }
}
