/*
 * Turns a scene id into a scene handle for the content layer. Both launch methods wrap the id in a
 * SceneConfig. The game-wall path also looks up the registered IJuXiangWanSceneModule, makes the
 * new scene its listener and starts the SDK on the top activity, so the scene's callbacks log the
 * outcome against its place id. The Xiaoman path only builds the handle and starts nothing.
 */
package unnamed;

import com.obraren.content.ContentLog;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.module.IJuXiangWanSceneModule;
import com.obraren.content.module.Module;
import com.obraren.content.module.api.SceneApi;
import com.obraren.content.module.api.SceneJuXiangWanApi;
import com.obraren.content.module.api.SceneXiaomanApi;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;

/** The content layer's scene opener: a scene for each id, with the scene's config placed at that id. */
public class DefaultSceneApi implements SceneApi {

    /** Opens the game wall through its registered module, on the activity on top; the scene hears the result. */
    @Override
    public SceneJuXiangWanApi launchJuXiangWan(String sceneId) {
        JuXiangWanScene scene = new JuXiangWanScene(new SceneConfig(sceneId));
        IJuXiangWanSceneModule module = Module.get(IJuXiangWanSceneModule.class);
        // Set before startSdk so that a result the SDK reports while starting already finds this
        // scene as its listener.
        module.setListener(scene);
        // The top activity is read from ActivityStackManager at call time, and the scene's own
        // config is passed so the SDK call and the log lines share one config.
        module.startSdk(ActivityStackManager.getInstance().getTopActivity(), scene.sceneConfig);
        return scene;
    }

    @Override
    public SceneXiaomanApi launchXiaoman(String sceneId) {
        // No SDK is started here; the handle only carries the config.
        return new XiaomanScene(new SceneConfig(sceneId));
    }

    /**
     * One object is both the handle returned to the caller and the SDK listener, so its callbacks
     * can name the scene's place id.
     */
    static final class JuXiangWanScene implements SceneJuXiangWanApi, JuXiangWanListener {
        final SceneConfig sceneConfig;

        JuXiangWanScene(SceneConfig sceneConfig) {
            this.sceneConfig = sceneConfig;
        }

        @Override
        public void onSuccess() {
            ContentLog.d("game wall opened: " + sceneConfig.getPlaceId());
        }

        @Override
        public void onError(String msg) {
            ContentLog.e("game wall", "not opened: " + sceneConfig.getPlaceId() + " " + msg);
        }
    }

    static final class XiaomanScene implements SceneXiaomanApi {
        final SceneConfig sceneConfig;

        XiaomanScene(SceneConfig sceneConfig) {
            this.sceneConfig = sceneConfig;
        }
    }
}
