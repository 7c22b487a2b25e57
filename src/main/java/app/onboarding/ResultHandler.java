/*
 * Receives a finished CompletionTask and, when built with kind 1, stores a successful result as a
 * ReviewRequest in the static ColorHolder.reviewRequest; for every other kind the result is
 * ignored.
 */
package app.onboarding;

import holders.ColorHolder;
import app.mainthread.ResultListener;
import app.mainthread.CompletionTask;
import app.mainthread.ResultCallback;
import inappreview.ReviewRequest;

public final class ResultHandler implements ResultCallback, ResultListener {
	public final int kind;

	public ResultHandler(int kind) {
		this.kind = kind;
	}

	@Override
	public final void onResult(CompletionTask result) {
		// Only kind 1 is handled. On success the result goes to ColorHolder.reviewRequest.
		switch (kind) {
			case 1:
				if (result.isSuccessful()) {
					// The cast throws ClassCastException if the task produced some other type.
					ColorHolder.reviewRequest = (ReviewRequest) result.getResult();
				} else {
					result.getException();
				}
				break;
		}
	}
}
