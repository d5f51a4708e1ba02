/*
 * Robolectric tests that drive NavigationActivity through its navigation menu to the About
 * screens, the laws screen and Settings. They check views, the message dialog and the clipboard,
 * and for Settings also the stored app state. Each test starts from the document list. The private
 * helpers click a list entry, press back or read a TextView, and the first two call idle() before
 * the next check runs.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tortavel.cheersharesign.fragment.AboutFragment;
import com.tortavel.cheersharesign.fragment.AppInfoFragment;
import com.tortavel.cheersharesign.fragment.ContactFragment;
import com.tortavel.cheersharesign.fragment.DocListFragment;
import com.tortavel.cheersharesign.fragment.LawsFragment;
import com.tortavel.cheersharesign.fragment.SettingsFragment;
import com.tortavel.cheersharesign.fragment.SignInFragment;
import com.tortavel.cheersharesign.fragment.TermsFragment;
import com.tortavel.cheersharesign.local_storage.AppState;
import com.tortavel.cheersharesign.local_storage.JsonSerializedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutAndSettingsTest {

    /** About, app info, terms, contact (copy the address, no mail app), feedback needs sign-in, laws. */
    @Test
    public void aboutScreensShowAppInfoTermsContactAndLaws() {
        NavigationActivity activity = launchToDocList();
        menu(activity, R.id.m_nav_about);
        waitForScreen(activity, AboutFragment.class);

        openAboutEntry(activity, 0);
        waitForScreen(activity, AppInfoFragment.class);
        // The version is compared as a literal, so this line has to change whenever the shown
        // version does.
        assertEquals(string(R.string.app_name) + " V1.3.9", text(activity, R.id.tv_app_version));
        back(activity);

        openAboutEntry(activity, 1);
        waitForScreen(activity, TermsFragment.class);
        assertEquals("Terms of Use", text(activity, R.id.tv_terms_title));
        back(activity);

        openAboutEntry(activity, 2);
        waitForScreen(activity, ContactFragment.class);
        click(activity, R.id.tv_contact_email);
        // Copying puts the contact address on the system clipboard and then shows a confirmation
        // dialog, which must be dismissed before the next tap.
        chooseAction(string(R.string.action_copy_email));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(string(R.string.contact_email), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(string(R.string.copy_done), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        click(activity, R.id.tv_contact_email);
        chooseAction(string(R.string.action_send_email));
        // Sending is expected to fail here; the check is that the failure reaches the user as the
        // app's own message.
        assertEquals(string(R.string.send_email_fail), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        back(activity);

        // A guest must sign in before sending feedback.
        openAboutEntry(activity, 3);
        assertEquals(string(R.string.need_sign_in_dialog_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_confirm);
        // Confirming the sign-in prompt leads straight to the sign-in screen.
        waitForScreen(activity, SignInFragment.class);
        back(activity);
        // Two back presses are needed, one to leave sign-in and one to leave About, before the
        // document list shows again.
        back(activity);
        waitForScreen(activity, DocListFragment.class);

        menu(activity, R.id.m_nav_laws);
        waitForScreen(activity, LawsFragment.class);
        // The laws screen is checked only for a non-empty title and at least one child in its
        // container, not for any wording.
        assertFalse(text(activity, R.id.tv_title).isEmpty());
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.ll_content_container)).getChildCount() > 0);
    }

    /** The chosen date format is kept, in the app state and when the screen opens again. */
    @Test
    public void chosenDateFormatIsKept() {
        NavigationActivity activity = launchToDocList();
        menu(activity, R.id.m_nav_settings);
        waitForScreen(activity, SettingsFragment.class);
        // On a fresh launch with nothing saved, the "none" format is the one checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_date_format_none)).isChecked());

        click(activity, R.id.rb_date_format_2);
        back(activity);
        waitForScreen(activity, DocListFragment.class);
        // Read straight from the "app_state" preferences, so the check is that the choice was
        // written out and not only held in memory.
        AppState saved = JsonSerializedPreference.load(
                activity.getSharedPreferences("app_state", Context.MODE_PRIVATE), AppState.class);
        assertEquals(AppState.DATE_FORMAT_TYPE_2, saved.getDateFormatType());

        menu(activity, R.id.m_nav_settings);
        waitForScreen(activity, SettingsFragment.class);
        // Reopening the screen shows that the radio buttons are set from the stored value, with
        // the old default no longer checked.
        assertTrue(((RadioButton) activity.findViewById(R.id.rb_date_format_2)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.rb_date_format_none)).isChecked());
    }

    private static void openAboutEntry(NavigationActivity activity, int position) {
        ListView list = activity.findViewById(R.id.lv_nav_list);
        // The view is passed as null and the position also serves as the id, so only those two
        // values reach the list's click listener.
        list.performItemClick(null, position, position);
        idle();
    }

    private static void back(NavigationActivity activity) {
        // Going through the dispatcher runs any callbacks registered on it, as a real back press
        // would.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
    }

    private static String text(NavigationActivity activity, int id) {
        // Assumes the id names a TextView; any other view type makes the cast fail.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
