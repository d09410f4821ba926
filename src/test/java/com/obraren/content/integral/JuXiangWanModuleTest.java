package com.obraren.content.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import com.obraren.content.ContentKeyConfig;
import com.obraren.content.ContentParams;
import com.obraren.content.model.SceneConfig;
import com.obraren.content.scene.integral.jxw.JuXiangWanLabel;
import com.obraren.content.scene.integral.jxw.JuXiangWanListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The game wall as the content layer runs it: the module is given its sections, started with the app's keys, then
 * asked to open the wall. Its start checks a permission whose name is hidden (blank), so the SDK is never started
 * and opening the wall reports an error (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class JuXiangWanModuleTest {

    @Test
    public void gameWallStopsAtTheBlankPermissionAndReportsIt() {
        List<String> events = new ArrayList<>();
        JuXiangWanModule module = new JuXiangWanModule();
        module.setListener(new JuXiangWanListener() {
            @Override
            public void onSuccess() {
                events.add("success");
            }

            @Override
            public void onError(String msg) {
                events.add("error");
            }
        });
        module.setShowModule(JuXiangWanLabel.all);

        Application app = ApplicationProvider.getApplicationContext();
        ContentParams params = new ContentParams(new ContentKeyConfig("token"));
        assertFalse(module.nativeInit(app, params));
        module.init(app, params);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        module.startSdk(activity, new SceneConfig("place-1"));
        module.startSdk(activity, new SceneConfig(""));

        assertEquals(List.of("error", "error"), events);
    }
}
