/*
 * Runs a two-tab screen: the first decodes codes from the camera and shows the lead each belongs
 * to, the second shows the user's own code from the intent. Decoded text goes to the presenter,
 * which answers with onLeadReceived, onLeadAdded or showError. The camera is armed for one decode
 * at a time and rearmed only through startCamera, which runs on resume, on permission results, on
 * tab 0, when a card closes and after an error. Adding a lead sets RESULT_OK for the caller.
 */
package no.midatix.ateacommunity.scanner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.zxing.ResultPoint;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

import java.util.List;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.view.BaseActivity;
import no.midatix.ateacommunity.common.view.QrImageView;
import no.midatix.ateacommunity.data.lead.Lead;
import no.midatix.ateacommunity.scanner.dagger.DaggerScannerComponent;
import no.midatix.ateacommunity.scanner.dagger.ScannerModule;
import no.midatix.ateacommunity.scanner.view.BarcodeOverlay;
import no.midatix.ateacommunity.scanner.view.BarcodeView;
import no.midatix.ateacommunity.scanner.view.CameraPermissionView;
import no.midatix.ateacommunity.scanner.view.ExistingLeadView;
import no.midatix.ateacommunity.scanner.view.LeadView;
import no.midatix.ateacommunity.scanner.view.NewLeadView;

/**
 * Scans other attendees' ticket codes to add them as leads, and shows the own ticket code.
 */
public class ScannerActivity extends BaseActivity implements ScannerContract.View {

    public static final String TICKET_QR_CODE = "TICKET_QR_CODE";
    /**
     * Extra choosing the first tab; true or missing opens the scanner, false opens the own code.
     */
    public static final String SHOW_CAMERA_ARG = "show_camera_arg";
    /**
     * Request code for the camera permission; the result handler does not check it.
     */
    private static final int CAMERA_REQUEST = 1;

    @Inject ScannerPresenter presenter;
    @Inject Analytics analytics;

    private BarcodeView barcodeView;
    private CameraPermissionView cameraPermissionView;
    private View scannerPage;
    private View myCodePage;
    private ViewGroup leadContainer;
    private TabLayout tabs;

    /** Receives what the camera decodes. */
    final BarcodeCallback scanCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // Stops the preview while the presenter handles the text; the camera resumes only
            // through startCamera.
            barcodeView.pause();
            presenter.getScanned(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanner);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        DaggerScannerComponent.builder()
                .appComponent(getAppComponent())
                .scannerModule(new ScannerModule(this))
                .build()
                .inject(this);

        barcodeView = findViewById(R.id.barcode_view);
        ((BarcodeOverlay) findViewById(R.id.barcode_overlay)).setCameraPreview(barcodeView);
        cameraPermissionView = findViewById(R.id.camera_permission);
        // Asks for the camera permission; the answer arrives in onRequestPermissionsResult.
        cameraPermissionView.setTopButtonListener(new CameraPermissionView.TopButtonListener() {
            @Override
            public void onButtonClick() {
                ActivityCompat.requestPermissions(ScannerActivity.this,
                        new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST);
            }
        });
        scannerPage = findViewById(R.id.scanner_page);
        myCodePage = findViewById(R.id.my_code_page);
        leadContainer = findViewById(R.id.lead_container);
        ((QrImageView) findViewById(R.id.my_qr_code)).setQrCode(getIntent().getStringExtra(TICKET_QR_CODE));

        tabs = findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab().setText(R.string.scan));
        tabs.addTab(tabs.newTab().setText(R.string.my_code));
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                presenter.changeTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        int page = getIntent().getBooleanExtra(SHOW_CAMERA_ARG, true) ? 0 : 1;
        tabs.getTabAt(page).select();
        // Called directly because select() on tab 0, already selected when it was added first,
        // fires only onTabReselected, which does nothing here.
        changeTab(page);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startCamera();
    }

    @Override
    protected void onPause() {
        // Releases the camera before the activity leaves the foreground; onResume rearms it.
        barcodeView.pause();
        super.onPause();
    }

    private boolean hasCamera() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    private void startCamera() {
        // The permission prompt is shown exactly when the camera permission is not granted.
        cameraPermissionView.setVisibility(hasCamera() ? View.GONE : View.VISIBLE);
        // All three must hold: permission granted, scan page visible and no lead card open. While
        // a card is shown, even onResume leaves the camera off until closeLead empties the
        // container.
        if (hasCamera() && scannerPage.getVisibility() == View.VISIBLE && leadContainer.getChildCount() == 0) {
            // decodeSingle delivers one result and then stops decoding, so each scan needs another
            // startCamera.
            barcodeView.decodeSingle(scanCallback);
            barcodeView.resume();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Rechecks on any permission result; if the user refused, the prompt simply stays visible.
        startCamera();
    }

    @Override
    public void onLeadReceived(final Lead lead) {
        // The card type depends on whether the lead is already in the user's list.
        LeadView leadView = lead.isInLeadList() ? new ExistingLeadView(this) : new NewLeadView(this);
        leadView.bindView(lead);
        leadView.setOnClickLeadViewListener(new LeadView.OnClickLeadViewListener() {
            @Override
            public void onAddBtnClick() {
                presenter.addLeadUser(lead.getId());
            }

            @Override
            public void onCancelBtnClick() {
                closeLead();
            }
        });
        // Replaces any earlier card; a non-empty container is what keeps startCamera from rearming
        // the scanner.
        leadContainer.removeAllViews();
        leadContainer.addView(leadView);
    }

    @Override
    public void onLeadAdded(Lead lead) {
        // Tells the caller at least one lead was added, even if the user later leaves without
        // adding more.
        setResult(RESULT_OK);
        closeLead();
    }

    private void closeLead() {
        leadContainer.removeAllViews();
        startCamera();
    }

    @Override
    public void changeTab(int position) {
        // Any position other than 0 shows the own-code page.
        scannerPage.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        myCodePage.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        if (position == 0) {
            startCamera();
        } else {
            barcodeView.pause();
        }
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        // Rearms the scanner so the user can try again; an open card still blocks this.
        startCamera();
    }

    @Override
    public void setPresenter(ScannerContract.Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not a ScannerPresenter.
        this.presenter = (ScannerPresenter) presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public String getAnalyticsName() {
        return "scanner";
    }
}
