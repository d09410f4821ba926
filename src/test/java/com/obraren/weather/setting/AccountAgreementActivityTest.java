package com.obraren.weather.setting;

import static org.junit.Assert.assertTrue;

import com.obraren.common.view.CommonActionBar;
import com.obraren.weather.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The agreement page opened from the settings: its action bar's back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class AccountAgreementActivityTest {

    @Test
    public void backButtonClosesTheAgreementPage() {
        AccountAgreementActivity activity = Robolectric.buildActivity(AccountAgreementActivity.class).setup().get();

        ((CommonActionBar) activity.findViewById(R.id.actionbar)).getBackButton().performClick();

        assertTrue(activity.isFinishing());
    }
}
