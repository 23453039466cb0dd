/*
 * Binds the edit_name layout, whose root is a ScrollView that is exposed twice: privately as the
 * root and publicly as addWordDialogLayout. bind casts the root first, then finds three
 * TextInputEditText fields and three TextInputLayout wrappers by id in declaration order. If any
 * id is absent it throws a NullPointerException naming the first missing one; otherwise it returns
 * a binding with every field non-null.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class EditNameBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The same object as rootView, not a child; bind passes the cast root for both fields.
   */
  @NonNull
  public final ScrollView addWordDialogLayout;

  @NonNull
  public final TextInputEditText editAddWord;

  @NonNull
  public final TextInputEditText editAddWord2;

  @NonNull
  public final TextInputEditText editEmail;

  @NonNull
  public final TextInputLayout editEmailLayout;

  /**
   * Material TextInputLayout wrapper found under R.id.tt.
   */
  @NonNull
  public final TextInputLayout tt;

  @NonNull
  public final TextInputLayout tt2;

  /**
   * Private; bind passes one root reference for both ScrollView parameters.
   */
  private EditNameBinding(@NonNull ScrollView rootView, @NonNull ScrollView addWordDialogLayout,
      @NonNull TextInputEditText editAddWord, @NonNull TextInputEditText editAddWord2,
      @NonNull TextInputEditText editEmail, @NonNull TextInputLayout editEmailLayout,
      @NonNull TextInputLayout tt, @NonNull TextInputLayout tt2) {
    this.rootView = rootView;
    this.addWordDialogLayout = addWordDialogLayout;
    this.editAddWord = editAddWord;
    this.editAddWord2 = editAddWord2;
    this.editEmail = editEmail;
    this.editEmailLayout = editEmailLayout;
    this.tt = tt;
    this.tt2 = tt2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root; with true, LayoutInflater returns parent and
    // the cast in bind would apply to parent.
    View root = inflater.inflate(R.layout.edit_name, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast happens before any lookup, so a root that is not a ScrollView throws
   * ClassCastException at once and no missing-view message is produced for it.
   */
  @NonNull
  public static EditNameBinding bind(@NonNull View rootView) {
    // The root view itself is the dialog layout.
    ScrollView addWordDialogLayout = (ScrollView) rootView;
    // Holds the id of the current lookup, so after a break it names the view that failed; with
    // editEmail absent, for example, the message names editEmail.
    int id;
    missingId: {
      id = R.id.editAddWord;
      TextInputEditText editAddWord = ViewBindings.findChildViewById(rootView, id);
      if (editAddWord == null) {
        break missingId;
      }

      id = R.id.editAddWord2;
      TextInputEditText editAddWord2 = ViewBindings.findChildViewById(rootView, id);
      if (editAddWord2 == null) {
        break missingId;
      }

      id = R.id.editEmail;
      TextInputEditText editEmail = ViewBindings.findChildViewById(rootView, id);
      if (editEmail == null) {
        break missingId;
      }

      id = R.id.editEmailLayout;
      TextInputLayout editEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (editEmailLayout == null) {
        break missingId;
      }

      id = R.id.tt;
      TextInputLayout tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tt2;
      TextInputLayout tt2 = ViewBindings.findChildViewById(rootView, id);
      if (tt2 == null) {
        break missingId;
      }

      // Both ScrollView parameters receive the same reference, so getRoot and addWordDialogLayout
      // return one object.
      return new EditNameBinding(addWordDialogLayout, addWordDialogLayout, editAddWord,
          editAddWord2, editEmail, editEmailLayout, tt, tt2);
    }
    // Converts the failing int id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
