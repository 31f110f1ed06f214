/*
 * Base for a countdown on an Android Handler: start sets a deadline interval milliseconds ahead
 * and sends message 1 at once. TimerHandler then reposts it about every period until the deadline
 * passes and calls fire. An interval of zero or less fires synchronously inside start.
 */
package info.vagon.threading;

import android.os.Handler;
import android.os.SystemClock;

public abstract class RepeatingTimer {

	private Handler handler = new TimerHandler(this);

	private final long interval;

	final long period;

	long deadline;

	boolean cancelled = false;

	public RepeatingTimer(long interval, long period) {
		this.interval = interval;
		this.period = period;
	}

	public abstract void fire();

	public final void cancel() {
		handler.removeMessages(1);
		cancelled = true;
	}

	public final synchronized RepeatingTimer start() {
		if (interval <= 0) {
			fire();
		} else {
			deadline = SystemClock.elapsedRealtime() + interval;
			handler.sendMessage(handler.obtainMessage(1));
			cancelled = false;
		}
		return this;
	}

}
