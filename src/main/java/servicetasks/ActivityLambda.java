package servicetasks;

import android.content.Context;

import functional.Producer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import torch.AppPreferences;

/**
 * Lazy initializer of a screen's or the service's preferences; every id builds the same
 * AppPreferences.
 */
public final class ActivityLambda extends Lambda<Object> implements Function0<Object>, Producer {

    public final Context context;
    public final int id;

    public ActivityLambda(Context context, int id) {
        // Arity 0 for the Kotlin Lambda base; id does not change the result.
        super(0);
        this.context = context;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        // A new AppPreferences on each call; a lazy holder calls it once.
        return new AppPreferences(context);
    }

    @Override
    public final Object produce() {
        return invoke();
    }
}
