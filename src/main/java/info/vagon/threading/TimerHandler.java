/*
 * Handles message 1 for a RepeatingTimer under the timer's lock, which start also takes: fire once
 * the deadline is reached, otherwise schedule another tick.
 */
package info.vagon.threading;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

final class TimerHandler extends Handler {

	final RepeatingTimer timer;

	TimerHandler(RepeatingTimer timer) {
		this.timer = timer;
	}

	@Override
	public final void handleMessage(Message msg) {
		synchronized (timer) {
			long time = SystemClock.elapsedRealtime();
			long millisToDeadline = timer.deadline - time;
			// Firing schedules no further tick.
			if (millisToDeadline <= 0) {
				// we're done
				timer.fire();
			} else {
				if (millisToDeadline >= timer.period) {
					// more than one period left: schedule the next tick one period ahead
					time = SystemClock.elapsedRealtime();
					// Works out to about one period; e.g. with 1000 ms left and a period of 300
					// the next tick comes in 300 ms, and with 200 ms left the else branch waits
					// exactly 200.
					long millisToStart = time + timer.period - SystemClock.elapsedRealtime();
					while (millisToStart < 0)
						millisToStart += timer.period;
					if (!timer.cancelled) {
						sendMessageDelayed(obtainMessage(1), millisToStart);
					}
				} else {
					sendMessageDelayed(obtainMessage(1), millisToDeadline);
				}
			}
		}
	}
}
