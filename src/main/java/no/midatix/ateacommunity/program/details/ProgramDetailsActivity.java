/*
 * Shows one session received in the launching intent and lets the user add it to or remove it from
 * an agenda and open its survey. onCreate builds the injection component, which sets presenter and
 * analytics, then wires both buttons, hands the intent's session to the presenter and asks it to
 * load; the presenter answers through showSession. A survey finished with RESULT_OK is reported
 * back through onSurveyed, and every showSession stores the shown session as this activity's
 * result.
 */
package no.midatix.ateacommunity.program.details;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.analytics.Analytics;
import no.midatix.ateacommunity.common.util.TimeUtils;
import no.midatix.ateacommunity.common.view.BaseActivity;
import no.midatix.ateacommunity.data.program.Session;
import no.midatix.ateacommunity.program.details.dagger.DaggerProgramDetailsComponent;
import no.midatix.ateacommunity.program.details.dagger.ProgramDetailsModule;
import no.midatix.ateacommunity.survey.SurveyActivity;

/**
 * A session: what, when, where and who; adding it to my agenda, and its survey.
 */
public class ProgramDetailsActivity extends BaseActivity implements ProgramDetailsContract.View {

    public static final String PARAM_SESSION = "PARAM_SESSION";
    /**
     * Request code matched in onActivityResult to tell the survey's reply from any other.
     */
    private static final int REQUEST_SURVEY = 1;

    @Inject ProgramDetailsPresenter presenter;
    @Inject Analytics analytics;

    /**
     * Last session shown; the survey button sends it, so it stays null until showSession has run.
     */
    private Session session;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program_details);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must come before the listeners and presenter calls below, since it sets presenter, which
        // is null until then.
        DaggerProgramDetailsComponent.builder()
                .appComponent(getAppComponent())
                .programDetailsModule(new ProgramDetailsModule(this))
                .build()
                .inject(this);

        findViewById(R.id.agenda_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.toggleAgenda();
            }
        });
        findViewById(R.id.survey_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ProgramDetailsActivity.this, SurveyActivity.class);
                intent.putExtra(SurveyActivity.PARAM_SESSION, session);
                startActivityForResult(intent, REQUEST_SURVEY);
            }
        });
        // Hands over the session from the intent before asking for a load; the presenter's reply
        // arrives in showSession.
        presenter.setSession((Session) getIntent().getParcelableExtra(PARAM_SESSION));
        presenter.loadSession();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled survey or any other request code leaves the session as it is.
        if (requestCode == REQUEST_SURVEY && resultCode == RESULT_OK) {
            presenter.onSurveyed();
        }
    }

    @Override
    public void showSession(Session session) {
        this.session = session;
        // Each call replaces the result, so the caller gets the session as last shown when this
        // screen closes, with RESULT_OK even if the user just backs out.
        setResult(RESULT_OK, new Intent().putExtra(PARAM_SESSION, session));
        ((TextView) findViewById(R.id.session_title)).setText(session.getTitle());
        ((TextView) findViewById(R.id.session_time)).setText(getString(R.string.session_time,
                TimeUtils.parseDateToFormat(session.getStartTime(), TimeUtils.PARSE_FORMAT, TimeUtils.PAUSE_TIME_FORMAT),
                TimeUtils.parseDateToFormat(session.getEndTime(), TimeUtils.PARSE_FORMAT, TimeUtils.PAUSE_TIME_FORMAT),
                session.getRoom()));
        ((TextView) findViewById(R.id.session_track)).setText(session.getTrack() == null ? "" : session.getTrack().getTitle());
        ((TextView) findViewById(R.id.session_speaker)).setText(session.getSpeaker() == null ? ""
                : getString(R.string.bus_description, session.getSpeaker().getName(), session.getSpeaker().getCompany()));
        ((TextView) findViewById(R.id.session_description)).setText(session.getDescription());
        Picasso.with(this).load(session.getImage_url()).into((ImageView) findViewById(R.id.session_image));
        ((Button) findViewById(R.id.agenda_button)).setText(
                session.isCheckedIn() ? R.string.remove_from_agenda : R.string.add_to_agenda);
        // Exactly one of the survey button and the surveyed label is visible, chosen by
        // isSurveyed.
        findViewById(R.id.survey_button).setVisibility(session.isSurveyed() ? View.GONE : View.VISIBLE);
        findViewById(R.id.surveyed).setVisibility(session.isSurveyed() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        presenter.stop();
        super.onDestroy();
    }

    @Override
    public void setPresenter(ProgramDetailsContract.Presenter presenter) {
        // The cast throws ClassCastException for any presenter that is not a
        // ProgramDetailsPresenter.
        this.presenter = (ProgramDetailsPresenter) presenter;
    }

    /**
     * Loading state is not shown; calls are ignored.
     */
    @Override
    public void setLoadingIndicator(boolean active) {
    }

    @Override
    public void showError(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public String getAnalyticsName() {
        return "program-details";
    }
}
