package com.tortavel.cheersharesign;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.tortavel.cheersharesign.fragment.DocListFragmentDirections;

/**
 * The only activity of the app: a toolbar as its action bar over the NavHostFragment that shows
 * the screens of the navigation graph.
 */
public class NavigationActivity extends AppCompatActivity {

    private NavController navController;

    /**
     * Sets the toolbar title of the activity that shows the fragment. A null title shows none.
     */
    public static void SetToolbarTitle(Fragment fragment, String title) {
        ((AppCompatActivity) fragment.requireActivity()).getSupportActionBar().setTitle(title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        // The up arrow shows on every screen but the start ones. The options menu is rebuilt on
        // each screen change, because its entries belong to the document list only.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            int id = destination.getId();
            getSupportActionBar().setDisplayHomeAsUpEnabled(
                    id != R.id.fSplash && id != R.id.fAgreeTerms && id != R.id.fDocList);
            invalidateOptionsMenu();
        });
    }

    /**
     * The activity's entries come first; the screens' own menus are added after them, and the
     * screens other than the document list clear the menu.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        NavDestination destination = navController.getCurrentDestination();
        if (destination != null && destination.getId() == R.id.fDocList) {
            getMenuInflater().inflate(R.menu.navigation, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.m_nav_me:
                navController.navigate(DocListFragmentDirections.actionFDocListToFMe());
                return true;
            case R.id.m_nav_seal:
                navController.navigate(DocListFragmentDirections.actionFDocListToFVerifySealPassword());
                return true;
            case R.id.m_nav_store:
                navController.navigate(DocListFragmentDirections.actionFDocListToFStore());
                return true;
            case R.id.m_nav_settings:
                navController.navigate(DocListFragmentDirections.actionFDocListToFSettings());
                return true;
            case R.id.m_nav_laws:
                navController.navigate(DocListFragmentDirections.actionFDocListToFLaws());
                return true;
            case R.id.m_nav_about:
                navController.navigate(DocListFragmentDirections.actionFDocListToFAbout());
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Up goes through the back button's dispatcher, so the screens' own back handling (such as
     * the editor's exit confirmation) applies to it too.
     */
    @Override
    public boolean onSupportNavigateUp() {
        getOnBackPressedDispatcher().onBackPressed();
        return true;
    }
}
