package unnamed;

public interface LifecycleListener {
    void onResume();

    void onPause();

    boolean onBackPress();
}
