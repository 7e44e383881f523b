/*
 * Renders lotto results in a RecyclerView from items, a list of string maps, one map per row. Each
 * map's media_type picks one of four row kinds: a draw date, a draw's balls, a separator or a
 * rectangle ad. Date and ball rows carry body_index and, for balls, type_index, which select a
 * LottoDraw from the nested draws list. getItemViewType feeds both onCreateViewHolder and
 * onBindViewHolder, so the same map key decides the holder class and the cast done in each bind
 * method.
 */
package com.eldera.eleksyon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.models.LottoDraw;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.HashMap;

public class LottoAdapter extends RecyclerView.Adapter<LottoAdapter.BaseLottoHolder> {
    /**
     * View type codes; each maps to a layout in onCreateViewHolder and to the holder class its
     * bind method casts to.
     */
    int viewTypeBodyDate = 3;
    int viewTypeBodyBalls = 4;
    int viewTypeSeparator = 5;
    int viewTypeRectangleAds = 6;
    Context context;
    /**
     * One map per row, keyed by media_type, body_index and type_index; its size is the item count.
     */
    ArrayList<HashMap<String, String>> items;
    /**
     * Groups of draws, addressed from items with an offset of one, so body_index 0 reads
     * draws.get(1).
     */
    ArrayList<ArrayList<LottoDraw>> draws;

    public LottoAdapter(Context context, ArrayList<HashMap<String, String>> items, ArrayList<ArrayList<LottoDraw>> draws) {
        this.context = context;
        this.items = items;
        this.draws = draws;
    }

    @Override
    public int getItemViewType(int position) {
        // Every map must hold media_type, since equals is called on its value; any unmatched value
        // is shown as a date row.
        if (items.get(position).get("media_type").equals("body_date")) {
            return viewTypeBodyDate;
        } else if (items.get(position).get("media_type").equals("body_type")) {
            return viewTypeBodyBalls;
        } else if (items.get(position).get("media_type").equals("separator")) {
            return viewTypeSeparator;
        } else if (items.get(position).get("media_type").equals("rectangle_ads")) {
            return viewTypeRectangleAds;
        } else {
            return viewTypeBodyDate;
        }
    }

    @Override
    public void onBindViewHolder(BaseLottoHolder holder, int position) {
        // Separator rows have no bind step; their layout is shown as inflated.
        if (getItemViewType(position) == viewTypeBodyDate) {
            bindBodyDate(holder, position);
        } else if (getItemViewType(position) == viewTypeBodyBalls) {
            bindBodyBalls(holder, position);
        } else if (getItemViewType(position) == viewTypeRectangleAds) {
            bindRectangleAds(holder);
        }
    }

    @Override
    public BaseLottoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == viewTypeBodyDate) {
            return new BodyDateHolder(LayoutInflater.from(context).inflate(R.layout.item_lotto_body_date, parent, false));
        } else if (viewType == viewTypeBodyBalls) {
            return new BodyBallsHolder(LayoutInflater.from(context).inflate(R.layout.item_lotto_body_balls, parent, false));
        } else if (viewType == viewTypeSeparator) {
            return new SeparatorHolder(LayoutInflater.from(context).inflate(R.layout.item_lotto_separator, parent, false));
        } else if(viewType == viewTypeRectangleAds){
            return new RectangleAdsHolder(LayoutInflater.from(context).inflate(R.layout.item_lotto_rectangle_ad, parent, false));
        } else {
            return null;
        }
    }

    public void bindBodyDate(BaseLottoHolder holder, int position) {
        BodyDateHolder bodyDateHolder = (BodyDateHolder) holder;
        // Example: body_index "2" reads draws.get(3).get(0); the date comes from the first draw in
        // that group.
        LottoDraw draw = draws.get(Integer.parseInt(items.get(position).get("body_index")) + 1).get(0);
        bodyDateHolder.text_date.setText(draw.postDate);
    }

    public void bindBodyBalls(BaseLottoHolder holder, int position) {
        BodyBallsHolder bodyBallsHolder = (BodyBallsHolder) holder;

        // Holders are reused, so balls left from the row this holder showed before are removed
        // before new ones are added.
        bodyBallsHolder.layout_lotto_body_balls.removeAllViews();

        // type_index chooses the draw within the group, e.g. body_index "0" and type_index "1"
        // read draws.get(1).get(1).
        LottoDraw draw = draws.get(Integer.parseInt(items.get(position).get("body_index")) + 1).get(Integer.parseInt(items.get(position).get("type_index")));
        bodyBallsHolder.text_type.setText(draw.type);

        int ballsSize = draw.results.size();
        for (int i = 0; i < ballsSize; i++) {
            // One ball view is inflated per entry of draw.results, in list order and without a
            // parent, and the FlexboxLayout takes it on addView.
            View view = LayoutInflater.from(context).inflate(R.layout.item_lotto_body_eachball, null, false);
            TextView text_lotto_body_eachball = view.findViewById(R.id.text_lotto_body_eachball);
            text_lotto_body_eachball.setText(draw.results.get(i));
            bodyBallsHolder.layout_lotto_body_balls.addView(view);
        }
    }

    public void bindRectangleAds(BaseLottoHolder holder) {
        RectangleAdsHolder rectangleAdsHolder = (RectangleAdsHolder) holder;

        // A new request is built and sent on every bind, including when a recycled ad row scrolls
        // back into view.
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        rectangleAdsHolder.ads_rectangle.loadAd(adRequest);
        rectangleAdsHolder.ads_rectangle.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class BaseLottoHolder extends RecyclerView.ViewHolder {
        public BaseLottoHolder(View view) {
            super(view);
        }
    }

    public class RectangleAdsHolder extends BaseLottoHolder{
        @BindView(R.id.adView) PublisherAdView ads_rectangle;
        @BindView(R.id.ll_ad_container) LinearLayout ad_container;

        public RectangleAdsHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }


    }
    public class BodyDateHolder extends BaseLottoHolder {
        @BindView(R.id.text_date)
        TextView text_date;

        public BodyDateHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class BodyBallsHolder extends BaseLottoHolder {
        @BindView(R.id.text_type)
        TextView text_type;
        @BindView(R.id.layout_lotto_body_balls)
        FlexboxLayout layout_lotto_body_balls;

        public BodyBallsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class SeparatorHolder extends BaseLottoHolder {
        public SeparatorHolder(View view) {
            super(view);
        }
    }
}
