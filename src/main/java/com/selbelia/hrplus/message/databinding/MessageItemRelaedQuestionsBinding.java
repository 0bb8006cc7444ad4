/*
 * Wraps the message_item_relaed_questions layout, a ConstraintLayout root with one text view,
 * tvTitle. Inflating passes the new root to bind, which looks up that single child and throws if
 * it is absent.
 */
package com.selbelia.hrplus.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selbelia.hrplus.message.R;

public final class MessageItemRelaedQuestionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  private MessageItemRelaedQuestionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemRelaedQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemRelaedQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_item_relaed_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemRelaedQuestionsBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block: the missing case throws at once, with
    // the id turned into its resource name.
    int id = R.id.tv_title;
    TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // tvTitle is checked before the cast, so a root that is not a ConstraintLayout still fails
    // here with ClassCastException even when tv_title exists.
    return new MessageItemRelaedQuestionsBinding((ConstraintLayout) rootView, tvTitle);
  }
}
