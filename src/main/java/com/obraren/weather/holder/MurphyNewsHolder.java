/*
 * Hosts a news list fragment inside a recycler item and tells whether a screen point falls within
 * its container. The constructor finds the views before it stores the fragment manager.
 * loadNewsFragment creates the fragment once and shows a loading view. On the next pre-draw pass
 * it puts the fragment into the container and hides the loader. Exceptions at either stage are
 * reported to analytics with their text instead of being thrown.
 */
package com.obraren.weather.holder;

import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.oppo.news.fragment.BaiduNewsListFragment;
import com.obraren.sceneadsdk.adcore.ad.view.CommonPageLoading;
import com.obraren.weather.R;

import java.util.HashMap;
import java.util.Map;

import unnamed.Analytics;
import unnamed.StringDecoder;

public class MurphyNewsHolder extends RecyclerView.ViewHolder {

    private static final String logTag = StringDecoder.decode("");

    private static void logDebug(String msg) {
        Log.d(logTag, String.valueOf(msg));
    }


    private FragmentManager fragmentManager;

    private BaiduNewsListFragment newsFragment;

    private FrameLayout newsContainer;
    private CommonPageLoading pageLoading;

    public MurphyNewsHolder(View itemView, FragmentManager fm) {
        super(itemView);
        bindViews();
        fragmentManager = fm;
    }

    /**
     * The container's position comes from getLocationOnScreen, so x and y must be raw screen
     * coordinates, and the edges count as inside. For example, a container at (0, 400) that is 800
     * px tall contains y = 1200 but not y = 1201.
     */
    public boolean isTouchInside(float x, float y) {
        int[] pos = new int[2];
        newsContainer.getLocationOnScreen(pos);
        int w = newsContainer.getMeasuredWidth();
        int h = newsContainer.getMeasuredHeight();
        boolean inside = x >= pos[0] && x <= pos[0] + w && y >= pos[1] && y <= pos[1] + h;
        return inside;
    }

    public void bindViews() {
        pageLoading = itemView.findViewById(R.id.page_loading);
        newsContainer = itemView.findViewById(R.id.murphy_news_fl);
    }


    private void clearListeners() {

    }

    public void loadNewsFragment() {
        try {
            // The fragment is created once and reused, so later calls act only while it is not
            // added.
            if (newsFragment == null) {
                newsFragment = BaiduNewsListFragment.newInstance(StringDecoder.decode(""), false);
            }
            if (!newsFragment.isAdded()) {
                if (fragmentManager == null) {
                    // Returning here, before the loader is shown, leaves the screen unchanged.
                    return;
                }

                pageLoading.setVisibility(View.VISIBLE);
                ViewTreeObserver vto = newsContainer.getViewTreeObserver();
                // The transaction waits for the pre-draw callback, so the container is in a
                // laid-out view tree before the fragment is placed into it.
                vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        try {
                            ViewTreeObserver vob = newsContainer.getViewTreeObserver();
                            // The listener is removed first so the transaction runs once, even
                            // though pre-draw fires every frame.
                            vob.removeOnPreDrawListener(this);
                            FragmentTransaction trans = fragmentManager.beginTransaction();
                            trans.replace(R.id.murphy_news_fl, newsFragment);
                            // This commit runs synchronously and tolerates saved state, so the
                            // loader hides only once the fragment is in place.
                            trans.commitNowAllowingStateLoss();
                            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                            pageLoading.setVisibility(View.GONE);
                        } catch (Exception ex) {
                            // If the transaction throws, the loader stays visible.
                            Map<String, Object> params = new HashMap<>();
                            params.put(StringDecoder.decode(""), ex.toString());
                            Analytics.trackEventWithProps(StringDecoder.decode(""), params);
                        }
                        // Returning false cancels this drawing pass, and the next frame draws with
                        // the fragment in place.
                        return false;
                    }
                });
            }
        } catch (Exception ex) {
            Map<String, Object> params = new HashMap<>();
            params.put(StringDecoder.decode(""), ex.toString());
            Analytics.trackEventWithProps(StringDecoder.decode(""), params);
        }
    }
}
