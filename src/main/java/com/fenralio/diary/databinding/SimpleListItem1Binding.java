/*
 * Wraps a layout whose root is itself a single TextView, so the binding holds no child fields and
 * getRoot returns that TextView directly. Inflation follows the same pattern of inflating detached
 * and optionally adding to the parent before binding.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenralio.diary.R;

public final class SimpleListItem1Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleListItem1Binding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_list_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItem1Binding bind(@NonNull View rootView) {
    // Only a null root is rejected here; a root that is not a TextView fails with
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SimpleListItem1Binding((TextView) rootView);
  }
}
