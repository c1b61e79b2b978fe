/*
 * Shows the guide screen. On initViews it starts a native ad load, hands the placeholder frame to
 * the ad inflater, and gives the back and check icons GuideClickListener tags 0 and 1.
 * inflateBinding checks every required view up front and throws an exception naming the first one
 * missing. The loader built in initViews is stored in the static AdHelper.adLoader field before
 * the request is sent.
 */
package com.lanvatro.findmyphonebyclap.ui.activity;

import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lanvatro.findmyphonebyclap.R;
import com.google.android.gms.internal.ads.hj;
import com.google.android.gms.internal.ads.uu;
import com.google.android.material.card.MaterialCardView;

import app.ads.AdHelper;

import base.BaseBindingActivity;

import app.ui.feedback.ActivityViewHider;
import app.ui.feedback.GuideClickListener;

import databinding.GuideBinding;

import app.ads2.DelegatingAdCallback;
import app.ads2.NativeAdInflater;

import androidx.viewbinding.ViewBindings;

import t4.d_2;
import t4.e_2;
import t4.f_2;
import t4.g_2;

public final class GuideActivity extends BaseBindingActivity {
    public static final int defaultCode = 0;

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        // As on the other screens, id is set before each lookup so the final exception names the
        // missing view. bt_ok, the four guide cards, tb, tv and tv_title are checked but not kept
        // in GuideBinding.
        View inflate = getLayoutInflater().inflate(R.layout.activity_guide, null, false);
        int id = R.id.bt_ok;
        if (ViewBindings.findChildViewById(inflate, R.id.bt_ok) != null) {
            id = R.id.cl_contain_ad;
            ConstraintLayout containAd = ViewBindings.findChildViewById(inflate, R.id.cl_contain_ad);
            if (containAd != null) {
                id = R.id.cv_guide_1;
                if (ViewBindings.findChildViewById(inflate, R.id.cv_guide_1) != null) {
                    id = R.id.cv_guide_2;
                    if (ViewBindings.findChildViewById(inflate, R.id.cv_guide_2) != null) {
                        id = R.id.cv_guide_3;
                        if (ViewBindings.findChildViewById(inflate, R.id.cv_guide_3) != null) {
                            id = R.id.cv_guide_4;
                            if (ViewBindings.findChildViewById(inflate, R.id.cv_guide_4) != null) {
                                id = R.id.fl_ad_placeholder;
                                FrameLayout flAd = ViewBindings.findChildViewById(inflate, R.id.fl_ad_placeholder);
                                if (flAd != null) {
                                    id = R.id.iv_back;
                                    AppCompatImageView ivBack = ViewBindings.findChildViewById(inflate, R.id.iv_back);
                                    if (ivBack != null) {
                                        id = R.id.iv_check;
                                        AppCompatImageView ivCheck = ViewBindings.findChildViewById(inflate, R.id.iv_check);
                                        if (ivCheck != null) {
                                            id = R.id.layout_contain_bt;
                                            View layoutBt = ViewBindings.findChildViewById(inflate, R.id.layout_contain_bt);
                                            if (layoutBt != null) {
                                                id = R.id.tv;
                                                // the included button layout must hold its own text view
                                                if (ViewBindings.findChildViewById(layoutBt, R.id.tv) == null) {
                                                    String resourceName = layoutBt.getResources().getResourceName(R.id.tv);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                                MaterialCardView containBt = (MaterialCardView) layoutBt;
                                                ConstraintLayout root = (ConstraintLayout) inflate;
                                                // nextId carries the view name past this point. If
                                                // sfl_loading is missing, id becomes
                                                // R.id.sfl_loading. If tb is missing, nextId has
                                                // already moved to R.id.tb and is copied into id. A
                                                // missing tv keeps id at the R.id.tv set earlier,
                                                // and a missing tv_title sets id to that view.
                                                int nextId = R.id.sfl_loading;
                                                ShimmerFrameLayout sfLoading = ViewBindings.findChildViewById(inflate, R.id.sfl_loading);
                                                if (sfLoading != null) {
                                                    nextId = R.id.tb;
                                                    if (ViewBindings.findChildViewById(inflate, R.id.tb) != null) {
                                                        if (ViewBindings.findChildViewById(inflate, R.id.tv) != null) {
                                                            id = R.id.tv_title;
                                                            if (ViewBindings.findChildViewById(inflate, R.id.tv_title) != null) {
                                                                return new GuideBinding(root, containAd, flAd, ivBack, ivCheck, sfLoading);
                                                            }
                                                        }
                                                    } else {
                                                        id = nextId;
                                                    }
                                                } else {
                                                    id = nextId;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        // This helper instance goes into the inflater, while the loader built below lands in the
        // static AdHelper.adLoader, where it stays reachable after this activity is gone.
        AdHelper adHelper = new AdHelper();
        FrameLayout frameLayout = ((GuideBinding) this.getBinding()).flAdPlaceholder;
        ActivityViewHider activityViewHider = new ActivityViewHider(this, 1);
        // The builder is given, in order, the native inflater (custom layout 1, the helper and the
        // placeholder frame), then a callback wrapping the view hider, then the options object
        // below; only after that is it built.
        d_2 builder = new d_2(this, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        builder.b(new NativeAdInflater(this, R.layout.layout_ads_native_custom_1, adHelper, frameLayout, 1));
        builder.c(new DelegatingAdCallback(activityViewHider, 1));
        try {
            // keeps the RemoteException handler reachable for the compiler
            if (false) {
                throw (RemoteException) null;
            }
            // A RemoteException while passing the options is logged with the native-ad-options
            // message and swallowed, so the loader is still built and the request still sent.
            builder.b.u2(new hj(4, false, -1, false, 1, null, false, 2, 0, false, 0));
        } catch (RemoteException e) {
            uu.h("Failed to specify native ad options", e);
        }
        // A single object is assigned both to AdHelper.adLoader and to the local loader.
        e_2 loader = AdHelper.adLoader = builder.a();
        f_2 requestBuilder = new f_2();
        // One request is sent per initViews call, before the click listeners are attached.
        loader.a(new g_2(requestBuilder));
        ((GuideBinding) this.getBinding()).ivBack.setOnClickListener(new GuideClickListener(this, 0));
        ((GuideBinding) this.getBinding()).ivCheck.setOnClickListener(new GuideClickListener(this, 1));
    }
}
