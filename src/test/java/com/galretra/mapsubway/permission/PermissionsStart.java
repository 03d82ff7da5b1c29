package com.galretra.mapsubway.permission;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretra.mapsubway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The app's start, not a test: Robolectric hosts the app, launches the permissions screen as the
// launcher would and this prints what the screen shows. Run: mvn test -Dtest=PermissionsStart
@RunWith(RobolectricTestRunner.class)
public class PermissionsStart {
    @Test
    public void start() {
        // Same launch as the tests: visible() makes the RecyclerView lay out rows before they are
        // read.
        PermissionsActivity activity = Robolectric.buildActivity(PermissionsActivity.class).setup().visible().get();
        RecyclerView rows = activity.binding.recyclerView;
        // Prints the group and then the description for each laid-out row; rows outside the
        // visible area have no child view and are not printed.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            System.out.println(((TextView) row.findViewById(R.id.group)).getText());
            System.out.println(((TextView) row.findViewById(R.id.description)).getText());
        }
        System.out.println("empty note shown: " + (activity.binding.emptyView.getVisibility() == View.VISIBLE));
    }
}
