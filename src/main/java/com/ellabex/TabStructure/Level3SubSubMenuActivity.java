/*
 * Reuses the parent's onCreate, list and toolbar, and overrides only ShowSubMenu. It keeps the
 * Level3Group rows whose getMenuCode equals the SubMenuCode extra and titles the screen with
 * SubMenuName.
 */
package com.ellabex.TabStructure;

import com.ellabex.ui.fragments.ui.adapter.Level3SubMenuAdapter;
import com.ellabex.util.AppUtility;

/**
 * Level 3: the Level3Group rows under one sub-menu (extras SubMenuName, SubMenuCode).
 */
public class Level3SubSubMenuActivity extends Level2SubMenuActivity {

    @Override
    protected void ShowSubMenu() {
        String SubMenuCode = getIntent().getStringExtra("SubMenuCode");
        Level3SubMenuAdapter adapter = new Level3SubMenuAdapter(this, GetGroup(AppUtility.Level3Group, SubMenuCode));
        SetRecyclerView(getIntent().getStringExtra("SubMenuName"), adapter);
    }
}
