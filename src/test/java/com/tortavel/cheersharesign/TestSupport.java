package com.tortavel.cheersharesign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** What the tests do as a person would: start the app from its launcher, wait, click, type, answer dialogs. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The app that launch() started last, to turn the phone with. */
    public static ActivityController<NavigationActivity> launched;

    /** Starts the app as the launcher does, with the manifest's launcher intent. */
    public static NavigationActivity launch() {
        // FileProvider keeps the roots it first read in a static cache, which outlives the test
        // whose temporary folders they name; a phone has one set of folders.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.core.content.FileProvider.class, "sCache", new java.util.HashMap<>());
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        launched = Robolectric.buildActivity(NavigationActivity.class, intent).setup();
        return launched.get();
    }

    /** Starts the app with the terms already agreed to, and waits for the document list behind the splash. */
    public static NavigationActivity launchToDocList() {
        Application.getInstance().getAppState().setIsAgreeToTerms(true);
        NavigationActivity activity = launch();
        waitForScreen(activity, com.tortavel.cheersharesign.fragment.DocListFragment.class);
        return activity;
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Taps the view while the server holds its answer, and the phone turns meanwhile: the
     * activity and its screens are made anew. On a phone an exception on any thread ends the app.
     * Returns the new activity, on the same screen.
     */
    public static NavigationActivity clickAndTurn(ActivityController<NavigationActivity> app, Object server, int viewId) {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            synchronized (server) {
                click(app.get(), viewId);
                app.recreate();
            }
            waitUntil("the answer", () -> !crashes.isEmpty() || Application.getInstance().getApolloClient().activeCallsCount() == 0);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        assertEquals(List.of(), crashes);
        return app.get();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen that the navigation host shows now. */
    public static Fragment screen(FragmentActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static <T extends Fragment> T waitForScreen(FragmentActivity activity, Class<T> type) {
        waitUntil(type.getSimpleName(), () -> {
            Fragment f = screen(activity);
            return type.isInstance(f) && f.getView() != null && f.isResumed();
        });
        return type.cast(screen(activity));
    }

    public static void click(Activity activity, int viewId) {
        View v = activity.findViewById(viewId);
        assertNotNull("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(viewId), v);
        v.performClick();
        idle();
    }

    public static void type(Activity activity, int viewId, String text) {
        ((EditText) activity.findViewById(viewId)).setText(text);
    }

    public static void menu(Activity activity, int itemId) {
        shadowOf(activity).clickMenuItem(itemId);
        idle();
    }

    /** The dialog shown last, while it is showing. */
    public static AlertDialog dialog() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? (AlertDialog) d : null;
    }

    /** The dialog shown last, once it is one that asks something of the person (not the loading one). */
    public static AlertDialog waitForDialog() {
        waitUntil("a dialog", () -> dialog() != null
                && (dialog().findViewById(R.id.b_confirm) != null || dialog().findViewById(R.id.b_cancel) != null));
        return dialog();
    }

    /** The text of a view in the dialog shown last. */
    public static String dialogText(int viewId) {
        return ((TextView) waitForDialog().findViewById(viewId)).getText().toString();
    }

    public static void clickInDialog(int viewId) {
        waitForDialog().findViewById(viewId).performClick();
        idle();
    }

    /** Picks the entry with that label in the select-action dialog shown last. */
    public static void chooseAction(String label) {
        ListView list = waitForDialog().findViewById(R.id.lv_action_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, i);
                idle();
                return;
            }
        }
        fail("no action " + label);
    }

    /** Prints what a person would read on the screen: the title, then the shown texts, top to bottom. */
    public static void printScreen(String heading, FragmentActivity activity) {
        idle();
        StringBuilder out = new StringBuilder("== " + heading + ": " + screen(activity).getClass().getSimpleName() + " ==\n");
        CharSequence title = ((androidx.appcompat.app.AppCompatActivity) activity).getSupportActionBar().getTitle();
        if (title != null) out.append("[").append(title).append("]\n");
        appendTexts(screen(activity).getView(), out);
        android.app.Dialog d = dialog();
        if (d != null) appendTexts(d.getWindow().getDecorView(), out.append("-- dialog --\n"));
        System.out.print(out);
    }

    private static void appendTexts(View view, StringBuilder out) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) out.append(view instanceof android.widget.CompoundButton ? "[ ] " : "").append(text).append('\n');
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) appendTexts(group.getChildAt(i), out);
        }
    }

    public static String string(int id) {
        return com.tortavel.cheersharesign.utils.StringUtils.GetString(id);
    }
}
