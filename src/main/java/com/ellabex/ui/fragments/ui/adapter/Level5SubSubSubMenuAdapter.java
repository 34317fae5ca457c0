/*
 * Shows one row per MenuSubMenu entry, numbered from one, with a status icon taken from the shared
 * AppUtility state. A tap opens Level3SubSubMenuActivity when the row's code appears in
 * AppUtility.Level5Group. Otherwise the tap copies the row's PDF details into the adapter fields
 * and either opens the local file or downloads it first. During a download, a Handler re-posts a
 * check every five seconds until AppUtility.PDFDownloadedStatus leaves "N". The fields PDFName,
 * PDFPath, PDFSize and SubMenuName therefore hold the last clicked row and are shared by
 * DownloadOrNot, DownloadPdf, playCycle and showPdf.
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

public class Level5SubSubSubMenuAdapter extends RecyclerView.Adapter<Level5SubSubSubMenuAdapter.RecyclerViewHolder> {

    private Context context;
    /**
     * Backing list for the rows; setFilter replaces it with a new list, and each bind and click
     * reads it by position.
     */
    List<MenuSubMenu> Gruop;
    /**
     * Reassigned on every inflate, so it refers to the most recently created row; it serves as the
     * Snackbar anchor and as the view passed to PrintCatchException.
     */
    View itemView;
    Typeface font;
    ProgressDialogShow progressDialogClickClass;
    /**
     * Set only in the click handler, so these describe the last clicked row until the next click.
     */
    String PDFName, PDFPath, PDFSize, SubMenuName;

    public Level5SubSubSubMenuAdapter(Context context, List<MenuSubMenu> Gruop) {
        this.context = context;
        this.Gruop = Gruop;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_menu, viewGroup, false);
        // The icon font is loaded from assets on every holder creation and replaces the previous
        // Typeface in the shared field.
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return new RecyclerViewHolder(itemView);
    }

    /**************** Filter Search ********************/
    public void setFilter(List<MenuSubMenu> testnewlist) {
        try {
            // Copies the given entries into a fresh ArrayList, so later changes to the caller's
            // list do not reach the adapter; a null argument makes addAll throw after Gruop is
            // already empty, leaving an empty list on screen.
            Gruop = new ArrayList<>();
            Gruop.addAll(testnewlist);
            notifyDataSetChanged();
        }
        catch (Exception e) {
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

            // Rows are numbered from one: position 0 shows "1".
            String number = String.valueOf(position + 1);

            holder.txtAudioCode.setText(number);
            holder.txtAudioName.setText(Gruop.get(position).getSubMenuName());
            String SubMenuCode = Gruop.get(position).getSubMenuCode();
            String SubMenuName = Gruop.get(position).getSubMenuName();
            // This row's values stay local: the shared fields hold the last clicked row, which a
            // download that is still being polled opens.
            String PDFSize = Gruop.get(position).getPDFSize();
            String PDFName = Gruop.get(position).getPDFName();

            // Clears any icon left on a recycled holder, so a row that matches neither branch
            // below shows no icon.
            holder.txtDownload.setText("");
            // The download-state icon is shown only when AppUtility.OnlineOffline is anything
            // other than "1".
            if (!AppUtility.OnlineOffline.equals("1")) {

                // FileExist checks this row's PDFName and PDFSize. The names are inverted: true
                // means the file is not usable yet, so the download icon is shown.
                boolean DownLoadOrNot = FileExist(PDFName, PDFSize);
                if (DownLoadOrNot) {
                    holder.txtDownload.setTypeface(font);
                    holder.txtDownload.setText(R.string.fa_download);
                }
                else {
                    holder.txtDownload.setTypeface(font);
                    holder.txtDownload.setText(R.string.fa_download_complete);
                }
            }

            // Runs after the download check, so a row that has a Level5 group shows the plus icon
            // instead of a download icon.
            boolean showSubMenuOrNot = GetLevel5Group(SubMenuCode, SubMenuName);
            if (showSubMenuOrNot) {
                holder.txtDownload.setTypeface(font);
                holder.txtDownload.setText(R.string.fa_plus);
            }

        }
        catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "onBindViewHolder", e);
            pc.showCatchException();
        }
    }

    /**
     * Compares only the menu code with each AppUtility.Level5Group entry and stops at the first
     * match; an empty group list gives false. The name argument is not read.
     */
    private boolean GetLevel5Group(String subMenuCode, String subMenuName) {
        boolean Result = false;
        for (int i = 0; i < AppUtility.Level5Group.size(); i++) {
            if (AppUtility.Level5Group.get(i).getMenuCode().equals(subMenuCode)) {
                Result = true;
                break;
            }
        }
        return Result;
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout relativelay;
        TextView txtAudioName, txtDownload, txtAudioCode;

        public RecyclerViewHolder(View view) {
            super(view);
            try {
                relativelay = view.findViewById(R.id.relativelay);
                txtAudioName = view.findViewById(R.id.txtAudioName);
                txtAudioCode = view.findViewById(R.id.txtAudioCode);
                txtDownload = view.findViewById(R.id.txtDownload);
                // The whole row view takes the click, so a tap anywhere on the row reaches
                // onClick.
                view.setOnClickListener(this);
            }
            catch (Exception e) {
                PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "RecyclerViewHolder", e);
                pc.showCatchException();
            }

        }

        @Override
        public void onClick(View view) {
            try {
                // Plays a bounce on the row layout before navigating; the interpolator values 0.1
                // and 20 are passed as they stand.
                Animation myAnim6 = AnimationUtils.loadAnimation(context, R.anim.bounce);
                MyBounceInterpolator interpolator6 = new MyBounceInterpolator(0.1, 20);
                myAnim6.setInterpolator(interpolator6);
                relativelay.startAnimation(myAnim6);

                // check level wise value get
                String SubMenuCode = Gruop.get(getPosition()).getSubMenuCode();
                // Written to the shared field, so it also reaches showPdf through the PDF branch.
                SubMenuName = Gruop.get(getPosition()).getSubMenuName();
                boolean isGroupPresent = GetLevel5Group(SubMenuCode, SubMenuName);
                if (isGroupPresent) {
                    // A row whose code heads a Level5 group opens the next menu level with its
                    // name and code instead of a PDF.
                    Intent intent = new Intent(context, Level3SubSubMenuActivity.class);
                    intent.putExtra("SubMenuName", SubMenuName);
                    intent.putExtra("SubMenuCode", SubMenuCode);
                    context.startActivity(intent);
                } else {
                    // The PDF fields are loaded from the clicked row here. Without this,
                    // DownloadOrNot and showPdf would act on the row clicked before.
                    PDFPath = Gruop.get(getPosition()).getPDFPath();
                    PDFSize = Gruop.get(getPosition()).getPDFSize();
                    PDFName = Gruop.get(getPosition()).getPDFName();
                    SubMenuName = Gruop.get(getPosition()).getSubMenuName();
                    DownloadOrNot();
                }
            } catch (Exception ex) {
                PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "onClick", ex);
                pc.showCatchException();
            }
        }
    }

    public void showPdf() {
        try {
            // Builds the source from AppUtility.DIRECTORY_PATH plus the clicked row's PDFPath, the
            // same string DownloadPdf hands to the download.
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

    private void DownloadOrNot() {
        try {
            // FileExist returning true means the local copy is missing or unusable, so the file is
            // fetched first; otherwise the stored copy is opened at once.
            if (FileExist(PDFName, PDFSize)) {
                DownloadPdf();
            }
            else {
                showPdf();
            }
        }
        catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "DownloadOrNot", e);
            pc.showCatchException();
        }
    }

    /**
     * Returns true when the PDF must be downloaded. The path is joined by plain concatenation, so
     * StorePDFPath must end with its own separator. For example, a 204800-byte file is 200 KB;
     * with PDFSize "203" the gap is 3, below 5, so the result is false, while with "210" the gap
     * is 10 and the result is true.
     */
    private boolean FileExist(String PDFName, String PDFSize) {
        boolean result = false;
        try {
            String path = AppUtility.StorePDFPath;
            File folder = new File(path);
            // Creates the storage folder if it is absent; mkdir makes only the last directory
            // level.
            folder.mkdir();
            File file = new File(path + PDFName + ".pdf");
            if (!file.exists()) {
                result = true;
            }
            else {
                long DefinateValue = 5;
                // A PDFSize that is not an integer throws here, and the catch block then forces a
                // download.
                int pdfsize = Integer.parseInt(PDFSize);
                // Integer division truncates to whole kilobytes before the comparison.
                long SizeOfPdf = file.length() / 1024;
                long compare = SizeOfPdf - pdfsize;
                long CheckValue = Math.abs(compare);

                if (CheckValue >= DefinateValue) {
                    result = true;
                }
            }
        } catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "FileExist", e);
            pc.showCatchException();
            // Any failure counts as "needs download", so a bad size or path never opens a file
            // that was not checked.
            result = true;
        }
        return result;
    }

    private void DownloadPdf() {
        try {
            // Check Internet Connection
            InternetConnectionCheck internetConnectionCheck = new InternetConnectionCheck(context);
            boolean availble = internetConnectionCheck.checkConnection();
            if (availble) {
                // Show Progress Dialog Here
                progressDialogClickClass = new ProgressDialogShow(context, AppUtility.ProgressDialogType, AppUtility.ProgressDialogColor, "Pdf Downloading...");
                progressDialogClickClass.show();
                // Resets the shared status before the download starts, so playCycle cannot act on
                // a "Y" left from an earlier download.
                AppUtility.PDFDownloadedStatus = "N";
                String path = AppUtility.DIRECTORY_PATH + PDFPath;
                // Passes the full remote path, the local file name with the .pdf suffix, and
                // AppUtility.App_Name.
                new DownloadFile().execute(path, PDFName + ".pdf", AppUtility.App_Name);
                // Starts polling right after the download is launched; the dialog stays up until
                // playCycle sees a status other than "N".
                playCycle();
            } else {
                // Without a connection no dialog is shown and no polling starts; the message is
                // anchored to the last inflated row.
                Snackbar.make(itemView, "Please Check Intenet Connection.. PDF Unable To Download", Snackbar.LENGTH_LONG).show();
            }
        }
        catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "DownloadPdf", e);
            pc.showCatchException();
        }
    }

    private void playCycle() {
        try {
            // The Handler is bound to the calling thread's looper, which for a click is the main
            // thread, so the checks can touch the dialog and views.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppUtility.PDFDownloadedStatus.equals("Y")) {
                        progressDialogClickClass.dismiss();
                        // Rebinds every row so the clicked row now shows the completed-download
                        // icon before the viewer opens.
                        notifyDataSetChanged();
                        showPdf();
                    } else if (AppUtility.PDFDownloadedStatus.equals("N")) {
                        // Each pass posts one new check, five seconds later, for as long as the
                        // status stays "N".
                        playCycle();
                    } else {
                        // Any status other than "Y" or "N" ends polling, closes the dialog and
                        // reports the failure.
                        progressDialogClickClass.dismiss();
                        Snackbar.make(itemView, "PDF Unable To Download Please Try Again Later", Snackbar.LENGTH_LONG).show();
                    }
                }
            }, 5000);
        }
        catch (Exception e) {
            PrintCatchException pc = new PrintCatchException(itemView, "Level2SubMenuAdapter", "playCycle", e);
            pc.showCatchException();
        }
    }
}
