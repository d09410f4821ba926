package unnamed;

/** A presenter that shows an ad flow on a page and is destroyed with it (RewardVideoPresenter). */
public interface AdController {

    void show(AdCallback callback);

    void destroy();
}
