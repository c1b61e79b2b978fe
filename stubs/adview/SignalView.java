// Stand-in (library internal, not served) for a view that reports its ad signals.
package adview;

public interface SignalView {

    Object getViewSignals();
}
