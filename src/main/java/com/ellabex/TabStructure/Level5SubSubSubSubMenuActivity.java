/*
 * Reuses the parent's onCreate, list and toolbar, and overrides only ShowSubMenu. It keeps the
 * Level5Group rows whose getMenuCode equals the SubMenuCode extra and titles the screen with
 * SubMenuName.
 */
package com.ellabex.TabStructure;

import com.ellabex.ui.fragments.ui.adapter.Level5SubSubSubMenuAdapter;
import com.ellabex.util.AppUtility;

/**
 * Level 5: the Level5Group rows under one sub-menu (extras SubMenuName, SubMenuCode).
 */
public class Level5SubSubSubSubMenuActivity extends Level2SubMenuActivity {

    @Override
    protected void ShowSubMenu() {
        String SubMenuCode = getIntent().getStringExtra("SubMenuCode");
        Level5SubSubSubMenuAdapter adapter = new Level5SubSubSubMenuAdapter(this, GetGroup(AppUtility.Level5Group, SubMenuCode));
        SetRecyclerView(getIntent().getStringExtra("SubMenuName"), adapter);
    }
}
