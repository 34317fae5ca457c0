/*
 * onCreate runs the three SeggrigateGroupWiseCode steps before any list is built, then shows
 * LevelListAdapter in a single-column list. After that it starts whichever ads the AppUtility
 * flags enable and installs the toolbar with the app name and logo. An exception in these steps is
 * reported through PrintCatchException, and the steps after it are skipped. The options menu adds
 * one Search action that opens SearchActivity.
 */
package com.ellabex.TabStructure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.ellabex.PrintCatchException;
import com.ellabex.R;
import com.ellabex.beans.AdvertiesClass;
import com.ellabex.beans.InterstitialAdvertiesClass;
import com.ellabex.ui.fragments.ui.adapter.LevelListAdapter;
import com.ellabex.util.AppUtility;

/**
 * Home: the numbered menus, each with its level-2 items, and a search action.
 */
public class TabHomeActivity extends AppCompatActivity {
    LevelListAdapter levelListAdapter;
    private RecyclerView recyclerView;
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab_home);
        try {
            view = findViewById(android.R.id.content);
            // The level adapters and the search read Level3Group to Level5Group.
            SeggrigateGroupWiseCode.seggrigateLevel3();
            SeggrigateGroupWiseCode.seggrigateLevel4();
            SeggrigateGroupWiseCode.seggrigateLevel5();
            recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
            // The adapter is given only the activity, no list.
            levelListAdapter = new LevelListAdapter(this);
            recyclerView.setAdapter(levelListAdapter);
            // Ad failures are caught inside ShowAdvertisement, so they do not skip the toolbar
            // setup that follows.
            ShowAdvertisement();
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            getSupportActionBar().setTitle(R.string.app_name);
            toolbar.setLogo(R.mipmap.ic_launcher_logo_c);
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(view, "TabHomeActivity", "onCreate", e);
            pc.showCatchException();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // R.id.search is both this item's id and the value onOptionsItemSelected tests;
        // SHOW_AS_ACTION_ALWAYS keeps the item in the bar rather than in the overflow.
        menu.add(Menu.NONE, R.id.search, Menu.NONE, "Search").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.search) {
            startActivity(new Intent(this, SearchActivity.class));
        }
        // Items other than search go to the superclass.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each flag is tested on its own, so any mix of interstitial, bottom banner (adView) and top
     * banner (adView1) can appear; both banners use AdvertiesClass with a different view id.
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
