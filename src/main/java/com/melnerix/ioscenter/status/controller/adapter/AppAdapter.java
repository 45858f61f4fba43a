/*
 * Lists apps with their label, icon and a colour swatch, and lets the user pick a colour for a
 * tapped app in a dialog with a colour seek bar. The adapter's PrefStore is the only state that
 * rows and dialogs share. Binding reads each package's stored colour. The dialog's OK button
 * writes mColor back under that package and rebinds every row so the swatch updates. Until OK is
 * pressed, a choice lives only in mColor, so Cancel leaves the store unchanged.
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
import com.melnerix.ioscenter.status.controller.model.App;
import com.melnerix.ioscenter.status.view.textview.TextViewBold;
import com.melnerix.ioscenter.status.view.textview.TextViewRegular;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

import java.util.List;

import unnamed.PrefStore;

/**
 * Lists apps and lets the user pick a color for each one. Colors are stored in PrefStore
 * keyed by package name, and 100 means no color is stored.
 */
public class AppAdapter extends RecyclerView.Adapter<AppAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Built from the constructor's context. It holds one int per package name, read on every bind
     * and written by the dialog's OK button.
     */
    private PrefStore sharedPreferDB;
    /**
     * Row count and order come straight from this list, indexed by adapter position on both bind
     * and click.
     */
    private List<App> mAppList;
    /**
     * Replaced on each showDialogColor call. The OK and Cancel listeners dismiss whatever dialog
     * this field holds when they run.
     */
    private Dialog dialogSelectColor;
    /**
     * The open dialog's colour: each dialog seeds it and the bar changes it. Rows bind their own.
     */
    private int mColor = 100;
    private int selectedAction;

    public AppAdapter(Context context, List<App> mAppList) {
        this.mContext = context;
        this.sharedPreferDB = new PrefStore(mContext);
        this.mAppList = mAppList;
    }

    @Override
    public int getItemCount() {
        return mAppList.size();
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
        holder.tvActionName.setText(mAppList.get(position)._label);
        holder.icAction.setImageDrawable(mAppList.get(position)._icon);

        // A missing key returns 100, and the swatch is painted only for other values, so a row
        // whose package has nothing stored keeps the layout's own background.
        int color = sharedPreferDB.getInt(mAppList.get(position)._packageName, 100);
        if (color != 100) {
            holder.colorSelected.setBackgroundColor(color);
        }

        // The listener captures this bind's position, so a tap opens the dialog for the app at
        // that index when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.showDialogColor(mAppList.get(position)._packageName, mAppList.get(position)._label);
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

                // With nothing stored, mColor stays 100, so pressing OK without moving the bar
                // writes 100 back, which binding treats as no colour.
                mColor = sharedPreferDB.getInt(packageName, 100);
                if (mColor != 100) {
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
