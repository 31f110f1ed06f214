package info.vagon.model;

/**
 * Статус ответа сервера
 */
public class Status {

	/**
	 * Numeric status code from the response; the text goes in message.
	 */
	public int code;
	public String message;
}
