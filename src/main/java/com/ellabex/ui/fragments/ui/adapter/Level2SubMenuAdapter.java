/*
 * Shows second-level submenu entries in a RecyclerView, numbering each row and marking it with an
 * icon-font glyph for its download state or for having a third-level submenu. A click opens
 * Level3SubSubMenuActivity when AppUtility.Level3Group holds an entry with the row's code;
 * otherwise it opens the row's PDF in PDFViewerActivity. The current row's PDF path, size and name
 * live in shared fields that binding and clicking overwrite and that FileExist, showPdf and
 * DownloadPdf read. Those fields must therefore be set for the intended row first. Downloads start
 * DownloadFile and then poll a shared status flag every five seconds.
 */
package com.ellabex.ui.fragments.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellabex.InternetConnectionCheck;
import com.ellabex.MyBounceInterpolator;
import com.ellabex.PDFViewerActivity;
import com.ellabex.PrintCatchException;
import com.ellabex.ProgressDialog.ProgressDialogShow;
import com.ellabex.R;
import com.ellabex.TabStructure.DownloadFile;
import com.ellabex.TabStructure.Level3SubSubMenuActivity;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.util.AppUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Level2SubMenuAdapter extends RecyclerView.Adapter<Level2SubMenuAdapter.RecyclerViewHolder> {

    /**
     * Backing list. setFilter replaces it with a fresh copy, and getItemCount and the holders read
     * it directly.
     */
    List<MenuSubMenu> Gruop;
    private Context context;
    /**
     * Most recently inflated row view, used as the anchor for Snackbars and error reports rather
     * than as the bound or clicked row.
     */
    View itemView;
    Typeface font;
    /**
     * Per-row values written by onBindViewHolder and onClick. Each call overwrites them, so they
     * hold whichever row was touched last.
     */
    String PDFPath,PDFSize,PDFName,SubMenuName;
    /**
     * Created in DownloadPdf and dismissed by the playCycle callback, so that callback depends on
     * DownloadPdf having run first.
     */
    ProgressDialogShow progressDialogClickClass;

    public Level2SubMenuAdapter(Context context, List<MenuSubMenu> Gruop) {

        this.context = context;
        this.Gruop = Gruop;

    }
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_menu,viewGroup,false);
        // Reloaded from assets for every new holder; onBindViewHolder uses whichever instance was
        // loaded last.
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return new RecyclerViewHolder(itemView);
    }

    /**
     * Copies the given items into a new list and redraws all rows. A null argument throws inside
     * addAll and is reported. The adapter is then left with an empty list, because the new list
     * was assigned before the copy.
     */
    public void setFilter(List<MenuSubMenu> testnewlist) {
        try {
            Gruop = new ArrayList<MenuSubMenu>();
            Gruop.addAll(testnewlist);
            notifyDataSetChanged();
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "DataEnableAdapter", "setFilter", e);
            pc.showCatchException();
        }

    }
    @Override
    public int getItemCount() {
        return Gruop.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            // Rows are numbered from 1, so position 0 shows "1".
            String number = String.valueOf(position+1);
            holder.txtAudioCode.setText(number);
            holder.txtAudioName.setText(Gruop.get(position).getSubMenuName());
            String SubMenuCode =Gruop.get(position).getSubMenuCode();
            String SubMenuName =Gruop.get(position).getSubMenuName();
            // Set before FileExist runs, since FileExist reads PDFName and PDFSize from these
            // fields.
            PDFPath = Gruop.get(position).getPDFPath();
            PDFSize = Gruop.get(position).getPDFSize();
            PDFName = Gruop.get(position).getPDFName();

            // Cleared first so a recycled holder does not keep the previous row's glyph.
            holder.txtDownload.setText("");
            // Download-state glyphs appear only when OnlineOffline is not "1". FileExist returning
            // true means the file is missing or its size is off, so that case gets the download
            // glyph.
            if (!AppUtility.OnlineOffline.equals("1")) {
                boolean DownLoadOrNot = FileExist();
                if (DownLoadOrNot) {
                    holder.txtDownload.setTypeface(font);
                    holder.txtDownload.setText(R.string.fa_download);
                } else {
                    holder.txtDownload.setTypeface(font);
                    holder.txtDownload.setText(R.string.fa_download_complete);
                }
            }
            // Runs after the download check, so a row with a third-level submenu shows the plus
            // glyph instead.
            boolean showSubMenuOrNot=GetLevel3Group(SubMenuCode,SubMenuName);
            if (showSubMenuOrNot){
                holder.txtDownload.setTypeface(font);
                holder.txtDownload.setText(R.string.fa_plus);
            }

        }catch (Exception e){
            PrintCatchException pc = new PrintCatchException(itemView,"Level2SubMenuAdapter","onBindViewHolder",e);
            pc.showCatchException();
        }
    }

    /**
     * Linear scan of AppUtility.Level3Group that returns true at the first entry whose menu code
     * equals subMenuCode. Only the code is compared, and an empty group yields false.
     */
    private boolean GetLevel3Group(String subMenuCode, String subMenuName) {

        boolean Result = false;
        for (int i =0; i<AppUtility.Level3Group.size();i++){
            if (AppUtility.Level3Group.get(i).getMenuCode().equals(subMenuCode)){
                Result = true;
                break;
            }
        }
        return  Result;
    }

    public class RecyclerViewHolder extends  RecyclerView.ViewHolder implements View.OnClickListener{

        RelativeLayout relativelay;
        TextView txtAudioName,txtDownload,txtAudioCode;

        public RecyclerViewHolder(View view) {
            super(view);
            try {

                relativelay = (RelativeLayout)view.findViewById(R.id.relativelay);
                txtAudioName =(TextView) view.findViewById(R.id.txtAudioName);
                txtAudioCode =(TextView) view.findViewById(R.id.txtAudioCode);
                txtDownload =(TextView) view.findViewById(R.id.txtDownload);
                view.setOnClickListener(this);
            } catch (Exception e) {
                PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "RecyclerViewHolder", e);
                pc.showCatchException();
            }
        }

        @Override
        public void onClick(View view) {
            try {
                // Starts a bounce animation on the row layout, then decides where to navigate.
                Animation myAnim6 = AnimationUtils.loadAnimation(context, R.anim.bounce);
                MyBounceInterpolator interpolator6 = new MyBounceInterpolator(0.1, 20);
                myAnim6.setInterpolator(interpolator6);
                relativelay.startAnimation(myAnim6);

                // The holder's current position picks the row, so the values come from the clicked
                // row rather than the last bound one.
                String SubMenuCode = Gruop.get(getPosition()).getSubMenuCode();
                SubMenuName = Gruop.get(getPosition()).getSubMenuName();

                boolean findLevel3 =GetLevel3Group(SubMenuCode,SubMenuName);
                    if(findLevel3){
                        Intent intent = new Intent(context,Level3SubSubMenuActivity.class);
                        intent.putExtra("SubMenuName",SubMenuName);
                        intent.putExtra("SubMenuCode",SubMenuCode);
                        context.startActivity(intent);
                    }else {

                        // Refreshed here because onBindViewHolder may have left another row's
                        // values in these shared fields, and showPdf reads them.
                        PDFPath = Gruop.get(getPosition()).getPDFPath();
                        PDFSize = Gruop.get(getPosition()).getPDFSize();
                        PDFName = Gruop.get(getPosition()).getPDFName();
                        SubMenuName = Gruop.get(getPosition()).getSubMenuName();
                        showPdf();
                    }


            }catch (Exception ex){
                PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "onClick", ex);
                pc.showCatchException();
            }
        }
    }

    /**
     * Builds the viewer path by appending PDFPath to AppUtility.DIRECTORY_PATH. It passes that
     * path with the name and submenu title as extras, using whatever row values the shared fields
     * hold.
     */
    public void showPdf() {
        try {
            String path = AppUtility.DIRECTORY_PATH + PDFPath;
            Intent i = new Intent(context, PDFViewerActivity.class);
            i.putExtra("PDFName", PDFName);
            i.putExtra("PDFPath", path);
            i.putExtra("SubMenuName", SubMenuName);
            context.startActivity(i);
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "showPdf", e);
            pc.showCatchException();
        }
    }
    /**
     * Downloads when FileExist reports the file must be fetched, and otherwise opens it straight
     * away.
     */
    private void DownloadOrNot() {

        try {
            boolean DownLoadOrNot = FileExist();

            if(DownLoadOrNot){
                DownloadPdf();
            }
            else{
                showPdf();
            }

        }catch (Exception e){
            PrintCatchException pc = new PrintCatchException(itemView,"Level2SubMenuAdapter","DownloadOrNot",e);
            pc.showCatchException();
        }
    }

    /**
     * Returns true when the PDF must be downloaded: the file under AppUtility.StorePDFPath is
     * missing, its size is 5 KB or more away from PDFSize, or any step throws. For example,
     * PDFSize "200" with a 210944-byte file gives 206 KB, a difference of 6, so true. A
     * 204800-byte file gives 200 KB, a difference of 0, so false.
     */
    private boolean FileExist() {
        boolean result;
        try {
            String path = AppUtility.StorePDFPath;
            File folder = new File(path);
            // Creates the storage folder if absent; mkdir does not create missing parent folders.
            folder.mkdir();
            File file = new File(path + PDFName + ".pdf");
            if (!file.exists()) {
                result = true;
            }
            else {
                // PDFSize is parsed as whole kilobytes. A non-numeric value throws
                // NumberFormatException, and the catch then returns true.
                int pdfsize= Integer.parseInt(PDFSize);
                long fileSize = file.length();
                // Integer division truncates, so a 1023-byte file counts as 0 KB.
                long kb = fileSize/1024;
                long compare = kb - pdfsize;
                long CheckValue = Math.abs(compare);
                long DefinateValue = 5;
                result = CheckValue >= DefinateValue;
            }

        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "FileExist", e);
            pc.showCatchException();
            result = true;
        }
        return result;
    }

    /**
     * Needs a connection. It sets the shared status flag to "N" before starting DownloadFile so
     * the first poll keeps waiting, then begins polling.
     */
    private void DownloadPdf() {
        try {
            InternetConnectionCheck internetConnectionCheck = new InternetConnectionCheck(context);
            boolean availble = internetConnectionCheck.checkConnection();
            if (availble) {
                progressDialogClickClass = new ProgressDialogShow(context, AppUtility.ProgressDialogType, AppUtility.ProgressDialogColor, "Pdf Downloading...");
                progressDialogClickClass.show();
                AppUtility.PDFDownloadedStatus="N";

                String path = AppUtility.DIRECTORY_PATH + PDFPath;
                // Arguments are the source path, the target file name with ".pdf" appended, and
                // the app name.
                new DownloadFile().execute(path, PDFName + ".pdf", AppUtility.App_Name);
                playCycle();

            } else {
                Snackbar.make(itemView, "Please Check Intenet Connection.. PDF Unable To Download", Snackbar.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "DownloadPdf", e);
            pc.showCatchException();
        }
    }

    /**
     * Schedules a check of AppUtility.PDFDownloadedStatus after 5000 ms on the calling thread's
     * looper. "Y" dismisses the dialog, redraws the rows and opens the PDF. "N" schedules another
     * check. Any other value dismisses the dialog and shows a failure Snackbar.
     */
    private void playCycle() {

        try {

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (AppUtility.PDFDownloadedStatus.equals("Y")) {

                                            progressDialogClickClass.dismiss();
                                            // Redrawing lets onBindViewHolder rerun FileExist for
                                            // each row and update its download glyph.
                                            notifyDataSetChanged();
                                            showPdf();
                                        } else if (AppUtility.PDFDownloadedStatus.equals("N")) {
                                            playCycle();
                                        } else {
                                            progressDialogClickClass.dismiss();
                                            Snackbar.make(itemView, "PDF Unable To Download Please Try Again Later", Snackbar.LENGTH_LONG).show();
                                        }

                                    }
                                }
                    ,5000);
            //Check the download status again in 5 seconds

        }
        catch (Exception e){
            PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "playCycle", e);
            pc.showCatchException();
        }
    }
}
