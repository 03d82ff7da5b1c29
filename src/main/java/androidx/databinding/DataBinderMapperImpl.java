package androidx.databinding;

import android.view.View;

import com.galretra.mapsubway.R;
import com.galretra.mapsubway.databinding.ActivityPermissionsBinding;

// Written by hand in place of the data binding compiler's output: DataBindingUtil loads this name
// and asks it for the binding of each layout.
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Only activity_permissions has a binding here; any other layout id gets null, which
        // DataBindingUtil takes as no binding for that layout.
        if (layoutId == R.layout.activity_permissions) {
            return new ActivityPermissionsBinding(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
