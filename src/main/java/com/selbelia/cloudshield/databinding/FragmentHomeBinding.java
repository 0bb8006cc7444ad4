/*
 * Gives typed access to the fragment_home layout. Its LinearLayout root holds a title bar, a
 * pull-to-refresh container with its header, a history RecyclerView, a scan button, several hint
 * texts, and a network-failure group with a reload text. inflate delegates to bind, which resolves
 * twelve children by id in a fixed order. The binding is built only when every child is found;
 * otherwise bind throws a NullPointerException naming the first id that is missing.
 */
package com.selbelia.cloudshield.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.selbelia.base.view.CommonTitleView;
import com.selbelia.base.view.RefreshHeadView;
import com.selbelia.cloudshield.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ConstraintLayout netFailLayout;

  @NonNull
  public final CommonTitleView titleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatImageView scanButton;

  @NonNull
  public final LinearLayout netFailContainer;

  /**
   * Holds the same object as rootLayout, set by casting rootView instead of by an id lookup.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Looked up from the root rather than from refreshLayout, so it only has to exist somewhere in
   * the tree under tvRefreshHeader's id.
   */
  @NonNull
  public final RefreshHeadView refreshHeader;

  @NonNull
  public final AppCompatTextView historyTitle;

  @NonNull
  public final AppCompatTextView netFailReloadText;

  @NonNull
  public final AppCompatTextView noDataText;

  @NonNull
  public final AppCompatTextView scanHintText;

  @NonNull
  public final AppCompatTextView topHintText;

  private FragmentHomeBinding(@NonNull LinearLayout rootLayout,
      @NonNull ConstraintLayout netFailLayout, @NonNull CommonTitleView titleView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatImageView scanButton,
      @NonNull LinearLayout netFailContainer, @NonNull LinearLayout contentLayout,
      @NonNull RecyclerView historyList, @NonNull RefreshHeadView refreshHeader,
      @NonNull AppCompatTextView historyTitle, @NonNull AppCompatTextView netFailReloadText,
      @NonNull AppCompatTextView noDataText, @NonNull AppCompatTextView scanHintText,
      @NonNull AppCompatTextView topHintText) {
    this.rootLayout = rootLayout;
    this.netFailLayout = netFailLayout;
    this.titleView = titleView;
    this.refreshLayout = refreshLayout;
    this.scanButton = scanButton;
    this.netFailContainer = netFailContainer;
    this.contentLayout = contentLayout;
    this.historyList = historyList;
    this.refreshHeader = refreshHeader;
    this.historyTitle = historyTitle;
    this.netFailReloadText = netFailReloadText;
    this.noDataText = noDataText;
    this.scanHintText = scanHintText;
    this.topHintText = topHintText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes produce no layout params until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching is done just below, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the error names the missing one.
    int id;
    // Any null lookup breaks out of this block to the throw after it, so the return inside is
    // reached only with all twelve views present.
    missingId: {
      id = R.id.clHomeNetFail;
      ConstraintLayout netFailLayout = rootView.findViewById(id);
      if (netFailLayout == null) {
        break missingId;
      }

      id = R.id.ctHomeTitle;
      CommonTitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.historyRefreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.ivHomeScanBtn;
      AppCompatImageView scanButton = rootView.findViewById(id);
      if (scanButton == null) {
        break missingId;
      }

      id = R.id.llHomeNetFail;
      LinearLayout netFailContainer = rootView.findViewById(id);
      if (netFailContainer == null) {
        break missingId;
      }

      // This cast sets no id. By this point five lookups have passed, and a root of another type
      // throws ClassCastException here instead of the missing-view error.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.rcHomeHistory;
      RecyclerView historyList = rootView.findViewById(id);
      if (historyList == null) {
        break missingId;
      }

      // Declared as the project's RefreshHeadView, so a view with this id of another class fails
      // the unchecked cast from findViewById with ClassCastException.
      id = R.id.refreshHeader;
      RefreshHeadView refreshHeader = rootView.findViewById(id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.tvHomeHistoryTitle;
      AppCompatTextView historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.tvHomeNetFailReload;
      AppCompatTextView netFailReloadText = rootView.findViewById(id);
      if (netFailReloadText == null) {
        break missingId;
      }

      id = R.id.tvHomeNoData;
      AppCompatTextView noDataText = rootView.findViewById(id);
      if (noDataText == null) {
        break missingId;
      }

      id = R.id.tvHomeScanHint;
      AppCompatTextView scanHintText = rootView.findViewById(id);
      if (scanHintText == null) {
        break missingId;
      }

      id = R.id.tvHomeTopHint;
      AppCompatTextView topHintText = rootView.findViewById(id);
      if (topHintText == null) {
        break missingId;
      }

      // The root is cast a second time for rootLayout; both root fields end up referring to
      // rootView.
      return new FragmentHomeBinding((LinearLayout) rootView, netFailLayout, titleView,
          refreshLayout, scanButton, netFailContainer, contentLayout, historyList, refreshHeader,
          historyTitle, netFailReloadText, noDataText, scanHintText, topHintText);
    }
    // For example, if only tvHomeNoData is missing, the nine lookups before it pass, id holds
    // R.id.tvHomeNoData, and the message names that entry. getResourceName throws
    // Resources.NotFoundException if the id has no name in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
