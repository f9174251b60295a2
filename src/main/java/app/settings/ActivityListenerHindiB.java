/*
 * Implements SelectableListAdapter's selection listener for one hindi_b_activity, held in a final
 * public field set at construction.
 */
package app.settings;

import com.dratador.a50000gkquestionshindi.SelectableListAdapter;
import com.dratador.a50000gkquestionshindi.hindi_b_activity;

public final class ActivityListenerHindiB implements SelectableListAdapter.OnSelectionListener {

    public final hindi_b_activity activity;

    public ActivityListenerHindiB(hindi_b_activity activity) {
        this.activity = activity;
    }

}
