/*
 * Builds a language-picker screen that offers thirteen fixed languages and starts a native ad in a
 * placeholder frame. inflateBinding inflates the layout and checks each required child view,
 * returning the binding or throwing an exception that names the first view it could not find.
 * initViews then reads the first-change flag from the launching intent and works out the current
 * language from the stored "language code save" value, falling back to the device locale. It moves
 * the matching entry to the front of the list and hands the list to a LanguageAdapter whose
 * callback is this activity.
 */
package com.lanvatro.findmyphonebyclap.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.model.LanguageItem;

import app.ads.AdHelper;
import feedback.ui.LanguageAdapter;
import feedback.ui.NavigationClickListener;
import base.BaseBindingActivity;
import androidx.viewbinding.ViewBinding;
import callbacks.OnLanguageSelectedListener;
import collection.ArrayCollection;
import androidx.core.content.ContextCompat;
import databinding.ActivitySelectLanguageBinding;
import decoration.SpacingItemDecoration;
import kotlin.LazyKt;
import servicetasks.ActivityLambda;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import app.ui.feedback.ActivityViewHider;
import torch.AppPreferences;
import recycler.BaseListAdapter;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

public final class SelectLanguageActivity extends BaseBindingActivity implements OnLanguageSelectedListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Replaced in initViews by the reordered list of all thirteen entries; this is the exact list
     * the adapter receives.
     */
    public ArrayList languageItems = new ArrayList();

    /**
     * Starts as "en", but initViews overwrites it with the resolved current code, so afterwards it
     * holds the saved or device language.
     */
    public String defaultLanguage = "en";

    /**
     * Stays true unless the launching intent carries the extra set to false.
     */
    public boolean isFirstChangeLanguage = true;
    public LanguageAdapter languageAdapter;
    public String selectedLanguage;

    /**
     * The initializer runs once, on the first getValue call, under the synchronized lazy mode;
     * initViews casts the value to AppPreferences.
     */
    public final Lazy languageStore = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ActivityLambda(this, 4));

    /**
     * Looks children up in a fixed order and stops at the first one absent, so only the earliest
     * missing view is ever reported.
     */
    @Override
    public final ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_select_language, null, false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId = R.id.cl_contain_ad;
        ConstraintLayout clContainAd = ViewBindings.findChildViewById(view, R.id.cl_contain_ad);
        if (clContainAd != null) {
            missingId = R.id.cl_shimmer;
            ConstraintLayout clShimmer = ViewBindings.findChildViewById(view, R.id.cl_shimmer);
            if (clShimmer != null) {
                missingId = R.id.fl_ad_placeholder_language;
                FrameLayout flAdPlaceholderLanguage = ViewBindings.findChildViewById(view, R.id.fl_ad_placeholder_language);
                if (flAdPlaceholderLanguage != null) {
                    missingId = R.id.iv_ok;
                    AppCompatImageView ivOk = ViewBindings.findChildViewById(view, R.id.iv_ok);
                    if (ivOk != null) {
                        missingId = R.id.rv;
                        RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rv);
                        if (rv != null) {
                            missingId = R.id.sfl_loading;
                            ShimmerFrameLayout sflLoading = ViewBindings.findChildViewById(view, R.id.sfl_loading);
                            if (sflLoading != null) {
                                missingId = R.id.tb;
                                // The tb view must be present, but the binding constructor
                                // receives only the root and the six views found above.
                                if (ViewBindings.findChildViewById(view, R.id.tb) != null) {
                                    return new ActivitySelectLanguageBinding((ConstraintLayout) view, clContainAd, clShimmer, flAdPlaceholderLanguage, ivOk, rv, sflLoading);
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId still holds the view that failed; for example, an absent rv produces a message
        // naming the rv resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        Intent inputIntent = getIntent();
        if (inputIntent != null) {
            // The key must match the caller's extra exactly; a missing extra keeps the default of
            // true.
            this.isFirstChangeLanguage = inputIntent.getBooleanExtra("is first change language", true);
        }
        AdHelper adHelper = new AdHelper();
        FrameLayout frameLayout = ((ActivitySelectLanguageBinding) getBinding()).flAdPlaceholderLanguage;
        adHelper.loadNativeAd(this, frameLayout, new ActivityViewHider(this, 3));
        String savedCode = ((AppPreferences) this.languageStore.getValue()).getString(("language code save"));
        // If nothing is saved, or an empty string is saved, the device language is used, so a
        // French device with no saved value gives "fr".
        if (savedCode == null || savedCode.length() == 0) {
            savedCode = Locale.getDefault().getLanguage();
        }
        this.selectedLanguage = savedCode;
        // This order is the display order except for the current language. Each code is compared
        // exactly against the saved or locale code.
        LanguageItem[] languageItemArr = {new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_en), "English", "en"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_fr), "Français", "fr"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_pt), "Português", "pt"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_es), "Español", "es"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_de), "Deutsch", "de"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_it), "Italiano", "it"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_cn), "中文", "zh"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_tr), "Türkçe", "tr"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_th), "ภาษาไทย", "th"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_vi), "Tiếng Việt", "vi"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_jp), "日本語", "ja"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_ko), "한국어", "ko"), new LanguageItem(ContextCompat.getDrawable(this, R.drawable.ic_language_pl), "Polski", "pl")};
        // Copied into a new ArrayList so it can be reordered by the remove and add below.
        ArrayList arrayList = new ArrayList(new ArrayCollection(languageItemArr, true));
        this.languageItems = arrayList;
        Object obj = null;
        String str = this.selectedLanguage;
        // Searches linearly for the first item whose code equals str. Example: "de" sits at index
        // 4 and moves to index 0, shifting English through Italiano down one place. For a code not
        // in the list, such as "ru", no item is found and the order is unchanged, but
        // defaultLanguage still becomes "ru".
        if (str != null) {
            this.defaultLanguage = str;
            Iterator it = arrayList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (Objects.equals(((LanguageItem) obj).getLanguageCode(), str)) {
                    break;
                }
            }
            // Move the current language to the top of the list
            LanguageItem languageItem = (LanguageItem) obj;
            if (languageItem != null) {
                this.languageItems.remove(languageItem);
                this.languageItems.add(0, languageItem);
            }
        }
        LanguageAdapter languageAdapter = new LanguageAdapter(this);
        this.languageAdapter = languageAdapter;
        // Selections made in the list are reported back to this activity through
        // OnLanguageSelectedListener.
        languageAdapter.callback = this;
        ((ActivitySelectLanguageBinding) getBinding()).rv.setAdapter(this.languageAdapter);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(true, 0, 0, 0, 0);
        ((ActivitySelectLanguageBinding) getBinding()).rv.addItemDecoration(spacingItemDecoration);
        BaseListAdapter adapter = this.languageAdapter;
        if (adapter != null) {
            // Submitted after the adapter is attached to the RecyclerView, using the already
            // reordered list.
            adapter.submitList(this.languageItems);
        }
        ActivitySelectLanguageBinding activitySelectLanguageBinding = (ActivitySelectLanguageBinding) getBinding();
        NavigationClickListener navigationClickListener = new NavigationClickListener(2, this);
        // The OK button is wired last, after the list has been populated.
        activitySelectLanguageBinding.ivOk.setOnClickListener(navigationClickListener);
    }
}
