/*
 * Gives the permissions screen typed references to its close button, row list and empty note, each
 * looked up once from the inflated root; the mapper builds it for that layout, and since nothing
 * is bound the binding hooks report no work.
 */
package com.galretra.mapsubway.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galretra.mapsubway.R;

// Written by hand in place of the data binding compiler's output for layout activity_permissions,
// which binds no variables.
public class ActivityPermissionsBinding extends ViewDataBinding {
    public final Button close;
    public final RecyclerView recyclerView;
    public final TextView emptyView;

    public ActivityPermissionsBinding(DataBindingComponent component, View root) {
        // The 0 tells the base class there are no observable fields to track, so onFieldChange
        // never receives one.
        super(component, root, 0);
        // Each lookup yields null if the root lacks that id, and callers use these fields without
        // checking.
        close = root.findViewById(R.id.close);
        recyclerView = root.findViewById(R.id.recyclerView);
        emptyView = root.findViewById(R.id.emptyView);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * False reports that this binding has no variable with the given id.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
