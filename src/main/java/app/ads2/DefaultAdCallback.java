/*
 * Ad callback whose handle() override does nothing when invoked.
 */
package app.ads2;

import adsdk.AdCallbackBase;

public final class DefaultAdCallback extends AdCallbackBase {
    @Override
    public final void handle() {
    }
}
