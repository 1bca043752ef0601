/*
 * Lets the user edit a free-text allergy note and submit it through an injected presenter.
 * onCreate builds the Dagger component and enables the options menu. onActivityCreated pre-fills
 * the field from the launching intent. Both the menu item and the keyboard's Enter or Done action
 * hand the field's text to saveAllergy, and showSaved shows a toast and closes the host activity.
 * presenter.start() runs when the view is created and presenter.stop() when it is destroyed, so
 * the presenter's active span follows the view.
 */
package no.midatix.ateacommunity.allergy;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import javax.inject.Inject;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.common.view.BaseFragment;

public class AllergyFragment extends BaseFragment implements AllergyContract.View {

    @Inject
    AllergyPresenter presenter;

    @BindView(R.id.allergy_editor)
    EditText editText;

    public AllergyFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to happen here, before onCreateView calls presenter.start(); the module is
        // handed this fragment.
        DaggerAllergyComponent.builder().appComponent(getAppComponent())
                .allergyModule(new AllergyModule(this))
                .build()
                .inject(this);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_allergy, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The edit_allergy item submits the current text, then still falls through to the base
        // handling for the return value.
        if (item.getItemId() == R.id.edit_allergy) {
            presenter.saveAllergy(editText.getText().toString());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // When the launching activity passes the existing allergy text, it is shown and the cursor
        // moves to its end so typing appends; with no extra, the field keeps its layout contents.
        String allergy = getActivity().getIntent().getStringExtra("PARAM_ALLERGY");
        if (allergy != null) {
            editText.setText(allergy);
            editText.setSelection(editText.getText().length());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // editText is used right after this call, so it has to be bound by the time super returns.
        View root = super.onCreateView(inflater, container, savedInstanceState);

        presenter.start();

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A hardware Enter key (event is non-null) or the IME Done action both submit;
                // returning false lets the default editor handling still run.
                if ((event != null
                        && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.saveAllergy(editText.getText().toString());

                }
                return false;
            }
        });

        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Mirrors start() in onCreateView, so a recreated view starts the presenter again.
        presenter.stop();
    }

    @Override
    public void setLoadingIndicator(boolean active) {

    }

    @Override
    public void showSaved() {
        // The toast reports the upload as in progress, and the activity is closed immediately
        // after.
        Toast.makeText(getActivity(), R.string.uploading_in_progress, Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    @Override
    protected String getAnalyticsName() {
        return "food-allergies";
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_allergy;
    }

    @Override
    public void setPresenter(AllergyContract.Presenter presenter) {
    }
}
