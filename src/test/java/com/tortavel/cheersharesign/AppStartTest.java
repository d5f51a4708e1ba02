/*
 * Drives a first launch under Robolectric from the launcher, past the splash, to the terms screen
 * and then to the document list. Next is refused with a dialog while the terms box is unticked.
 * Ticking the terms box, pressing Next, ticking the privacy box and pressing Done records the
 * agreement in the app state and opens the list under its own title.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;

import com.tortavel.cheersharesign.fragment.AgreeTermsFragment;
import com.tortavel.cheersharesign.fragment.DocListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app starts from its launcher, the splash passes, a first run agrees to the terms, then the document list. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void firstRunAgreesToTermsAndPolicyThenShowsTheDocumentList() {
        NavigationActivity activity = launch();
        waitForScreen(activity, AgreeTermsFragment.class);
        printScreen("First run", activity);

        // With the terms box still unticked, Next must show the need-to-accept message, and
        // confirming that dialog leaves the person on the terms screen.
        click(activity, R.id.b_next);
        assertEquals(string(R.string.need_accept_terms), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);

        click(activity, R.id.cb_accept_terms);
        click(activity, R.id.b_next);
        click(activity, R.id.cb_accept_privacy_policy);
        click(activity, R.id.b_done);

        waitForScreen(activity, DocListFragment.class);
        assertTrue(Application.getInstance().getAppState().getIsAgreeToTerms());
        assertEquals(string(R.string.fragment_doc_list_title), activity.getSupportActionBar().getTitle());
        printScreen("Terms agreed", activity);
    }
}
