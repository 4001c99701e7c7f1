/*
 * Binds a list of strings to rows with a checkbox image, marking only the row at selectedPosition
 * as checked, so the list acts as a single-choice picker. A tap stores the row's adapter position
 * as the new selection, rebinds every row so the old check clears, then passes the position to the
 * listener given to setOnClickListener. setPosition and setUpdateData change the selection or the
 * list from outside and refresh all rows.
 */
package com.solravo.surveyor.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solravo.surveyorBase.R;

import java.util.List;

public class CustomRecycleDialogAdapter extends RecyclerView.Adapter<CustomRecycleDialogAdapter.ViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Index of the checked row; a value outside the list, such as -1, leaves every row unchecked.
     */
    private int selectedPosition;
    private OnItemClickListener onClickListener;

    public CustomRecycleDialogAdapter(Context context, List<String> list, int selectedPosition) {
        this.context = context;
        this.list = list;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_recycle_dialog_checkbox_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        holder.tv_item.setText(list.get(position));
        if (position == selectedPosition) {
            holder.iv_select_choose.setImageResource(R.mipmap.icon_checkbox_select);
        } else {
            holder.iv_select_choose.setImageResource(R.mipmap.icon_checkbox_unselect);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = holder.getAdapterPosition();
                // Rebinding every row is what turns the previously checked row back to the
                // unselected icon.
                notifyDataSetChanged();
                onClickListener.OnItemClick(position);
            }
        });
    }

    public void setPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setUpdateData(List<String> list) {
        // The reference is replaced, not copied, and getList returns that same reference.
        this.list = list;
        notifyDataSetChanged();
    }

    public List<String> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before its data arrives.
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_select_choose;
        TextView tv_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_select_choose = itemView.findViewById(R.id.iv_select_choose);
            tv_item = itemView.findViewById(R.id.tv_item);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(int position);
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
