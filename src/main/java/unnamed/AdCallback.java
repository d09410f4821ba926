package unnamed;

/** Told by an AdController when its flow is over and the page may go back. */
public interface AdCallback {

    void onBackPressed();
}
