/*
 * Adapts a Function1 into a lifecycle Observer that forwards every new value to the function.
 * Equality and hash depend on the wrapped function alone, so two wrappers around the same function
 * compare equal whatever their kind. The kind value is stored, but no branch acts on it
 * differently.
 */
package app.ui.feedback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import toolkit.collect.FunctionBase;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionBase {

    public final int kind;

    public final Function1<Object, Object> callback;

    public FunctionObserver(Function1<Object, Object> callback, int i) {
        this.kind = i;
        // Both branches assign the same callback; kind does not change construction.
        if (i != 1) {
            this.callback = callback;
        } else {
            this.callback = callback;
        }
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        Function1<Object, Object> oneArgFunction = this.callback;
        switch (i) {
            case 0:
                // The callback's return value is dropped; a null callback throws on the first
                // change.
                oneArgFunction.invoke(obj);
                return;
            case 1:
                oneArgFunction.invoke(obj);
                return;
            default:
                oneArgFunction.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        Function1<Object, Object> callback = this.callback;
        int i = this.kind;
        boolean equal = false;
        switch (i) {
            case 0:
                // Any object implementing both Observer and FunctionBase is compared by its
                // callback via Intrinsics.areEqual, which accepts nulls; other objects are never
                // equal.
                if ((obj instanceof Observer) && (obj instanceof FunctionBase)) {
                    equal = Intrinsics.areEqual(callback,
                            ((FunctionObserver) ((FunctionBase) obj)).callback);
                }
                return equal;
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionBase)) {
                    equal = Intrinsics.areEqual(callback,
                            ((FunctionObserver) ((FunctionBase) obj)).callback);
                }
                return equal;
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionBase)) {
                    equal = Intrinsics.areEqual(callback,
                            ((FunctionObserver) ((FunctionBase) obj)).callback);
                }
                return equal;
        }
    }

    @Override
    public final int hashCode() {
        // Uses only the callback's hash, matching equals, so equal wrappers share a hash.
        Function1<Object, Object> callback = this.callback;
        int i = this.kind;
        switch (i) {
            case 0:
                return callback.hashCode();
            case 1:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
