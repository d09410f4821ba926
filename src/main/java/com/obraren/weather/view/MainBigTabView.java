/*
 * Renders one main bottom tab from a MainTabBean: an icon, which is either a Lottie animation or
 * an image, and a title. setTab stores the bean, rebuilds the child views when the bean asks for a
 * big icon, records the selected flag, and then updateIcon picks the icon view and text color for
 * that state. Colors are read from resources at construction and on each rebuild; setColors
 * replaces them until the next rebuild. The two icon maps come from outside through setIconCaches
 * and are dropped on detach.
 */
package com.obraren.weather.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obraren.weather.R;
import com.obraren.tools.bean.MainTabBean;

import java.util.HashMap;

import pl.droidsonroids.gif.GifImageView;

import unnamed.MediaLoader;
import unnamed.StringDecoder;

public class MainBigTabView extends RelativeLayout {

    /**
     * Saved by init so that reinflate can inflate the layout again.
     */
    private Context context;

    private GifImageView iconView;
    private LottieAnimationView lottieView;
    private TextView nameView;

    private boolean selected = false;
    private boolean isSelectWeatherFragment;

    private int normalColor;
    private int selectedColor;

    private MainTabBean tabBean;

    /**
     * Maps supplied by the caller. This view only holds the references and clears them in
     * onDetachedFromWindow.
     */
    private HashMap<Integer, Drawable> selectedIcons;
    private HashMap<Integer, Drawable> unselectedIcons;

    public MainBigTabView(Context context) {
        super(context);
        init(context);
    }

    public MainBigTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainBigTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Chooses the Glide path by the lower-cased URL's suffix: a match loads a GifDrawable with
     * DATA disk caching, anything else loads a plain Drawable. A null URL becomes an empty string
     * first, so toLowerCase can run. In both paths the drawable is put into the map under key
     * before the image view is touched, so the map fills even when imageView is null.
     */
    private void loadIcon(Context context, GifImageView imageView, String url, HashMap cache, int key) {
        if (url == null) {
            url = "";
        }
        if (url.toLowerCase().endsWith(StringDecoder.decode(""))) {
            Glide.with(context)
                    .asGif()
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(new SimpleTarget<GifDrawable>() {
                        @Override
                        public void onResourceReady(@NonNull GifDrawable resource, @Nullable Transition<? super GifDrawable> transition) {
                            cache.put(key, resource);
                            if (imageView != null) {
                                imageView.setImageDrawable(resource);
                                // A GIF placed by setImageDrawable is started explicitly here.
                                startGif(resource);
                            }
                        }
                    });
        } else {
            Glide.with(context).load(url).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable drawable,
                                            @Nullable Transition<? super Drawable> transition) {
                    cache.put(key, drawable);
                    if (imageView != null) {
                        imageView.setImageDrawable(drawable);
                    }
                }
            });
        }
    }

    private void updateIcon() {
        Context context = getContext();

        // Selected reads getIconSelected and unselected reads getIconUnSelect. A URL ending in the
        // decoded suffix shows the Lottie view and hides the image view; any other URL does the
        // reverse, so exactly one is visible afterwards. This needs a bean from an earlier setTab
        // and a non-null URL for the current state.
        if (selected) {
            if (tabBean.getIconSelected().endsWith(StringDecoder.decode(""))) {
                lottieView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                MediaLoader.playAnimationFromUrl(lottieView, tabBean.getIconSelected());
            } else {
                iconView.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
                MediaLoader.loadImage(context, iconView, tabBean.getIconSelected());
            }
        } else {
            if (tabBean.getIconUnSelect().endsWith(StringDecoder.decode(""))) {
                lottieView.setVisibility(View.VISIBLE);
                iconView.setVisibility(View.GONE);
                MediaLoader.playAnimationFromUrl(lottieView, tabBean.getIconUnSelect());
            } else {
                iconView.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
                MediaLoader.loadImage(context, iconView, tabBean.getIconUnSelect());
            }
        }

        nameView.setText(tabBean.getTitle());

        // This uses whatever the color fields hold now; a rebuild inside setTab has just reset
        // them to the resource colors.
        if (selected) {
            nameView.setTextColor(selectedColor);
        } else {
            nameView.setTextColor(normalColor);
        }
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.main_tab_big_view, this, true);
        iconView = findViewById(R.id.tab_icon);
        lottieView = findViewById(R.id.lottie_view);
        lottieView.setVisibility(View.GONE);
        nameView = findViewById(R.id.tab_name);

        normalColor = getResources().getColor(R.color.color_tab_normal);
        selectedColor = getResources().getColor(R.color.color_big_tab_selected);
    }

    private void startGif(Drawable drawable) {
        if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).start();
        }
    }

    /**
     * Removes all children and inflates the same layout again, so the three view fields are
     * fetched anew. Like init, it hides the Lottie view and reloads both colors from resources,
     * replacing any values given to setColors.
     */
    private void reinflate() {
        if (context == null) return;

        removeAllViews();
        LayoutInflater.from(context).inflate(R.layout.main_tab_big_view, this, true);
        iconView = findViewById(R.id.tab_icon);
        lottieView = findViewById(R.id.lottie_view);
        lottieView.setVisibility(View.GONE);
        nameView = findViewById(R.id.tab_name);

        normalColor = getResources().getColor(R.color.color_tab_normal);
        selectedColor = getResources().getColor(R.color.color_big_tab_selected);
    }

    public MainTabBean getTabBean() {
        return tabBean;
    }

    public void setIconCaches(HashMap selectedIcons, HashMap unselectedIcons) {
        this.selectedIcons = selectedIcons;
        this.unselectedIcons = unselectedIcons;
    }

    /**
     * A null tab keeps the previous bean but still applies the new flag. For example, setTab(null,
     * true) on a tab set earlier redraws it as selected without a rebuild.
     */
    public void setTab(MainTabBean tab, boolean selected) {
        if (tab != null) {
            tabBean = tab;
            if (tabBean.isBigIcon()) {
                reinflate();
            }
        }
        this.selected = selected;
        updateIcon();
    }

    /**
     * Applied at the next updateIcon only if that setTab call does not rebuild the views.
     */
    public void setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        selectedIcons = null;
        unselectedIcons = null;
    }

    public void setIsSelectWeatherFragment(boolean isSelectWeatherFragment) {
        this.isSelectWeatherFragment = isSelectWeatherFragment;
    }
}
