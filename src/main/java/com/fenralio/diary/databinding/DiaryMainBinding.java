/*
 * Connects the diary main layout to eight typed view fields plus its LinearLayout root. inflate
 * builds R.layout.diary_main and hands the tree to bind. bind finds each child by ID in
 * alphabetical field order and calls the private constructor only when all eight are found;
 * otherwise it throws a NullPointerException naming the first missing ID. The fields are public
 * and final, so callers read them directly after binding.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;

public final class DiaryMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editTextSearch;

    @NonNull
    public final TextView helloUser;

    /**
     * Typed as plain View, so any view class with the imageView ID is accepted. The other lookups
     * here fail with ClassCastException if the found view is not of their declared type.
     */
    @NonNull
    public final View imageView;

    @NonNull
    public final LinearLayout mainRoot;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final RelativeLayout search;

    @NonNull
    public final LinearLayout selectDate;

    @NonNull
    public final TextView todayDate;

    private DiaryMainBinding(@NonNull LinearLayout rootView, @NonNull EditText editTextSearch,
                             @NonNull TextView helloUser, @NonNull View imageView,
                             @NonNull LinearLayout mainRoot, @NonNull RecyclerView recycler,
                             @NonNull RelativeLayout search, @NonNull LinearLayout selectDate,
                             @NonNull TextView todayDate) {
        this.rootView = rootView;
        this.editTextSearch = editTextSearch;
        this.helloUser = helloUser;
        this.imageView = imageView;
        this.mainRoot = mainRoot;
        this.recycler = recycler;
        this.search = search;
        this.selectDate = selectDate;
        this.todayDate = todayDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiaryMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryMainBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching happens below, so a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.diary_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryMainBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        // Each lookup writes id before searching, so a break leaves id on the failing view. With
        // editTextSearch and todayDate both missing, the lookups stop at editTextSearch and only
        // that ID is named.
        missingId:
        {
            id = R.id.editTextSearch;
            EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
            if (editTextSearch == null) {
                break missingId;
            }

            id = R.id.helloUser;
            TextView helloUser = ViewBindings.findChildViewById(rootView, id);
            if (helloUser == null) {
                break missingId;
            }

            id = R.id.imageView;
            View imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mainRoot;
            LinearLayout mainRoot = ViewBindings.findChildViewById(rootView, id);
            if (mainRoot == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.search;
            RelativeLayout search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.selectDate;
            LinearLayout selectDate = ViewBindings.findChildViewById(rootView, id);
            if (selectDate == null) {
                break missingId;
            }

            id = R.id.todayDate;
            TextView todayDate = ViewBindings.findChildViewById(rootView, id);
            if (todayDate == null) {
                break missingId;
            }

            // rootView is cast only here, so a root that is not a LinearLayout surfaces as
            // ClassCastException after all eight lookups pass.
            return new DiaryMainBinding((LinearLayout) rootView, editTextSearch, helloUser, imageView,
                    mainRoot, recycler, search, selectDate, todayDate);
        }
        // getResourceName gives the full name in the form package:id/entry, for example ending in
        // id/todayDate. The NullPointerException below carries it after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
