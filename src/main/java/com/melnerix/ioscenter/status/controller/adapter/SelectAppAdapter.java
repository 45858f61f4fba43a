/*
 * Lists apps from two parallel lists, package names and display names, and lets the user pick a
 * colour for each one in a dialog with a colour seek bar. Icons are looked up per bind from the
 * package name through MethodUtils. The adapter's PrefStore links rows and dialogs: binding reads
 * each package's stored colour, and the dialog's OK button writes mColor under that package and
 * rebinds every row. Until OK is pressed, a choice lives only in mColor, so Cancel leaves the
 * store unchanged.
 */
package com.melnerix.ioscenter.status.controller.adapter;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnerix.ioscenter.status.R;
import com.melnerix.ioscenter.status.controller.utils.MethodUtils;
import com.melnerix.ioscenter.status.view.textview.TextViewBold;
import com.melnerix.ioscenter.status.view.textview.TextViewRegular;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.util.ArrayList;

import unnamed.PrefStore;

/**
 * Stores colours in PrefStore keyed by package name, and -1 means no colour is stored.
 */
public class SelectAppAdapter extends RecyclerView.Adapter<SelectAppAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Built from the constructor's context. It holds one int per package name, read on bind and
     * written by the dialog's OK button.
     */
    private PrefStore sharedPreferDB;
    /**
     * Replaced on each showDialogColor call. The OK and Cancel listeners dismiss whatever dialog
     * this field holds when they run.
     */
    private Dialog dialogSelectColor;
    /**
     * The open dialog's colour: each dialog seeds it and the bar changes it. Rows bind their own.
     */
    private int mColor = -1;
    private int selectedAction;
    /**
     * The row count comes from this list. The name list is read at the same positions, so it must
     * be at least as long.
     */
    private ArrayList<String> mAppPackageList;
    private ArrayList<String> mAppNameList;

    public SelectAppAdapter(Context context, ArrayList<String> mAppPackageList, ArrayList<String> mAppNameList) {
        this.mContext = context;
        this.sharedPreferDB = new PrefStore(mContext);
        this.mAppPackageList = mAppPackageList;
        this.mAppNameList = mAppNameList;
    }

    @Override
    public int getItemCount() {
        return mAppPackageList.size();
    }


    /**
     * Records the value and makes every visible row rebind.
     */
    public void setSelected(int selected) {
        this.selectedAction = selected;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tvActionName.setText(mAppNameList.get(position));
        // The icon is fetched again from the package name on every bind rather than cached.
        holder.icAction.setImageDrawable(MethodUtils.getAppIconFromPackageName(mContext, mAppPackageList.get(position)));

        // A missing key returns -1, and the swatch is painted only for other values, so a row
        // whose package has nothing stored keeps the layout's own background.
        int color = sharedPreferDB.getInt(mAppPackageList.get(position), -1);
        if (color != -1) {
            holder.colorSelected.setBackgroundColor(color);
        }

        // The listener captures this bind's position, so a tap opens the dialog for the package
        // and name at that index when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.showDialogColor(mAppPackageList.get(position), mAppNameList.get(position));
                // Runs right after the dialog opens, before any choice is made, so rows rebind
                // with the colours already stored.
                notifyDataSetChanged();
            }
        });

    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_select_app, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView hands a holder back only to the
        // position it was inflated for.
        return position;
    }

    /**
     * Looks up the row's label, icon and swatch views once per inflation, so binding only sets
     * their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvActionName;
        public ImageView colorSelected;
        public ImageView icAction;

        public ViewHolder(View itemView) {
            super(itemView);
            colorSelected = itemView.findViewById(R.id.color_selected);
            tvActionName = itemView.findViewById(R.id.tv_action_name);
            icAction = itemView.findViewById(R.id.icon_action);
        }

        /**
         * Builds a new colour dialog for one package on every call. The only things it shares with
         * earlier dialogs are the adapter fields.
         */
        public void showDialogColor(String packageName, String appName) {
            try {
                dialogSelectColor = new Dialog(mContext);
                dialogSelectColor.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialogSelectColor.setContentView(R.layout.dialog_select_color);
                // The dialog is 95% of the screen width, e.g. 1080 px × 0.95 = 1026 px, and its
                // height wraps the content.
                int width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.95F);
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                dialogSelectColor.getWindow().setLayout(width, height);
                TextViewRegular actionOk = dialogSelectColor.findViewById(R.id.ok);
                TextViewRegular actionCancel = dialogSelectColor.findViewById(R.id.cancel);

                TextViewBold tvSelectApp = dialogSelectColor.findViewById(R.id.tv_select_app);
                ImageView mAppColor = dialogSelectColor.findViewById(R.id.color_bar);
                tvSelectApp.setText(appName);

                // With nothing stored, mColor stays -1, so pressing OK without moving the bar
                // writes -1 back, which binding treats as no colour.
                mColor = sharedPreferDB.getInt(packageName, -1);
                if (mColor != -1) {
                    mAppColor.setBackgroundColor(mColor);
                }

                ColorSeekBar seekbar_color_status_app = dialogSelectColor.findViewById(R.id.seekbar_color_status_app);
                // Each move of the bar repaints the preview and replaces mColor. The position and
                // alpha arguments are not used.
                seekbar_color_status_app.setOnColorChangeListener(new ColorSeekBar.OnColorChangeListener() {
                    @Override
                    public void onColorChangeListener(int position, int alpha, int color) {
                        mAppColor.setBackgroundColor(color);
                        mColor = color;

                    }
                });

                actionOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Persists whatever mColor holds at this moment, then rebinds all rows so
                        // the tapped row's swatch shows it.
                        sharedPreferDB.putInt(packageName, mColor);
                        notifyDataSetChanged();
                        dialogSelectColor.dismiss();
                    }
                });

                actionCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes without writing, so bar movements are dropped. mColor keeps the
                        // last value until the next dialog seeds it again.
                        dialogSelectColor.dismiss();
                    }
                });

                dialogSelectColor.show();
            } catch (Exception e) {
                // Any failure while building or showing the dialog is only printed. In that case
                // nothing is stored.
                e.printStackTrace();
            }
        }


    }


}
