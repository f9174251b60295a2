/*
 * Implements SelectableListAdapter's selection listener for one q_b_c_activity, held in a final
 * public field set at construction.
 */
package app.settings;

import com.dratador.a50000gkquestionshindi.SelectableListAdapter;
import com.dratador.a50000gkquestionshindi.q_b_c_activity;

public final class ActivityListenerC implements SelectableListAdapter.OnSelectionListener {

    public final q_b_c_activity activity;

    public ActivityListenerC(q_b_c_activity activity) {
        this.activity = activity;
    }

}
