// Stand-in (library internal, not served) for the holder of the future a completer resolves; the
// future is androidx's AbstractResolvableFuture.
package futures;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class FutureHolder {

    public final Settable future = new Settable();

    public static final class Settable extends AbstractResolvableFuture<Object> {

        public boolean setResult(Object value) {
            return set(value);
        }

        @Override
        public boolean setException(Throwable error) {
            return super.setException(error);
        }
    }
}
