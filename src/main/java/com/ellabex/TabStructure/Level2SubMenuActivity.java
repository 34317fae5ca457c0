/*
 * Builds a one-column list for one menu level. onCreate calls ShowSubMenu, which filters a shared
 * AppUtility group by a code from the intent and hands the rows and a title to SetRecyclerView.
 * Subclasses override only ShowSubMenu, so every level shares the layout, filter, toolbar setup
 * and up navigation. ShowSubMenu runs inside onCreate's try, so an exception at any level is
 * reported with the running subclass's name.
 */
package com.ellabex.TabStructure;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ellabex.PrintCatchException;
import com.ellabex.R;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.ui.fragments.ui.adapter.Level2SubMenuAdapter;
import com.ellabex.util.AppUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * Level 2 of one menu (extras MenuName, MenuCode); the screens of levels 3 to 5 extend it with
 * their own group and adapter.
 */
public class Level2SubMenuActivity extends AppCompatActivity {
    /**
     * The content view, taken first so the catch block has a view to report on.
     */
    View view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level_sub_menu);
        try {
            view = findViewById(android.R.id.content);
            ShowSubMenu();
        } catch (Exception e) {
            // getClass().getSimpleName() names the running subclass, so an error in
            // Level4SubSubSubMenuActivity is tagged with that name.
            PrintCatchException pc = new PrintCatchException(view, getClass().getSimpleName(), "onCreate", e);
            pc.showCatchException();
        }
    }

    protected void ShowSubMenu() {
        // When the extra is missing, MenuCode is null; equals(null) is false for every row, so the
        // list comes out empty.
        String MenuCode = getIntent().getStringExtra("MenuCode");
        Level2SubMenuAdapter level2SubMenuAdapter = new Level2SubMenuAdapter(this, GetGroup(AppUtility.Level2Group, MenuCode));
        SetRecyclerView(getIntent().getStringExtra("MenuName"), level2SubMenuAdapter);
    }

    // The rows of the group that hang under the given code, in their order.
    protected List<MenuSubMenu> GetGroup(List<MenuSubMenu> group, String menuCode) {
        List<MenuSubMenu> subMenus = new ArrayList<>();
        for (MenuSubMenu menuSubMenu : group) {
            // The match is exact and case-sensitive, and the whole group is scanned on each call;
            // a row whose own code is null throws here.
            if (menuSubMenu.getMenuCode().equals(menuCode)) {
                subMenus.add(menuSubMenu);
            }
        }
        return subMenus;
    }

    protected void SetRecyclerView(String title, RecyclerView.Adapter adapter) {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        // A staggered grid with one span lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
