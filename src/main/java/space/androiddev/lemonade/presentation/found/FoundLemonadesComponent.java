package space.androiddev.lemonade.presentation.found;

public interface FoundLemonadesComponent {
    /**
     * Sets the presenter and storage fields of the given activity.
     */
    void inject(FoundLemonadesActivity activity);
}
