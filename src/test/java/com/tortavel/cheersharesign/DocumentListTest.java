/*
 * Drives the document list through one long scenario. It builds a small folder tree of empty PDFs
 * in the document directory, then opens folders by their rows, jumps back through a path crumb,
 * goes up a level, searches, and presses Back through each step until the exit confirmation shows.
 * Most actions that reload the list are followed by idle(), so the assertions read the rows after
 * they settle.
 */
package com.tortavel.cheersharesign;

import static com.tortavel.cheersharesign.DocTestSupport.*;
import static com.tortavel.cheersharesign.TestSupport.*;
import static org.junit.Assert.*;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** The document list. */
@RunWith(RobolectricTestRunner.class)
public class DocumentListTest {

    /** Browse folders (a folder, a crumb of the path, Up, Back) and search the whole tree. */
    @Test
    public void browsesFoldersAndSearchesTheWholeTree() throws Exception {
        File contracts = new File(docDir(), "Contracts");
        new File(contracts, "2024").mkdirs();
        new File(contracts, "2024/Lease.pdf").createNewFile();
        new File(contracts, "Loan.pdf").createNewFile();
        new File(docDir(), "Old.pdf").createNewFile();
        // Old.pdf is backdated by one day (86,400,000 ms), which gives it a different modification
        // time from Notes.pdf.
        new File(docDir(), "Old.pdf").setLastModified(System.currentTimeMillis() - 86_400_000);
        new File(docDir(), "Notes.pdf").createNewFile();

        NavigationActivity activity = startAtDocList();
        // Rows show names without the .pdf ending, and the Contracts folder is listed ahead of the
        // two files.
        assertEquals(Arrays.asList("Contracts", "Notes", "Old"), names(activity, R.id.rv_docs, R.id.tv_name));
        row(activity, "Contracts").findViewById(R.id.v_touch).performClick();
        idle();
        row(activity, "2024").findViewById(R.id.v_touch).performClick();
        idle();
        assertEquals(Arrays.asList("Lease"), names(activity, R.id.rv_docs, R.id.tv_name));
        // The path bar starts with the home crumb, then holds one crumb for each folder opened.
        assertEquals(Arrays.asList(string(R.string.home_path), "Contracts", "2024"), names(activity, R.id.rv_file_path, R.id.tv_path));
        printScreen("In Contracts/2024", activity);

        ((RecyclerView) activity.findViewById(R.id.rv_file_path)).getChildAt(1).findViewById(R.id.v_touch).performClick();
        // Crumb index 1 is Contracts, so the list shows the 2024 folder and Loan.
        idle();
        assertEquals(Arrays.asList("2024", "Loan"), names(activity, R.id.rv_docs, R.id.tv_name));
        click(activity, R.id.b_updir);
        assertEquals(Arrays.asList("Contracts", "Notes", "Old"), names(activity, R.id.rv_docs, R.id.tv_name));

        row(activity, "Contracts").findViewById(R.id.v_touch).performClick();
        idle();
        type(activity, R.id.et_search, "L");
        click(activity, R.id.b_search);
        List<String> hits = names(activity, R.id.rv_docs, R.id.tv_name);
        // Only which files are found is checked, not their order, so the hits are sorted first.
        hits.sort(null);
        assertEquals(Arrays.asList("Lease", "Loan"), hits);
        // Though started inside Contracts, the search runs from home, and the path bar falls back
        // to the home crumb.
        assertEquals(Arrays.asList(string(R.string.home_path)), names(activity, R.id.rv_file_path, R.id.tv_path));
        type(activity, R.id.et_search, "pdf");
        click(activity, R.id.b_search);
        // "pdf" finds nothing, so the .pdf ending is not part of the searched names.
        assertEquals(Arrays.asList(), names(activity, R.id.rv_docs, R.id.tv_name));

        // Back first leaves the results for Contracts, then goes to home.
        activity.onBackPressed();
        idle();
        assertEquals(Arrays.asList("2024", "Loan"), names(activity, R.id.rv_docs, R.id.tv_name));
        activity.onBackPressed();
        idle();
        assertEquals(Arrays.asList("Contracts", "Notes", "Old"), names(activity, R.id.rv_docs, R.id.tv_name));
        activity.onBackPressed();
        // At home, Back asks before leaving, and Cancel keeps the activity open.
        assertEquals(string(R.string.exit_app_confirmation_msg), dialogText(R.id.tv_message));
        clickInDialog(R.id.b_cancel);
        assertFalse(activity.isFinishing());

        // a folder opened from the results is left by Back for its parent
        type(activity, R.id.et_search, "20");
        click(activity, R.id.b_search);
        row(activity, "2024").findViewById(R.id.v_touch).performClick();
        idle();
        assertEquals(Arrays.asList("Lease"), names(activity, R.id.rv_docs, R.id.tv_name));
        activity.onBackPressed();
        idle();
        assertEquals(Arrays.asList("2024", "Loan"), names(activity, R.id.rv_docs, R.id.tv_name));

        menu(activity, R.id.m_welcome);
        assertEquals(string(R.string.welcome_message), dialogText(R.id.tv_message));
    }
}
