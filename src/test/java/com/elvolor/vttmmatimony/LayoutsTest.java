/*
 * Inflates eight generated view bindings with the app theme and checks one view of each, covering
 * layouts that no screen test opens.
 */
package com.elvolor.vttmmatimony;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.elvolor.vttmmatimony.databinding.ActivityRecentBinding;
import com.elvolor.vttmmatimony.databinding.ActivitySuccessStoryBinding;
import com.elvolor.vttmmatimony.databinding.ActivityUpdateDetailsBinding;
import com.elvolor.vttmmatimony.databinding.ActivityVoiceBinding;
import com.elvolor.vttmmatimony.databinding.ProfileItemLayoutBinding;
import com.elvolor.vttmmatimony.databinding.RecentItemLayoutBinding;
import com.elvolor.vttmmatimony.databinding.RequestItemLayoutBinding;
import com.elvolor.vttmmatimony.databinding.VoiceItemLayoutBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The layouts whose bindings no screen uses yet still hold every view their binding finds. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    @Test
    public void everyBindingFindsItsViews() {
        // Wrapping the application in R.style.AppTheme gives the layouts the app theme while they
        // inflate, so attributes they take from the theme resolve.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Generated inflate() code throws when a required view id is missing, so inflating already
        // checks every required view; each assertion adds one field, and for the success-story
        // layout that field sits in the included header binding.
        assertNotNull(ActivityRecentBinding.inflate(inflater).txtTotal);
        assertNotNull(ActivityVoiceBinding.inflate(inflater).txtTotal);
        assertNotNull(ActivitySuccessStoryBinding.inflate(inflater).header.txtTitle);
        assertNotNull(ActivityUpdateDetailsBinding.inflate(inflater).textSalary);
        assertNotNull(ProfileItemLayoutBinding.inflate(inflater).photoView);
        assertNotNull(RecentItemLayoutBinding.inflate(inflater).reqBtn);
        assertNotNull(RequestItemLayoutBinding.inflate(inflater).rAltMobileNo);
        assertNotNull(VoiceItemLayoutBinding.inflate(inflater).imgPlay);
    }
}
