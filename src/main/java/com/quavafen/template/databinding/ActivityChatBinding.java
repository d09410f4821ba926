/*
 * Holds direct references to the five child views of the chat screen layout, so callers use fields
 * instead of repeated lookups. The two inflate methods build the view tree from
 * R.layout.activity_chat and hand it to bind. bind finds each child by id and calls the private
 * constructor only when every one is present. bind can also wrap a view tree inflated elsewhere,
 * as long as its root is a ConstraintLayout. The fields are final and set once, so a binding keeps
 * the views found at bind time.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.obraren.tools.view.FakeStatusBar;

import unnamed.StringDecoder;

public final class ActivityChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FakeStatusBar fakeStatusBar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LottieAnimationView chatBotEntrance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView bottomButton;

  private ActivityChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FakeStatusBar fakeStatusBar, @NonNull ImageView backButton,
      @NonNull LottieAnimationView chatBotEntrance, @NonNull RecyclerView recyclerView,
      @NonNull ImageView bottomButton) {
    this.rootView = rootView;
    this.fakeStatusBar = fakeStatusBar;
    this.backButton = backButton;
    this.chatBotEntrance = chatBotEntrance;
    this.recyclerView = recyclerView;
    this.bottomButton = bottomButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed but attachment is deferred (false), so the root gets layout parameters
    // from the parent while adding it stays under the caller's control; with attachToParent true
    // the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order and break out of this labeled block at the first null, skipping
    // the return; e.g. if iv_back is absent, id still holds R.id.iv_back and the later views are
    // never checked.
    missingId: {
      id = R.id.fake_status_bar;
      FakeStatusBar fakeStatusBar = rootView.findViewById(id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.lottie_chatBotEntrance;
      LottieAnimationView chatBotEntrance = rootView.findViewById(id);
      if (chatBotEntrance == null) {
        break missingId;
      }

      // This id comes from the com.lorvaria.notification R class rather than this module's, so it
      // must resolve to the same id the layout gives the list.
      id = com.lorvaria.notification.R.id.rv_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_bottom_btn;
      ImageView bottomButton = rootView.findViewById(id);
      if (bottomButton == null) {
        break missingId;
      }

      return new ActivityChatBinding((ConstraintLayout) rootView, fakeStatusBar, backButton,
          chatBotEntrance, recyclerView, bottomButton);
    }
    // Only reached by a break; getResourceName turns the recorded id into a readable
    // package:type/entry name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
