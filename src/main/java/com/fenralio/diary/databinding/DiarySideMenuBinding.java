/*
 * Binds the diary_side_menu layout, rooted in a RelativeLayout, to seven typed fields. inflate
 * builds the tree and passes it to bind; bind finds each view by id in declaration order and
 * either constructs the binding with all of them or throws naming the first one absent.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;

public final class DiarySideMenuBinding implements ViewBinding {
  /**
   * Private root, returned through getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a plain View, so whatever sits under R.id.imageView is reachable here only through
   * base View methods.
   */
  @NonNull
  public final View imageView;

  @NonNull
  public final ImageView logoMenu;

  @NonNull
  public final LinearLayout sideMenu1;

  @NonNull
  public final LinearLayout sideMenu2;

  @NonNull
  public final LinearLayout sideMenu5;

  @NonNull
  public final LinearLayout sideMenu6;

  @NonNull
  public final LinearLayout sideMenuClose;

  /**
   * Private, so bind is the only path to an instance and each argument has already been checked
   * for null.
   */
  private DiarySideMenuBinding(@NonNull RelativeLayout rootView, @NonNull View imageView,
      @NonNull ImageView logoMenu, @NonNull LinearLayout sideMenu1,
      @NonNull LinearLayout sideMenu2, @NonNull LinearLayout sideMenu5,
      @NonNull LinearLayout sideMenu6, @NonNull LinearLayout sideMenuClose) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.logoMenu = logoMenu;
    this.sideMenu1 = sideMenu1;
    this.sideMenu2 = sideMenu2;
    this.sideMenu5 = sideMenu5;
    this.sideMenu6 = sideMenu6;
    this.sideMenuClose = sideMenuClose;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiarySideMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiarySideMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root, since with true LayoutInflater
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.diary_side_menu, parent, false);
    // parent must be non-null when attachToParent is true, or this line throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiarySideMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id, so breaking out leaves the failing id there; with
    // sideMenu5 absent, for example, the message names sideMenu5 and sideMenu6 is never looked up.
    missingId: {
      id = R.id.imageView;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo_menu;
      ImageView logoMenu = ViewBindings.findChildViewById(rootView, id);
      if (logoMenu == null) {
        break missingId;
      }

      id = R.id.sideMenu1;
      LinearLayout sideMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu1 == null) {
        break missingId;
      }

      id = R.id.sideMenu2;
      LinearLayout sideMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu2 == null) {
        break missingId;
      }

      id = R.id.sideMenu5;
      LinearLayout sideMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu5 == null) {
        break missingId;
      }

      id = R.id.sideMenu6;
      LinearLayout sideMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu6 == null) {
        break missingId;
      }

      id = R.id.sideMenuClose;
      LinearLayout sideMenuClose = ViewBindings.findChildViewById(rootView, id);
      if (sideMenuClose == null) {
        break missingId;
      }

      // Reached only when all seven views exist; a root that is not a RelativeLayout fails here
      // with ClassCastException.
      return new DiarySideMenuBinding((RelativeLayout) rootView, imageView, logoMenu, sideMenu1,
          sideMenu2, sideMenu5, sideMenu6, sideMenuClose);
    }
    // Converts the numeric id to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
