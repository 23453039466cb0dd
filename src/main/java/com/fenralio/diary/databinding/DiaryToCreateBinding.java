/*
 * Exposes fifteen views of the diary_to_create layout as final, non-null fields of one object
 * whose root is a LinearLayout. inflate builds the tree from the layout and delegates to bind,
 * which resolves each id under the root in declaration order. If any view is absent, bind throws a
 * NullPointerException naming that id instead of returning a partial binding, so code holding an
 * instance can use every field without null checks. The fields include a plain EditText, an editor
 * view from the richeditor library and several LinearLayouts, TextViews and one ImageView.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;

import jp.wasabeef.richeditor.RichEditor;

public final class DiaryToCreateBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the inflated tree, handed out by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionInsertList;

  @NonNull
  public final LinearLayout alignButton;

  @NonNull
  public final LinearLayout close;

  @NonNull
  public final LinearLayout createColors;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView createSmile;

  @NonNull
  public final TextView createTags;

  @NonNull
  public final RelativeLayout createToolbar;

  /**
   * Plain text field, separate from the rich editor below.
   */
  @NonNull
  public final EditText editTextHead;

  @NonNull
  public final LinearLayout formatFont;

  /**
   * Editor view from the richeditor library; bind fails if the view under R.id.mEditor is of
   * another class.
   */
  @NonNull
  public final RichEditor mEditor;

  @NonNull
  public final LinearLayout menuView;

  @NonNull
  public final LinearLayout openDrawEditor;

  @NonNull
  public final LinearLayout openImagePicker;

  /**
   * An ImageView, unlike the LinearLayouts around it, so image methods can be called on it
   * directly.
   */
  @NonNull
  public final ImageView selectColor;

  /**
   * Private, so instances exist only through bind, after all fifteen views were found.
   */
  private DiaryToCreateBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionInsertList, @NonNull LinearLayout alignButton,
      @NonNull LinearLayout close, @NonNull LinearLayout createColors,
      @NonNull TextView createDate, @NonNull TextView createSmile, @NonNull TextView createTags,
      @NonNull RelativeLayout createToolbar, @NonNull EditText editTextHead,
      @NonNull LinearLayout formatFont, @NonNull RichEditor mEditor, @NonNull LinearLayout menuView,
      @NonNull LinearLayout openDrawEditor, @NonNull LinearLayout openImagePicker,
      @NonNull ImageView selectColor) {
    this.rootView = rootView;
    this.actionInsertList = actionInsertList;
    this.alignButton = alignButton;
    this.close = close;
    this.createColors = createColors;
    this.createDate = createDate;
    this.createSmile = createSmile;
    this.createTags = createTags;
    this.createToolbar = createToolbar;
    this.editTextHead = editTextHead;
    this.formatFont = formatFont;
    this.mEditor = mEditor;
    this.menuView = menuView;
    this.openDrawEditor = openDrawEditor;
    this.openImagePicker = openImagePicker;
    this.selectColor = selectColor;
  }

  /**
   * Returns the root typed as LinearLayout, so callers need no cast to use layout-specific
   * methods.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so no layout params from a container are applied while inflating.
   */
  @NonNull
  public static DiaryToCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryToCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; with true, LayoutInflater returns parent and
    // bind would look for the ids in the wrong tree.
    View root = inflater.inflate(R.layout.diary_to_create, parent, false);
    // A true attachToParent with a null parent throws here, so callers must pass a parent whenever
    // they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryToCreateBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any missing view breaks out to the throw below, skipping every later lookup,
    // while id still holds the id that failed.
    missingId: {
      id = R.id.actionInsertList;
      LinearLayout actionInsertList = ViewBindings.findChildViewById(rootView, id);
      if (actionInsertList == null) {
        break missingId;
      }

      id = R.id.alignButton;
      LinearLayout alignButton = ViewBindings.findChildViewById(rootView, id);
      if (alignButton == null) {
        break missingId;
      }

      id = R.id.close;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.createColors;
      LinearLayout createColors = ViewBindings.findChildViewById(rootView, id);
      if (createColors == null) {
        break missingId;
      }

      id = R.id.createDate;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.createSmile;
      TextView createSmile = ViewBindings.findChildViewById(rootView, id);
      if (createSmile == null) {
        break missingId;
      }

      id = R.id.createTags;
      TextView createTags = ViewBindings.findChildViewById(rootView, id);
      if (createTags == null) {
        break missingId;
      }

      id = R.id.createToolbar;
      RelativeLayout createToolbar = ViewBindings.findChildViewById(rootView, id);
      if (createToolbar == null) {
        break missingId;
      }

      id = R.id.editTextHead;
      EditText editTextHead = ViewBindings.findChildViewById(rootView, id);
      if (editTextHead == null) {
        break missingId;
      }

      id = R.id.formatFont;
      LinearLayout formatFont = ViewBindings.findChildViewById(rootView, id);
      if (formatFont == null) {
        break missingId;
      }

      id = R.id.mEditor;
      // The generic lookup is cast to RichEditor on assignment, so a view of another class under
      // this id throws ClassCastException rather than the missing-view message.
      RichEditor mEditor = ViewBindings.findChildViewById(rootView, id);
      if (mEditor == null) {
        break missingId;
      }

      id = R.id.menu_view;
      // The layout id is menu_view; only the Java field name differs.
      LinearLayout menuView = ViewBindings.findChildViewById(rootView, id);
      if (menuView == null) {
        break missingId;
      }

      id = R.id.openDrawEditor;
      LinearLayout openDrawEditor = ViewBindings.findChildViewById(rootView, id);
      if (openDrawEditor == null) {
        break missingId;
      }

      id = R.id.openImagePicker;
      LinearLayout openImagePicker = ViewBindings.findChildViewById(rootView, id);
      if (openImagePicker == null) {
        break missingId;
      }

      id = R.id.selectColor;
      ImageView selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the root is cast to LinearLayout only
      // here, so a wrong root type surfaces after the id checks.
      return new DiaryToCreateBinding((LinearLayout) rootView, actionInsertList, alignButton, close,
          createColors, createDate, createSmile, createTags, createToolbar, editTextHead, formatFont,
          mEditor, menuView, openDrawEditor, openImagePicker, selectColor);
    }
    // Resolves the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
