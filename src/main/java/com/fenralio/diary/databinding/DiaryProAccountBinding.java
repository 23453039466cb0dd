/*
 * Links the pro account layout to a Button, a TextView and a HorizontalScrollView under a
 * LinearLayout root. inflate builds R.layout.diary_pro_account and passes it to bind. bind finds
 * buy, cancel_button and hsvTypeSub in that order and builds the instance only when all three
 * exist; otherwise it throws a NullPointerException naming the first missing ID.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;

public final class DiaryProAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buy;

    /**
     * Typed as TextView rather than Button, so the layout may use a plain TextView or any subclass
     * of it for cancel_button.
     */
    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final HorizontalScrollView hsvTypeSub;

    private DiaryProAccountBinding(@NonNull LinearLayout rootView, @NonNull Button buy,
                                   @NonNull TextView cancelButton, @NonNull HorizontalScrollView hsvTypeSub) {
        this.rootView = rootView;
        this.buy = buy;
        this.cancelButton = cancelButton;
        this.hsvTypeSub = hsvTypeSub;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DiaryProAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DiaryProAccountBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only; a true attachToParent needs a non-null
        // parent for the addView below.
        View root = inflater.inflate(R.layout.diary_pro_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DiaryProAccountBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        int id;
        missingId:
        {
            id = R.id.buy;
            Button buy = ViewBindings.findChildViewById(rootView, id);
            if (buy == null) {
                break missingId;
            }

            id = R.id.cancel_button;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.hsvTypeSub;
            HorizontalScrollView hsvTypeSub = ViewBindings.findChildViewById(rootView, id);
            if (hsvTypeSub == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all three lookups succeed; a root of
            // another type throws ClassCastException here.
            return new DiaryProAccountBinding((LinearLayout) rootView, buy, cancelButton, hsvTypeSub);
        }
        // For a missing cancel_button, the message ends in id/cancel_button, taken from the
        // resource name that getResourceName returns.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
