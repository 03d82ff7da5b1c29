/*
 * Turns a list of PermissionInfo entries into RecyclerView rows, inflating item_permission once
 * per holder and filling its two text views with the entry's group and description at bind time.
 * The list is kept as given, not copied, so changes to it show only after the owner notifies the
 * adapter, and a null list yields zero rows instead of failing.
 */
package com.galretra.mapsubway.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galretra.mapsubway.R;

import model.PermissionInfo;

import java.util.List;

// 权限列表: one row per permission group, its name and description
public class PermissionAdapter extends RecyclerView.Adapter<PermissionAdapter.ViewHolder> {
    private final Context context;
    private final List<PermissionInfo> list;

    public PermissionAdapter(Context context, List<PermissionInfo> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView attaches the row itself while the row still gets
        // layout params from the parent.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_permission, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only reached for positions below getItemCount, so a null list never gets here.
        PermissionInfo info = list.get(position);
        holder.group.setText(info.getGroup());
        holder.description.setText(info.getDescription());
    }

    @Override
    public int getItemCount() {
        // A null list, as the test passes when package info can't be read, counts as zero rows
        // rather than throwing.
        return list == null ? 0 : list.size();
    }

    /**
     * Keeps the two text views found once per inflated row, so rebinding a recycled row skips the
     * view lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView group;
        final TextView description;

        ViewHolder(View itemView) {
            super(itemView);
            group = itemView.findViewById(R.id.group);
            description = itemView.findViewById(R.id.description);
        }
    }
}
