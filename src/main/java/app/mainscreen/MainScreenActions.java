/*
 * Routes the main screen's callbacks to one handler type that is built with a mode number. onClick
 * runs the in-app review request for mode 3 and handles the share dialog's buttons otherwise; the
 * other callbacks ignore the mode. runShareAction exports the pattern to share, save or set it,
 * counts each action in preferences, and from the fourth action on launches the review flow. That
 * flow uses the manager onClick stored in ColorHolder and the ReviewRequest held there.
 * onNavigationButtonClick shows one selector in the shared bottom sheet and opens it.
 */
package app.mainscreen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.z_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.onboarding.ResultHandler;
import app.ui.list.SliderListener;
import app.widget.NavigationListener;
import app.widget.SelectionListener;

import buttons.ClickListener;

import d5.ColorListener;

import com.google.android.material.datepicker.j_2;
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.obrara.emojiwall.R;

import holders.ColorHolder;

import inappreview.InAppReviewManager;
import inappreview.PendingReviewRequest;
import inappreview.ReviewException;
import inappreview.ReviewRequest;
import inappreview.ReviewResultReceiver;

import app.mainthread.CompletionTask;
import app.mainthread.CompletionSource;

import app.pattern.ActionHandler;

import callbacks.ColorPickerListener;

import reviewclient.ReviewServiceClient;
import reviewclient.ReviewTaskRunnable;

import screens.RateDialogAction;

import sharing.ShareListener;

import util.NullChecks;

import navigation.NavButtonType;

import java.io.File;

public final class MainScreenActions
        implements ClickListener,
        ShareListener,
        ActionHandler,
        SelectionListener,
        ColorListener,
        NavigationListener,
        ColorPickerListener,
        SliderListener {

    public final MainFragment screen;
    /**
     * MainFragment builds instances with modes 0 to 7, but only onClick reads this field.
     */
    public final int mode;

    public MainScreenActions(MainFragment screen, int mode) {
        this.mode = mode;
        this.screen = screen;
    }

    /**
     * Tabs 0 to 3 are passed to setBrightness unchanged, and any other value is ignored.
     */
    @Override
    public final void setNavigationTab(int tab) {
        switch(tab) {
            default:
                return;
            case 0:
                screen.getMainActivity().setBrightness(0);
                return;
            case 1:
                screen.getMainActivity().setBrightness(1);
                return;
            case 2:
                screen.getMainActivity().setBrightness(2);
                return;
            case 3:
                screen.getMainActivity().setBrightness(3);
        }
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 3:
                // The sheet is expanded, the state handleBackPressed tests for before it collapses
                // the sheet.
                screen.shareDialogBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // The fragment's own context is used only when getApplicationContext returns null.
                Context context = screen.requireContext();
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }

                // Start an in-app review request through the Play Store service.
                ColorHolder.reviewManager = new z_2(new InAppReviewManager(context));
                // runShareAction reads ColorHolder.reviewManager back when it launches the flow, so
                // replacing it here also changes which manager that launch uses.
                InAppReviewManager manager = (InAppReviewManager) ColorHolder.reviewManager.b;
                InAppReviewManager.LOGGER.info("requestInAppReview (%s)", manager.packageName);
                CompletionTask requestTask = null;
                // Without a service client the request fails at once with ReviewException(-1). That
                // failed task still reaches the same ResultHandler(1) below, so both branches end at
                // the same listener.
                if (manager.serviceClient == null) {
                    InAppReviewManager.LOGGER.error("Play Store app is either not installed or not the official version");
                    requestTask = NullChecks.failedTask(new ReviewException(-1));
                } else {
                    CompletionSource completionSource = new CompletionSource();
                    ReviewServiceClient reviewService = manager.serviceClient;
                    // firstRunnable is not posted itself; it is handed to secondRunnable below,
                    // with codes 2 and 0 given to ReviewTaskRunnable.
                    ReviewTaskRunnable firstRunnable = new ReviewTaskRunnable(manager, completionSource, completionSource, 2);
                    // Under the client's lock, completionSource is added to pendingSources and a
                    // listener is attached to its task before the connection count changes.
                    synchronized(reviewService.lock) {
                        reviewService.pendingSources.add(completionSource);
                        completionSource.task.addListener(new z_2(reviewService, 17, completionSource));
                    }

                    synchronized(reviewService.lock) {
                        // getAndIncrement returns the old count, so only a count already above
                        // zero is logged. At 1 the message is logged and the count becomes 2; the
                        // first request, at 0, logs nothing.
                        if (reviewService.connectionCount.getAndIncrement() > 0) {
                            reviewService.logger.debug("Already connected to the service.");
                        }
                    }

                    ReviewTaskRunnable secondRunnable = new ReviewTaskRunnable(reviewService, completionSource, firstRunnable, 0);
                    // The work runs on the client's handler, so onClick returns before the request
                    // finishes, and the outcome arrives later through the task's listeners.
                    reviewService.getHandler().post(secondRunnable);
                    requestTask = completionSource.task;
                }

                // Both branches leave requestTask non-null here.
                requestTask.addListener(new ResultHandler(1));
                return;
            default:
                // For any mode but 3, the close image only collapses the share sheet, the
                // try-it-now button collapses it and then navigates to the rate dialog, and other
                // view ids do nothing.
                if (view.getId() != R.id.share_dialog_close_img) {
                    if (view.getId() == R.id.share_dialog_try_it_now_btn) {
                        screen.collapseShareSheet();
                        screen.getMainActivity().navigateTo(new RateDialogAction());
                    }
                } else {
                    screen.collapseShareSheet();
                }

        }
    }

    /**
     * Every export-based case writes to the same tempWallpaper.jpg in the files directory, so each
     * action overwrites the file left by an earlier one. Each successful action also raises its
     * own counter in preferences, on top of the global counter.
     */
    @Override
    public final void runShareAction(int action) {
        z_2 globalCounters = (z_2) j_2.preferences(screen.requireContext()).b;
        // The global count is raised before the switch, so actions the switch ignores are counted
        // too.
        globalCounters.putInt("global_share_action_count", globalCounters.getInt("global_share_action_count") + 1);
        if (action == 0) {
            throw null;
        }
        switch (action) {
            case 1: {
                // Case 1 exports at 2048 by 2048, applies decorateBitmap with false and saves at
                // quality 80. Case 5 below exports at 4096 by 4096, skips decoration and saves at
                // 99. Both hand the file to shareImage.
                File shareablePictureFile = new File(screen.requireContext().getFilesDir(), "tempWallpaper.jpg");
                Bitmap finalBitmap = screen.patternView.customExport(2048, 2048);
                NullChecks.decorateBitmap(screen.requireContext(), finalBitmap, false);
                NullChecks.saveJpeg(finalBitmap, shareablePictureFile, 80);
                NullChecks.shareImage(screen.getMainActivity(), shareablePictureFile);
                screen.collapseShareSheet();
                z_2 counters = (z_2) j_2.preferences(screen.requireContext()).b;
                counters.putInt("share_count", counters.getInt("share_count") + 1);
                break;
            }
            case 2: {
                // Cases 2 and 6 differ only in the value written to actionPending. Both launch the
                // permission request and count a saved picture without collapsing the sheet.
                screen.actionPending = false;
                screen.resultLauncher.launch();
                z_2 counters = (z_2) j_2.preferences(screen.requireContext()).b;
                counters.putInt("save_picture_count", counters.getInt("save_picture_count") + 1);
                break;
            }
            case 3: {
                Context context;
                Uri uri;
                boolean isInstalledOnDevice = false;

                try {
                    // getApplicationInfo throws NameNotFoundException when the package is absent,
                    // so the flag becomes true only if the call returns.
                    screen.requireContext().getPackageManager().getApplicationInfo("com.instagram.android", 0);
                    isInstalledOnDevice = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                if (isInstalledOnDevice) {
                    File shareablePictureFile = new File(screen.requireContext().getFilesDir(), "tempWallpaper.jpg");
                    // Case 3 exports at 1080 by 1080 with decoration true and quality 80. Case 7
                    // uses the same size with no decoration and quality 99.
                    Bitmap finalBitmap = screen.patternView.customExport(1080, 1080);
                    NullChecks.decorateBitmap(screen.requireContext(), finalBitmap, true);
                    NullChecks.saveJpeg(finalBitmap, shareablePictureFile, 80);
                    context = screen.requireContext();
                    // The file is shared as a URI from getFileUri rather than as a File as in
                    // cases 1 and 5.
                    uri = NullChecks.getFileUri(screen.requireContext(), shareablePictureFile);
                    NullChecks.shareToInstagram(context, uri);
                    screen.collapseShareSheet();
                    z_2 counters = (z_2) j_2.preferences(screen.requireContext()).b;
                    counters.putInt("instagram_post_count", counters.getInt("instagram_post_count") + 1);
                } else {
                    Toast.makeText(screen.requireContext(), "Instagram is not installed on this device.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 4: {
                // Cases 4 and 8 differ only in the boolean passed to setWallpaper. The toast, the
                // collapse and the count happen only when it returns true.
                if (NullChecks.setWallpaper(screen.requireContext(), screen.patternView, false)) {
                    Toast.makeText(screen.requireContext(), "Wallpaper set.", Toast.LENGTH_SHORT).show();
                    screen.collapseShareSheet();
                    z_2 counters = (z_2) j_2.preferences(screen.requireContext()).b;
                    counters.putInt("wallpaper_set_count", counters.getInt("wallpaper_set_count") + 1);
                }
                break;
            }
            case 5: {
                File shareablePictureFile = new File(screen.requireContext().getFilesDir(), "tempWallpaper.jpg");
                NullChecks.saveJpeg(screen.patternView.customExport(4096, 4096), shareablePictureFile, 99);
                NullChecks.shareImage(screen.getMainActivity(), shareablePictureFile);
                screen.collapseShareSheet();
                z_2 counters = (z_2) j_2.preferences(screen.requireContext()).b;
                counters.putInt("share_count", counters.getInt("share_count") + 1);
                break;
            }
            case 6: {
                screen.actionPending = true;
                screen.resultLauncher.launch();
                z_2 counters = (z_2) j_2.preferences(screen.requireContext()).b;
                counters.putInt("save_picture_count", counters.getInt("save_picture_count") + 1);
                break;
            }
            case 7: {
                Context context;
                Uri uri;
                boolean isInstalledOnDevice = false;

                try {
                    screen.requireContext().getPackageManager().getApplicationInfo("com.instagram.android", 0);
                    isInstalledOnDevice = true;
                } catch (PackageManager.NameNotFoundException ignored) {
                }

                if (isInstalledOnDevice) {
                    File shareablePictureFile = new File(screen.requireContext().getFilesDir(), "tempWallpaper.jpg");
                    NullChecks.saveJpeg(screen.patternView.customExport(1080, 1080), shareablePictureFile, 99);
                    context = screen.requireContext();
                    uri = NullChecks.getFileUri(screen.requireContext(), shareablePictureFile);
                    NullChecks.shareToInstagram(context, uri);
                    screen.collapseShareSheet();
                    z_2 counters = (z_2) j_2.preferences(screen.requireContext()).b;
                    counters.putInt("instagram_post_count", counters.getInt("instagram_post_count") + 1);
                } else {
                    Toast.makeText(screen.requireContext(), "Instagram is not installed on this device.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 8: {
                if (NullChecks.setWallpaper(screen.requireContext(), screen.patternView, true)) {
                    Toast.makeText(screen.requireContext(), "Wallpaper set.", Toast.LENGTH_SHORT).show();
                    screen.collapseShareSheet();
                    z_2 counters = (z_2) j_2.preferences(screen.requireContext()).b;
                    counters.putInt("wallpaper_set_count", counters.getInt("wallpaper_set_count") + 1);
                }
                break;
            }
            default:
                break;
        }
        // After enough share actions, launch the review flow that was requested earlier.
        boolean isRateDialogEnabled = ((z_2) j_2.preferences(screen.requireContext()).b).getInt("global_share_action_count") >= 4;
        // The counter is incremented at the top, so the flow first launches on the fourth share
        // action and then on every later one, as long as ColorHolder.reviewRequest is set.
        if (isRateDialogEnabled) {
            Activity activity = screen.getMainActivity();
            ReviewRequest reviewInfo = ColorHolder.reviewRequest;
            if (reviewInfo != null) {
                z_2 manager = ColorHolder.reviewManager;
                // getClass() throws a NullPointerException here when ColorHolder.reviewManager is
                // unset, before any cast or intent work.
                manager.getClass();
                PendingReviewRequest pendingRequest = (PendingReviewRequest) reviewInfo;
                CompletionTask flowTask = null;

                // When completeImmediately is set, no activity starts. The task is marked complete
                // with a null result under its lock and its queued listeners are flushed, so the
                // task is already done when ResultHandler(2) is attached below.
                if (pendingRequest.completeImmediately) {
                    flowTask = new CompletionTask();
                    synchronized (flowTask.lock) {
                        flowTask.checkNotComplete();
                        flowTask.complete = true;
                        flowTask.result = null;
                    }
                    flowTask.listenerQueue.flush(flowTask);
                } else {
                    // Otherwise the flow runs in PlayCoreDialogWrapperActivity. It is given the
                    // confirmation intent, the decor view's system UI flags and a
                    // ReviewResultReceiver holding taskCompletionSource, whose task then receives
                    // the listener.
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", pendingRequest.confirmationIntent);
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    CompletionSource taskCompletionSource = new CompletionSource();
                    intent.putExtra("result_receiver", new ReviewResultReceiver((Handler) manager.c, taskCompletionSource));
                    activity.startActivity(intent);
                    flowTask = taskCompletionSource.task;
                }

                flowTask.addListener(new ResultHandler(2));
            }
        }
    }

    @Override
    public final void onNavigationButtonClick(NavButtonType type) {
        // The bar's buttons share one sheet: each shows its own selector in it and opens it, and
        // the sheet's callback undoes the bar's state when the sheet closes.
        screen.emojiSelectorView.setVisibility(type == NavButtonType.SMILE_BTN ? View.VISIBLE : View.GONE);
        screen.colorSelectorView.setVisibility(type == NavButtonType.DROPLET_BTN ? View.VISIBLE : View.GONE);
        screen.geometrySelectorView.setVisibility(type == NavButtonType.GRID_BTN || type == NavButtonType.SLIDER_BTN ? View.VISIBLE : View.GONE);
        screen.orientationSelectorView.setVisibility(type == NavButtonType.ARROWS_BTN ? View.VISIBLE : View.GONE);
        // GRID_BTN and SLIDER_BTN share one selector view but load different lists: the
        // arrangements with the current mode preselected, or the adjustments with nothing
        // preselected. SMILE_BTN and DROPLET_BTN need no setup beyond visibility.
        if (type == NavButtonType.GRID_BTN) {
            MainFragment.setupGeometrySelector(screen, z_2.geometryStore().arrangements, true);
        } else if (type == NavButtonType.SLIDER_BTN) {
            MainFragment.setupGeometrySelector(screen, z_2.geometryStore().adjustments, false);
        } else if (type == NavButtonType.ARROWS_BTN) {
            MainFragment.setupOrientationSelector(screen);
        }
        // The callback is added on every click; resetBottomSheets removes it before collapsing the
        // sheet.
        screen.emojiGeometryBottomSheetBehavior.addBottomSheetCallback(screen.backPressCallback);
        screen.emojiGeometryBottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
