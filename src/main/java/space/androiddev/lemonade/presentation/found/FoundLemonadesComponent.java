package space.androiddev.lemonade.presentation.found;

public interface FoundLemonadesComponent {
    /**
     * Sets the presenter and adapter fields of the given activity.
     */
    void inject(FoundLemonadesActivity activity);
}
