package unnamed;

/**
 * Represents a Stream Error stanza.
 *
 */
public class StreamError {

	private String message;

	public StreamError(String messages) {
		this.message = messages;
	}

	@Override
	public String toString() {
		return "stream:error (" + message + ")";
	}
}
