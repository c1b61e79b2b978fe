/*
 * Dispatches one-argument callbacks for several screens according to an integer id fixed at
 * construction; target and argument hold the objects each branch casts to. Ids 1 to 4 take an
 * array of permission statuses and, for each entry, run the screen's follow-up action, ask for the
 * permissions again, or open app settings or show a prompt. Id 5 takes a Boolean and either shows
 * a cached app-open ad or moves the splash screen on. Id 0 settles a future from the outcome of a
 * finished coroutine Job, and any other id removes a pending Runnable from a poster's handler.
 * Each branch casts target and argument without checking, so callers must pair every id with the
 * matching types.
 */
package app.permission;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;

import threading.MainThreadPoster;

import com.lanvatro.findmyphonebyclap.R;
import com.lanvatro.findmyphonebyclap.ui.activity.EditSoundActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.FeedbackActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.MainActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.RequestPermissionActivity;
import com.lanvatro.findmyphonebyclap.ui.activity.SplashScreenActivity;
import com.google.android.gms.internal.ads.ud;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.ads2.AdFullScreenCallback;
import app.ads2.AppOpenAdLoader;

import feedback.ui.ActionClickListener;

import databinding.ActivityEditSoundBinding;
import databinding.FeedbackBinding;

import kotlin.jvm.functions.Function1;

import snackbar.ClientToken;
import snackbar.SnackbarCallback;
import snackbar.SnackbarCompat;
import snackbar.TimeoutManager;
import snackbar.TimeoutRecord;

import java.util.Date;
import java.util.concurrent.CancellationException;

import app.ui.feedback.FeedbackClickListener;
import feedback.PermissionDialogClickListener;
import app.ui.feedback.SplashScreenHolder;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.JobSupportKt;

import futures.CompleterState;
import futures.FutureHolder;

import kotlin.jvm.internal.Lambda;

import torch.PermissionStatus;

import kotlin.Unit;

/**
 * One-argument callback shared by several screens; the behaviour is selected by {@link #id}.
 */
public final class PermissionCallbackLambda extends Lambda<Object> implements Function1<Object, Object> {
   /**
    * Selects the branch in invoke and onComplete: 0 settles a future, 1 to 5 handle
    * screen-specific results, and any other value removes a posted Runnable.
    */
   public final int id;
   /**
    * The object the branch acts on: a CompleterState, an activity, an AppOpenAdLoader or a
    * MainThreadPoster, depending on id.
    */
   public final Object target;
   /**
    * Extra per-branch data: a JobSupport for id 0, the permission array to re-request for ids 1 to
    * 4, the SplashScreenActivity for id 5, and the Runnable to remove for other ids.
    */
   public final Object argument;

   public PermissionCallbackLambda(Object target, int id, Object argument) {
      // Declares an arity of 1, which matches the single-parameter invoke.
      super(1);
      this.id = id;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Handles a Job's completion for id 0 by moving its result, cancellation or failure into the
    * holder's future; for any other id it only unposts the Runnable.
    */
   public final void onComplete(final Throwable error) {
      // Ids other than 0 reuse this method to cancel a callback posted on the poster's handler,
      // and the error is ignored.
      if (this.id != 0) {
         ((MainThreadPoster) this.target).handler.removeCallbacks((Runnable) this.argument);
         return;
      }
      // A null error means the Job finished normally, so its result is read from the Job's own
      // state rather than from the argument.
      if (error == null) {
         CompleterState completerState = (CompleterState) this.target;
         JobSupport jobSupport = (JobSupport) this.argument;
         Object state$kotlinx_coroutines_core = jobSupport.getState$kotlinx_coroutines_core();
         // The expression yields 1 when the state is no longer Incomplete, so this branch runs
         // only for a finished Job.
         if ((state$kotlinx_coroutines_core instanceof Incomplete ? 0 : 1) != 0) {
            if (state$kotlinx_coroutines_core instanceof CompletedExceptionally) {
               // An exceptional completion surfaces its cause even though the error passed in was
               // null; sneakyThrow lets a checked cause escape without a throws clause.
               throw sneakyThrow(((CompletedExceptionally) state$kotlinx_coroutines_core).cause);
            }
            // Unwraps the boxed final state into the plain result value handed to the future.
            Object unwrap = JobSupportKt.unboxState(state$kotlinx_coroutines_core);
            // Marks the completer as done before touching the future, in the same way in all three
            // outcomes.
            completerState.completed = true;
            FutureHolder futureHolder = completerState.holder;
            // The references are cleared only when the future accepts the value; if it was already
            // settled, setResult returns false and the state is left as it is.
            if (futureHolder != null && futureHolder.future.setResult(unwrap)) {
               completerState.tag = null;
               completerState.holder = null;
               completerState.payload = null;
            }
         } else {
            // The callback must not run before the Job reaches a final state; a state that is
            // still Incomplete is reported as an error.
            throw new IllegalStateException(("This job has not completed yet".toString()));
         }
      } else if (error instanceof CancellationException) {
         CompleterState completerState2 = (CompleterState) this.target;
         completerState2.completed = true;
         FutureHolder futureHolder2 = completerState2.holder;
         // cancel(true) may interrupt a running task; the fields are dropped only if the cancel
         // takes effect.
         if (futureHolder2 != null && futureHolder2.future.cancel(true)) {
            completerState2.tag = null;
            completerState2.holder = null;
            completerState2.payload = null;
         }
      } else {
         CompleterState completerState3 = (CompleterState) this.target;
         completerState3.completed = true;
         FutureHolder futureHolder3 = completerState3.holder;
         // Any other throwable fails the future with that error; the cleanup again depends on
         // setException succeeding.
         if (futureHolder3 != null && futureHolder3.future.setException(error)) {
            completerState3.tag = null;
            completerState3.holder = null;
            completerState3.payload = null;
         }
      }
   }

   @Override
   public final Object invoke(Object input) {
      // Branches run in the order 0, 1, 2, 3, 5, 4; ids outside 0 to 5 fall through to the final
      // onComplete call.
      int id = this.id;
      int index = 0;
      if (id == 0) {
         onComplete((Throwable) input);
         return Unit.INSTANCE;
      } else if (id == 1) {
         PermissionStatus[] statuses = (PermissionStatus[]) input;
         Intrinsics.checkNotNullParameter(statuses, "it");
         EditSoundActivity editSoundActivity = (EditSoundActivity) this.target;
         String[] permissions = (String[]) this.argument;
         int length = statuses.length;
         // Each status in the array is handled on its own, so an array with several entries can
         // trigger several dialogs, requests or settings launches in a row.
         while (index < length) {
            int ordinal = statuses[index].ordinal();
            // Ordinal 0 closes any open permission dialog and turns the flash switch on.
            if (ordinal == 0) {
               Dialog dialog = editSoundActivity.permissionDialog;
               if (dialog != null) {
                  dialog.dismiss();
               }
               ((ActivityEditSoundBinding) editSoundActivity.getBinding()).swFlash.setChecked(true);
            } else if (ordinal == 1 || ordinal == 2) {
               Intrinsics.checkNotNullParameter(editSoundActivity, "activity");
               Intrinsics.checkNotNullParameter(permissions, "permissions");
               editSoundActivity.requestPermissions(permissions, 500);
            } else {
               // Every other ordinal records the denial and opens this app's details page in
               // system settings.
               editSoundActivity.permissionDenied = true;
               // The package Uri has the form package:<name>, built from the activity's own
               // package name.
               Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", editSoundActivity.getPackageName(), null));
               intent.addCategory("android.intent.category.DEFAULT");
               // NEW_TASK, NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the
               // back stack and the recents list.
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
               editSoundActivity.startActivity(intent);
            }
            index++;
         }
         return Unit.INSTANCE;
      } else if (id == 2) {
         PermissionStatus[] statuses = (PermissionStatus[]) input;
         Intrinsics.checkNotNullParameter(statuses, "it");
         FeedbackActivity feedbackActivity = (FeedbackActivity) this.target;
         String[] permissions = (String[]) this.argument;
         for (PermissionStatus permissionStatus : statuses) {
            int ordinal = permissionStatus.ordinal();
            // Ordinal 0 dismisses any existing snackbar and then tries to open the camera.
            if (ordinal == 0) {
               SnackbarCallback snackbarCallback = feedbackActivity.feedbackDialogFlag;
               if (snackbarCallback != null) {
                  snackbarCallback.dismiss(3);
               }
               Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
               // The camera intent is launched only when some activity can resolve it; otherwise
               // nothing happens for this status.
               if (!(cameraIntent.resolveActivity(feedbackActivity.getPackageManager()) == null)) {
                  feedbackActivity.cameraLauncher.launch(cameraIntent);
               }
            } else if (ordinal == 1 || ordinal == 2) {
               Intrinsics.checkNotNullParameter(feedbackActivity, "activity");
               Intrinsics.checkNotNullParameter(permissions, "permissions");
               // Asks again with request code 1000; the MainActivity and RequestPermissionActivity
               // branches use the same code.
               feedbackActivity.requestPermissions(permissions, 1000);
            } else {
               int defaultCode = FeedbackActivity.defaultCode;
               FeedbackBinding feedbackBinding = (FeedbackBinding) feedbackActivity.getBinding();
               View view = feedbackBinding.root;
               Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
               String string = feedbackActivity.getString(R.string.text_please_grant_permission_to_access_the_camera);
               Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
               int[] styleAttrs = SnackbarCompat.CONTENT_STYLE_ATTRS;
               // Walk up to the nearest CoordinatorLayout, falling back to the outermost FrameLayout
               ViewGroup parentGroup = null;
               // A CoordinatorLayout or the android.R.id.content frame stops the walk at once; any
               // other FrameLayout is remembered and overwritten further up, so the outermost one
               // reached wins.
               while (true) {
                  if (view instanceof CoordinatorLayout) {
                     parentGroup = (ViewGroup) view;
                     break;
                  }
                  if (view instanceof FrameLayout) {
                     if (view.getId() == android.R.id.content) {
                        parentGroup = (ViewGroup) view;
                        break;
                     }
                     parentGroup = (ViewGroup) view;
                  }
                  ViewParent parent = view.getParent();
                  view = parent instanceof View ? (View) parent : null;
                  if (view == null) {
                     break;
                  }
               }
               if (parentGroup == null) {
                  // Reached only when no CoordinatorLayout or FrameLayout exists anywhere on the
                  // path to the root.
                  throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
               }
               Context context = parentGroup.getContext();
               LayoutInflater inflater = LayoutInflater.from(context);
               TypedArray array = context.obtainStyledAttributes(SnackbarCompat.CONTENT_STYLE_ATTRS);
               int resourceId = array.getResourceId(0, -1);
               int resourceId1 = array.getResourceId(1, -1);
               array.recycle();
               // The first layout is used only when both styled attributes resolve to a resource;
               // if either reads -1, the second layout is used.
               SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, parentGroup, false);
               SnackbarCompat snackbar = new SnackbarCompat(context, parentGroup, contentLayout, contentLayout);
               ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getMessageView().setText(string);
               int duration = -2;
               // A duration of -2 keeps the snackbar visible until it is dismissed in code or by
               // its action.
               snackbar.duration = -2;
               // The snackbar is stored before scheduling, so that a later ordinal-0 status can
               // dismiss it.
               feedbackActivity.feedbackDialogFlag = snackbar;
               String string2 = feedbackActivity.getString(17039370);
               FeedbackClickListener feedbackClickListener = new FeedbackClickListener(feedbackActivity, 2);
               Button actionView = ((SnackbarContentLayout) snackbar.view.getChildAt(0)).getActionView();
               // An empty label hides the action button and clears its listener; otherwise the
               // click is routed through an ActionClickListener that wraps the
               // FeedbackClickListener.
               if (!TextUtils.isEmpty(string2)) {
                  snackbar.hasAction = true;
                  actionView.setVisibility(View.VISIBLE);
                  actionView.setText(string2);
                  actionView.setOnClickListener(new ActionClickListener(snackbar, 4, feedbackClickListener));
               } else {
                  actionView.setVisibility(View.GONE);
                  actionView.setOnClickListener(null);
                  snackbar.hasAction = false;
               }
               SnackbarCompat shownSnackbar = feedbackActivity.feedbackDialogFlag;
               if (shownSnackbar != null) {
                  TimeoutManager timeoutManager = TimeoutManager.getInstance();
                  // Here the requested duration is always -2, so the block below is skipped and
                  // duration stays -2.
                  int requestedDuration = shownSnackbar.duration;
                  // An indefinite snackbar keeps -2; otherwise honour accessibility timeouts
                  if (requestedDuration != -2) {
                     AccessibilityManager accessibilityManager = shownSnackbar.accessibility;
                     if (Build.VERSION.SDK_INT >= 29) {
                        duration = accessibilityManager.getRecommendedTimeoutMillis(requestedDuration, 3 | (shownSnackbar.hasAction ? 4 : 0));
                     } else if (!shownSnackbar.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                        duration = requestedDuration;
                     }
                  }
                  ClientToken clientTokenLocked = shownSnackbar.clientToken;
                  // All TimeoutManager records are read and changed under its lock.
                  synchronized (timeoutManager.lock) {
                      // If this snackbar already owns the current record, only its duration is
                      // updated and its timeout is rescheduled after removing pending messages
                      // keyed to that record.
                      if (timeoutManager.isCurrent(clientTokenLocked)) {
                          TimeoutRecord currentRecord = timeoutManager.current;
                          currentRecord.duration = duration;
                          timeoutManager.handler.removeCallbacksAndMessages(currentRecord);
                          timeoutManager.scheduleCurrent(timeoutManager.current);
                      } else {
                          TimeoutRecord timeoutRecord = timeoutManager.next;
                          // Otherwise a queued record with the same token is updated in place, and
                          // any other token gets a new next record.
                          if (timeoutRecord != null && clientTokenLocked != null && timeoutRecord.tokenRef.get() == clientTokenLocked) {
                              timeoutManager.next.duration = duration;
                          } else {
                              timeoutManager.next = new TimeoutRecord(duration, clientTokenLocked);
                          }
                          TimeoutRecord timeoutRecord2 = timeoutManager.current;
                          // With no current record, or when cancelRecord returns false, current is
                          // cleared and the next record is shown right away; otherwise the new
                          // record stays queued.
                          if (!(timeoutRecord2 != null && timeoutManager.cancelRecord(timeoutRecord2, 4))) {
                            timeoutManager.current = null;
                            timeoutManager.showNext();
                         }
                     }
                  }
               }
            }
         }
         return Unit.INSTANCE;
      } else if (id == 3) {
         PermissionStatus[] statuses = (PermissionStatus[]) input;
         Intrinsics.checkNotNullParameter(statuses, "it");
         MainActivity mainActivity = (MainActivity) this.target;
         String[] permissions = (String[]) this.argument;
         for (PermissionStatus permissionStatus : statuses) {
            int ordinal = permissionStatus.ordinal();
            // Ordinal 0 starts recording directly; no dialog is dismissed here.
            if (ordinal == 0) {
               mainActivity.startRecording();
            } else if (ordinal == 1 || ordinal == 2) {
               Intrinsics.checkNotNullParameter(mainActivity, "activity");
               Intrinsics.checkNotNullParameter(permissions, "permissions");
               mainActivity.requestPermissions(permissions, 1000);
            } else {
               // The flag is set before the settings screen opens, so the activity can see it when
               // it returns to the foreground.
               mainActivity.isDialogShowing = true;
               Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", mainActivity.getPackageName(), null));
               intent.addCategory("android.intent.category.DEFAULT");
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
               intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
               mainActivity.startActivity(intent);
            }
         }
         return Unit.INSTANCE;
      } else if (id == 5) {
         // Here target is the ad loader and argument the activity, the reverse of the
         // activity-as-target layout used by ids 1 to 4.
         boolean booleanValue = ((Boolean) input).booleanValue();
         SplashScreenActivity splashScreenActivity = (SplashScreenActivity) this.argument;
         if (booleanValue) {
            AppOpenAdLoader appOpenAdLoader = (AppOpenAdLoader) this.target;
            SplashScreenHolder splashScreenHolder = new SplashScreenHolder(splashScreenActivity);
            appOpenAdLoader.getClass();
            Intrinsics.checkNotNullParameter(splashScreenActivity, "activity");
            // An ad already on screen blocks a second show, and the splash screen is not moved on
            // here.
            if (appOpenAdLoader.isShowing) {
               Log.d("pelican", "Show Ads return");
            } else if (appOpenAdLoader.ad == null || !(new Date().getTime() - appOpenAdLoader.loadTime < 14400000)) {
               Log.d("pelican", "Show Ads !isAdAvailable");
               SplashScreenActivity.navigateNext(splashScreenActivity);
            } else {
               ud ad = appOpenAdLoader.ad;
               if (ad != null) {
                  ad.b.s = new AdFullScreenCallback(appOpenAdLoader, 0, splashScreenHolder);
               }
               // isShowing is set before the show call, so a repeat invocation during the show
               // takes the early-return path.
               appOpenAdLoader.isShowing = true;
               if (ad != null) {
                  ad.b(splashScreenActivity);
               }
            }
         } else {
            // A false input skips the ad and goes straight to the next screen.
            SplashScreenActivity.navigateNext(splashScreenActivity);
         }
         return Unit.INSTANCE;
      } else if (id == 4) {
         PermissionStatus[] statuses = (PermissionStatus[]) input;
         Intrinsics.checkNotNullParameter(statuses, "it");
         RequestPermissionActivity requestPermissionActivity = (RequestPermissionActivity) this.target;
         String[] permissions = (String[]) this.argument;
         for (PermissionStatus permissionStatus : statuses) {
            int ordinal = permissionStatus.ordinal();
            if (ordinal == 0) {
               int defaultCode = RequestPermissionActivity.defaultCode;
               // Ordinal 0 leads to the language selection screen.
               requestPermissionActivity.goToSelectLanguage();
            } else if (ordinal == 1 || ordinal == 2) {
               Intrinsics.checkNotNullParameter(requestPermissionActivity, "activity");
               Intrinsics.checkNotNullParameter(permissions, "permissions");
               requestPermissionActivity.requestPermissions(permissions, 1000);
            } else {
               // Every other ordinal sets the flag and shows the custom permission dialog, unless
               // it is already visible.
               requestPermissionActivity.permissionGranted = true;
               Dialog dialog = requestPermissionActivity.permissionDialog;
                    if (dialog == null) {
                        // An unset dialog property raises Kotlin's uninitialized-property error;
                        // the throw null after it only ends the path for the compiler.
                        Intrinsics.throwUninitializedPropertyAccessException("dialog");
                        throw null;
                    }
                    if (!dialog.isShowing()) {
                        View dialogView = requestPermissionActivity.getLayoutInflater().inflate(R.layout.dialog_request_permission, (ViewGroup) null, false);
                        // missingId follows the lookup in progress, so the exception below names
                        // whichever of the two views is absent.
                        int missingId = R.id.tv_allow;
                        TextView allowView = ViewBindings.findChildViewById(dialogView, R.id.tv_allow);
                        if (allowView != null) {
                            missingId = R.id.tv_cancel;
                            TextView cancelView = ViewBindings.findChildViewById(dialogView, R.id.tv_cancel);
                            if (cancelView != null) {
                                RelativeLayout relativeLayout = (RelativeLayout) dialogView;
                                Dialog dialog2 = requestPermissionActivity.permissionDialog;
                                if (dialog2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                Window window = dialog2.getWindow();
                                if (window != null) {
                                    // The resource set on the window replaces the dialog's default
                                    // background before the content is attached.
                                    window.setBackgroundDrawableResource(17170445);
                                }
                                Dialog dialog3 = requestPermissionActivity.permissionDialog;
                                if (dialog3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                dialog3.setContentView(relativeLayout);
                                // Cancel and Allow share one listener class, with kinds 1 and 2
                                // telling the two buttons apart.
                                cancelView.setOnClickListener(new PermissionDialogClickListener(requestPermissionActivity, 1));
                                allowView.setOnClickListener(new PermissionDialogClickListener(requestPermissionActivity, 2));
                                Dialog dialog4 = requestPermissionActivity.permissionDialog;
                                if (dialog4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("dialog");
                                    throw null;
                                }
                                dialog4.show();
                                // Skips the missing-view error and moves on to the next status
                                // once the dialog is shown.
                                continue;
                            }
                        }
                        String resourceName = dialogView.getResources().getResourceName(missingId);
                        // Reached only when tv_allow or tv_cancel is missing from the inflated
                        // layout.
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
            }
         }
         return Unit.INSTANCE;
      } else {
         // Any id outside 0 to 5 goes through onComplete, which, since the id is not 0, only
         // removes the argument Runnable from the poster's handler.
         onComplete((Throwable) input);
         return Unit.INSTANCE;
      }
   }

   // Rethrows any throwable without declaring it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The declared RuntimeException return type lets callers write throw sneakyThrow(...), so
      // the compiler sees control end there; the method itself never returns.
      throw (T) thrown;
   }
}
