package info.vagon.platform;

import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * List of weakly referenced observers.
 */
public final class ObserverList {
	private List observers;

	/**
	 * Creates observer list
	 */
	public ObserverList() {
		observers = new ArrayList();
	}

	/**
	 * Passes every live subscriber to <code>consumer</code>; subscribers
	 * that were garbage collected are dropped from the list.
	 * 
	 * @param consumer specific action which performs listener layer invocation
	 */
	public void notifyObservers(Consumer consumer) {
		// The predicate's result is ignored, so every live observer is notified.
		Predicate predicate = new ObserverNotifier(this, consumer);
		int i = 0;
		
		// The index advances only after a live entry. A removal shifts the next entry into the
		// same slot, so no entry is skipped.
		while (i < observers.size()) {
			Object observer = ((WeakReference)observers.get(i)).get();
			
			if (observer == null) {
				observers.remove(i);
			} else {
				predicate.test(observer);
				i++;
			}
		}
	}

	/**
	 * Subscribes an observer through a weak reference; a null observer
	 * is not added and a warning is logged.
	 *
	 * @param observer java instance which would receive notifications
	 * @see #notifyObservers(Consumer)
	 */
	public void subscribe(Object observer) {
		if (observer != null) {
			// Only weak references are held, so an observer the caller does not keep alive may
			// stop being notified.
			observers.add(new WeakReference(observer));
		} else {
			Log.w("WeakRefObservers", "Trying to subscribe null observer!");
		}
	}
}
