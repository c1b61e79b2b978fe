/*
 * Shows selectable languages, each with an icon, a name and a radio mark, and highlights the row
 * at selectedPosition. Tapping a row goes through SettingsClickListener kind 0, which moves
 * selectedPosition, rebinds the old and new rows and passes the language code to callback. The
 * context is kept for Glide, which loads each icon drawable into its row.
 */
package feedback.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import callbacks.OnLanguageSelectedListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.model.LanguageItem;
import kotlin.jvm.internal.Intrinsics;

import databinding.ItemLanguageBinding;

import androidx.viewbinding.ViewBindings;

import recycler.BaseListAdapter;
import recycler.BaseViewHolder;

import com.bumptech.glide.request.RequestOptions;

public final class LanguageAdapter extends BaseListAdapter {

    public static final ItemDiffCallback DIFF_CALLBACK = new ItemDiffCallback(2);

    public final Context context;

    /**
     * Index of the highlighted row, 0 until a row is tapped; binding compares it with the holder's
     * position.
     */
    public int selectedPosition;

    /**
     * Optional; when null, taps still move the highlight but no code is passed on.
     */
    public OnLanguageSelectedListener callback;

    public LanguageAdapter(Context context) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int i) {
        LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;
        LanguageItem languageItem = (LanguageItem) this.differ.currentList.get(i);
        // A null entry skips binding entirely, so a reused holder keeps whatever it showed before.
        if (languageItem != null) {
            LanguageAdapter languageAdapter = languageViewHolder.adapter;
            RequestManager requestManager = Glide.with(languageAdapter.context);
            Drawable drawable = languageItem.getDrawable();
            // The icon is already a drawable in memory, and disk caching is turned off for its
            // load.
            requestManager.load(drawable).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).into(languageViewHolder.binding.ivIconLanguage);
            languageViewHolder.binding.tvLanguageName.setText(languageItem.getLanguageName());
            // The listener captures the adapter, holder and item so the tap can move the highlight
            // and read the language code.
            languageViewHolder.binding.layoutItem.setOnClickListener(new SettingsClickListener(languageAdapter, languageViewHolder, languageItem, 0));
            // Only the row whose position equals selectedPosition gets the selected background and
            // radio mark; every other row is reset, which matters when holders are reused.
            if (languageViewHolder.position() == languageAdapter.selectedPosition) {
                languageViewHolder.binding.layoutItem.setBackgroundResource(R.drawable.selector_item_language_selected);
                languageViewHolder.binding.ivRadio.setVisibility(View.VISIBLE);
                return;
            }
            languageViewHolder.binding.layoutItem.setBackgroundResource(R.drawable.selector_item_language);
            languageViewHolder.binding.ivRadio.setVisibility(View.GONE);
        }
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(
            R.layout.item_language,
            recyclerView,
            false
        );

        int i = R.id.iv_icon_language;
        AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(inflate, R.id.iv_icon_language);
        if (appCompatImageView != null) {
            i = R.id.iv_radio;
            AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(inflate, R.id.iv_radio);
            if (appCompatImageView2 != null) {
                // The root layout doubles as the clickable item layout in the binding.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                i = R.id.tv_language_name;
                TextView textView = ViewBindings.findChildViewById(inflate, R.id.tv_language_name);
                if (textView != null) {
                    ItemLanguageBinding itemLanguageBinding = new ItemLanguageBinding(constraintLayout, appCompatImageView, appCompatImageView2, constraintLayout, textView);
                    return new LanguageViewHolder(this, itemLanguageBinding);
                }
            }
        }
        // i holds the id of the first missing view, which the exception message names.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
