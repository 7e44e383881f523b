/*
 * Binds a list of DrawerMenu entries into RecyclerView rows inflated from item_drawer_menu, each
 * showing a name and an icon. The adapter keeps the caller's list by reference, and getItemCount
 * reads its size directly, so the host must call the usual notify methods after changing the list.
 * The row at position 3 gets its icon from its play flag instead of from the model.
 */
package com.eldera.eleksyon.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldera.eleksyon.R;
import com.eldera.eleksyon.models.DrawerMenu;

import java.util.ArrayList;

public class DrawerMenuAdapter extends RecyclerView.Adapter<DrawerMenuAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder{

        TextView textViewName;
        ImageView imageViewIcon;
        LinearLayout mLayoutMain;


        public ViewHolder(View view) {
            super(view);

            imageViewIcon=(ImageView)view.findViewById(R.id.imageview_icon);
            textViewName=(TextView)view.findViewById(R.id.textview_name);
            mLayoutMain=(LinearLayout)view.findViewById(R.id.layout_main);
        }
    }
    private Context mContext;
    private ArrayList<DrawerMenu> drawerMenus;

    public DrawerMenuAdapter(ArrayList<DrawerMenu> drawerMenus,Context context) {
        this.mContext=context;
        this.drawerMenus=drawerMenus;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_drawer_menu,viewGroup,false);

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {

        // Any exception while binding is swallowed, so a failing row stays partly bound with
        // whatever the recycled holder last showed.
        try {

            viewHolder.textViewName.setText(drawerMenus.get(i).getName());
            viewHolder.imageViewIcon.setImageDrawable(drawerMenus.get(i).getIcon());
            // Only the last row gets 50 px of bottom padding; the else branch resets it, so a
            // recycled holder that was once last loses the extra space.
            if(i==drawerMenus.size()-1){
                viewHolder.mLayoutMain.setPadding(0,0,0,50);
            }else{
                viewHolder.mLayoutMain.setPadding(0,0,0,0);
            }

            // Index 3 is the Radio entry when the list comes from DrawerMenu.getDrawerMenus. A
            // true play flag shows radio_off and false shows radio_playing, replacing the icon set
            // above; other rows keep their model icon.
            if(i==3){
                int resId=drawerMenus.get(i).isPLay()?R.drawable.radio_off:R.drawable.radio_playing;
                viewHolder.imageViewIcon.setImageResource(resId);
            }

        }catch (Exception ex){

        }
    }
    @Override
    public int getItemCount() {
        return drawerMenus.size();
    }
}
