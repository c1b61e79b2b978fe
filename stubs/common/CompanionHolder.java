// Stand-in (name as the app calls it) for the companion holder that ConsentManager keeps; it holds
// nothing.
package common;

public final class CompanionHolder {
    public CompanionHolder(int a, int b) {
    }
}
