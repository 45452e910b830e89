/*
 * Inflates the delete dialog's layout through data binding under Robolectric and checks that each
 * bound field holds the view with the matching id.
 */
package com.alvonor.timetracker;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.alvonor.timetracker.databinding.DialogDeleteBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    @Test
    public void heldBindingFindsItsViews() {
        DialogDeleteBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), R.layout.dialog_delete, null, false);
        assertEquals(R.id.TxtHead, binding.TxtHead.getId());
        assertEquals(R.id.done, binding.done.getId());
        assertEquals(R.id.yes, binding.yes.getId());
        // getRootView climbs to the topmost parent, so equality with getRoot shows that cross sits
        // inside the inflated tree.
        assertEquals(binding.getRoot(), binding.cross.getRootView());
    }
}
