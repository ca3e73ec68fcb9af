/*
 * Builds the main screen's object graph from a MainModule and a parent AppComponent, which the
 * builder must both receive before build() succeeds. initialize wires the providers: onboarding
 * prefs are fetched from the parent on each request, while the presenter and the pager adapter are
 * wrapped in DoubleCheck, so each is created once per component and then reused. inject() writes
 * those two shared instances into a MainActivity. The other accessors pass parent objects through
 * with a null check, so a dependent component such as the list component can reach them through
 * MainComponent.
 */
package space.androiddev.lemonade.presentation.main;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;
import space.androiddev.lemonade.app.AppComponent;
import app.lemonade.repository.LemonadeRepository;
import space.androiddev.lemonade.presentation.main.pager.MainPagerAdapter;
import app.core.common.data.onboarding.OnboardingPrefs;

public final class DaggerMainComponent implements MainComponent {
  
  /**
   * Kept so the accessor methods can ask the parent on every call; nothing here caches the
   * parent's objects.
   */
  private final AppComponent appComponent; 
  private Provider<OnboardingPrefs> prefsProvider;
  private Provider<MainPresenter> presenterFactory;
  private Provider<MainPagerAdapter> adapterProvider;
  
  private DaggerMainComponent(MainModule mainModule,AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(mainModule,appComponentParam);
  }
  
  public static MainComponentBuilder builder() {
    return new MainComponentBuilder();
  }
  
  private void initialize(final MainModule mainModule,final AppComponent appComponentParam) {
    // Not cached: each get() asks the parent again. Because the presenter below is memoized, the
    // prefs are read only once, when the presenter is first built.
    this.prefsProvider = new PrefsProvider(appComponentParam);
    // DoubleCheck makes the first get() build the presenter through MainModule.providePresenter,
    // and every later get() returns that same instance. This field must be assigned after
    // prefsProvider, because the factory captures the provider when it is created.
    this.presenterFactory = DoubleCheck.provider(MainPresenterFactory.create(mainModule,prefsProvider));
    // Also memoized, so repeated inject() calls on this component share one MainPagerAdapter and
    // one FragmentManager binding.
    this.adapterProvider = DoubleCheck.provider(FragmentAdapterFactory.create(mainModule));
  }
  
  private MainActivity injectMembers(MainActivity instance) {
    // Both get() calls return the memoized instances. The presenter set here is the same object
    // that presenter() hands to child components.
    MainActivity_MembersInjector.injectPresenter(instance,this.presenterFactory.get());
    MainActivity_MembersInjector.injectAdapter(instance,this.adapterProvider.get());
    return instance;
  }
  
  @Override
  public void inject(MainActivity activity) {
    injectMembers(activity);
  }
  
  @Override
  public android.content.Context getContext() {
    // Delegates to the parent on each call and throws NullPointerException with this message if
    // the parent returns null. repository(), auth() and storage() below follow the same pattern.
    return checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public LemonadeRepository repository() {
    return checkNotNull(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public FirebaseAuth auth() {
    return checkNotNull(appComponent.getFirebaseAuth(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public FirebaseStorage storage() {
    return checkNotNull(appComponent.getFirebaseStorage(), "Cannot return null from a non-@Nullable component method");
  }
  
  @Override
  public MainPresenter presenter() {
    // Returns the same instance that inject() put into the activity, so child presenters talk to
    // the activity's presenter.
    return presenterFactory.get();
  }
  
  public static final class MainComponentBuilder {
    private AppComponent appComponent;
    private MainModule mainModule;
    
  
    private MainComponentBuilder() {
    }
    
    /**
     * Fails if either setter was never called; the module is checked first.
     */
    public MainComponent build() {
      checkBuilderRequirement(mainModule,MainModule.class);
      checkBuilderRequirement(appComponent,AppComponent.class);
      return new DaggerMainComponent(mainModule,appComponent);
    }
    
    public MainComponentBuilder appComponent(AppComponent appComponent) {
      // Rejects null immediately. Calling the setter again replaces the earlier value.
      this.appComponent = checkNotNull(appComponent);
      return this;
    }
    
    public MainComponentBuilder mainModule(MainModule mainModule) {
      this.mainModule = checkNotNull(mainModule);
      return this;
    }
  }
  
  /**
   * Adapts the parent's getPrefs() accessor into a Provider so MainPresenterFactory can take it.
   * It adds no caching.
   */
  private static class PrefsProvider implements Provider<OnboardingPrefs> {
    private final AppComponent appComponent;
    
    PrefsProvider(AppComponent appComponent) {
       this.appComponent = appComponent;
    }
    
    @Override
    public OnboardingPrefs get() {
      OnboardingPrefs provided = appComponent.getPrefs();
      return checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
    }
  }
  
}
