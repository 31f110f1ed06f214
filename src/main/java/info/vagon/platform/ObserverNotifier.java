/*
 * Adapts a Consumer to Predicate: test passes each value to the consumer and always returns true.
 */
package info.vagon.platform;

final class ObserverNotifier implements Predicate {

	final ObserverList owner;

	private final Consumer consumer;

	ObserverNotifier(ObserverList owner, Consumer consumer) {
		super();
		this.owner = owner;
		this.consumer = consumer;
	}

	@Override
	public boolean test(Object value) {
		consumer.accept(value);
		return true;
	}
}
