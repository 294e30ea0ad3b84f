/*
 * list holds the picked images and selectMax caps them. While the list is below the cap, one extra
 * cell follows the images, and its position equals list.size(). Binding shows the add label and
 * clears the image on that cell, and loads the picked image's path on the others. Taps resolve the
 * holder's position at click time. They go to the add listener with the whole list, or to the item
 * listener with the position. setList and setSelectMax do not refresh the view, so the caller must
 * notify the adapter.
 */
package com.talderix.apppublicmodule.module.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.talderix.apppublicmodule.R;

import java.util.ArrayList;

import image.ImageLoader;

/**
 * 截图网格：已选图片，未满selectMax时末尾多一个添加格
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder>
{
    public LayoutInflater        inflater;
    public ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * Stays 0 until set, and with 0 no add cell appears, since list.size() < 0 never holds.
     */
    public int                   selectMax;

    public OnItemClickListener   onItemClickListener;
    public OnAddPicClickListener onAddPicClickListener;

    public GridImageAdapter(Context context, OnItemClickListener onItemClickListener)
    {
        inflater = LayoutInflater.from(context);
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnAddPicClickListener(OnAddPicClickListener onAddPicClickListener)
    {
        this.onAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax)
    {
        this.selectMax = selectMax;
    }

    public void setList(ArrayList<LocalMedia> list)
    {
        // Keeps the caller's list object itself, so the caller's later changes to it show on the
        // next refresh.
        this.list = list;
    }

    public final boolean isAddCell(int position)
    {
        // For example, with 3 images and a cap of 9 there are 4 cells and position 3 is the add
        // cell. With 9 images the positions run 0 to 8 and none equals 9.
        return position == list.size();
    }

    @Override
    public int getItemCount()
    {
        // For example, 3 images under a cap of 9 give 3 + 1 = 4 cells, while 9 of 9 give 9 cells.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position)
    {
        boolean add = isAddCell(position);
        holder.addView.setVisibility(add ? View.VISIBLE : View.GONE);
        // Cleared because holders are recycled and could still show an earlier image.
        if(add)
            holder.imageView.setImageDrawable(null);
        else
            ImageLoader.load(list.get(position).getPath(), holder.imageView);
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Read at tap time rather than captured at bind time, because items may have moved
                // since this holder was bound.
                int pos = holder.getAdapterPosition();
                if(isAddCell(pos))
                {
                    if(onAddPicClickListener != null)
                        onAddPicClickListener.onAddPicClick(list);
                }
                else if(onItemClickListener != null)
                    onItemClickListener.onItemClick(pos, v);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView imageView;
        public View      addView;

        public ViewHolder(View itemView)
        {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_image);
            addView = itemView.findViewById(R.id.tv_add);
        }
    }

    public interface OnAddPicClickListener
    {
        void onAddPicClick(ArrayList<LocalMedia> selectList);
    }

    public interface OnItemClickListener
    {
        void onItemClick(int position, View v);
    }
}
