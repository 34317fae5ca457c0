/*
 * Shows a numbered list of submenu rows at this level, where tapping a row either opens the
 * level-5 menu or opens the row's PDF, fetching it first when the local copy is missing or the
 * wrong size. Binding chooses each row's icon from the stored-file size check and the
 * AppUtility.Level5Group lookup. A click copies that row into the adapter's PDF fields and hands
 * off to DownloadOrNot, which goes either to showPdf or to DownloadPdf. After a download starts,
 * playCycle re-posts itself on a Handler and watches the static AppUtility.PDFDownloadedStatus to
 * decide when to open the viewer or report failure.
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
import com.ellabex.TabStructure.Level5SubSubSubSubMenuActivity;
import com.ellabex.beans.MenuSubMenu;
import com.ellabex.util.AppUtility;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Its holder is an inner class, which lets onClick fill this adapter's PDF fields before calling
 * DownloadOrNot.
 */
public class Level4SubSubMenuAdapter extends RecyclerView.Adapter<Level4SubSubMenuAdapter.RecyclerViewHolder> {

    /**
     * The rows shown. It starts as the caller's own list, and setFilter swaps in a private copy.
     */
    List<MenuSubMenu> Gruop;
    private Context context;
    /**
     * Holds the last row inflated in onCreateViewHolder. Snackbars and error reports are anchored
     * on it, so it stays null until a holder has been created.
     */
    View itemView;
    /**
     * Set during holder creation and read while binding, which RecyclerView only does for existing
     * holders.
     */
    Typeface font;
    /**
     * These fields hold only the last clicked row. Showing or downloading its PDF reads them,
     * so they must be refreshed before use.
     */
    String PDFPath;
    String PDFSize;
    String PDFName;
    String SubMenuName;
    /**
     * Shown when a download starts and dismissed by the polling runnable once the status is no
     * longer "N".
     */
    ProgressDialogShow progressDialogClickClass;


    /**
     * Keeps the given list without copying it, so the caller's later edits to that list become
     * visible after a notify.
     */
    public Level4SubSubMenuAdapter(Context context, List<MenuSubMenu> Gruop) {
        this.context = context;
        this.Gruop = Gruop;

    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent is passed only for layout params. attachToRoot is false because RecyclerView
        // adds the row itself.
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_sub_menu, viewGroup, false);
        // The typeface asset is loaded again for every new holder.
        font = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return new RecyclerViewHolder(itemView);

    }


    /**
     * Replaces the rows with a copy of testnewlist and rebinds. If testnewlist is null, addAll
     * throws after the swap, so the list is left empty and no notify happens.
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
        // Needs a non-null Gruop, which the constructor does not check.
        return Gruop.size();
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {

        try {

            // Converts the zero-based position to a one-based label, so position 4 shows "5".
            String number = String.valueOf(position + 1);

            holder.txtAudioCode.setText(number);

            holder.txtAudioName.setText(Gruop.get(position).getSubMenuName());

            String SubMenuCode = Gruop.get(position).getSubMenuCode();
            String SubMenuName = Gruop.get(position).getSubMenuName();

            // This row's values stay local, so binding leaves the clicked row's fields to a
            // download that is still being polled.
            String PDFSize = Gruop.get(position).getPDFSize();
            String PDFName = Gruop.get(position).getPDFName();

            // Skips the local file check entirely when OnlineOffline equals "1", where only a row
            // with children shows an icon.
            holder.txtDownload.setText("");
            if (!AppUtility.OnlineOffline.equals("1")) {
                // A true result means the file still needs downloading, so it selects the download
                // icon, and false selects the completed icon.
                boolean DownLoadOrNot = FileExist(PDFName, PDFSize);


                if (DownLoadOrNot == true) {
                    holder.txtDownload.setTypeface(font);
                    holder.txtDownload.setText(R.string.fa_download);
                } else {
                    holder.txtDownload.setTypeface(font);
                    holder.txtDownload.setText(R.string.fa_download_complete);
                }
            }

            // Checked last, so when the row's code has level-5 children the plus icon replaces
            // whichever file icon was set above.
            boolean showSubMenuOrNot = GetLevel5Group(SubMenuCode, SubMenuName);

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
     * Looks in AppUtility.Level5Group. It returns true on the first matching menu code and ignores
     * subMenuName.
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


    /**
     * Opens the viewer for the row that onClick loaded most recently, passing the name, the remote
     * path (DIRECTORY_PATH plus PDFPath) and the title.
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
                // Clicks anywhere on the row reach onClick.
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

                // The position is looked up at click time, so it matches the list currently held,
                // including one swapped in by setFilter.
                String SubMenuCode = Gruop.get(getPosition()).getSubMenuCode();
                SubMenuName = Gruop.get(getPosition()).getSubMenuName();

                boolean showSubMenuOrNot = GetLevel5Group(SubMenuCode, SubMenuName);
                // Rows with children start the level-5 screen with their name and code. Only
                // SubMenuName among the PDF fields is updated in that case.
                if (showSubMenuOrNot == true) {

                    Intent intent = new Intent(context, Level5SubSubSubSubMenuActivity.class);
                    intent.putExtra("SubMenuName", SubMenuName);
                    intent.putExtra("SubMenuCode", SubMenuCode);
                    context.startActivity(intent);

                } else {

                    // Loads the fields from the clicked position, which the download and the viewer
                    // read.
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
     * Opens the existing local PDF when FileExist says it is usable, and starts a download
     * otherwise.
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
        // Starting at true means any failure, including the catch below, is treated as needing a
        // download.
        boolean result = true;
        try {
            String path = AppUtility.StorePDFPath;
            File folder = new File(path);
            // Makes the storage folder if needed. Only its last level is created, and the boolean
            // result is not checked.
            folder.mkdir();
            File file = new File(path + PDFName + ".pdf");

            if (!file.exists()) {
                result = true;

            } else {


                // A null or non-numeric PDFSize throws here, which the catch turns into a
                // download.
                int pdfsize = Integer.parseInt(PDFSize);

                // Bytes are turned into KB with integer division, so 5,119 bytes counts as 4 KB.
                long pdfDownloadedFileSize = file.length() / 1024;


                // With a recorded size of 80, a stored file of 84 KB gives 4 and is reused, while
                // one of 85 KB gives 5 and is fetched again.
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
     * Checks connectivity first and only shows a Snackbar when there is none, without starting the
     * dialog or the polling.
     */
    private void DownloadPdf() {

        try {

            InternetConnectionCheck internetConnectionCheck = new InternetConnectionCheck(context);
            boolean availble = internetConnectionCheck.checkConnection();

            if (availble == true) {


                progressDialogClickClass = new ProgressDialogShow(context, AppUtility.ProgressDialogType, AppUtility.ProgressDialogColor, "Pdf Downloading...");
                progressDialogClickClass.show();
                // Resetting to "N" first keeps playCycle from acting on a status left by an
                // earlier download.
                AppUtility.PDFDownloadedStatus = "N";

                String path = AppUtility.DIRECTORY_PATH + PDFPath;

                // Starts the download with the remote URL, the target file name and the app name.
                // This adapter only reads the status afterwards, through playCycle.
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
            // Each poll creates a new Handler on the current thread's looper and waits 5000 ms, so
            // even a quick download takes at least 5 seconds to show.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {

                    if (AppUtility.PDFDownloadedStatus.equals("Y")) {
                        progressDialogClickClass.dismiss();

                        // Rebinding refreshes the icons so the downloaded row shows as complete
                        // when the user returns from the viewer.
                        notifyDataSetChanged();
                        showPdf();

                    } else if (AppUtility.PDFDownloadedStatus.equals("N")) {

                        playCycle();
                    } else {
                        // Any value besides "Y" or "N" is treated as a failure, which stops the
                        // polling and tells the user.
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
