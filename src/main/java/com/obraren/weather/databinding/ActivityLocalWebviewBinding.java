/*
 * Binds the activity_local_webview layout: a RelativeLayout root holding a Lottie animation view,
 * a title bar and a web view. inflate builds the tree and hands it to bind, which finds the three
 * children in order and stops with an exception at the first id that is absent. The returned
 * holder keeps them as final fields for the caller to drive.
 */
package com.obraren.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obraren.sceneadsdk.adcore.ad.view.ObservableWebView;
import com.obraren.tool.ui.CommonTitleBar;
import com.obraren.weather.R;

import unnamed.StringDecoder;

public final class ActivityLocalWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Lottie animation view from lottie_fan; the cast in bind requires the layout to declare that
   * id on this class or a subclass.
   */
  @NonNull
  public final LottieAnimationView lottieFan;

  @NonNull
  public final CommonTitleBar titleBar;

  /**
   * Found under R.id.webview and cast to ObservableWebView, so a plain WebView under that id would
   * make bind throw ClassCastException.
   */
  @NonNull
  public final ObservableWebView webView;

  private ActivityLocalWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView lottieFan, @NonNull CommonTitleBar titleBar,
      @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.lottieFan = lottieFan;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the generated layout params here; attaching happens in the addView
    // below, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_local_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalWebviewBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so whichever child is missing first is the one reported; the
    // order is lottie_fan, title_bar, webview.
    missingId: {
      id = R.id.lottie_fan;
      LottieAnimationView lottieFan = (LottieAnimationView) rootView.findViewById(id);
      if (lottieFan == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CommonTitleBar titleBar = (CommonTitleBar) rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.webview;
      ObservableWebView webView = (ObservableWebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all three children were found.
      return new ActivityLocalWebviewBinding((RelativeLayout) rootView, lottieFan, titleBar,
          webView);
    }
    // Builds the error text from the missing id's package:type/entry name, appended to the decoded
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
