package update;

import app.mainthread.CompletionTask;
import app.mainthread.ResultListener;

import com.google.android.play.core.appupdate.AppUpdateInfo;

/**
 * Takes the result of an update check. kind 0 (each resume) takes up an update already under way;
 * kind 1 (the update screen came back without RESULT_OK) offers an available update again. Both
 * open the update screen for request 1111; no update, or a failed check, leaves the screen as it
 * is.
 */
public final class UpdateTaskListener implements ResultListener {
    static final int REQUEST_UPDATE = 1111;

    public final UpdateHelper helper;
    public final int kind;

    public UpdateTaskListener(UpdateHelper helper, int kind) {
        this.helper = helper;
        this.kind = kind;
    }

    @Override
    public final void onResult(CompletionTask result) {
        if (!result.isSuccessful() || helper.activity == null) {
            return;
        }
        AppUpdateInfo info = (AppUpdateInfo) result.getResult();
        int wanted = kind == 0 ? AppUpdateInfo.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS : AppUpdateInfo.UPDATE_AVAILABLE;
        if (info.updateAvailability() == wanted) {
            helper.manager.startUpdateFlowForResult(info, helper.activity, REQUEST_UPDATE);
        }
    }
}
