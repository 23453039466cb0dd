/*
 * Builds the PIN screen's view tree and exposes each required child as a final field, so callers
 * reach the views without searching for them. inflate creates the tree from the activity_biometric
 * layout and hands its root to bind. bind resolves every child by id in a fixed order and only
 * constructs the binding once all of them are found. The first id that fails to resolve aborts
 * with a NullPointerException carrying that id's resource name, so a layout that drops or renames
 * one of these views fails at bind time rather than on first use.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;

/**
 * Binding for the PIN screen: four dot ImageViews, digit Buttons 0-9, delete and fingerprint
 * ImageButtons and the hint TextView, all required children of a LinearLayout root.
 */
public final class ActivityBiometricBinding implements ViewBinding {
  /**
   * getRoot returns this typed as a LinearLayout rather than a plain View, so callers can use
   * layout methods without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every child field is non-null once the object exists, because bind throws before calling the
   * constructor when any lookup returns null.
   */
  @NonNull
  public final Button button0;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final ImageButton buttonDel;

  @NonNull
  public final ImageButton buttonFinger;

  @NonNull
  public final ImageView ivDot1;

  @NonNull
  public final ImageView ivDot2;

  @NonNull
  public final ImageView ivDot3;

  @NonNull
  public final ImageView ivDot4;

  @NonNull
  public final TextView tvHint;

  /**
   * Private, so instances come only from bind, which has checked every argument for null.
   */
  private ActivityBiometricBinding(@NonNull LinearLayout rootView, @NonNull Button button0,
      @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
      @NonNull Button button4, @NonNull Button button5, @NonNull Button button6,
      @NonNull Button button7, @NonNull Button button8, @NonNull Button button9,
      @NonNull ImageButton buttonDel, @NonNull ImageButton buttonFinger, @NonNull ImageView ivDot1,
      @NonNull ImageView ivDot2, @NonNull ImageView ivDot3, @NonNull ImageView ivDot4,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDel = buttonDel;
    this.buttonFinger = buttonFinger;
    this.ivDot1 = ivDot1;
    this.ivDot2 = ivDot2;
    this.ivDot3 = ivDot3;
    this.ivDot4 = ivDot4;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into LayoutParams, and the
    // result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBiometricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build LayoutParams for that parent and
    // still return the layout root, which bind needs. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_biometric, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBiometricBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so at the break it names exactly the view that was not found.
    missingId: {
      // Lookups run in the constructor's argument order, so when several views are missing only
      // the first in this order is reported.
      id = R.id.button0;
      Button button0 = ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonDel;
      // findChildViewById is generic and its result takes the type of the variable, so a view with
      // this id but another class fails here with ClassCastException.
      ImageButton buttonDel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDel == null) {
        break missingId;
      }

      id = R.id.buttonFinger;
      ImageButton buttonFinger = ViewBindings.findChildViewById(rootView, id);
      if (buttonFinger == null) {
        break missingId;
      }

      id = R.id.ivDot1;
      ImageView ivDot1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot1 == null) {
        break missingId;
      }

      id = R.id.ivDot2;
      ImageView ivDot2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = R.id.ivDot3;
      ImageView ivDot3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot3 == null) {
        break missingId;
      }

      id = R.id.ivDot4;
      ImageView ivDot4 = ViewBindings.findChildViewById(rootView, id);
      if (ivDot4 == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root cast requires the layout's root element to be a LinearLayout.
      return new ActivityBiometricBinding((LinearLayout) rootView, button0, button1, button2,
          button3, button4, button5, button6, button7, button8, button9, buttonDel, buttonFinger,
          ivDot1, ivDot2, ivDot3, ivDot4, tvHint);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. An id
    // that has no resource name would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
