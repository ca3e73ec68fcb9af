/*
 * An empty package-private class with no members, state or behaviour.
 */
package space.androiddev.lemonade.presentation.main.list;

class ListMarker {
}
