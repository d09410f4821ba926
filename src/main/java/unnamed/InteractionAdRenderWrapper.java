/*
 * Wraps an interaction-ad renderer. The superclass gets the same delegate, and the two countdown
 * methods forward to delegate2, typed as IInteractionAdRender so those calls need no cast.
 */
package unnamed;

import android.widget.TextView;

import com.obraren.sceneadsdk.adcore.ad.view.style.IInteractionAdRender;

public class InteractionAdRenderWrapper extends NativeAdRenderWrapper implements IInteractionAdRender {

    public final IInteractionAdRender delegate2;

    public InteractionAdRenderWrapper(IInteractionAdRender delegate) {
        super(delegate);
        delegate2 = delegate;
    }

    @Override
    public TextView getCountdownTV() {
        return delegate2.getCountdownTV();
    }

    @Override
    public void renderCountdownTime(int countdownTime) {
        delegate2.renderCountdownTime(countdownTime);
    }
}
