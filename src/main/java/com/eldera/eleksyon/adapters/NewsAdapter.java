/*
 * Shows News titles as RecyclerView rows from item_news, each with a colored strip, and opens
 * NewsDetailActivity for the tapped item. The adapter keeps the caller's list by reference and
 * passes the selected News as a Serializable extra under the key "news".
 */
package com.eldera.eleksyon.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldera.eleksyon.NewsDetailActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.models.News;

import java.util.ArrayList;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView textViewTitle;
        LinearLayout mLayoutMain;
        LinearLayout mLyaoutColor;


        public ViewHolder(View view) {
            super(view);

            textViewTitle=(TextView)view.findViewById(R.id.textview_title);
            mLayoutMain=(LinearLayout)view.findViewById(R.id.layout_main);
            mLyaoutColor=(LinearLayout)view.findViewById(R.id.layout_color);
        }
    }
    private Context mContext;
    private ArrayList<News> newsArrayList;

    public NewsAdapter(ArrayList<News> newsArrayList,Context context) {
        this.mContext=context;
        this.newsArrayList=newsArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_news,viewGroup,false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        try {

            viewHolder.textViewTitle.setText(newsArrayList.get(i).getTitle());
            // The listener captures the bound position i, so it opens whatever item sits at that
            // index when tapped; rebinding the holder replaces the listener.
            viewHolder.mLayoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent=new Intent(mContext,NewsDetailActivity.class);
                    intent.putExtra("news",newsArrayList.get(i));
                    mContext.startActivity(intent);
                }
            });

            // Same last-row rule as the drawer list: 50 px of bottom padding only on the final
            // row, reset to zero otherwise for recycled holders.
            if(i==newsArrayList.size()-1){
                viewHolder.mLayoutMain.setPadding(0,0,0,50);
            }else{
                viewHolder.mLayoutMain.setPadding(0,0,0,0);
            }

            // The stored code has no leading hash, so "FF0000" becomes "#FF0000". A null or
            // malformed code makes Color.parseColor throw; the empty catch swallows it and the
            // strip keeps its previous color.
            viewHolder.mLyaoutColor.setBackgroundColor(Color.parseColor("#"+newsArrayList.get(i).getColor_code()));

        }catch (Exception ex){

        }
    }
    @Override
    public int getItemCount() {
        return newsArrayList.size();
    }
}
