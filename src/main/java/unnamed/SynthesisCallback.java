/*
 * Reports progress, a finish with an int result, or an error for a job keyed by a string id.
 */
package unnamed;

public interface SynthesisCallback {
    void onFinish(String id, int result);

    void onProgress(String id, long current, long total);

    void onError(String id);
}
