/*
 * Shows the splash layout for one second, then opens MainActivity and finishes. Meanwhile a
 * background task deletes stored history older than the period saved under "CLEAR_HISTORY".
 * onDestroy clears the pending launch so a splash that was closed early does not start the main
 * screen.
 */
package com.ab.apiclient.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;

import com.ab.apiclient.MyApp;
import com.ab.apiclient.R;

import androidx.appcompat.app.AppCompatActivity;
import d.z.Utils;

import app.prefs.PrefsManager;

import java.util.Calendar;

public class Splash extends AppCompatActivity {

  /**
   * Kept in a field so onDestroy can remove the delayed launch it posted.
   */
  public Handler handler;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_splash);
    (handler = new Handler()).postDelayed(new Runnable() {
      @Override
      public void run() {
        Splash.launchMainActivity(Splash.this);
      }
    }, 1000);

    // Called before PrefsManager.prefs is read; its return value is not used.
    PrefsManager.getInstance(this);
    // When nothing is stored, the period defaults to "never", which skips deletion.
    String clearHistoryPeriod = PrefsManager.prefs.getString("CLEAR_HISTORY", "never");

    new ClearHistoryTask(clearHistoryPeriod).execute();
  }

  // Leaving the splash within its delay cancels the pending move to the main screen.
  @Override
  protected void onDestroy() {
    handler.removeCallbacksAndMessages(null);
    super.onDestroy();
  }

  public static void launchMainActivity(Splash splash) {
    splash.startActivity(new Intent(splash, MainActivity.class));
    splash.finish();
  }

  public static class ClearHistoryTask extends AsyncTask<Void, Void, Void> {

    public final String period;

    public ClearHistoryTask(String period) {
      this.period = period;
    }

    @Override
    public Void doInBackground(Void... voids) {
      try {
        // "daily", "weekly" and "monthly" move the cutoff back one day, week or month from now.
        // Any other value except "never" matches no branch, so the cutoff stays at the current
        // time. Exceptions are printed and swallowed.
        if (!period.equals("never")) {
          Calendar calendar = Calendar.getInstance();
          if (period.equals("daily"))
            calendar.add(Calendar.DATE, -1);
          if (period.equals("weekly"))
            calendar.add(Calendar.WEEK_OF_YEAR, -1);
          if (period.equals("monthly"))
            calendar.add(Calendar.MONTH, -1);

          String dateStr = Utils.formatDate(calendar, "yyyy-MM-dd HH:mm:ss");
          // Delete history entries older than the chosen period
          MyApp.getDatabase().getDao().deleteBefore(Utils.formatDate(calendar, "yyyy-MM-dd HH:mm:ss"));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
    }
  }

}
