/*
 * Package-private class with no members, holding no state or behavior.
 */
package space.androiddev.lemonade.app;

class Placeholder {
}
