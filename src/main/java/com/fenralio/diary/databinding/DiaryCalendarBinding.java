/*
 * Maps the diary calendar layout onto 42 typed view fields plus its RelativeLayout root. inflate
 * builds R.layout.diary_calendar and passes the tree to bind. bind looks up each required child by
 * ID in one fixed order and calls the private constructor only when all 42 are found. If a lookup
 * returns null, bind stops at that ID and throws a NullPointerException naming it, so a
 * half-filled instance is never returned. Callers then read the public fields directly, and
 * getRoot returns the root for the caller to attach or show.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.balysv.materialripple.MaterialRippleLayout;
import com.fenralio.diary.R;

public final class DiaryCalendarBinding implements ViewBinding {
    /**
     * Held privately and exposed only through getRoot; it is the same object passed to bind, cast
     * to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Every public field is final and assigned once in the constructor. Since bind constructs only
     * after a non-null lookup for each one, none of them is null on a returned instance.
     */
    @NonNull
    public final ImageView activeCalendar;

    @NonNull
    public final TextView calendarMonth;

    @NonNull
    public final TextView date453;

    @NonNull
    public final TextView fifthDay;

    @NonNull
    public final TextView firstDay;

    @NonNull
    public final TextView fourthDay;

    /**
     * The seven numbered LinearLayout fields are bound from IDs linear_1 through linear_7. The
     * field names drop the underscore, so a search of the layout needs the underscored form.
     */
    @NonNull
    public final LinearLayout linear1;

    @NonNull
    public final LinearLayout linear2;

    @NonNull
    public final LinearLayout linear3;

    @NonNull
    public final LinearLayout linear4;

    @NonNull
    public final LinearLayout linear5;

    @NonNull
    public final LinearLayout linear6;

    @NonNull
    public final LinearLayout linear7;

    @NonNull
    public final TextView p1;

    @NonNull
    public final TextView p2;

    @NonNull
    public final TextView p3;

    @NonNull
    public final TextView p4;

    @NonNull
    public final TextView p5;

    @NonNull
    public final TextView p6;

    @NonNull
    public final TextView p7;

    @NonNull
    public final ImageView q1;

    @NonNull
    public final ImageView q2;

    @NonNull
    public final ImageView q3;

    @NonNull
    public final ImageView q4;

    @NonNull
    public final ImageView q5;

    @NonNull
    public final ImageView q6;

    @NonNull
    public final ImageView q7;

    /**
     * Bound from recycler_card; this binding only finds the RecyclerView and sets no adapter or
     * layout manager on it.
     */
    @NonNull
    public final RecyclerView recyclerCard;

    /**
     * The seven numbered RelativeLayout fields are bound from IDs relative_1 through relative_7,
     * in that order.
     */
    @NonNull
    public final RelativeLayout relative1;

    @NonNull
    public final RelativeLayout relative2;

    @NonNull
    public final RelativeLayout relative3;

    @NonNull
    public final RelativeLayout relative4;

    @NonNull
    public final RelativeLayout relative5;

    @NonNull
    public final RelativeLayout relative6;

    @NonNull
    public final RelativeLayout relative7;

    /**
     * This view's class comes from the com.balysv.materialripple library imported above rather
     * than from the Android framework or AndroidX. The layout must use that same class for the
     * typed lookup of ripple to succeed.
     */
    @NonNull
    public final MaterialRippleLayout ripple;

    /**
     * Bound from ID secd_day; the spelling must match the layout's ID exactly for the lookup to
     * find it.
     */
    @NonNull
    public final TextView secdDay;

    @NonNull
    public final TextView seventhDay;

    @NonNull
    public final TextView sixthDay;

    @NonNull
    public final TextView thirdDay;

    @NonNull
    public final TextView tomorrow;

    @NonNull
    public final TextView yesterday;

    /**
     * Private, so bind is the only way to get an instance. The parameter order matches bind's
     * lookup order, which is alphabetical by field name, and each argument goes to the field of
     * the same name.
     */
    private DiaryCalendarBinding(@NonNull RelativeLayout rootView,
                                 @NonNull ImageView activeCalendar, @NonNull TextView calendarMonth, @NonNull TextView date453,
                                 @NonNull TextView fifthDay, @NonNull TextView firstDay, @NonNull TextView fourthDay,
                                 @NonNull LinearLayout linear1, @NonNull LinearLayout linear2, @NonNull LinearLayout linear3,
                                 @NonNull LinearLayout linear4, @NonNull LinearLayout linear5, @NonNull LinearLayout linear6,
                                 @NonNull LinearLayout linear7, @NonNull TextView p1, @NonNull TextView p2,
                                 @NonNull TextView p3, @NonNull TextView p4, @NonNull TextView p5, @NonNull TextView p6,
                                 @NonNull TextView p7, @NonNull ImageView q1, @NonNull ImageView q2, @NonNull ImageView q3,
                                 @NonNull ImageView q4, @NonNull ImageView q5, @NonNull ImageView q6, @NonNull ImageView q7,
                                 @NonNull RecyclerView recyclerCard, @NonNull RelativeLayout relative1,
                                 @NonNull RelativeLayout relative2, @NonNull RelativeLayout relative3,
                                 @NonNull RelativeLayout relative4, @NonNull RelativeLayout relative5,
                                 @NonNull RelativeLayout relative6, @NonNull RelativeLayout relative7,
                                 @NonNull MaterialRippleLayout ripple, @NonNull TextView secdDay,
                                 @NonNull TextView seventhDay, @NonNull TextView sixthDay, @NonNull TextView thirdDay,
                                 @NonNull TextView tomorrow, @NonNull TextView yesterday) {
        this.rootView = rootView;
        this.activeCalendar = activeCalendar;
        this.calendarMonth = calendarMonth;
        this.date453 = date453;
        this.fifthDay = fifthDay;
        this.firstDay = firstDay;
        this.fourthDay = fourthDay;
        this.linear1 = linear1;
        this.linear2 = linear2;
        this.linear3 = linear3;
        this.linear4 = linear4;
        this.linear5 = linear5;
        this.linear6 = linear6;
        this.linear7 = linear7;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
        this.p4 = p4;
        this.p5 = p5;
        this.p6 = p6;
        this.p7 = p7;
        this.q1 = q1;
        this.q2 = q2;
        this.q3 = q3;
        this.q4 = q4;
        this.q5 = q5;
        this.q6 = q6;
        this.q7 = q7;
        this.recyclerCard = recyclerCard;
        this.relative1 = relative1;
        this.relative2 = relative2;
        this.relative3 = relative3;
        this.relative4 = relative4;
        this.relative5 = relative5;
        this.relative6 = relative6;
        this.relative7 = relative7;
        this.ripple = ripple;
        this.secdDay = secdDay;
        this.seventhDay = seventhDay;
        this.sixthDay = sixthDay;
        this.thirdDay = thirdDay;
        this.tomorrow = tomorrow;
        this.yesterday = yesterday;
    }

    /**
     * Returns RelativeLayout rather than plain View, narrowing the ViewBinding return type so
     * callers can use layout methods without a cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiaryCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from one and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryCalendarBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout parameters are built for it.
        // attachToParent is false in this call and the attach is done once below with addView, so
        // a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.diary_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind works on the root whether or not it was just attached; its lookups only search
        // beneath that root.
        return bind(root);
    }

    @NonNull
    public static DiaryCalendarBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        // The labeled block stands in for a chain of nested ifs: any null lookup breaks out to the
        // code after it, and finishing every lookup returns from inside. The throw below is
        // therefore reached only when a view is missing.
        missingId:
        {
            // Lookups run in alphabetical field order, so when several views are missing only the
            // first in this order is named. With both fifth_day and yesterday absent, the message
            // names fifth_day and the remaining lookups never run.
            id = R.id.active_calendar;
            // findChildViewById returns the view typed as the variable declares. A view found with
            // this ID but of another class throws ClassCastException at this assignment instead of
            // breaking out.
            ImageView activeCalendar = ViewBindings.findChildViewById(rootView, id);
            if (activeCalendar == null) {
                break missingId;
            }

            id = R.id.calendarMonth;
            TextView calendarMonth = ViewBindings.findChildViewById(rootView, id);
            if (calendarMonth == null) {
                break missingId;
            }

            id = R.id.date453;
            TextView date453 = ViewBindings.findChildViewById(rootView, id);
            if (date453 == null) {
                break missingId;
            }

            id = R.id.fifth_day;
            TextView fifthDay = ViewBindings.findChildViewById(rootView, id);
            if (fifthDay == null) {
                break missingId;
            }

            id = R.id.first_day;
            TextView firstDay = ViewBindings.findChildViewById(rootView, id);
            if (firstDay == null) {
                break missingId;
            }

            id = R.id.fourth_day;
            TextView fourthDay = ViewBindings.findChildViewById(rootView, id);
            if (fourthDay == null) {
                break missingId;
            }

            // linear_1 to linear_7 are searched in turn, so a missing linear_4 is reported after
            // linear_1 to linear_3 have already been found.
            id = R.id.linear_1;
            LinearLayout linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.linear_2;
            LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
            if (linear2 == null) {
                break missingId;
            }

            id = R.id.linear_3;
            LinearLayout linear3 = ViewBindings.findChildViewById(rootView, id);
            if (linear3 == null) {
                break missingId;
            }

            id = R.id.linear_4;
            LinearLayout linear4 = ViewBindings.findChildViewById(rootView, id);
            if (linear4 == null) {
                break missingId;
            }

            id = R.id.linear_5;
            LinearLayout linear5 = ViewBindings.findChildViewById(rootView, id);
            if (linear5 == null) {
                break missingId;
            }

            id = R.id.linear_6;
            LinearLayout linear6 = ViewBindings.findChildViewById(rootView, id);
            if (linear6 == null) {
                break missingId;
            }

            id = R.id.linear_7;
            LinearLayout linear7 = ViewBindings.findChildViewById(rootView, id);
            if (linear7 == null) {
                break missingId;
            }

            id = R.id.p1;
            TextView p1 = ViewBindings.findChildViewById(rootView, id);
            if (p1 == null) {
                break missingId;
            }

            id = R.id.p2;
            TextView p2 = ViewBindings.findChildViewById(rootView, id);
            if (p2 == null) {
                break missingId;
            }

            id = R.id.p3;
            TextView p3 = ViewBindings.findChildViewById(rootView, id);
            if (p3 == null) {
                break missingId;
            }

            id = R.id.p4;
            TextView p4 = ViewBindings.findChildViewById(rootView, id);
            if (p4 == null) {
                break missingId;
            }

            id = R.id.p5;
            TextView p5 = ViewBindings.findChildViewById(rootView, id);
            if (p5 == null) {
                break missingId;
            }

            id = R.id.p6;
            TextView p6 = ViewBindings.findChildViewById(rootView, id);
            if (p6 == null) {
                break missingId;
            }

            id = R.id.p7;
            TextView p7 = ViewBindings.findChildViewById(rootView, id);
            if (p7 == null) {
                break missingId;
            }

            id = R.id.q1;
            ImageView q1 = ViewBindings.findChildViewById(rootView, id);
            if (q1 == null) {
                break missingId;
            }

            id = R.id.q2;
            ImageView q2 = ViewBindings.findChildViewById(rootView, id);
            if (q2 == null) {
                break missingId;
            }

            id = R.id.q3;
            ImageView q3 = ViewBindings.findChildViewById(rootView, id);
            if (q3 == null) {
                break missingId;
            }

            id = R.id.q4;
            ImageView q4 = ViewBindings.findChildViewById(rootView, id);
            if (q4 == null) {
                break missingId;
            }

            id = R.id.q5;
            ImageView q5 = ViewBindings.findChildViewById(rootView, id);
            if (q5 == null) {
                break missingId;
            }

            id = R.id.q6;
            ImageView q6 = ViewBindings.findChildViewById(rootView, id);
            if (q6 == null) {
                break missingId;
            }

            id = R.id.q7;
            ImageView q7 = ViewBindings.findChildViewById(rootView, id);
            if (q7 == null) {
                break missingId;
            }

            // recycler_card sits at this point only because of the alphabetical order. Moving a
            // lookup changes which ID is reported when several views are missing, but not the
            // result when all of them exist.
            id = R.id.recycler_card;
            RecyclerView recyclerCard = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCard == null) {
                break missingId;
            }

            id = R.id.relative_1;
            RelativeLayout relative1 = ViewBindings.findChildViewById(rootView, id);
            if (relative1 == null) {
                break missingId;
            }

            id = R.id.relative_2;
            RelativeLayout relative2 = ViewBindings.findChildViewById(rootView, id);
            if (relative2 == null) {
                break missingId;
            }

            id = R.id.relative_3;
            RelativeLayout relative3 = ViewBindings.findChildViewById(rootView, id);
            if (relative3 == null) {
                break missingId;
            }

            id = R.id.relative_4;
            RelativeLayout relative4 = ViewBindings.findChildViewById(rootView, id);
            if (relative4 == null) {
                break missingId;
            }

            id = R.id.relative_5;
            RelativeLayout relative5 = ViewBindings.findChildViewById(rootView, id);
            if (relative5 == null) {
                break missingId;
            }

            id = R.id.relative_6;
            RelativeLayout relative6 = ViewBindings.findChildViewById(rootView, id);
            if (relative6 == null) {
                break missingId;
            }

            id = R.id.relative_7;
            RelativeLayout relative7 = ViewBindings.findChildViewById(rootView, id);
            if (relative7 == null) {
                break missingId;
            }

            // ripple must resolve to a MaterialRippleLayout, or the typed assignment fails with a
            // cast error.
            id = R.id.ripple;
            MaterialRippleLayout ripple = ViewBindings.findChildViewById(rootView, id);
            if (ripple == null) {
                break missingId;
            }

            // The day TextViews are not searched in day order: secd_day, seventh_day, sixth_day
            // and third_day follow alphabetical order here, while first_day, fourth_day and
            // fifth_day were looked up near the start.
            id = R.id.secd_day;
            TextView secdDay = ViewBindings.findChildViewById(rootView, id);
            if (secdDay == null) {
                break missingId;
            }

            id = R.id.seventh_day;
            TextView seventhDay = ViewBindings.findChildViewById(rootView, id);
            if (seventhDay == null) {
                break missingId;
            }

            id = R.id.sixth_day;
            TextView sixthDay = ViewBindings.findChildViewById(rootView, id);
            if (sixthDay == null) {
                break missingId;
            }

            id = R.id.third_day;
            TextView thirdDay = ViewBindings.findChildViewById(rootView, id);
            if (thirdDay == null) {
                break missingId;
            }

            id = R.id.tomorrow;
            TextView tomorrow = ViewBindings.findChildViewById(rootView, id);
            if (tomorrow == null) {
                break missingId;
            }

            // yesterday is the last lookup; once it passes, every local holds a non-null view.
            id = R.id.yesterday;
            TextView yesterday = ViewBindings.findChildViewById(rootView, id);
            if (yesterday == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only here, after all lookups succeed, so a root
            // of another type fails with ClassCastException rather than with the missing-view
            // message.
            return new DiaryCalendarBinding((RelativeLayout) rootView, activeCalendar, calendarMonth,
                    date453, fifthDay, firstDay, fourthDay, linear1, linear2, linear3, linear4, linear5,
                    linear6, linear7, p1, p2, p3, p4, p5, p6, p7, q1, q2, q3, q4, q5, q6, q7, recyclerCard,
                    relative1, relative2, relative3, relative4, relative5, relative6, relative7, ripple,
                    secdDay, seventhDay, sixthDay, thirdDay, tomorrow, yesterday);
        }
        // getResourceName turns the int ID into its full resource name, of the form
        // package:id/entry. A missing yesterday view is therefore reported with a name ending in
        // id/yesterday.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null means callers never receive a binding with unset
        // fields. The message is the fixed prefix joined to that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
