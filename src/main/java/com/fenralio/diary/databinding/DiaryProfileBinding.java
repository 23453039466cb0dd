/*
 * Gives typed, non-null references to the views of the diary_profile layout, whose root is a
 * ScrollView. Callers get an instance either from inflate, which builds the layout and then hands
 * the root to bind, or by calling bind on a view tree they already hold. bind looks up fourteen
 * views by id in a fixed order and either returns one object holding all of them or throws, so a
 * returned instance never has a null view field. Every field is final and set once in the private
 * constructor, so an instance stays tied to the one tree it was built from.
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

import com.db.williamchart.view.LineChartView;
import com.fenralio.diary.R;

public final class DiaryProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same object bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView countStars;

  @NonNull
  public final RelativeLayout getMore;

  /**
   * Chart widget from the williamchart library, found under R.id.lineChart.
   */
  @NonNull
  public final LineChartView lineChart;

  @NonNull
  public final TextView mainCountSaves;

  /**
   * Typed as a plain View, so only base View methods are available on it without a further cast.
   */
  @NonNull
  public final View path506;

  @NonNull
  public final LinearLayout star1;

  @NonNull
  public final LinearLayout star2;

  @NonNull
  public final LinearLayout star3;

  @NonNull
  public final LinearLayout star4;

  @NonNull
  public final LinearLayout star5;

  @NonNull
  public final LinearLayout u1Gold;

  @NonNull
  public final LinearLayout u3Gold;

  @NonNull
  public final LinearLayout u4Gold;

  @NonNull
  public final LinearLayout u5Gold;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null.
   */
  private DiaryProfileBinding(@NonNull ScrollView rootView, @NonNull TextView countStars,
      @NonNull RelativeLayout getMore, @NonNull LineChartView lineChart,
      @NonNull TextView mainCountSaves, @NonNull View path506, @NonNull LinearLayout star1,
      @NonNull LinearLayout star2, @NonNull LinearLayout star3, @NonNull LinearLayout star4,
      @NonNull LinearLayout star5, @NonNull LinearLayout u1Gold, @NonNull LinearLayout u3Gold,
      @NonNull LinearLayout u4Gold, @NonNull LinearLayout u5Gold) {
    this.rootView = rootView;
    this.countStars = countStars;
    this.getMore = getMore;
    this.lineChart = lineChart;
    this.mainCountSaves = mainCountSaves;
    this.path506 = path506;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.u1Gold = u1Gold;
    this.u3Gold = u3Gold;
    this.u4Gold = u4Gold;
    this.u5Gold = u5Gold;
  }

  /**
   * Returns the root already narrowed to ScrollView, so callers can pass it to setContentView or
   * scroll it without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until someone adds
   * it to one.
   */
  @NonNull
  public static DiaryProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static DiaryProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; with true, LayoutInflater would
    // return parent instead and bind would search and cast the wrong view. Supplying parent still
    // lets the inflater build layout params that fit it.
    View root = inflater.inflate(R.layout.diary_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required view it cannot find; a root that is not
   * a ScrollView fails instead with ClassCastException when the binding is built.
   */
  @NonNull
  public static DiaryProfileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed. For example,
    // if star3 is absent, the message names star3 even though star1 and star2 were found, and
    // star4 onward are never looked up.
    missingId: {
      id = R.id.countStars;
      TextView countStars = ViewBindings.findChildViewById(rootView, id);
      if (countStars == null) {
        break missingId;
      }

      id = R.id.getMore;
      RelativeLayout getMore = ViewBindings.findChildViewById(rootView, id);
      if (getMore == null) {
        break missingId;
      }

      id = R.id.lineChart;
      // The generic lookup casts to the local's type, so a view under this id that is not a
      // LineChartView throws ClassCastException here rather than being reported as missing.
      LineChartView lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.mainCountSaves;
      TextView mainCountSaves = ViewBindings.findChildViewById(rootView, id);
      if (mainCountSaves == null) {
        break missingId;
      }

      id = R.id.path_506;
      View path506 = ViewBindings.findChildViewById(rootView, id);
      if (path506 == null) {
        break missingId;
      }

      id = R.id.star1;
      LinearLayout star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      LinearLayout star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      LinearLayout star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      LinearLayout star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      LinearLayout star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.u1Gold;
      LinearLayout u1Gold = ViewBindings.findChildViewById(rootView, id);
      if (u1Gold == null) {
        break missingId;
      }

      id = R.id.u3Gold;
      LinearLayout u3Gold = ViewBindings.findChildViewById(rootView, id);
      if (u3Gold == null) {
        break missingId;
      }

      id = R.id.u4Gold;
      LinearLayout u4Gold = ViewBindings.findChildViewById(rootView, id);
      if (u4Gold == null) {
        break missingId;
      }

      id = R.id.u5Gold;
      LinearLayout u5Gold = ViewBindings.findChildViewById(rootView, id);
      if (u5Gold == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast only at this point,
      // after the id checks.
      return new DiaryProfileBinding((ScrollView) rootView, countStars, getMore, lineChart,
          mainCountSaves, path506, star1, star2, star3, star4, star5, u1Gold, u3Gold, u4Gold,
          u5Gold);
    }
    // getResourceName turns the int id into its readable package:id/name form, so the message
    // names the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
