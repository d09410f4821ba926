/*
 * Fluent setter interface for shadow settings: each setter returns a ShadowBuilder so calls chain,
 * and commit ends the chain without returning one.
 */
package unnamed;

import androidx.annotation.ColorRes;

public interface ShadowBuilder {

    ShadowBuilder setRadius(float value);

    ShadowBuilder setDx(float value);

    ShadowBuilder setDy(float value);

    ShadowBuilder setCenterColorWithAlpha(int color, float alpha);

    ShadowBuilder setStartColorWithAlpha(int color, float alpha);

    ShadowBuilder setEndColorWithAlpha(int color, float alpha);

    ShadowBuilder setSpread(float value);

    ShadowBuilder setAlpha(float value);

    ShadowBuilder setShadowColor(int color);

    /**
     * Takes a color resource id, whereas setShadowColor takes a color value.
     */
    ShadowBuilder setShadowColorResource(@ColorRes int colorRes);

    ShadowBuilder setColorWithAlpha(int color, float alpha);

    void commit();
}
