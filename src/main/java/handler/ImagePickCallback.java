package handler;

import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Observer body of the feedback image list: shows each new list in the image strip.
 */
public final class ImagePickCallback implements Function1<Object, Object> {
    public final int kind;
    public final FeedbackActivity activity;

    public ImagePickCallback(int kind, FeedbackActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The argument must be a List; null or another type throws before the adapter is touched.
     */
    @Override
    public final Object invoke(Object list) {
        // A copy, so the adapter never shares the list that the screen keeps changing.
        this.activity.imageAdapter.submitList(new ArrayList<Object>((List<?>) list));
        return Unit.INSTANCE;
    }
}
