/*
 * Binds a list of MenuSubMenu items into RecyclerView rows that show the submenu name beside a
 * check glyph from a bundled icon font. Each row's holder handles its own clicks and opens
 * Level2SubMenuActivity with the menu name and code given to the constructor. The click does not
 * look at the row, so every row opens the same menu. Failures while binding or finding views are
 * reported through PrintCatchException, anchored on the most recently inflated row view.
 */
package com.ellabex.ui.fragments.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellabex.PrintCatchException;
import com.ellabex.R;
import com.ellabex.TabStructure.Level2SubMenuActivity;
import com.ellabex.beans.MenuSubMenu;

import java.util.List;

public class ItemListAdapter extends RecyclerView.Adapter<ItemListAdapter.RecyclerViewHolder> {

    List<MenuSubMenu> Gruop;
    private Context context;
    /**
     * Row view inflated last. It serves only as the anchor for error reports, not as the row being
     * bound or clicked.
     */
    View itemView;
    Typeface font;
    /**
     * Adapter-wide values, fixed at construction and passed along by every row click.
     */
    String MenuCode,MenuName;

    public ItemListAdapter(Context context, List<MenuSubMenu> Gruop, String MenuName, String MenuCode) {

        this.context = context;
        this.Gruop = Gruop;
        this.MenuName = MenuName;
        this.MenuCode = MenuCode;
    }
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_row,viewGroup,false);
        // The font is reloaded from assets for each new holder. It is stored in the shared field
        // that onBindViewHolder applies to the check glyph.
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return new RecyclerViewHolder(itemView);
    }


    @Override
    public int getItemCount() {
        return Gruop.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            holder.txtAudioName.setText(Gruop.get(position).getSubMenuName());
            holder.txtCheck.setTypeface(font);
            // Sets the glyph text after the typeface so the string resource renders as an icon
            // rather than as plain characters.
            holder.txtCheck.setText(R.string.fa_check);
        }catch (Exception e){
            PrintCatchException pc = new PrintCatchException(itemView,"ItemListAdapter","onBindViewHolder",e);
            pc.showCatchException();
        }
    }

    public class RecyclerViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{

        RelativeLayout relativelay;
        TextView txtAudioName,txtCheck;

        public RecyclerViewHolder(View view) {
            super(view);
            try {

                relativelay = (RelativeLayout)view.findViewById(R.id.relativelay);
                txtAudioName =(TextView) view.findViewById(R.id.txtAudioName);
                txtCheck =(TextView) view.findViewById(R.id.txtCheck);
                view.setOnClickListener(this);
            } catch (Exception e) {
                PrintCatchException pc = new PrintCatchException(itemView, "ItemListAdapter", "RecyclerViewHolder", e);
                pc.showCatchException();
            }
        }

        @Override
        public void onClick(View v) {
            // The clicked position is not used: the intent carries the adapter-wide name and code.
            Intent intent = new Intent(context,Level2SubMenuActivity.class);
            intent.putExtra("MenuName",MenuName);
            intent.putExtra("MenuCode",MenuCode);
            context.startActivity(intent);

        }
    }


}
