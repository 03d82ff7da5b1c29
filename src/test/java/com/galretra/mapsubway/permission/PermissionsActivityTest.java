/*
 * Runs the real permissions screen under Robolectric and checks what it shows against the app's
 * own package info. Some cases rewrite or remove that package entry in the shadow package manager
 * to steer which requested permissions the screen finds. Row checks read the list's laid-out
 * children, so they only see rows that fit on screen.
 */
package com.galretra.mapsubway.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galretra.mapsubway.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    private static PermissionsActivity launch() {
        return Robolectric.buildActivity(PermissionsActivity.class).setup().visible().get();
    }

    private static ShadowPackageManager packageManager() {
        return shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    }

    @Test
    public void showsOneRowPerRequestedCatalogueGroup() {
        PermissionsActivity activity = launch();
        RecyclerView rows = activity.binding.recyclerView;
        // Keyed by group text, so two rows with the same group would merge and fail the size
        // check.
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            shown.put(((TextView) row.findViewById(R.id.group)).getText().toString(),
                    ((TextView) row.findViewById(R.id.description)).getText().toString());
        }
        assertEquals(2, shown.size());
        // The location description must split on newlines into two lines, the first mentioning GPS
        // and the second WiFi.
        String[] location = shown.get("位置权限").split("\n");
        assertEquals(2, location.length);
        assertTrue(location[0].contains("GPS") && location[1].contains("WiFi"));
        assertEquals(2, shown.get("存储权限").split("\n").length);
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void closeFinishesTheScreen() {
        PermissionsActivity activity = launch();
        activity.binding.close.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void startOpensThePermissionsScreen() {
        PermissionsActivity activity = launch();
        PermissionsActivity.start(activity);
        assertEquals(PermissionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void showsTheEmptyNoteWhenNoRequestedPermissionIsInTheCatalogue() {
        // Replaces the requested permissions with entries expected to lie outside the catalogue
        // before launch, so the built list and adapter are both empty and the note becomes
        // visible.
        packageManager().getInternalMutablePackageInfo("com.galretra.mapsubway").requestedPermissions =
                new String[] {Manifest.permission.INTERNET, ""};
        PermissionsActivity activity = launch();
        assertEquals(0, activity.getPermissionList().size());
        assertEquals(0, activity.binding.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.binding.emptyView.getVisibility());
    }

    @Test
    public void listsNothingWhenTheOwnPackageInfoCannotBeRead() {
        PermissionsActivity activity = launch();
        // The package is removed after launch, so the screen is already built; only the later
        // getPermissionList call meets the failed lookup and returns null, and the adapter's null
        // handling is checked on its own.
        packageManager().removePackage("com.galretra.mapsubway");
        assertNull(activity.getPermissionList());
        assertEquals(0, new PermissionAdapter(activity, null).getItemCount());
    }
}
