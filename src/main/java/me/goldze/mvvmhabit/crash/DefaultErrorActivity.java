/*
 * Builds the error screen in code, with no layout resource, from the configuration carried by the
 * launching intent. Its buttons route to the restart, close and detail helpers of
 * CustomActivityOnCrash.
 */
package me.goldze.mvvmhabit.crash;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The screen shown after a crash: a message, a button that restarts the app (or closes it when
 * no restart is configured) and, when the configuration shows details, a button that shows the
 * stack trace.
 */
public class DefaultErrorActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the intent, so the screen follows the crashed process's config when that
        // config could be attached; otherwise it uses this process's static one.
        final CaocConfig config = CustomActivityOnCrash.getConfigFromIntent(getIntent());

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 16 dp converted to pixels; for example, at density 2.0 the padding is 32 px.
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView message = new TextView(this);
        message.setText("An unexpected error occurred.");
        message.setGravity(Gravity.CENTER);
        root.addView(message);

        Button restart = new Button(this);
        // Restart needs both the flag and a restart class, because restartApplication builds its
        // intent from that class. Otherwise the same button closes the app.
        if (config.isShowRestartButton() && config.getRestartActivityClass() != null) {
            restart.setText("Restart app");
            restart.setOnClickListener(v -> CustomActivityOnCrash.restartApplication(this, config));
        } else {
            restart.setText("Close app");
            restart.setOnClickListener(v -> CustomActivityOnCrash.closeApplication(this, config));
        }
        root.addView(restart);

        if (config.isShowErrorDetails()) {
            Button details = new Button(this);
            details.setText("Error details");
            // The details are read from the intent at click time, so they include the activity log
            // only when activities were tracked.
            details.setOnClickListener(v -> new AlertDialog.Builder(this)
                    .setTitle("Error details")
                    .setMessage(CustomActivityOnCrash.getAllErrorDetailsFromIntent(getIntent()))
                    .setPositiveButton(android.R.string.ok, null)
                    .show());
            root.addView(details);
        }
        setContentView(root);
    }
}
