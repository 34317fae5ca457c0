/*
 * Shows a numbered list of submenu rows, where tapping a row either opens the next menu level or
 * opens the row's PDF, downloading it first when no good local copy exists. onBindViewHolder picks
 * each row's icon from FileExist and GetLevel4Group. onClick loads the tapped row into the PDF
 * fields and calls DownloadOrNot, which routes to showPdf or DownloadPdf. DownloadPdf starts a
 * DownloadFile task, and playCycle then polls the static AppUtility.PDFDownloadedStatus until it
 * can dismiss the dialog and open the viewer. The adapter shares state with the rest of the app
 * through AppUtility statics: OnlineOffline, Level4Group, StorePDFPath, DIRECTORY_PATH and the
 * status flag.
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
import com.ellabex.TabStructure.Level4SubSubSubMenuActivity;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.util.AppUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The holder is a non-static inner class, so its click handler reads and writes this adapter's
 * list and PDF fields directly.
 */
public class Level3SubMenuAdapter extends RecyclerView.Adapter<Level3SubMenuAdapter.RecyclerViewHolder> {

    /**
     * Backing rows for the list. The constructor keeps the caller's list itself, while setFilter
     * replaces it with a private copy.
     */
    List<MenuSubMenu> Gruop;
    private Context context;
    /**
     * Set to the most recently inflated row and used as the anchor for every Snackbar and error
     * report, so it is null until the first onCreateViewHolder call.
     */
    View itemView;
    /**
     * Loaded in onCreateViewHolder and applied in onBindViewHolder, which always runs after a
     * holder exists.
     */
    Typeface font;
    /**
     * PDFPath, PDFSize, PDFName and SubMenuName hold only the most recently clicked row, and
     * showing or downloading its PDF reads them. Any path that acts on a row must load that row
     * into them first.
     */
    String PDFPath;
    String PDFSize;
    String PDFName;
    String SubMenuName;
    /**
     * Created by DownloadPdf and dismissed by the polling runnable in playCycle once the status
     * leaves "N".
     */
    ProgressDialogShow progressDialogClickClass;


    /**
     * Stores the list reference as given, so edits the caller makes to that list appear here after
     * the next notify call.
     */
    public Level3SubMenuAdapter(Context context, List<MenuSubMenu> Gruop) {
        this.context = context;
        this.Gruop = Gruop;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params, and
        // RecyclerView attaches it itself.
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_menu, viewGroup, false);
        // The typeface is rebuilt from the asset on every holder creation.
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return new RecyclerViewHolder(itemView);

    }


    /**
     * Copies the new rows into a fresh list, so later changes to testnewlist do not reach the
     * adapter. A null argument makes addAll throw after Gruop was already replaced, leaving an
     * empty list with no notify call.
     */
    public void setFilter(List<MenuSubMenu> testnewlist) {
        try {

            Gruop = new ArrayList<MenuSubMenu>();
            Gruop.addAll(testnewlist);


            notifyDataSetChanged();

        } catch (Exception e) {
            PrintCatchException printCatchExceptiondr = new PrintCatchException(itemView, "DataEnableAdapter", "setFilter", e);
            printCatchExceptiondr.showCatchException();

        }
    }


    @Override
    public int getItemCount() {
        // Throws if Gruop is null, so the constructor needs a non-null list.
        return Gruop.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        try {

            // Row numbers are 1-based: position 0 shows "1".
            String number = String.valueOf(position + 1);

            holder.txtAudioCode.setText(number);

            holder.txtAudioName.setText(Gruop.get(position).getSubMenuName());

            String SubMenuCode = Gruop.get(position).getSubMenuCode();
            String SubMenuName = Gruop.get(position).getSubMenuName();

            // This row's values stay local, so binding leaves the clicked row's fields to a
            // download that is still being polled.
            String PDFSize = Gruop.get(position).getPDFSize();
            String PDFName = Gruop.get(position).getPDFName();

            // When OnlineOffline is "1", no local file check is done and only a row with children
            // shows an icon.
            holder.txtDownload.setText("");
            if (!AppUtility.OnlineOffline.equals("1")) {
                // FileExist returns true when a download is still needed, so true shows the
                // download icon and false shows the completed icon.
                boolean DownLoadOrNot = FileExist(PDFName, PDFSize);


                if (DownLoadOrNot == true) {
                    holder.txtDownload.setTypeface(font);
                    holder.txtDownload.setText(R.string.fa_download);
                } else {
                    holder.txtDownload.setTypeface(font);
                    holder.txtDownload.setText(R.string.fa_download_complete);
                }
            }

            // Runs after the file-check icon, so a row whose code has children always ends up
            // showing the plus icon instead.
            boolean showSubMenuOrNot = GetLevel4Group(SubMenuCode, SubMenuName);

            if (showSubMenuOrNot == true) {
                holder.txtDownload.setTypeface(font);
                holder.txtDownload.setText(R.string.fa_plus);
            }


        } catch (Exception e) {
            PrintCatchException printCatchExceptiondr = new PrintCatchException(itemView, "Level2SubMenuAdapter", "onBindViewHolder", e);
            printCatchExceptiondr.showCatchException();
        }
    }

    /**
     * Scans AppUtility.Level4Group linearly and returns true at the first entry whose menu code
     * equals subMenuCode. subMenuName is unused, and an empty group gives false.
     */
    private boolean GetLevel4Group(String subMenuCode, String subMenuName) {
        boolean Result = false;

        for (int i = 0; i < AppUtility.Level4Group.size(); i++) {
            if (AppUtility.Level4Group.get(i).getMenuCode().equals(subMenuCode)) {
                Result = true;
                break;

            }
        }
        return Result;
    }


    /**
     * Reads the PDFPath, PDFName and SubMenuName fields, so it shows whatever row onClick loaded
     * last. The viewer gets the remote path built from DIRECTORY_PATH plus PDFPath.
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
            PrintCatchException printCatchExceptiondr = new PrintCatchException(itemView, "Level2SubMenuAdapter", "showPdf", e);
            printCatchExceptiondr.showCatchException();

        }

    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        TextView txtAudioName, txtAudioCode, txtDownload;
        RelativeLayout relativelay;

        public RecyclerViewHolder(View view) {
            super(view);
            try {

                relativelay = (RelativeLayout) view.findViewById(R.id.relativelay);
                txtAudioName = (TextView) view.findViewById(R.id.txtAudioName);
                txtAudioCode = (TextView) view.findViewById(R.id.txtAudioCode);
                txtDownload = (TextView) view.findViewById(R.id.txtDownload);
                // The whole row view is the click target, not just one of its text views.
                view.setOnClickListener(this);
            } catch (Exception e) {
                PrintCatchException printCatchExceptiondr = new PrintCatchException(itemView, "Level2SubMenuAdapter", "RecyclerViewHolder", e);
                printCatchExceptiondr.showCatchException();
            }
        }


        @Override
        public void onClick(View view) {

            try {

                Animation myAnim6 = AnimationUtils.loadAnimation(context, R.anim.bounce);
                MyBounceInterpolator interpolator6 = new MyBounceInterpolator(0.1, 20);
                myAnim6.setInterpolator(interpolator6);
                relativelay.startAnimation(myAnim6);

                // getPosition is read at click time, so after setFilter it indexes the new list.
                String SubMenuCode = Gruop.get(getPosition()).getSubMenuCode();
                SubMenuName = Gruop.get(getPosition()).getSubMenuName();

                boolean showSubMenuOrNot = GetLevel4Group(SubMenuCode, SubMenuName);
                // A row with children opens the next level with its name and code. The PDF fields
                // are left unchanged on this path, apart from SubMenuName.
                if (showSubMenuOrNot == true) {

                    Intent intent = new Intent(context, Level4SubSubSubMenuActivity.class);
                    intent.putExtra("SubMenuName", SubMenuName);
                    intent.putExtra("SubMenuCode", SubMenuCode);
                    context.startActivity(intent);

                } else {

                    // The fields are loaded here with the clicked row's values, which the download
                    // and the viewer read.
                    PDFPath = Gruop.get(getPosition()).getPDFPath();
                    PDFSize = Gruop.get(getPosition()).getPDFSize();
                    PDFName = Gruop.get(getPosition()).getPDFName();
                    SubMenuName = Gruop.get(getPosition()).getSubMenuName();


                    DownloadOrNot();

                }


            } catch (Exception ex) {
                PrintCatchException printCatchExceptiondr = new PrintCatchException(itemView, "Level2SubMenuAdapter", "onClick", ex);
                printCatchExceptiondr.showCatchException();
            }

        }

    }


    /**
     * Opens the PDF straight away when the local copy passes the size check, and otherwise goes to
     * the download path.
     */
    private void DownloadOrNot() {

        try {
            boolean DownLoadPDFOrNot = FileExist(PDFName, PDFSize);

            if (DownLoadPDFOrNot == true) {

                DownloadPdf();
            } else {

                showPdf();

            }

        } catch (Exception e) {
            PrintCatchException printCatchExceptiondr = new PrintCatchException(itemView, "Level2SubMenuAdapter", "DownloadOrNot", e);
            printCatchExceptiondr.showCatchException();

        }

    }


    // Returns true when the PDF still has to be downloaded (missing or size off by 5 KB or more).
    private boolean FileExist(String PDFName, String PDFSize) {
        // Defaults to true, so a missing file, a bad size string or any exception all lead to a
        // download.
        boolean result = true;
        try {
            String path = AppUtility.StorePDFPath;
            File folder = new File(path);
            // Creates the storage folder if it is absent. Only the last path level is created, and
            // the result is ignored.
            folder.mkdir();
            File file = new File(path + PDFName + ".pdf");

            if (!file.exists()) {
                result = true;

            } else {


                // Throws NumberFormatException for a null or non-numeric size. The catch below
                // turns that into true.
                int pdfsize = Integer.parseInt(PDFSize);

                // Converts to whole KB by integer division: 204,799 bytes becomes 199.
                long pdfDownloadedFileSize = file.length() / 1024;


                // Example with a recorded size of 200: a 197 KB file differs by 3 and is accepted
                // (false), while a 195 KB file differs by 5 and is downloaded again (true).
                long CheckValue = Math.abs(pdfDownloadedFileSize - pdfsize);

                long DefinateValue = 5;


                if (CheckValue >= DefinateValue) {

                    result = true;

                } else {
                    result = false;
                }

            }

        } catch (Exception e) {

            PrintCatchException printCatchExceptiondr = new PrintCatchException(itemView, "Level2SubMenuAdapter", "FileExist", e);
            printCatchExceptiondr.showCatchException();
            result = true;
        }

        return result;
    }


    /**
     * Without a connection it only shows a Snackbar, and no dialog or polling starts.
     */
    private void DownloadPdf() {

        try {

            InternetConnectionCheck internetConnectionCheck = new InternetConnectionCheck(context);
            boolean availble = internetConnectionCheck.checkConnection();

            if (availble == true) {


                progressDialogClickClass = new ProgressDialogShow(context, AppUtility.ProgressDialogType, AppUtility.ProgressDialogColor, "Pdf Downloading...");
                progressDialogClickClass.show();
                // The status is reset to "N" before the task starts, so playCycle does not see a
                // "Y" left over from an earlier download.
                AppUtility.PDFDownloadedStatus = "N";

                String path = AppUtility.DIRECTORY_PATH + PDFPath;

                // The task gets the remote URL, the local file name (PDFName plus ".pdf") and the
                // app name. playCycle waits for PDFDownloadedStatus to leave "N", and this class
                // never sets it to anything else.
                new DownloadFile().execute(path, PDFName + ".pdf", AppUtility.App_Name);

                playCycle();

            } else {

                Snackbar.make(itemView, "Please Check Intenet Connection.. PDF Unable To Download", Snackbar.LENGTH_LONG).show();

            }

        } catch (Exception e) {
            PrintCatchException printCatchExceptiondr = new PrintCatchException(itemView, "Level2SubMenuAdapter", "DownloadPdf", e);
            printCatchExceptiondr.showCatchException();
        }
    }


    // Polls the download status every 5 seconds until it is no longer "N".
    private void playCycle() {
        try {
            // The Handler is bound to the calling thread's looper, so the runnable runs on the UI
            // thread. A new Handler is made each round.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    if (AppUtility.PDFDownloadedStatus.equals("Y")) {
                        progressDialogClickClass.dismiss();

                        // Rebinding all rows refreshes the tapped row's icon to the completed one
                        // before the viewer opens.
                        notifyDataSetChanged();
                        showPdf();

                    } else if (AppUtility.PDFDownloadedStatus.equals("N")) {

                        playCycle();
                    } else {
                        // Any status other than "Y" or "N" counts as a failed download.
                        progressDialogClickClass.dismiss();
                        Snackbar.make(itemView, "PDF Unable To Download Please Try Again Later", Snackbar.LENGTH_LONG).show();
                    }
                }
            }, 5000L);

        } catch (Exception e) {
            PrintCatchException printCatchExceptiondr = new PrintCatchException(itemView, "Level2SubMenuAdapter", "playCycle", e);
            printCatchExceptiondr.showCatchException();
        }

    }
}
