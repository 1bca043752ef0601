/*
 * Shows a popup where the user picks how the program is filtered: all sessions, "my agenda", or a
 * single track from a RecyclerView. One int, selectedTrackFilter, records the choice: ALL, MINE,
 * or a track's row position plus OFFSET. The adapter reads this int both to highlight rows and to
 * build the filter title. Clicks update the int, report the choice through Callback, and dismiss
 * the popup. setCallback must be called before any click or flipMyAgenda(), since the callback is
 * used without a null check.
 */
package no.midatix.ateacommunity.program.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import no.midatix.ateacommunity.R;
import no.midatix.ateacommunity.data.program.Track;
import no.midatix.ateacommunity.program.TrackViewHolder;

public class ProgramFilterMenu extends PopupWindow {

    /**
     * The values 0 and 1 are reserved for the fixed choices, so track rows are stored shifted by
     * OFFSET. For example, the track at row 3 is stored as 5.
     */
    private static final int ALL = 0;
    private static final int MINE = 1;
    private static final int OFFSET = 2;
    private Context context;
    private TrackAdapter trackAdapter;

    @BindView(R.id.my_tracks)
    TextView myAgenda;
    @BindView(R.id.all_tracks)
    TextView allSessions;
    @BindView(R.id.track_list)
    RecyclerView popupRecyclerView;

    /**
     * Starts at 0, so a new menu reports ALL until something is chosen.
     */
    private int selectedTrackFilter;
    private Callback callback;
    private View rootView;

    /**
     * The layout is inflated without a parent, then passed in as the content view with focusable
     * set to true.
     */
    public static ProgramFilterMenu newInstance(@NonNull Context context) {
        View dummyView = LayoutInflater.from(context).inflate(R.layout.view_program_menu_body, null);
        return new ProgramFilterMenu(dummyView, true);
    }

    public ProgramFilterMenu(View contentView, boolean focusable) {
        super(contentView, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, focusable);
        this.context = contentView.getContext();
        this.rootView = contentView;

        // Must run before initView(), which calls methods on the bound views.
        ButterKnife.bind(this, contentView);
        initView(contentView.getContext());
    }

    private void initView(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        popupRecyclerView.setLayoutManager(layoutManager);

        trackAdapter = new TrackAdapter(new ArrayList<Track>());
        popupRecyclerView.setAdapter(trackAdapter);

        allSessions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTrackFilter = ALL;
                callback.filterNone(getSelectedFilterTitle());
                dismiss();
            }
        });

        myAgenda.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedTrackFilter = MINE;
                callback.filterMyTracks(getSelectedFilterTitle());
                dismiss();
            }
        });

        // The "my agenda" row is hidden, but the MINE state can still be reached through
        // flipMyAgenda().
        myAgenda.setVisibility(View.GONE);
    }

    /**
     * Replaces the list without resetting selectedTrackFilter. A stored index may then point at a
     * different track, or past the end, in which case getSelectedFilter() returns null.
     */
    public void setTracks(List<Track> tracks) {
        trackAdapter.setItems(tracks);
        trackAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the current choice onto the two fixed rows' selected state. A track selection clears
     * both. Rebinding the adapter refreshes the track rows' highlight.
     */
    public void prepareForShow() {
        if (selectedTrackFilter == ALL) {
            allSessions.setSelected(true);
            myAgenda.setSelected(false);
        } else if (selectedTrackFilter == MINE) {
            allSessions.setSelected(false);
            myAgenda.setSelected(true);
        } else {
            allSessions.setSelected(false);
            myAgenda.setSelected(false);
        }

        trackAdapter.notifyDataSetChanged();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public String getSelectedFilterTitle() {
        return trackAdapter.getSelectedFilterTitle();
    }

    public Track getSelectedFilter() {
        return trackAdapter.getSelectedFilter();
    }

    public boolean isAllSelected() {
        return selectedTrackFilter == ALL;
    }

    public boolean isMineSelected() {
        return selectedTrackFilter == MINE;
    }

    /**
     * Toggles only between MINE and ALL: from ALL or any track it goes to MINE, and from MINE it
     * goes to ALL. Unlike the click handlers, it does not dismiss the popup or refresh the views.
     */
    public void flipMyAgenda() {
        selectedTrackFilter = isMineSelected() ? ALL : MINE;
        if (selectedTrackFilter == ALL) {
            callback.filterNone(getSelectedFilterTitle());
        } else {
            callback.filterMyTracks(getSelectedFilterTitle());
        }
    }

    public class TrackAdapter extends RecyclerView.Adapter<TrackViewHolder> {

        private List<Track> items;

        public TrackAdapter(List<Track> items) {
            this.items = items;
        }

        @Override
        public TrackViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_track, parent, false);
            return new TrackViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TrackViewHolder holder, int position) {
            final Track item = items.get(position);
            holder.bindHolder(item);

            // A row is highlighted when its position plus OFFSET equals the stored value. For
            // example, a stored 4 highlights row 2, while ALL or MINE give negative targets, so no
            // row is highlighted.
            holder.itemView.setSelected(position == selectedTrackFilter - OFFSET);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current adapter position at click time rather than the
                    // position captured at bind time.
                    selectedTrackFilter = holder.getAdapterPosition() + OFFSET;
                    callback.filterByTrack(item, getSelectedFilterTitle());
                    dismiss();
                }
            });

        }

        /**
         * Returns null for ALL, the localized "my agenda" string for MINE, and otherwise the title
         * of the chosen track. It also returns null when the stored index is out of range.
         */
        @Nullable
        public String getSelectedFilterTitle() {
            String title = null;

            if (isAllSelected()) {
                title = null;

            } else if (isMineSelected()) {
                title = context.getString(R.string.program_my_agenda);
            } else {
                Track selectedFilter = getSelectedFilter();
                if (selectedFilter != null) {
                    title = selectedFilter.getTitle();
                }
            }

            return title;
        }

        /**
         * Turns the stored value back into a row index and returns null for ALL, MINE or an index
         * outside the current list.
         */
        @Nullable
        public Track getSelectedFilter() {
            int selectedIndex = selectedTrackFilter - OFFSET;
            if (trackAdapter.items != null && (selectedIndex >= 0 && selectedIndex < trackAdapter.items.size())) {
                return trackAdapter.items.get(selectedIndex);
            } else {
                return null;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public void setItems(List<Track> items) {
            this.items = items;
        }

    }

    public interface Callback {
        void filterNone(String filterTitle);

        void filterMyTracks(String filterTitle);

        void filterByTrack(Track track, String filterTitle);
    }

}
