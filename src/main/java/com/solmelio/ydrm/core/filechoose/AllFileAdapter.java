/*
 * Binds FileEntity items to item_file rows. A folder row shows a folder icon, a blank size and no
 * checkbox. A file row shows an icon chosen from its name, its formatted size and a checkbox that
 * mirrors the entity's selected flag. A tap reports only the row's adapter position to the
 * listener, which decides what the tap does and must change the entity and rebind for the checkbox
 * to change.
 */
package com.solmelio.ydrm.core.filechoose;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.business.session.viewholder.FileIcons;
import com.solmelio.ydrm.core.R;

import java.util.List;

/**
 * 文件选择列表：文件夹和文件，文件带大小、时间和选中框；点击交给 OnFileItemClickListener。
 */
public class AllFileAdapter extends RecyclerView.Adapter<AllFileAdapter.FileViewHolder> {

    private final Context context;
    /**
     * May be null, which shows as an empty list.
     */
    private List<FileEntity> data;
    private OnFileItemClickListener listener;

    public AllFileAdapter(Context context, List<FileEntity> data) {
        this.context = context;
        this.data = data;
    }

    /**
     * Only swaps the list; RecyclerView is not told, so the caller must follow this with a notify
     * call for the rows to change.
     */
    public void updateListData(List<FileEntity> data) {
        this.data = data;
    }

    public void setOnItemClickListener(OnFileItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FileViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        FileEntity entity = data.get(position);
        boolean dir = entity.getFile().isDirectory();
        holder.icon.setImageResource(dir ? R.drawable.ic_file_folder : FileIcons.smallIcon(entity.getFile().getName()));
        holder.name.setText(entity.getFile().getName());
        holder.size.setText(dir ? "" : Formatter.formatFileSize(context, entity.getFile().length()));
        // lastModified is in milliseconds and is shown as year-month-day and hour:minute on a
        // 24-hour clock.
        holder.time.setText(DateFormat.format("yyyy-MM-dd HH:mm", entity.getFile().lastModified()));
        holder.checkBox.setVisibility(dir ? View.GONE : View.VISIBLE);
        // Not clickable, so a tap on the box goes to the row, and its state comes only from the
        // entity on each bind.
        holder.checkBox.setClickable(false);
        holder.checkBox.setChecked(entity.isSelected());
        // The listener and position are read at tap time, so a listener set after binding still
        // gets taps and a moved row reports its current place; a row already removed reports
        // NO_POSITION.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.click(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the row's views once so binding does not search the layout again.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name, size, time;
        final CheckBox checkBox;

        FileViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.file_icon);
            name = itemView.findViewById(R.id.file_name);
            size = itemView.findViewById(R.id.file_size);
            time = itemView.findViewById(R.id.file_time);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
