package com.obraren.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraren.weather.databinding.BusinessCommonActionbarLayoutBinding;

/**
 * Title bar: root of business_common_actionbar_layout, whose children (back button, title,
 * menu text, icon container, under line) it finds through that layout's binding.
 */
public class CommonActionBar extends RelativeLayout {

    private BusinessCommonActionbarLayoutBinding binding;

    public CommonActionBar(Context context) {
        super(context);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommonActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = BusinessCommonActionbarLayoutBinding.bind(this);
    }

    /** Default look: back button and title shown, no menu text, under line shown. */
    private void defaultStyle() {
        binding.backButton.setVisibility(View.VISIBLE);
        binding.title.setVisibility(View.VISIBLE);
        binding.menuText.setVisibility(View.GONE);
        binding.titleBarUnderLine.setVisibility(View.VISIBLE);
    }

    public void initDefaultStyle() {
        defaultStyle();
    }

    public void applyDefaultStyle() {
        defaultStyle();
    }

    public void initStyle() {
        defaultStyle();
    }

    public void setupDefaults() {
        defaultStyle();
    }

    /** Back to the default look with no title and no icons. */
    public void reset() {
        binding.title.setText(null);
        binding.actionBarMenuContainer.removeAllViews();
        defaultStyle();
    }

    public void setTitle(String title) {
        binding.title.setText(title);
    }

    public void setTitleColor(String color) {
        binding.title.setTextColor(Color.parseColor(color));
    }

    public void setActionBarBackgroundColor(String color) {
        setBackgroundColor(Color.parseColor(color));
    }

    public void setActionBarBackgroundResource(int resId) {
        setBackgroundResource(resId);
    }

    public void setTranslucent() {
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void setUnderLineVisibility(int visibility) {
        binding.titleBarUnderLine.setVisibility(visibility);
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        binding.backButton.setOnClickListener(listener);
    }

    public ImageView getBackButton() {
        return binding.backButton;
    }

    public TextView getMenu() {
        return binding.menuText;
    }

    /** Adds an icon button to the right-hand icons. */
    public void addIconButton(Drawable icon, View.OnClickListener listener) {
        ImageView button = new ImageView(getContext());
        button.setImageDrawable(icon);
        button.setOnClickListener(listener);
        binding.actionBarMenuContainer.addView(button,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        binding.actionBarMenuContainer.setVisibility(View.VISIBLE);
    }

    /** Makes this icon the only right-hand icon. */
    public void setRightIconButton(Drawable icon, View.OnClickListener listener) {
        binding.actionBarMenuContainer.removeAllViews();
        addIconButton(icon, listener);
    }

    public void setRightIcon(Drawable icon, View.OnClickListener listener) {
        setRightIconButton(icon, listener);
    }
}
