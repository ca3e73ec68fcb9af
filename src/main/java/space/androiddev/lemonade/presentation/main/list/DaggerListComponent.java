/*
 * Builds the lemonade list's object graph from a ListModule and a MainComponent, which the builder
 * must both receive before build() succeeds. Six small providers adapt the parent's accessors:
 * presenter, repository, auth, context and storage, each null-checked on every get(). The list
 * presenter and the LemonadeAdapter are wrapped in DoubleCheck, so each is built once from those
 * providers and reused. inject() writes the two shared instances into a LemonadesFragment. The
 * component keeps no reference to the parent other than through these providers.
 */
package space.androiddev.lemonade.presentation.main.list;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import app.lemonade.repository.LemonadeRepository;
import space.androiddev.lemonade.presentation.main.MainComponent;
import space.androiddev.lemonade.presentation.main.MainPresenter;
import space.androiddev.lemonade.presentation.main.adapter.LemonadeAdapter;

public final class DaggerListComponent implements ListComponent {
  
  /**
   * These parent-backed providers are uncached. Only listProvider and adapterProvider memoize
   * their results.
   */
  private Provider<MainPresenter> presenterProvider;
  private Provider<LemonadeRepository> repoProvider;
  private Provider<FirebaseAuth> authProvider;
  private Provider<ListPresenter> listProvider;
  private Provider<Context> contextProvider;
  private Provider<FirebaseStorage> storageProvider;
  private Provider<LemonadeAdapter> adapterProvider;
  
  private DaggerListComponent(ListModule listModule,MainComponent mainComponentParam) {
    initialize(listModule,mainComponentParam);
  }
  
  public static ListComponentBuilder builder() {
    return new ListComponentBuilder();
  }
  
  /**
   * The parent-backed providers must be created before the factories that capture them. That is
   * why the presenter, repository and auth providers come before listProvider, and context and
   * storage come before adapterProvider.
   */
  private void initialize(final ListModule listModule,final MainComponent mainComponentParam) {
    this.presenterProvider = new PresenterProvider(mainComponentParam);
    this.repoProvider = new RepositoryProvider(mainComponentParam);
    this.authProvider = new AuthProvider(mainComponentParam);
    // The first get() builds the ListPresenterImpl with the main presenter, repository and auth,
    // each read from the parent at that moment. Later calls return the same presenter.
    this.listProvider = DoubleCheck.provider(ListPresenterFactory.create(listModule,presenterProvider,repoProvider,authProvider));
    this.contextProvider = new ContextProvider(mainComponentParam);
    this.storageProvider = new StorageProvider(mainComponentParam);
    // adapterProvider supplies the LemonadeAdapter built from the parent's context and storage.
    this.adapterProvider = DoubleCheck.provider(LemonadeAdapterFactory.create(listModule,contextProvider,storageProvider));
  }
  
  /**
   * Sets the presenter first, then the adapter. Both come from memoized providers, so repeated
   * inject() calls on this component share the same instances.
   */
  private LemonadesFragment injectMembers(LemonadesFragment instance) {
    ListFragmentInjector.injectPresenter(instance,this.listProvider.get());
    ListFragmentInjector.injectAdapter(instance,this.adapterProvider.get());
    return instance;
  }
  
  @Override
  public void inject(LemonadesFragment fragment) {
    injectMembers(fragment);
  }
  
  public static final class ListComponentBuilder {
    private MainComponent mainComponent;
    private ListModule listModule;
    
  
    private ListComponentBuilder() {
    }
    
    /**
     * Fails if either setter was never called; the module is checked first.
     */
    public ListComponent build() {
      checkBuilderRequirement(listModule,ListModule.class);
      checkBuilderRequirement(mainComponent,MainComponent.class);
      return new DaggerListComponent(listModule,mainComponent);
    }
    
    public ListComponentBuilder mainComponent(MainComponent mainComponent) {
      // Rejects null immediately. Calling the setter again replaces the earlier parent.
      this.mainComponent = checkNotNull(mainComponent);
      return this;
    }
    
    public ListComponentBuilder listModule(ListModule listModule) {
      this.listModule = checkNotNull(listModule);
      return this;
    }
  }
  
  /**
   * Each provider below wraps a single MainComponent accessor. On each get() it calls that
   * accessor and throws NullPointerException with the message if the result is null.
   */
  private static class PresenterProvider implements Provider<MainPresenter> {
    private final MainComponent mainComponent;
    
    PresenterProvider(MainComponent mainComponent) {
       this.mainComponent = mainComponent;
    }
    
    @Override
    public MainPresenter get() {
      // Through DaggerMainComponent this is the memoized main presenter, so the list presenter
      // shares the activity's presenter.
      MainPresenter provided = mainComponent.presenter();
      return checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class RepositoryProvider implements Provider<LemonadeRepository> {
    private final MainComponent mainComponent;
    
    RepositoryProvider(MainComponent mainComponent) {
       this.mainComponent = mainComponent;
    }
    
    @Override
    public LemonadeRepository get() {
      // Forwards to the parent's repository() on each call.
      LemonadeRepository provided = mainComponent.repository();
      return checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class AuthProvider implements Provider<FirebaseAuth> {
    private final MainComponent mainComponent;
    
    AuthProvider(MainComponent mainComponent) {
       this.mainComponent = mainComponent;
    }
    
    @Override
    public FirebaseAuth get() {
      // Forwards to the parent's auth() on each call.
      FirebaseAuth provided = mainComponent.auth();
      return checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class ContextProvider implements Provider<Context> {
    private final MainComponent mainComponent;
    
    ContextProvider(MainComponent mainComponent) {
       this.mainComponent = mainComponent;
    }
    
    @Override
    public Context get() {
      // Forwards to the parent's getContext() on each call.
      Context provided = mainComponent.getContext();
      return checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
  
  private static class StorageProvider implements Provider<FirebaseStorage> {
    private final MainComponent mainComponent;
    
    StorageProvider(MainComponent mainComponent) {
       this.mainComponent = mainComponent;
    }
    
    @Override
    public FirebaseStorage get() {
      // Forwards to the parent's storage() on each call.
      FirebaseStorage provided = mainComponent.storage();
      return checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
}
