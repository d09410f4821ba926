/*
 * Stand-in for the MCL SDK's status listener type (the SDK's core is not in the source and not served):
 * MclFacade hands StatusListener<Boolean> objects to SettingsManager2; nothing in the app calls a member of it.
 */
package unnamed;

public interface StatusListener<T> {
}
