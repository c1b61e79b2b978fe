// Stand-in (library internal, not served) for a settable future: androidx's AbstractResolvableFuture
// with its setters made public.
package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class ResultFuture extends AbstractResolvableFuture<Object> {

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setFuture(ListenableFuture<? extends Object> future) {
        return super.setFuture(future);
    }

    @Override
    public boolean setException(Throwable error) {
        return super.setException(error);
    }
}
