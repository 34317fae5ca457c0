/*
 * Reuses the parent's onCreate, list and toolbar, and overrides only ShowSubMenu. It keeps the
 * Level4Group rows whose getMenuCode equals the SubMenuCode extra and titles the screen with
 * SubMenuName.
 */
package com.ellabex.TabStructure;

import com.ellabex.ui.fragments.ui.adapter.Level4SubSubMenuAdapter;
import com.ellabex.util.AppUtility;

/**
 * Level 4: the Level4Group rows under one sub-menu (extras SubMenuName, SubMenuCode).
 */
public class Level4SubSubSubMenuActivity extends Level2SubMenuActivity {

    @Override
    protected void ShowSubMenu() {
        String SubMenuCode = getIntent().getStringExtra("SubMenuCode");
        Level4SubSubMenuAdapter adapter = new Level4SubSubMenuAdapter(this, GetGroup(AppUtility.Level4Group, SubMenuCode));
        SetRecyclerView(getIntent().getStringExtra("SubMenuName"), adapter);
    }
}
