package com.ellabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import com.ellabex.TabStructure.Level3SubSubMenuActivity;
import com.ellabex.TabStructure.SearchActivity;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.util.AppUtility;

import org.junit.Test;

public class SearchTest extends AppTestBase {

    static SearchView searchView(View view) {
        if (view instanceof SearchView) {
            return (SearchView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            SearchView found = searchView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The item rows shown under the given view. */
    static int rows(View view) {
        int count = view.getId() == R.id.relativelay ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            count += rows(((ViewGroup) view).getChildAt(i));
        }
        return count;
    }

    @Test
    public void typingFiltersEveryRowByNameIgnoringCase() throws Exception {
        home();
        // A row without a sub-menu name matches nothing and stops no search.
        AppUtility.MenuSubMenuResponse.add(new MenuSubMenu());
        SearchActivity search = open(SearchActivity.class);
        View grid = search.findViewById(R.id.recyclerView);
        SearchView query = searchView(search.getWindow().getDecorView());
        query.setQuery("LAYER", false);
        // Level 2 "Layered Architecture" and the three level-3 layers.
        waitFor(() -> rows(grid) == 4);
        assertTrue(shows(search, "Presentation Layer"));
        assertTrue(shows(search, "Layered Architecture"));
        assertFalse(shows(search, "Caching"));
        query.setQuery("", false);
        waitFor(() -> rows(grid) == 0);
        assertFalse(shows(search, "Presentation Layer"));
    }

    @Test
    public void aResultOpensLikeALevelTwoRow() throws Exception {
        home();
        AppUtility.MenuSubMenuResponse.add(new MenuSubMenu());
        SearchActivity search = open(SearchActivity.class);
        searchView(search.getWindow().getDecorView()).setQuery("layered", true);
        waitFor(() -> shows(search, "Layered Architecture"));
        assertFalse(shows(search, "NullPointerException"));
        ((View) find(search.getWindow().getDecorView(), "Layered Architecture").getParent()).performClick();
        assertEquals("T1-2", opened(Level3SubSubMenuActivity.class).getIntent().getStringExtra("SubMenuCode"));
    }
}
