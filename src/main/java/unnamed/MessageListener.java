/*
 * Callback for status text through onStatus and for a result carried as an error type through
 * onResult.
 */
package unnamed;

public interface MessageListener {
	void onStatus(String str);
	void onResult(ErrorType2 errorType);
}
