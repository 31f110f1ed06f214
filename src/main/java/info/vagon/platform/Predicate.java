package info.vagon.platform;

/**
 * Generic predicate interface
 */
public interface Predicate {

	/**
	 * Evaluates predicate and returns <code>true</code>
	 * if given object fits predicate, returns <code>false</code>
	 * otherwise.
	 * 
	 * @param obj data object
	 * 
	 * @return <code>true</code> if object fits predicate, <code>false</code> otherwise.
	 */
	boolean test(Object obj);
}
