package unnamed;

import com.obraren.content.model.SceneConfig;
import com.obraren.content.module.api.SceneApi;
import com.obraren.content.module.api.SceneJuXiangWanApi;
import com.obraren.content.module.api.SceneXiaomanApi;

/** The content layer's scene opener: a scene for each id, with the scene's config placed at that id. */
public class DefaultSceneApi implements SceneApi {

    @Override
    public SceneJuXiangWanApi launchJuXiangWan(String sceneId) {
        return new JuXiangWanScene(new SceneConfig(sceneId));
    }

    @Override
    public SceneXiaomanApi launchXiaoman(String sceneId) {
        return new XiaomanScene(new SceneConfig(sceneId));
    }

    static final class JuXiangWanScene implements SceneJuXiangWanApi {
        final SceneConfig sceneConfig;

        JuXiangWanScene(SceneConfig sceneConfig) {
            this.sceneConfig = sceneConfig;
        }
    }

    static final class XiaomanScene implements SceneXiaomanApi {
        final SceneConfig sceneConfig;

        XiaomanScene(SceneConfig sceneConfig) {
            this.sceneConfig = sceneConfig;
        }
    }
}
