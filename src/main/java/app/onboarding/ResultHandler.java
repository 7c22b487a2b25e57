package app.onboarding;

import cache.ColorHolder;
import app.mainthread.b_2;
import app.mainthread.i_2;
import q3.a_2;

public final class ResultHandler implements ResultCallback, b_2 {
	public final int kind;

	public ResultHandler(int kind) {
		this.kind = kind;
	}

	@Override
	public final void a(i_2 result) {
		// Only kind 1 is handled. On success the result goes to ColorHolder.taskResult.
		switch (kind) {
			case 1:
				if (result.d()) {
					ColorHolder.taskResult = (a_2) result.c();
				} else {
					result.b();
				}
				break;
		}
	}
}
