/*
 * Looks up the child views of a SelectedBusItemView inside a given root view, stores them in the
 * view's fields, and clears those fields again on unbind. The constructor runs on the UI thread
 * and must finish before the target touches its views. unbind undoes every assignment and works
 * only once, because it leaves target null and a second call then throws.
 */
package no.midatix.ateacommunity.event.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import no.midatix.ateacommunity.R;

public class SelectedBusItemView_ViewBinding<T extends SelectedBusItemView>
        implements Unbinder {
    protected T target;

    @UiThread
    public SelectedBusItemView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from source. A
        // layout without any one of these ids therefore fails during construction instead of
        // leaving a null field.
        target.busLineHint = Utils.findRequiredView(source, R.id.bus_transport_hint, "field 'busLineHint'");
        target.busLineRoot = Utils.findRequiredView(source, R.id.bus_transport, "field 'busLineRoot'");
        target.noBusIndicator = Utils.findRequiredView(source, R.id.no_bus_indicator, "field 'noBusIndicator'");
        target.hintLabel = Utils.findRequiredViewAsType(source, R.id.bus_label_hint, "field 'hintLabel'", TextView.class);
        target.selectedLabel = Utils.findRequiredViewAsType(source, R.id.bus_label_selected, "field 'selectedLabel'", TextView.class);
        target.unavailableLabel = Utils.findRequiredViewAsType(source, R.id.bus_label_unavailable, "field 'unavailableLabel'", TextView.class);
        target.notAvailableValue = Utils.findRequiredViewAsType(source, R.id.bus_not_available_value, "field 'notAvailableValue'", TextView.class);
        // The two description views go into one list in bus1, bus2 order, so index 0 is the first
        // bus and index 1 the second. busDepartures below keeps the same order, so the same index
        // matches a description with its departure.
        target.busDescriptions = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.bus1_desc, "field 'busDescriptions'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.bus2_desc, "field 'busDescriptions'", TextView.class));
        target.busDepartures = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.bus1_departure, "field 'busDepartures'", TextView.class),
                Utils.findRequiredViewAsType(source, R.id.bus2_departure, "field 'busDepartures'", TextView.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first unbind sets this.target to null at its end, so a repeated call stops here with
        // an exception instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.busLineHint = null;
        target.busLineRoot = null;
        target.noBusIndicator = null;
        target.hintLabel = null;
        target.selectedLabel = null;
        target.unavailableLabel = null;
        target.notAvailableValue = null;
        target.busDescriptions = null;
        target.busDepartures = null;

        this.target = null;
    }
}
