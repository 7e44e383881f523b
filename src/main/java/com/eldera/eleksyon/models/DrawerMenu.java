/*
 * Holds one navigation drawer entry (id, label, icon, play flag) and builds the fixed four-entry
 * menu that DrawerMenuAdapter displays. Icons are loaded as Drawables from the given Context at
 * build time.
 */
package com.eldera.eleksyon.models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.eldera.eleksyon.R;

import java.util.ArrayList;

public class DrawerMenu {

    int id;
    String name;
    Drawable icon;
    /**
     * Play state read by DrawerMenuAdapter to choose the radio icon at position 3.
     */
    boolean isPLay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isPLay() {
        return isPLay;
    }

    public void setPLay(boolean PLay) {
        isPLay = PLay;
    }

    /**
     * Entries are added in display order Just In, Trending, Top Picks, Radio, while their ids are
     * 1, 3, 2, 4, so ids do not match list positions. If loading a drawable throws, the catch
     * returns only the entries added before it.
     */
    public static ArrayList<DrawerMenu> getDrawerMenus(Context context){

        ArrayList<DrawerMenu> menus=new ArrayList<>();
        DrawerMenu menu=new DrawerMenu();

        try {

            DrawerMenu drawerMenu=new DrawerMenu();
            drawerMenu.setId(1);
            drawerMenu.setName("Just In");
            drawerMenu.setIcon(context.getDrawable(R.drawable.justin));
            drawerMenu.setPLay(false);
            menus.add(drawerMenu);

            drawerMenu=new DrawerMenu();
            drawerMenu.setId(3);
            drawerMenu.setName("Trending");
            drawerMenu.setIcon(context.getDrawable(R.drawable.trending));
            drawerMenu.setPLay(false);
            menus.add(drawerMenu);

            drawerMenu=new DrawerMenu();
            drawerMenu.setId(2);
            drawerMenu.setName("Top Picks");
            drawerMenu.setIcon(context.getDrawable(R.drawable.toppicks));
            drawerMenu.setPLay(false);
            menus.add(drawerMenu);

            drawerMenu=new DrawerMenu();
            drawerMenu.setId(4);
            drawerMenu.setName("Radio");
            drawerMenu.setIcon(context.getDrawable(R.drawable.radio_playing));
            drawerMenu.setPLay(false);
            menus.add(drawerMenu);

        }catch (Exception ex){

        }
        return  menus;

    }

}
