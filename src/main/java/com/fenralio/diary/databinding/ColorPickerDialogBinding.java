/*
 * Binds the color picker dialog layout to typed view references. inflate builds the view tree from
 * R.layout.color_picker_dialog and hands it to bind. bind casts the root to LinearLayout, finds
 * the GridView by R.id.gridView1 and returns an instance holding both; if the GridView is missing,
 * it throws an exception naming that ID. The same LinearLayout object is stored as both rootView
 * and colorPickerDialogLayout, so either reference reaches the dialog's root.
 */
package com.fenralio.diary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenralio.diary.R;

public final class ColorPickerDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout colorPickerDialogLayout;

    @NonNull
    public final GridView gridView1;

    private ColorPickerDialogBinding(@NonNull LinearLayout rootView,
                                     @NonNull LinearLayout colorPickerDialogLayout, @NonNull GridView gridView1) {
        this.rootView = rootView;
        this.colorPickerDialogLayout = colorPickerDialogLayout;
        this.gridView1 = gridView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ColorPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent so the root gets that parent's layout parameters, but never attaches here.
        // Attaching is done once below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.color_picker_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ColorPickerDialogBinding bind(@NonNull View rootView) {
        // The last looked-up ID is kept so a missing view can be reported by name.
        LinearLayout colorPickerDialogLayout = (LinearLayout) rootView;

        int id;
        missingId:
        {
            id = R.id.gridView1;
            GridView gridView1 = ViewBindings.findChildViewById(rootView, id);
            if (gridView1 == null) {
                break missingId;
            }

            return new ColorPickerDialogBinding((LinearLayout) rootView, colorPickerDialogLayout,
                    gridView1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
