/*
 * A Robolectric test that inflates the title layout's binding and checks both the binding and R
 * against the resources that are actually merged.
 */
package com.selbelia.base.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.selbelia.base.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonTitleLayoutBindingTest {
    @Test
    public void inflatesFromAaptResourcesAndFindsViewsByPinnedIds() {
        CommonTitleLayoutBinding binding =
                CommonTitleLayoutBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        // Pinning the generated id value makes this test fail whenever resource id assignment
        // changes.
        assertEquals(2131297840, R.id.tvCommonTitle);
        // The binding's field must be the same view that findViewById returns for that id.
        assertSame(binding.tvCommonTitle, binding.getRoot().findViewById(R.id.tvCommonTitle));
        // The resource name is resolved under the application's package, not under the package of
        // the R class used here.
        assertEquals("com.selbelia.cloudshield:id/tvCommonTitle",
                binding.getRoot().getResources().getResourceName(R.id.tvCommonTitle));
    }
}
