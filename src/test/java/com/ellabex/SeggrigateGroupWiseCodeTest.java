package com.ellabex;

import static org.junit.Assert.assertEquals;

import com.ellabex.TabStructure.SeggrigateGroupWiseCode;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.util.AppUtility;

import org.junit.Test;

import java.util.Arrays;

public class SeggrigateGroupWiseCodeTest extends AppTestBase {

    static MenuSubMenu row(String level, String menuCode, String subMenuCode) {
        MenuSubMenu row = new MenuSubMenu();
        row.setLevel(level);
        row.setMenuCode(menuCode);
        row.setMenuName("Menu " + menuCode);
        row.setSubMenuCode(subMenuCode);
        row.setSubMenuName("Sub " + subMenuCode);
        row.setPDFName(subMenuCode);
        row.setPDFPath(subMenuCode + ".pdf");
        row.setPDFSize("1");
        return row;
    }

    @Test
    public void rowsAreSplitByLevelAndMenusKeepTheirFirstSeenOrder() {
        AppUtility.MenuSubMenuResponse = Arrays.asList(row("2", "B", "B1"), row("3", "B1", "B11"),
                row("2", "A", "A1"), row("2", "B", "B2"), row("4", "B11", "B111"), row("5", "B111", "B1111"));
        SeggrigateGroupWiseCode.SeggrigateLevelWise(AppUtility.MenuSubMenuResponse, null);
        SeggrigateGroupWiseCode.seggrigateLevel3();
        SeggrigateGroupWiseCode.seggrigateLevel4();
        SeggrigateGroupWiseCode.seggrigateLevel5();
        assertEquals(3, AppUtility.Level2Group.size());
        assertEquals(2, AppUtility.MenuMenuCodeList.size());
        assertEquals("B", AppUtility.MenuMenuCodeList.get(0).getMenuCode());
        assertEquals("A", AppUtility.MenuMenuCodeList.get(1).getMenuCode());
        assertEquals("B11", AppUtility.Level3Group.get(0).getSubMenuCode());
        assertEquals("B111", AppUtility.Level4Group.get(0).getSubMenuCode());
        assertEquals("B1111", AppUtility.Level5Group.get(0).getSubMenuCode());
    }
}
