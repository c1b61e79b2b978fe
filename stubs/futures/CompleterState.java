// Stand-in (library internal, not served) for the completer of a callback-to-future adapter.
package futures;

public final class CompleterState {

    public boolean completed;
    public FutureHolder holder;
    public Object tag;
    public Object payload;
}
