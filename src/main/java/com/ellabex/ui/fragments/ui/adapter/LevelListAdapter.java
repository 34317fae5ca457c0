/*
 * Lists every menu in AppUtility.MenuMenuCodeList as a numbered row. Each row contains a nested
 * two-column staggered grid, filled through ItemListAdapter with the AppUtility.Level2Group
 * entries whose menu code matches that row's menu. A tap on the row, its title, its read button or
 * the nested grid view opens Level2SubMenuActivity with that menu's name and code. The adapter
 * keeps no list of its own: the item count and all row data come from the shared AppUtility lists
 * at bind and click time.
 */
package com.ellabex.ui.fragments.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellabex.PrintCatchException;
import com.ellabex.R;
import com.ellabex.TabStructure.Level2SubMenuActivity;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.util.AppUtility;

import java.util.ArrayList;
import java.util.List;

public class LevelListAdapter extends RecyclerView.Adapter<LevelListAdapter.RecyclerViewHolder> {

    private Context context;
    /**
     * Reassigned on each inflate, so it refers to the last created row and is passed to
     * PrintCatchException.
     */
    View itemView;
    /**
     * Holds only the grid adapter created most recently; each bound row keeps its own instance
     * through its RecyclerView.
     */
    ItemListAdapter itemListAdapter;
    Typeface font;

    public LevelListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.level_row, viewGroup, false);
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return new RecyclerViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // The count follows the shared static list, so it changes only as that list changes.
        return AppUtility.MenuMenuCodeList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            holder.recyclerView.setHasFixedSize(true);
            // The nested grid has two spans.
            holder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
            // The title is numbered from one: position 0 with menu "Alpha" shows "1. Alpha".
            holder.btnLevel.setText((position + 1) + ". " + AppUtility.MenuMenuCodeList.get(position).getMenuName());
            holder.txt_expand.setTypeface(font);
            holder.txt_expand.setText(R.string.fa_unexpand);
            // get Menu Name and Menu Code
            String MenuName = AppUtility.MenuMenuCodeList.get(position).getMenuName();
            String MenuCode = AppUtility.MenuMenuCodeList.get(position).getMenuCode();
            parseGropLevelWise(holder, MenuName, MenuCode);

            // All three listeners capture the position given at bind time and pass it to
            // onClickMethod.
            holder.recyclerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickMethod(position);
                }
            });
            holder.btnLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickMethod(position);
                }
            });
            holder.btnRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickMethod(position);
                }
            });

        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "LevelListAdapter", "onBindViewHolder", e);
            pc.showCatchException();
        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView btnLevel, txt_expand;
        RecyclerView recyclerView;
        RelativeLayout levelRelative;
        Button btnRead;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            try {
                btnLevel = itemView.findViewById(R.id.btnLevel);
                txt_expand = itemView.findViewById(R.id.txt_expand);
                recyclerView = itemView.findViewById(R.id.recyclerView);
                levelRelative = itemView.findViewById(R.id.levelRelative);
                btnRead = itemView.findViewById(R.id.btnRead);
                itemView.setOnClickListener(this);
            }
            catch (Exception e) {
                PrintCatchException pc = new PrintCatchException(itemView, "LevelListAdapter", "RecyclerViewHolder", e);
                pc.showCatchException();
            }
        }

        @Override
        public void onClick(View view) {
            // The row-level tap looks up the holder's current position at click time instead of
            // the captured bind position.
            onClickMethod(getPosition());
        }

    }

    private void SetRecyclerView(RecyclerViewHolder holder, List<MenuSubMenu> gruop, String menuName, String menuCode) {
        itemListAdapter = new ItemListAdapter(context, gruop, menuName, menuCode);
        holder.recyclerView.setAdapter(itemListAdapter);
    }

    /**
     * Reads the name and code from AppUtility.MenuMenuCodeList at the given position when the tap
     * happens.
     */
    private void onClickMethod(int position) {
        Intent intent = new Intent(context, Level2SubMenuActivity.class);
        intent.putExtra("MenuName", AppUtility.MenuMenuCodeList.get(position).getMenuName());
        intent.putExtra("MenuCode", AppUtility.MenuMenuCodeList.get(position).getMenuCode());
        context.startActivity(intent);
    }

    /**
     * Keeps Level2Group order. For example, entries with menu codes A, B and A give a two-item
     * grid for menu A. A MenuSubMenu is built from every entry before the code check, so a null
     * field in any entry throws here; onBindViewHolder catches it, and that row gets no new grid
     * adapter.
     */
    private void parseGropLevelWise(RecyclerViewHolder holder, String menuName, String menuCode) {
        List<MenuSubMenu> Level2Submenu = new ArrayList<>();
        for (int i = 0; i < AppUtility.Level2Group.size(); i++) {

            MenuSubMenu menuSubMenu = new MenuSubMenu();
            menuSubMenu.setSubMenuName(AppUtility.Level2Group.get(i).getSubMenuName().toString());
            menuSubMenu.setSubMenuCode(AppUtility.Level2Group.get(i).getSubMenuCode().toString());
            menuSubMenu.setPDFName(AppUtility.Level2Group.get(i).getPDFName().toString());
            menuSubMenu.setPDFPath(AppUtility.Level2Group.get(i).getPDFPath().toString());
            menuSubMenu.setPDFSize(AppUtility.Level2Group.get(i).getPDFSize().toString());

            // Only the menu code decides membership, and an entry whose menu code is null throws
            // here.
            if (AppUtility.Level2Group.get(i).getMenuCode().equals(menuCode)) {
                Level2Submenu.add(menuSubMenu);
            }
        }
        // Set RecyclerView
        SetRecyclerView(holder, Level2Submenu, menuName, menuCode);
    }
}
