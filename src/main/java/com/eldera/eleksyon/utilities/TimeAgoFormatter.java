/*
 * Turns a past moment into a localized relative phrase such as prefix, words and suffix joined by
 * spaces. The elapsed time picks one of eleven bands, each backed by a string resource, some
 * taking a rounded count. Date strings are first parsed with a caller-given pattern, and a failed
 * parse yields an empty string. Resources come from the app-wide holder when set, otherwise from
 * the fragment given to the constructor.
 */
package com.eldera.eleksyon.utilities;

import android.content.res.Resources;
import android.net.ParseException;

import androidx.fragment.app.Fragment;

import com.eldera.eleksyon.MainActivity;
import com.eldera.eleksyon.R;
import com.eldera.eleksyon.fragments.HeadlinesFragment;
import com.eldera.eleksyon.fragments.NewsFragment;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeAgoFormatter {
    public Fragment fragment;

    public TimeAgoFormatter(NewsFragment fragment) {
        this.fragment = fragment;
    }

    public TimeAgoFormatter(HeadlinesFragment fragment) {
        this.fragment = fragment;
    }

    public String formatTimeAgo(long past) {
        long now = (new Date()).getTime();
        long elapsed = now - past;

        Resources resources;

        // The fragment is only a fallback for resources, so it matters only while the app-wide
        // resources are null.
        if(MainActivity.Companion.getAppResources() != null){
            resources = MainActivity.Companion.getAppResources();
        }else{
            resources = fragment.getResources();
        }

        String prefix = resources.getString(R.string.time_ago_prefix);
        String suffix = resources.getString(R.string.time_ago_suffix);


        // Long division truncates to whole seconds (1999 ms gives 1), and the absolute value makes
        // future times read like past ones.
        double seconds = Math.abs(elapsed) / 1000;
        double minutes = seconds / 60;
        double hours = minutes / 60;
        double days = hours / 24;
        double years = days / 365;

        String words;
        // Bands are checked in order, each upper bound doubling as the next lower bound. Example:
        // 50 minutes is 3000 s, not under 45 minutes but under 90, so it reads as one hour; 100
        // minutes gives hours of about 1.67, rounded to 2 hours.
        if (seconds < 45) {
            words = resources.getString(R.string.time_ago_seconds);
        } else if (seconds < 90) {
            words = resources.getString(R.string.time_ago_minute);
        } else if (minutes < 45) {
            words = resources.getString(R.string.time_ago_minutes, Math.round(minutes));
        } else if (minutes < 90) {
            words = resources.getString(R.string.time_ago_hour);
        } else if (hours < 24) {
            words = resources.getString(R.string.time_ago_hours, Math.round(hours));
        } else if (hours < 42) {
            words = resources.getString(R.string.time_ago_day);
        } else if (days < 30) {
            words = resources.getString(R.string.time_ago_days, Math.round(days));
        } else if (days < 45) {
            words = resources.getString(R.string.time_ago_month);
        } else if (days < 365) {
            // Months are days / 30 rounded, so 200 days gives 6.67, shown as 7.
            words = resources.getString(R.string.time_ago_months, Math.round(days/30));
        } else if (years < 1.5) {
            words = resources.getString(R.string.time_ago_year);
        } else {
            words = resources.getString(R.string.time_ago_years, Math.round(years));
        }

        StringBuilder sb = new StringBuilder();

        // Empty prefix or suffix is skipped so no stray spaces appear, and trim removes any left
        // at the ends.
        if (prefix != null && prefix.length() > 0) {
            sb.append(prefix).append(" ");
        }

        sb.append(words);

        if (suffix != null && suffix.length() > 0) {
            sb.append(" ").append(suffix);
        }

        return sb.toString().trim();
    }

    /**
     * A new formatter is built on each call with the given pattern and the default locale.
     */
    public String formatDateString(String timestamp, String format) {
        DateFormat dateFormat = new SimpleDateFormat(format);

        try {
            return formatDate(dateFormat.parse(timestamp));
        } catch (ParseException e) {
            e.printStackTrace();
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Passes the date's epoch milliseconds to formatTimeAgo.
     */
    public String formatDate(Date timestamp) {
        return formatTimeAgo(timestamp.getTime());
    }
}
