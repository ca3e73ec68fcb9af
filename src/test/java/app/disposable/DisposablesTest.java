/*
 * Tests Disposables and CompositeDisposable using Probe, a Disposable that counts dispose calls
 * and can throw on each of them. The tests cover repeated disposal, the shared empty instance,
 * adding after the composite is disposed, and removing held and unheld items. They also check that
 * failures are thrown only after every item was disposed. A last test compares a new LemonadeDTO's
 * favourites map with an empty HashMap.
 */
package app.disposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;

import app.Disposable;
import app.recipe.dto.LemonadeDTO;
import rx.exceptions.CompositeException;

public class DisposablesTest {

    /** Counts its disposals and may fail on each. */
    private static final class Probe implements Disposable {
        int disposals;
        final RuntimeException failure;

        Probe(RuntimeException failure) {
            this.failure = failure;
        }

        @Override
        public boolean isDisposed() {
            return disposals > 0;
        }

        @Override
        public void dispose() {
            // The count rises before the throw, so a failing probe still reports isDisposed true
            // and would show 2 after a second attempt.
            disposals++;
            if (failure != null) throw failure;
        }
    }

    @Test
    public void createdDisposablesAreDisposedOnceAndTheEmptyOneAlwaysIs() {
        Disposable disposable = Disposables.create();
        assertFalse(disposable.isDisposed());
        disposable.dispose();
        // A second dispose must be harmless, and a later create call gives a separate, fresh
        // disposable.
        disposable.dispose();
        assertTrue(disposable.isDisposed());
        assertFalse(Disposables.create().isDisposed());

        // empty() returns one shared instance that is already disposed.
        assertSame(Disposables.empty(), Disposables.empty());
        assertTrue(Disposables.empty().isDisposed());
    }

    @Test
    public void compositeDisposesLateAddsAtOnceAndRemovesOnlyWhatItHolds() {
        CompositeDisposable composite = new CompositeDisposable();
        Probe held = new Probe(null);
        Probe stranger = new Probe(null);
        composite.add(held);
        // Removing an item the composite does not hold leaves it untouched, while removing a held
        // item disposes it.
        composite.remove(stranger);
        assertEquals(0, stranger.disposals);
        composite.remove(held);
        assertEquals(1, held.disposals);

        composite.dispose();
        Probe late = new Probe(null);
        // Once the composite is disposed, anything added later is disposed at once, as the count
        // of 1 shows.
        composite.add(late);
        assertEquals(1, late.disposals);
    }

    @Test
    public void compositeDisposesEveryItemOnceAndRaisesTheErrorsAfterwards() {
        CompositeDisposable composite = new CompositeDisposable();
        IllegalStateException failure = new IllegalStateException("one");
        Probe failing = new Probe(failure);
        Probe fine = new Probe(null);
        composite.add(failing);
        composite.add(fine);
        try {
            // A single failure comes out as the same exception object, not wrapped, and the other
            // item is disposed anyway.
            composite.dispose();
            fail();
        } catch (IllegalStateException e) {
            assertSame(failure, e);
        }
        // A second dispose of the composite does nothing: both counts stay at 1.
        composite.dispose();
        assertEquals(1, failing.disposals);
        assertEquals(1, fine.disposals);

        CompositeDisposable twoFailures = new CompositeDisposable();
        IllegalStateException first = new IllegalStateException("first");
        IllegalStateException second = new IllegalStateException("second");
        twoFailures.add(new Probe(first));
        twoFailures.add(new Probe(second));
        try {
            twoFailures.dispose();
            fail();
        } catch (CompositeException e) {
            // The errors are compared as sets because their order is not asserted.
            assertEquals(new java.util.HashSet<>(Arrays.asList(first, second)), new java.util.HashSet<>(e.getExceptions()));
        }
    }

    @Test
    public void aNewLemonadeHasAnEmptyFavouritesMap() {
        // Checked both ways round, since equality must hold from either side.
        assertEquals(new HashMap<String, Boolean>(), new LemonadeDTO().getFavourites());
        assertEquals(new LemonadeDTO().getFavourites(), new HashMap<String, Boolean>());
    }
}
