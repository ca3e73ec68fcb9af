/*
 * Contract for the main screen's component: a single injection target for MainActivity, plus
 * accessors that expose the parent's objects and the main presenter to dependent components.
 */
package space.androiddev.lemonade.presentation.main;

import android.content.Context;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import app.lemonade.repository.LemonadeRepository;

public interface MainComponent {
  
  void inject(MainActivity activity);
  
  Context getContext();
  
  /**
   * Supplies the LemonadeRepository.
   */
  LemonadeRepository repository();
  
  FirebaseAuth auth();
  
  FirebaseStorage storage();
  
  MainPresenter presenter();
}
