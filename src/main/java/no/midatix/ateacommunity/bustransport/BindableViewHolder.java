/*
 * Base RecyclerView holder that binds its ButterKnife-annotated fields on construction, so
 * subclasses only map one item and a current-stop flag onto views.
 */
package no.midatix.ateacommunity.bustransport;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BindableViewHolder<T> extends RecyclerView.ViewHolder {

    public BindableViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public abstract void bind(T data, boolean isCurrentStop);

}
