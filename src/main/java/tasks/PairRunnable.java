package tasks;

import app.ads2.AppOpenAdLoader;

import kotlin.jvm.functions.Function1;

/**
 * Delayed task on two objects, chosen by id. 6: the 4 s app-open load timeout; a load still in
 * flight sends FALSE, so the splash goes on without the ad.
 */
public final class PairRunnable implements Runnable {
    public final Object first;
    public final int id;
    public final Object second;

    public PairRunnable(Object first, int id, Object second) {
        this.first = first;
        this.id = id;
        this.second = second;
    }

    @Override
    public final void run() {
        if (this.id == 6) {
            // A load that has finished gets no FALSE from here. For id 6, first must be an
            // AppOpenAdLoader and second a Function1.
            if (((AppOpenAdLoader) this.first).isLoading) {
                ((Function1<Object, Object>) this.second).invoke(Boolean.FALSE);
            }
        }
    }
}
