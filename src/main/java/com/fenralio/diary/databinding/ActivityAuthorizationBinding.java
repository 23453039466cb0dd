/*
 * Inflates the sign-in layout and holds its LinearLayout root and the sign-in button. Both inflate
 * overloads build the view tree and pass its root to bind. bind finds the button by id, or throws
 * a NullPointerException that names the missing id.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;

/**
 * Binding for the sign-in screen. The root must be a LinearLayout containing a Button with id
 * log_in_with_google.
 */
public final class ActivityAuthorizationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button logInWithGoogle;

  private ActivityAuthorizationBinding(@NonNull LinearLayout rootView,
      @NonNull Button logInWithGoogle) {
    this.rootView = rootView;
    this.logInWithGoogle = logInWithGoogle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthorizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout's own root, which bind needs,
    // and the view is added by hand. A true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_authorization, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthorizationBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block past the constructor to a single error
    // path, where id still holds the id that was not found.
    missingId: {
      id = R.id.log_in_with_google;
      Button logInWithGoogle = ViewBindings.findChildViewById(rootView, id);
      if (logInWithGoogle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityAuthorizationBinding((LinearLayout) rootView, logInWithGoogle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
