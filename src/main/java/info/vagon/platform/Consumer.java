package info.vagon.platform;

/**
 * Notification consumer interface
 */
public interface Consumer {

	/**
	 * Performs single notification
	 * 
	 * @param obj object to notify
	 */
    void accept(Object obj);
}
