/*
 * Abstract GLSurfaceView.Renderer base that keeps the Context given at construction and requires
 * subclasses to handle frame updates, viewport changes, scroll deltas and a scene-ready player.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

import androidx.annotation.NonNull;

/**
 * GL 渲染器的抽象基类。
 */
public abstract class BaseGlRenderer implements GLSurfaceView.Renderer {


    /** 构造时传入的上下文。 */
    public final Context context;

    public BaseGlRenderer(@NonNull Context context) {

        this.context = context;
    }

    /**
     * Returns the same Context held in the public final field.
     */
    @NonNull
    public Context getContext() {
        return context;
    }



    public abstract void onFrameUpdate(int w, int h, int timeInSeconds);

    public abstract void onViewportChanged(int width, int height);

    public abstract void onScroll(float deltaX, float deltaY);

    public abstract void onSceneReady(@NonNull BasePlayer player);
}
