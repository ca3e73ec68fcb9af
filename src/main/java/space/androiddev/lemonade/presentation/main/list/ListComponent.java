/*
 * Contract for the list component, with a single injection target.
 */
package space.androiddev.lemonade.presentation.main.list;

public interface ListComponent {
  
  void inject(LemonadesFragment fragment);
}
