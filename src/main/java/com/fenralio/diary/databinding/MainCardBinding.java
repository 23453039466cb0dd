/*
 * Binds the main card layout: a CardView root with four TextViews for date, smile, text and title,
 * plus a LinearLayout for tags. Callers either inflate the layout or pass an existing root to
 * bind, and both paths resolve every child once up front so later code reads the public fields
 * without lookups. A missing child aborts binding with an exception that names the resource.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;

public final class MainCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cardMainDate;

  @NonNull
  public final TextView cardMainSmile;

  @NonNull
  public final TextView cardMainText;

  @NonNull
  public final TextView cardMainTitle;

  @NonNull
  public final LinearLayout layoutTags;

  private MainCardBinding(@NonNull CardView rootView, @NonNull TextView cardMainDate,
      @NonNull TextView cardMainSmile, @NonNull TextView cardMainText,
      @NonNull TextView cardMainTitle, @NonNull LinearLayout layoutTags) {
    this.rootView = rootView;
    this.cardMainDate = cardMainDate;
    this.cardMainSmile = cardMainSmile;
    this.cardMainText = cardMainText;
    this.cardMainTitle = cardMainTitle;
    this.layoutTags = layoutTags;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root itself; attaching, if requested,
    // happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.main_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCardBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in a fixed order and id always holds the one just tried, so breaking
    // out leaves the failing id for the message. For example, if cardMainText is absent, the date
    // and smile lookups succeed, id becomes R.id.cardMainText, the title and tags are never
    // searched, and the exception names that id.
    missingId: {
      id = R.id.cardMainDate;
      TextView cardMainDate = ViewBindings.findChildViewById(rootView, id);
      if (cardMainDate == null) {
        break missingId;
      }

      id = R.id.cardMainSmile;
      TextView cardMainSmile = ViewBindings.findChildViewById(rootView, id);
      if (cardMainSmile == null) {
        break missingId;
      }

      id = R.id.cardMainText;
      TextView cardMainText = ViewBindings.findChildViewById(rootView, id);
      if (cardMainText == null) {
        break missingId;
      }

      id = R.id.cardMainTitle;
      TextView cardMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardMainTitle == null) {
        break missingId;
      }

      id = R.id.layoutTags;
      LinearLayout layoutTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutTags == null) {
        break missingId;
      }

      return new MainCardBinding((CardView) rootView, cardMainDate, cardMainSmile, cardMainText,
          cardMainTitle, layoutTags);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
