package app.disposable;

import app.Disposable;
import app.exception.ExceptionHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Composite disposable instance
 */
public final class CompositeDisposable implements Disposable {

  /**
   * Guarded by the monitor of this. It is null until the first add and null again after dispose,
   * so both paths must check for null.
   */
  private Set<Disposable> disposables;
  /**
   * Volatile so the unlocked fast-path checks see a dispose made on another thread. It is only
   * written inside the lock.
   */
  private volatile boolean disposed;

  /**
   * Adds a new disposable to the CompositeDisposable.
   * If the CompositeDisposable is already disposed, the added one is disposed right away.
   * @param disposable Disposable instance to add
   */
  public void add(Disposable disposable) {
    // An already disposed item is never stored. A null argument throws NullPointerException here.
    if(disposable.isDisposed()) return;
    if(!disposed) {
      synchronized (this) {
        // Re-checked under the lock because dispose may run between the unlocked check and
        // acquiring the lock. Without it, an item could be stored after the set was handed off,
        // and it would never be disposed.
        if(!disposed) {
          if(disposables == null) {
            // A set, so adding the same instance twice stores it once, and one remove takes it
            // out.
            disposables = new HashSet<>(4);
          }

          disposables.add(disposable);
          return;
        }
      }
    }

    // Reached only once the composite is disposed, so a late addition is disposed immediately
    // rather than kept.
    disposable.dispose();
  }

  /**
   * Removes a disposable from the CompositeDisposable and disposes it.
   * @param disposable Disposable instance to remove.
   */
  public void remove(Disposable disposable) {
    // Once disposed, remove does nothing. The item was already disposed with the composite, or it
    // was disposed on add.
    if (disposed) return;

    boolean elementRemoved;
    synchronized (this) {
      if (disposed || disposables == null) return;
      elementRemoved = disposables.remove(disposable);
    }

    // Only an item actually found in the set is disposed. Removing an unknown instance leaves it
    // untouched.
    if(elementRemoved) {
      // Runs outside the lock, so the item's own dispose work never holds this composite's
      // monitor.
      disposable.dispose();
    }
  }

  /**
   * {@inheritDoc}
   */
  @Override public boolean isDisposed() {
    return disposed;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  public void dispose() {
    if(disposed) return;

    Set<Disposable> disposablesCopy;
    synchronized (this) {
      if(disposed) return;
      // Setting the flag and detaching the set happen in one locked step. A racing add then either
      // lands in the detached set or sees disposed and disposes its item itself.
      disposed = true;
      disposablesCopy = disposables;
      disposables = null;
    }

    // Runs outside the lock. A second dispose returns early, so each stored item is disposed by
    // this path only once.
    disposeAll(disposablesCopy);
  }

  /**
   * The set is null when nothing was ever added.
   */
  private static void disposeAll(Collection<Disposable> set) {
      if(set == null) return;

      List<Throwable> errors = null;

      // Each dispose is wrapped so one throwing item does not skip the rest. Failures go to
      // ExceptionHelper.throwIfAny only after every item was tried.
      for(Disposable disposable : set) {
        try {
          disposable.dispose();
        } catch (Throwable throwable) {
          // The list is created lazily on the first failure, so it stays null when all items
          // succeed.
          if(errors == null) {
            errors = new ArrayList<>();
          }
          errors.add(throwable);
        }
      }

      ExceptionHelper.throwIfAny(errors);
  }

}
