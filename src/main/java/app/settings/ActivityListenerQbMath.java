/*
 * Implements SelectableListAdapter's selection listener for one q_b_math_activity, held in a final
 * public field set at construction.
 */
package app.settings;

import com.dratador.a50000gkquestionshindi.SelectableListAdapter;
import com.dratador.a50000gkquestionshindi.q_b_math_activity;

public final class ActivityListenerQbMath implements SelectableListAdapter.OnSelectionListener {

    public final q_b_math_activity activity;

    public ActivityListenerQbMath(q_b_math_activity activity) {
        this.activity = activity;
    }

}
