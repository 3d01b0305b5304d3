/*
 * RecyclerView adapter for a sub-settings list that serves one of two control views, picked by
 * constructor: kind 0 for BmControlView and kind 1 for ExoControlView. Position 0 is a header
 * handed to the subclass's header callback. Each position from 1 shows items[position - 1] as a
 * track row with its name, a check mark when that track is selected under an active override, and
 * a click listener. Binding reads the host's current player field and does nothing while it is
 * null, so a recycled row keeps what it showed before.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.bidmachine.media3.ui.R$layout;

import java.util.ArrayList;
import java.util.List;

public abstract class SubSettingsAdapter extends RecyclerView.Adapter {
    public final int kind;
    /**
     * getItemCount reads items on every call. A caller that changes or replaces the list must
     * notify the adapter before the rows refresh.
     */
    public List items = new ArrayList();
    /**
     * host holds the control view whose type matches kind, and the casts in this class depend on
     * that pairing.
     */
    public final FrameLayout host;

    public SubSettingsAdapter(BmControlView controlView) {
        this.kind = 0;
        this.host = controlView;
    }

    public abstract void onLanguageSelected(String l);

    public abstract void onOptionHeaderClick(ExoSettingViewHolder holder);

    public abstract void onTrackHeaderClick(BmSettingViewHolder holder);

    public SubSettingsAdapter(ExoControlView controlView) {
        this.kind = 1;
        this.host = controlView;
    }

    /**
     * Both branches count the same way: 0 for an empty list, otherwise one extra row for the
     * header. For example, 3 items give 4 rows.
     */
    @Override
    public final int getItemCount() {
        boolean isEmpty;
        boolean z;
        switch (this.kind) {
            case 0:
                isEmpty = this.items.isEmpty();
                if (isEmpty) {
                    return 0;
                }
                return this.items.size() + 1;
            default:
                z = this.items.isEmpty();
                if (z) {
                    return 0;
                }
                return this.items.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                // The holder is cast to the type that onCreateViewHolder creates for this kind.
                bindTrackItem((BmSettingViewHolder) holder, i);
                return;
            default:
                bindOptionItem((ExoSettingViewHolder) holder, i);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        int i2 = this.kind;
        FrameLayout frameLayout = this.host;
        switch (i2) {
            case 0:
                // attachToRoot is false because RecyclerView attaches the row itself.
                view = LayoutInflater.from(((BmControlView) frameLayout).getContext()).inflate(R$layout.bm_exo_styled_sub_settings_list_item, viewGroup, false);
                return new BmSettingViewHolder(view);
            default:
                view = LayoutInflater.from(((ExoControlView) frameLayout).getContext()).inflate(androidx.media3.ui.R$layout.exo_styled_sub_settings_list_item, viewGroup, false);
                return new ExoSettingViewHolder(view);
        }
    }

    public void bindTrackItem(BmSettingViewHolder holder, int i) {
        boolean z;
        BmPlayerApi player = ((BmControlView) this.host).player;
        // With no player, the holder is left untouched even at position 0, so the header callback
        // is skipped as well.
        if (player == null) {
            return;
        }
        boolean z2 = false;
        if (i == 0) {
            onTrackHeaderClick(holder);
            return;
        }
        List list = this.items;
        // The index shifts by one for the header, so position 1 reads items[0].
        int i2 = i - 1;
        BmTrackInfo trackInfo = (BmTrackInfo) list.get(i2);
        BmTrackGroup trackGroup = trackInfo.groupInfo.group;
        // A track is checked only when its group has an override and the group marks this track
        // index as selected. In every other case the check view is hidden.
        Object obj = ((BmPlayerEngine) player).getTrackParameters().overrides.get(trackGroup);
        if (obj != null) {
            BmTrackGroupInfo group = trackInfo.groupInfo;
            int i3 = trackInfo.trackIndex;
            if (group.selected[i3]) {
                z = true;
                holder.textView.setText(trackInfo.name);
                View view = holder.checkView;
                if (z) {
                    z2 = true;
                }
                // Visibility 0 is VISIBLE and 4 is INVISIBLE, so the check mark keeps its space in
                // the row either way.
                view.setVisibility(z2 ? 0 : 4);
                // The trailing 0 matches kind 0, and bindOptionItem passes 1.
                holder.itemView.setOnClickListener(new TrackClickListener(this, player, trackGroup, trackInfo, 0));
                return;
            }
        }
        z = false;
        holder.textView.setText(trackInfo.name);
        View view2 = holder.checkView;
        if (z) {
            z2 = true;
        }
        view2.setVisibility(z2 ? 0 : 4);
        holder.itemView.setOnClickListener(new TrackClickListener(this, player, trackGroup, trackInfo, 0));
    }

    /**
     * Follows the same steps as bindTrackItem, using ExoControlView's player and the Exo holder
     * and track types.
     */
    public void bindOptionItem(ExoSettingViewHolder holder, int i) {
        boolean z;
        ExoPlayerApi player = ((ExoControlView) this.host).player;
        if (player == null) {
            return;
        }
        boolean z2 = false;
        if (i == 0) {
            onOptionHeaderClick(holder);
            return;
        }
        List list = this.items;
        int i2 = i - 1;
        ExoTrackInfo trackInfo = (ExoTrackInfo) list.get(i2);
        ExoTrackGroup trackGroup = trackInfo.groupInfo.group;
        Object obj = ((ExoPlayerEngine) player).getTrackParameters().overrides.get(trackGroup);
        if (obj != null) {
            ExoTrackGroupInfo group = trackInfo.groupInfo;
            int i3 = trackInfo.trackIndex;
            if (group.selected[i3]) {
                z = true;
                holder.textView.setText(trackInfo.name);
                View view = holder.checkView;
                if (z) {
                    z2 = true;
                }
                view.setVisibility(z2 ? 0 : 4);
                holder.itemView.setOnClickListener(new TrackClickListener(this, player, trackGroup, trackInfo, 1));
                return;
            }
        }
        z = false;
        holder.textView.setText(trackInfo.name);
        View view2 = holder.checkView;
        if (z) {
            z2 = true;
        }
        view2.setVisibility(z2 ? 0 : 4);
        holder.itemView.setOnClickListener(new TrackClickListener(this, player, trackGroup, trackInfo, 1));
    }
}
