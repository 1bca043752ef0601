/*
 * Shows a privacy consent screen and stores the acceptance as a flag in a private
 * SharedPreferences file named after this class. isGdprAccepted reads that flag from any Context
 * and returns false until it has been set. The details button opens an external web page through
 * ACTION_VIEW, and the accept button writes the flag and closes the screen.
 */
package no.midatix.ateacommunity.about;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import no.midatix.ateacommunity.R;

public class GdprActivity extends AppCompatActivity {

    private static final String GDPR_ACCEPTED = "GDPR_ACCEPTED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gdpr);

        findViewById(R.id.gdpr_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse("https://www.company.example/personvernserklaering/"));
                startActivity(i);
            }
        });
        findViewById(R.id.gdpr_accept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setGdprAccepted();
                finish();
            }
        });
    }

    /**
     * Left empty so the back button cannot dismiss the screen; the only way out is the accept
     * button, which stores the flag first.
     */
    @Override
    public void onBackPressed() {
    }

    public static boolean isGdprAccepted(Context context) {
        return context.getSharedPreferences(GdprActivity.class.getSimpleName(), MODE_PRIVATE)
                .getBoolean(GDPR_ACCEPTED, false);
    }

    private void setGdprAccepted() {
        // apply() writes to disk in the background but updates the in-memory value at once, so
        // isGdprAccepted sees true right after this call.
        getSharedPreferences(GdprActivity.class.getSimpleName(), MODE_PRIVATE)
                .edit()
                .putBoolean(GDPR_ACCEPTED, true)
                .apply();
    }
}
