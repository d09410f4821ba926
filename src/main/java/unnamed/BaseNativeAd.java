/*
 * Lets NativeAd subclasses skip view registration: the constructor passes the model and optional
 * listener to NativeAd unchanged, and doRegister ignores the given container and trigger view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraren.sceneadsdk.adcore.ad.data.result.NativeAd;
import com.obraren.sceneadsdk.adcore.core.IAdListener;

public abstract class BaseNativeAd<T> extends NativeAd<T> {

    /**
     * 构造方法
     */
    public BaseNativeAd(T model, @Nullable IAdListener listener) {
        super(model, listener);
    }

    @Override
    public void doRegister(@NonNull ViewGroup viewGroup, @NonNull View triggerView) {

    }
}
