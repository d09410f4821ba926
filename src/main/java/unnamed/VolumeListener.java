/*
 * Receives a float volume ratio each time a volume change is reported.
 */
package unnamed;

public interface VolumeListener {
    void onVolumeChanged(float volumeRatio);
}
