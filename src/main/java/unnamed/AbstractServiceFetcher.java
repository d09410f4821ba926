/*
 * Fetches an identifier string from a bound service: a subclass supplies the intent to bind and
 * the request run over the connection. Availability comes from a lazily built check of the service
 * action.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

public abstract class AbstractServiceFetcher<SERVICE> implements IdentifierSource {
    public final String serviceAction;

    public abstract Intent createIntent(Context context);

    public abstract ServiceConnector.ConnectionRequest<SERVICE, String> createTask();

    public AbstractServiceFetcher(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    @Override
    public boolean isAvailable(Context context) {
        // A null context gives false without touching the lazy check.
        return context == null ? false : checkTask.get(context);
    }

    @Override
    public IdentifierSource.IdResult getIdentifier(Context context) {
        Intent intent = createIntent(context);
        ServiceConnector.ConnectionRequest<SERVICE, String> task = createTask();
        String oaid = new ServiceConnector<>(context, intent, task).connect();
        // Both null and empty strings give a null result, so callers never receive an IdResult
        // with a blank id.
        if (TextUtils.isEmpty(oaid)) {
            return null;
        }
        IdentifierSource.IdResult result = new IdentifierSource.IdResult();
        result.id = oaid;
        return result;
    }

    /**
     * The context is passed as the first argument, which create reads as args[0].
     */
    public LazyValue<Boolean> checkTask = new LazyValue<Boolean>() {
        @Override
        public Boolean create(Object... args) {
            return ServiceUtils.checkService((Context) args[0], serviceAction);
        }
    };
}
