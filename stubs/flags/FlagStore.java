// Stand-in for the Google Mobile Ads SDK (not served): its flag store (name as the app calls it).
// Every flag is off.
package flags;

public final class FlagStore {
    public static final FlagStore instance = new FlagStore();
    public final Registry registry = new Registry();

    public static final class Registry {
        public Object get(Object flag) {
            return Boolean.FALSE;
        }
    }
}
