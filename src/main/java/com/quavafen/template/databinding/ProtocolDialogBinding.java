/*
 * Wraps the protocol_dialog layout, exposing its agree and disagree buttons, content text and
 * protocol link text as fields. Callers either inflate the layout through one of the two inflate
 * methods or pass an existing view to bind. Both paths end in bind, which checks all four children
 * before constructing. The LinearLayout returned by getRoot is the view to place on screen.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

import unnamed.StringDecoder;

public final class ProtocolDialogBinding implements ViewBinding {
  /**
   * Top of the inflated tree; it is reachable only through getRoot, while the child views are
   * public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView disagreeBtn;

  @NonNull
  public final TextView protocolLinkTv;

  private ProtocolDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeBtn,
      @NonNull TextView contentTv, @NonNull TextView disagreeBtn,
      @NonNull TextView protocolLinkTv) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.contentTv = contentTv;
    this.disagreeBtn = disagreeBtn;
    this.protocolLinkTv = protocolLinkTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, for callers that add the view themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.protocol_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProtocolDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it names exactly the missing view;
    // for example, it holds R.id.disagree_btn when the first two lookups succeeded.
    missingId: {
      id = R.id.agree_btn;
      TextView agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.disagree_btn;
      TextView disagreeBtn = rootView.findViewById(id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.protocol_link_tv;
      TextView protocolLinkTv = rootView.findViewById(id);
      if (protocolLinkTv == null) {
        break missingId;
      }

      // Reaching here means all four lookups returned views; the cast requires the root to be a
      // LinearLayout.
      return new ProtocolDialogBinding((LinearLayout) rootView, agreeBtn, contentTv, disagreeBtn,
          protocolLinkTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the missing view's resource name, which points at the layout entry
    // that lacks it.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
