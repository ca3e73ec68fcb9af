/*
 * Declares an empty package-private class with no fields or methods.
 */
package space.androiddev.lemonade.presentation.search;

class SearchPlaceholder {
}
