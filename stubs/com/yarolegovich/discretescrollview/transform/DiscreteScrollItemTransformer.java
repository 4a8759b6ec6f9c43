// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves in a support-library version: changes an item by its distance from the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public interface DiscreteScrollItemTransformer {
    /** position: 0 at the centre, -1 or 1 one item away. */
    void transformItem(View item, float position);
}
