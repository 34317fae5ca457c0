/*
 * Splits the flat menu list into per-level groups held in static AppUtility fields.
 * SeggrigateLevelWise takes the list as a parameter, copies its level "2" rows into Level2Group,
 * and then derives MenuMenuCodeList with one entry per distinct menu code. The level 3, 4 and 5
 * methods copy matching rows from AppUtility.MenuSubMenuResponse instead. Each method assigns a
 * new list rather than clearing the old one, resetData empties all six shared lists at once, and
 * none of these methods catch exceptions.
 */
package com.ellabex.TabStructure;

import android.view.View;

import com.ellabex.beans.MenuSubMenu;
import com.ellabex.util.AppUtility;

import java.util.ArrayList;
import java.util.List;

public class SeggrigateGroupWiseCode {

    public static void SeggrigateLevelWise(List<MenuSubMenu> menuSubMenusRespose, View view) {
        AppUtility.Level2Group = new ArrayList<>();
        int i;
        for (i = 0; i < menuSubMenusRespose.size(); i++) {
            // Level is compared as a string, so a row whose level is null throws here and stops
            // the whole split.
            if (menuSubMenusRespose.get(i).getLevel().equals("2")) {
                // The copy carries seven fields but not the level itself; every copied field must
                // be non-null, because toString on a null getter result throws.
                MenuSubMenu menuSubMenu = new MenuSubMenu();
                menuSubMenu.setMenuName(menuSubMenusRespose.get(i).getMenuName().toString());
                menuSubMenu.setMenuCode(menuSubMenusRespose.get(i).getMenuCode().toString());
                menuSubMenu.setSubMenuName(menuSubMenusRespose.get(i).getSubMenuName().toString());
                menuSubMenu.setSubMenuCode(menuSubMenusRespose.get(i).getSubMenuCode().toString());
                menuSubMenu.setPDFName(menuSubMenusRespose.get(i).getPDFName().toString());
                menuSubMenu.setPDFPath(menuSubMenusRespose.get(i).getPDFPath().toString());
                menuSubMenu.setPDFSize(menuSubMenusRespose.get(i).getPDFSize().toString());
                AppUtility.Level2Group.add(menuSubMenu);
            }
        }
        // Built from Level2Group only, so it lists just the menus that have at least one level "2"
        // row.
        AppUtility.MenuMenuCodeList = new ArrayList<>();
        // Codes already taken, kept beside the output so the check below looks at the code alone.
        List<String> MenuListCodes = new ArrayList<>();
        for (i = 0; i < AppUtility.Level2Group.size(); i++) {
            // Keeps the first row for each menu code along with its name; for codes A, B, A the
            // result has two entries, A then B, in first-seen order.
            if (!MenuListCodes.contains(AppUtility.Level2Group.get(i).getMenuCode().toString())) {
                MenuSubMenu menuSubMenu = new MenuSubMenu();
                menuSubMenu.setMenuName(AppUtility.Level2Group.get(i).getMenuName().toString());
                menuSubMenu.setMenuCode(AppUtility.Level2Group.get(i).getMenuCode().toString());
                AppUtility.MenuMenuCodeList.add(menuSubMenu);
                MenuListCodes.add(AppUtility.Level2Group.get(i).getMenuCode().toString());
            }
        }
    }

    public static void seggrigateLevel3() {
        // Reads the shared response list, so that list must be filled before this runs; an empty
        // list yields an empty group.
        AppUtility.Level3Group = new ArrayList<>();
        for (int i = 0; i < AppUtility.MenuSubMenuResponse.size(); i++) {
            if (AppUtility.MenuSubMenuResponse.get(i).getLevel().equals("3")) {
                MenuSubMenu menuSubMenu = new MenuSubMenu();
                menuSubMenu.setMenuName(AppUtility.MenuSubMenuResponse.get(i).getMenuName().toString());
                menuSubMenu.setMenuCode(AppUtility.MenuSubMenuResponse.get(i).getMenuCode().toString());
                menuSubMenu.setSubMenuName(AppUtility.MenuSubMenuResponse.get(i).getSubMenuName().toString());
                menuSubMenu.setSubMenuCode(AppUtility.MenuSubMenuResponse.get(i).getSubMenuCode().toString());
                menuSubMenu.setPDFName(AppUtility.MenuSubMenuResponse.get(i).getPDFName().toString());
                menuSubMenu.setPDFPath(AppUtility.MenuSubMenuResponse.get(i).getPDFPath().toString());
                menuSubMenu.setPDFSize(AppUtility.MenuSubMenuResponse.get(i).getPDFSize().toString());
                AppUtility.Level3Group.add(menuSubMenu);
            }
        }
    }

    public static void seggrigateLevel4() {
        // Same copy as for level 3, selecting rows whose level is "4".
        AppUtility.Level4Group = new ArrayList<>();
        for (int i = 0; i < AppUtility.MenuSubMenuResponse.size(); i++) {
            if (AppUtility.MenuSubMenuResponse.get(i).getLevel().equals("4")) {
                MenuSubMenu menuSubMenu = new MenuSubMenu();
                menuSubMenu.setMenuName(AppUtility.MenuSubMenuResponse.get(i).getMenuName().toString());
                menuSubMenu.setMenuCode(AppUtility.MenuSubMenuResponse.get(i).getMenuCode().toString());
                menuSubMenu.setSubMenuName(AppUtility.MenuSubMenuResponse.get(i).getSubMenuName().toString());
                menuSubMenu.setSubMenuCode(AppUtility.MenuSubMenuResponse.get(i).getSubMenuCode().toString());
                menuSubMenu.setPDFName(AppUtility.MenuSubMenuResponse.get(i).getPDFName().toString());
                menuSubMenu.setPDFPath(AppUtility.MenuSubMenuResponse.get(i).getPDFPath().toString());
                menuSubMenu.setPDFSize(AppUtility.MenuSubMenuResponse.get(i).getPDFSize().toString());
                AppUtility.Level4Group.add(menuSubMenu);
            }
        }
    }

    public static void seggrigateLevel5() {
        // Same copy as for level 3, selecting rows whose level is "5".
        AppUtility.Level5Group = new ArrayList<>();
        for (int i = 0; i < AppUtility.MenuSubMenuResponse.size(); i++) {
            if (AppUtility.MenuSubMenuResponse.get(i).getLevel().equals("5")) {
                MenuSubMenu menuSubMenu = new MenuSubMenu();
                menuSubMenu.setMenuName(AppUtility.MenuSubMenuResponse.get(i).getMenuName().toString());
                menuSubMenu.setMenuCode(AppUtility.MenuSubMenuResponse.get(i).getMenuCode().toString());
                menuSubMenu.setSubMenuName(AppUtility.MenuSubMenuResponse.get(i).getSubMenuName().toString());
                menuSubMenu.setSubMenuCode(AppUtility.MenuSubMenuResponse.get(i).getSubMenuCode().toString());
                menuSubMenu.setPDFName(AppUtility.MenuSubMenuResponse.get(i).getPDFName().toString());
                menuSubMenu.setPDFPath(AppUtility.MenuSubMenuResponse.get(i).getPDFPath().toString());
                menuSubMenu.setPDFSize(AppUtility.MenuSubMenuResponse.get(i).getPDFSize().toString());
                AppUtility.Level5Group.add(menuSubMenu);
            }
        }
    }


    /**
     * After this, SearchActivity finds no rows and every group stays empty until the split methods
     * run again on a refilled MenuSubMenuResponse.
     */
    public static void resetData() {
        AppUtility.MenuSubMenuResponse = new ArrayList<>();
        AppUtility.Level2Group = new ArrayList<>();
        AppUtility.Level3Group = new ArrayList<>();
        AppUtility.Level4Group = new ArrayList<>();
        AppUtility.Level5Group = new ArrayList<>();
        AppUtility.MenuMenuCodeList = new ArrayList<>();
    }
}
