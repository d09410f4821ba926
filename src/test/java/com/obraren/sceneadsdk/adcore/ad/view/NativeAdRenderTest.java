/*
 * Builds a FeedAdRender inside a bare FrameLayout, hands it a WrappedNativeAd whose item reports
 * only a label, and checks that the label appears in the title view and that this view sits
 * directly inside the render's ad container.
 */
package com.obraren.sceneadsdk.adcore.ad.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.FeedAdRender;
import unnamed.LabeledImageItem;
import unnamed.WrappedNativeAd;

/** 原生广告渲染：我的页的 FeedAdRender 把一条原生广告的标题画进它的布局 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdRenderTest {

    @Test
    public void feedRenderShowsTheAdsTitleInItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(app);
        FeedAdRender render = new FeedAdRender(app, parent);
        // The item returns null for image and tag and binds nothing, so the label is the only data
        // the render can show.
        WrappedNativeAd ad = new WrappedNativeAd(new LabeledImageItem() {
            @Override
            public void bindView(View view) {
            }

            @Override
            public String getLabel() {
                return "Rain gear sale";
            }

            @Override
            public String getImage() {
                return null;
            }

            @Override
            public String getTag() {
                return null;
            }
        }, null);
        // setNativeDate is the render's entry point; the two assertions read back what it bound.
        render.setNativeDate(ad);
        assertEquals("Rain gear sale", render.getAdTitleTV().getText().toString());
        assertSame(render.getAdContainer(), render.getAdTitleTV().getParent());
    }
}
