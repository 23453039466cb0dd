/*
 * Binds the nine views of the diary_user_data layout, rooted in a ScrollView, into final, non-null
 * fields. inflate builds the tree and passes its root to bind; bind resolves the ids in
 * declaration order and throws a NullPointerException naming the first one it cannot find, so an
 * instance is never partly filled.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;

public final class DiaryUserDataBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final LinearLayout edit;

  @NonNull
  public final TextView email;

  /**
   * A RelativeLayout container, not an image view, despite sharing the layout with the View below.
   */
  @NonNull
  public final RelativeLayout icon;

  /**
   * Plain View, so only base View methods are available here.
   */
  @NonNull
  public final View imageView;

  /**
   * R.id constants are app-wide, so this is the same id DiaryProfileBinding uses; lookups are
   * scoped to each binding's own root, which keeps the two separate as long as each gets its own
   * tree.
   */
  @NonNull
  public final TextView mainCountSaves;

  @NonNull
  public final RelativeLayout openPro;

  @NonNull
  public final View path506;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after all nine lookups returned non-null views.
   */
  private DiaryUserDataBinding(@NonNull ScrollView rootView, @NonNull LinearLayout close,
      @NonNull LinearLayout edit, @NonNull TextView email, @NonNull RelativeLayout icon,
      @NonNull View imageView, @NonNull TextView mainCountSaves, @NonNull RelativeLayout openPro,
      @NonNull View path506, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.edit = edit;
    this.email = email;
    this.icon = icon;
    this.imageView = imageView;
    this.mainCountSaves = mainCountSaves;
    this.openPro = openPro;
    this.path506 = path506;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryUserDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryUserDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; with true, LayoutInflater returns
    // parent and bind would cast parent to ScrollView.
    View root = inflater.inflate(R.layout.diary_user_data, parent, false);
    // A null parent here throws, so attachToParent true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryUserDataBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed; if email is
    // absent, for example, the message names email and icon onward are never searched.
    missingId: {
      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.edit;
      LinearLayout edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.icon;
      RelativeLayout icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imageView;
      View imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mainCountSaves;
      TextView mainCountSaves = ViewBindings.findChildViewById(rootView, id);
      if (mainCountSaves == null) {
        break missingId;
      }

      id = R.id.openPro;
      RelativeLayout openPro = ViewBindings.findChildViewById(rootView, id);
      if (openPro == null) {
        break missingId;
      }

      id = R.id.path_506;
      View path506 = ViewBindings.findChildViewById(rootView, id);
      if (path506 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every view was found; a root that is not a ScrollView fails here with
      // ClassCastException.
      return new DiaryUserDataBinding((ScrollView) rootView, close, edit, email, icon, imageView,
          mainCountSaves, openPro, path506, title);
    }
    // Resolves the int id to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
