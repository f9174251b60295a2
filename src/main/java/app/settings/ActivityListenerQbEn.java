/*
 * Implements SelectableListAdapter's selection listener for one q_b_en_activity, held in a final
 * public field set at construction.
 */
package app.settings;

import com.dratador.a50000gkquestionshindi.SelectableListAdapter;
import com.dratador.a50000gkquestionshindi.q_b_en_activity;

public final class ActivityListenerQbEn implements SelectableListAdapter.OnSelectionListener {

    public final q_b_en_activity activity;

    public ActivityListenerQbEn(q_b_en_activity activity) {
        this.activity = activity;
    }

}
