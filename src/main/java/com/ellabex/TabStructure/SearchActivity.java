/*
 * Shows a searchable grid of menu entries under a toolbar, with optional ads. onCreate builds the
 * views and gives the adapter an empty list, so the grid starts blank. onCreateOptionsMenu then
 * makes this activity the listener of the toolbar's search widget. Each keystroke and each submit
 * runs the same case-insensitive substring match over the shared AppUtility.MenuSubMenuResponse
 * list and passes the matches to the adapter's setFilter. That list is read at the moment of
 * typing, so results follow whatever it holds then, and failures are reported through
 * PrintCatchException with the root content view.
 */
package com.ellabex.TabStructure;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ellabex.PrintCatchException;
import com.ellabex.R;
import com.ellabex.beans.AdvertiesClass;
import com.ellabex.beans.InterstitialAdvertiesClass;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.ui.fragments.ui.adapter.Level2SubMenuAdapter;
import com.ellabex.util.AppUtility;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity implements SearchView.OnQueryTextListener {
    /**
     * Created in onCreate and used by both query callbacks; if it does not exist yet, a query
     * throws inside the try and is reported instead of filtering.
     */
    Level2SubMenuAdapter level2SubMenuAdapter;
    SearchView searchViewAndroidActionBar;
    List<MenuSubMenu> menuSubMenus;
    private RecyclerView recyclerView;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        try {
            // Fetched first so the catch below has a view to report on even if a later lookup or
            // setup step fails.
            view = findViewById(android.R.id.content);
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            List<MenuSubMenu> MenuSubMenuResponse = new ArrayList<>();
            // Three vertical spans, so matches fill rows three across and scroll down.
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            // Starts from an empty list, so nothing shows until the user types a query.
            level2SubMenuAdapter = new Level2SubMenuAdapter(this, MenuSubMenuResponse);
            recyclerView.setAdapter(level2SubMenuAdapter);
            ShowAdvertisement();
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("Search ");
            toolbar.setLogo(R.mipmap.ic_launcher_logo_c);
            setSupportActionBar(toolbar);
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(view, "SearchActivity", "onCreate", e);
            pc.showCatchException();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back button, and the item is still passed to the
        // superclass afterwards.
        if (item.getItemId() == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search_menu_actionbar, menu);
        MenuItem serchViewItem = menu.findItem(R.id.search);
        searchViewAndroidActionBar = (SearchView) serchViewItem.getActionView();
        // Routes every query change and every submit to the two callbacks below.
        searchViewAndroidActionBar.setOnQueryTextListener(this);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onQueryTextSubmit(String newText) {
        try {
            // Both the query and each name are lowercased, so the match ignores case; for example,
            // the query "Tax" becomes "tax" and matches a row named "Income Tax Rules", whose
            // lowercase form contains it.
            newText = newText.toLowerCase();
            List<MenuSubMenu> newTestList = new ArrayList<>();
            for (MenuSubMenu data : AppUtility.MenuSubMenuResponse) {
                if (data.getSubMenuName() != null && data.getSubMenuName() != null) {
                    String name = data.getSubMenuName().toLowerCase();
                    String name1 = data.getSubMenuName().toLowerCase();
                    // An empty query adds nothing, so clearing the box empties the grid rather
                    // than showing every row.
                    if (!newText.equals("")) {
                        if (name.contains(newText) || name1.contains(newText)) {
                            newTestList.add(data);
                        }
                    }
                    continue;
                }
                if (data.getSubMenuName() == null) {
                    // A row without a name matches no text.
                    continue;
                }
                if (data.getSubMenuName() == null) {
                    String name = data.getSubMenuName().toLowerCase();
                    if (!newText.equals("")) {
                        if (name.contains(newText)) {
                            newTestList.add(data);
                        }
                    }
                    continue;
                }
                return false;
            }
            // Returning true tells the SearchView that the submit was handled here.
            level2SubMenuAdapter.setFilter(newTestList);
            return true;
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(view, "SearchActivity", "onQueryTextSubmit", e);
            pc.showCatchException();
        }
        return false;
    }


    @Override
    public boolean onQueryTextChange(String newText) {
        try {
            // Uses the same matching as on submit, rerun on every keystroke so the grid narrows as
            // the user types; deleting back to an empty box passes an empty list and clears the
            // grid.
            newText = newText.toLowerCase();
            List<MenuSubMenu> newTestList = new ArrayList<>();
            for (MenuSubMenu data : AppUtility.MenuSubMenuResponse) {
                if (data.getSubMenuName() != null && data.getSubMenuName() != null) {
                    String name = data.getSubMenuName().toLowerCase();
                    String name1 = data.getSubMenuName().toLowerCase();
                    if (!newText.equals("")) {
                        if (name.contains(newText) || name1.contains(newText)) {
                            newTestList.add(data);
                        }
                    }
                    continue;
                }
                if (data.getSubMenuName() == null) {
                    // A row without a name matches no text.
                    continue;
                }
                if (data.getSubMenuName() == null) {
                    String name = data.getSubMenuName().toLowerCase();
                    if (!newText.equals("")) {
                        if (name.contains(newText)) {
                            newTestList.add(data);
                        }
                    }
                    continue;
                }
                return true;
            }
            level2SubMenuAdapter.setFilter(newTestList);
            return true;
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(view, "SearchActivity", "onQueryTextChange", e);
            pc.showCatchException();
        }
        // Reached only after an exception has been reported, and the grid keeps its previous
        // contents.
        return false;
    }

    /**
     * Each AppUtility flag is checked on its own, so any mix of an interstitial, a bottom banner
     * in adView and a top banner in adView1 can appear.
     */
    private void ShowAdvertisement() {
        try {
            if (AppUtility.InterstitialAdvertiesVisible == true) {
                InterstitialAdvertiesClass interstitialAdvertiesClass = new InterstitialAdvertiesClass(this);
                interstitialAdvertiesClass.showInterstitialAdver();
            }
            if (AppUtility.BottomBannerAdvertiesVisible == true) {
                AdvertiesClass advertiesClass = new AdvertiesClass(this, this, R.id.adView);
                advertiesClass.ShowAdver();
            }
            if (AppUtility.AboveBannerAdvertiesVisible == true) {
                AdvertiesClass advertiesClass = new AdvertiesClass(this, this, R.id.adView1);
                advertiesClass.ShowAdver();
            }
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(view, "TabHomeActivity", "ShowAdvertisement", e);
            pc.showCatchException();
        }
    }
}
