/*
 * Declares an empty package-private class with no members or behaviour.
 */
package space.androiddev.lemonade.presentation.found;

class FoundPlaceholder {
}
