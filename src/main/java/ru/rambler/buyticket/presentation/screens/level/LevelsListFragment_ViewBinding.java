/*
 * Points LevelsListFragment's listView at the R.id.content view inside source, failing if it is
 * missing, and clears the field on unbind; a second unbind throws because the target is already
 * null.
 */
package ru.rambler.buyticket.presentation.screens.level;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
public class LevelsListFragment_ViewBinding implements Unbinder {
    private LevelsListFragment target;

    public LevelsListFragment_ViewBinding(LevelsListFragment target, View source) {
        this.target = target;

        target.listView = Utils.findRequiredViewAsType(source, R.id.content, "field 'listView'", ListView.class);
    }

    @Override
    public void unbind() {
        LevelsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
    }
}
