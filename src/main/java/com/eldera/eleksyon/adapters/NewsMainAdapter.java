/*
 * Renders a sectioned news feed in which rows whose id is "Header" (as built by
 * News.getDefaultNews) show a section heading with an icon, and other rows show a tappable title.
 * The last row also shows a footer that opens the Menu activity. Each row gets a color strip
 * parsed from its color code. Binding runs inside one try block, so a failure stops the remaining
 * steps for that row only.
 */
package com.eldera.eleksyon.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldera.eleksyon.Menu;
import com.eldera.eleksyon.NewsDetailActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.models.News;

import java.util.ArrayList;

public class NewsMainAdapter extends RecyclerView.Adapter<NewsMainAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView textViewTitle;
        LinearLayout mLayoutMain;
        TextView textViewHeader;
        LinearLayout mLayoutHeader;
        LinearLayout mLayoutFooter;
        LinearLayout mLyaoutColor;
        ImageView mImageViewHeader;


        public ViewHolder(View view) {
            super(view);

            textViewTitle=(TextView)view.findViewById(R.id.textview_title);
            mLayoutMain=(LinearLayout)view.findViewById(R.id.layout_main);

            textViewHeader=(TextView)view.findViewById(R.id.textview_header);
            mLayoutHeader=(LinearLayout) view.findViewById(R.id.layout_header);

            mLayoutFooter=(LinearLayout) view.findViewById(R.id.layout_footer);

            mLyaoutColor=(LinearLayout)view.findViewById(R.id.layout_color);

            mImageViewHeader=(ImageView) view.findViewById(R.id.imageview_header);
        }
    }
    private Context mContext;
    private ArrayList<News> newsArrayList;

    public NewsMainAdapter(ArrayList<News> newsArrayList,Context context) {
        this.mContext=context;
        this.newsArrayList=newsArrayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_news_main,viewGroup,false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        try {

            // getId must be non-null here; a null id throws, the catch swallows it, and the row
            // keeps the recycled holder's content.
            if(newsArrayList.get(i).getId().equals("Header")){
                viewHolder.mLayoutHeader.setVisibility(View.VISIBLE);
                viewHolder.textViewTitle.setVisibility(View.GONE);
                viewHolder.textViewHeader.setText(newsArrayList.get(i).getTitle());

                // The heading icon is picked by exact title text; a title outside these three
                // leaves the image from whatever row the holder showed before.
                if(newsArrayList.get(i).getTitle().equals("Just In")){
                    viewHolder.mImageViewHeader.setImageDrawable(mContext.getDrawable(R.drawable.justin_red));
                }
                else if(newsArrayList.get(i).getTitle().equals("Trending")){
                    viewHolder.mImageViewHeader.setImageDrawable(mContext.getDrawable(R.drawable.trending_red));
                }
                else if(newsArrayList.get(i).getTitle().equals("Top Picks")){
                    viewHolder.mImageViewHeader.setImageDrawable(mContext.getDrawable(R.drawable.topspicks_red));
                }

            }
            else{
                // Both visibilities are set in each branch so a holder recycled between header and
                // item rows never shows both layouts at once.
                viewHolder.mLayoutHeader.setVisibility(View.GONE);
                viewHolder.textViewTitle.setVisibility(View.VISIBLE);
                viewHolder.textViewTitle.setText(newsArrayList.get(i).getTitle());
            }

            // Footer visibility is reset on every bind for the same recycling reason; only
            // position size()-1 shows it.
            if(i==newsArrayList.size()-1){
                viewHolder.mLayoutFooter.setVisibility(View.VISIBLE);
            }
            else{
                viewHolder.mLayoutFooter.setVisibility(View.GONE);
            }

            viewHolder.mLayoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Header rows get a listener too but ignore taps, because the id test is
                    // repeated at click time against the current list contents.
                    if(!newsArrayList.get(i).getId().equals("Header")) {
                        Intent intent = new Intent(mContext, NewsDetailActivity.class);
                        intent.putExtra("news", newsArrayList.get(i));
                        mContext.startActivity(intent);
                    }

                }
            });

            viewHolder.mLayoutFooter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, Menu.class);
                    mContext.startActivity(intent);


                }
            });



            // Runs last, so for header rows, whose color code is the empty string, parsing "#"
            // throws and is swallowed without skipping any other step. An item with the code
            // "1A2B3C" gets "#1A2B3C".
            viewHolder.mLyaoutColor.setBackgroundColor(Color.parseColor("#"+newsArrayList.get(i).getColor_code()));

        }catch (Exception ex){

        }
    }
    @Override
    public int getItemCount() {
        return newsArrayList.size();
    }
}
