/*
 * Implements SelectableListAdapter's selection listener for one q_b_activity, held in a final
 * public field set at construction.
 */
package app.settings;

import com.dratador.a50000gkquestionshindi.SelectableListAdapter;
import com.dratador.a50000gkquestionshindi.q_b_activity;

public final class ActivityListenerQb implements SelectableListAdapter.OnSelectionListener {

    public final q_b_activity activity;

    public ActivityListenerQb(q_b_activity activity) {
        this.activity = activity;
    }

}
