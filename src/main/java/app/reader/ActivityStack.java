/*
 * Process-wide static list of activities and a counter, shared by all callers.
 */
package app.reader;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class ActivityStack {
    public static ArrayList<AppCompatActivity> activities = new ArrayList<>();

    public static int counter = 0;
}
