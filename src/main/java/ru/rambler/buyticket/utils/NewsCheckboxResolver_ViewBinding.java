package ru.rambler.buyticket.utils;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import ru.rambler.buyticket.R;

/**
 * Fills the resolver's bound fields from the given root view, and clears them again on unbind().
 */
public class NewsCheckboxResolver_ViewBinding implements Unbinder {
    private NewsCheckboxResolver target;

    public NewsCheckboxResolver_ViewBinding(NewsCheckboxResolver target, View source) {
        this.target = target;

        target.newsView = butterknife.internal.Utils.findRequiredView(source, R.id.subscription, "field 'newsView'");
        target.checkBox = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.chbxNews, "field 'checkBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        NewsCheckboxResolver target = this.target;
        // unbind() may run only once per binding; a second call throws instead of silently nulling the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so a second call hits the check
        // above.
        this.target = null;

        target.newsView = null;
        target.checkBox = null;
    }
}
