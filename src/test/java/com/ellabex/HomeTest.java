/*
 * Logs in and checks the home screen. Menus appear numbered with their items under them, and
 * tapping a menu title or an item opens the second level with that menu's code or name. The search
 * action opens the search screen.
 */
package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ellabex.TabStructure.Level2SubMenuActivity;
import com.ellabex.TabStructure.SearchActivity;
import com.ellabex.TabStructure.TabHomeActivity;

import org.junit.Test;

public class HomeTest extends AppTestBase {

    @Test
    public void numberedMenusWithTheirItemsOpenLevelTwo() throws Exception {
        TabHomeActivity home = home();
        assertTrue(shows(home, "1. Architecture Basics"));
        assertTrue(shows(home, "3. Application Types"));
        assertTrue(shows(home, "Web Applications"));

        find(home.getWindow().getDecorView(), "2. Design Principles").performClick();
        // Tapping the second menu's title passes its code, "T2".
        assertEquals("T2", opened(Level2SubMenuActivity.class).getIntent().getStringExtra("MenuCode"));

        ((View) find(home.getWindow().getDecorView(), "Separation of Concerns").getParent()).performClick();
        Level2SubMenuActivity level2 = opened(Level2SubMenuActivity.class);
        assertEquals("Design Principles", level2.getIntent().getStringExtra("MenuName"));
        assertTrue(shows(level2, "Cross-Cutting Concerns"));
    }

    @Test
    public void searchActionOpensSearch() throws Exception {
        TabHomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.search);
        opened(SearchActivity.class);
    }
}
