/*
 * Implements SelectableListAdapter's selection listener for one reasoning_b_activity, held in a
 * final public field that is set at construction.
 */
package app.settings;

import com.dratador.a50000gkquestionshindi.SelectableListAdapter;
import com.dratador.a50000gkquestionshindi.reasoning_b_activity;

public final class ActivityListenerReasoningB implements SelectableListAdapter.OnSelectionListener {

    public final reasoning_b_activity activity;

    public ActivityListenerReasoningB(reasoning_b_activity activity) {
        this.activity = activity;
    }

}
