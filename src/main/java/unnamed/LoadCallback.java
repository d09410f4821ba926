/*
 * Two-outcome callback, success or error, with no data passed.
 */
package unnamed;

public interface LoadCallback {

	void success();

	void error();
}
