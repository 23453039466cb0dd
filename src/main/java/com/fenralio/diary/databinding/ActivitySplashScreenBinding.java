/*
 * Wraps the splash layout, whose root is a RelativeLayout, and exposes that same view twice: as
 * the root and as splashMain. inflate builds the tree and passes it to bind, which only casts the
 * root. With no child lookups, bind fails only on a null view or on a root of another type.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenralio.diary.R;

/**
 * The root RelativeLayout carries the id splashMain itself, so splashMain is the root and there
 * are no child lookups.
 */
public final class ActivitySplashScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout splashMain;

  private ActivitySplashScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout splashMain) {
    this.rootView = rootView;
    this.splashMain = splashMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, because casting null succeeds in Java and would otherwise put null
    // into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // splashMain is the root view itself, so both fields always refer to one object.
    RelativeLayout splashMain = (RelativeLayout) rootView;
    return new ActivitySplashScreenBinding((RelativeLayout) rootView, splashMain);
  }
}
