/*
 * Hosts a TicketBarcodeFragment declared in the layout and passes it the barcode string from the
 * launching intent. The toolbar's home icon closes the screen.
 */
package no.midatix.ateacommunity.venue;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import no.midatix.ateacommunity.R;

public class TicketBarcodeActivity extends AppCompatActivity {

    public static final String PARAM_BAR_CODE = "PARAM_BAR_CODE";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ticket_barcode);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The home icon is looked up inside the toolbar, and a tap on it finishes this activity.
        toolbar.findViewById(R.id.home_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The fragment comes from the layout, so it exists after setContentView. Its arguments are
        // written here, before its onActivityCreated reads them. getArguments must return
        // non-null, or this line throws.
        TicketBarcodeFragment fragment = (TicketBarcodeFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        fragment.getArguments().putString(TicketBarcodeActivity.PARAM_BAR_CODE,
                getIntent().getStringExtra(TicketBarcodeActivity.PARAM_BAR_CODE));
    }
}
