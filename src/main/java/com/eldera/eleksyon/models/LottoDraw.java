package com.eldera.eleksyon.models;

import java.util.ArrayList;

/**
 * One draw of the lotto feed: its post date, game type and the drawn numbers in order.
 */
public class LottoDraw {
    public String postDate;
    public String type;
    public ArrayList<String> results = new ArrayList<>();
}
