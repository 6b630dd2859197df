/*
 * Shows Baidu map POI search results in a RecyclerView, one row per PoiInfo with its name and
 * address. The list comes from the constructor or is swapped whole through addList, which redraws
 * every row. getItemCount treats a null list as empty. Row taps go to an optional
 * OnItemClickListener with the row position only.
 */
package com.solmelio.ydrm.work.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.solmelio.ydrm.work.R;

import java.util.List;

public class SuggestionLocationAdapter extends RecyclerView.Adapter<SuggestionLocationAdapter.MyHolder> {

    /**
     * Held by reference, not copied, both here and in addList, so the caller's list and this
     * adapter share the same entries.
     */
    private List<PoiInfo> datas;
    private LayoutInflater mInflater;
    private SuggestionLocationAdapter.OnItemClickListener listener;

    public void setListener(SuggestionLocationAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }
    public  List<PoiInfo> getDataList(){return  datas; }

    public SuggestionLocationAdapter(Context context, List<PoiInfo> datas) {
        mInflater = LayoutInflater.from(context);
        this.datas = datas;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(mInflater.inflate(R.layout.item_location_search_result, viewGroup, false));
    }


    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, int i) {

    }

    /**
     * RecyclerView sends binding to this payload overload, so all row setup happens here and the
     * payload list is ignored. The name goes into the detail view and the address into the city
     * view.
     */
    @Override
    public void onBindViewHolder(@NonNull MyHolder myHolder, final int position, @NonNull List<Object> list) {
        myHolder.locationDetail.setText(datas.get(position).getName());
        myHolder.locationCity.setText(datas.get(position).getAddress());
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional. The item argument is always null here, so a receiver
                // must look up datas by the position captured when the row was bound.
                if (listener != null) {
                    listener.itemClick(position, null);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    static class MyHolder extends RecyclerView.ViewHolder {
        TextView locationDetail;
        TextView locationCity;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            locationDetail = itemView.findViewById(R.id.tv_location_detail);
            locationCity = itemView.findViewById(R.id.tv_location_city);

        }


    }


    public interface OnItemClickListener {
        void itemClick(int position, Object item);
    }


    /**
     * Replaces the whole list and calls notifyDataSetChanged, so every visible row is rebound.
     * Passing null makes the adapter show zero rows.
     */
    public void addList(List<PoiInfo> allReporters) {
        this.datas = allReporters;
        notifyDataSetChanged();
    }
}
