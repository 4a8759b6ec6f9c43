/*
 * Attaches AbsLevelMapFragment's seven view fields to views found by id inside source, and
 * detaches them again. Each lookup goes through ButterKnife's required-view helpers, which fail
 * when the id is absent, so the layout must contain all seven ids. The typed variant also checks
 * the view's class, while progressView is looked up untyped because its field is a plain View.
 * unbind clears the stored target before nulling the fields, so a second call throws
 * IllegalStateException. After unbind the fragment holds no view references, which is why
 * setPoster2 checks placeMapView for null.
 */
package ru.rambler.buyticket.presentation.screens.levelmap;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.rambler.buyticket.R;
import ru.rambler.buyticket.presentation.widget.seats_picker.PlaceMapView;
import ru.rambler.kassa.widget.ZoomView;

public class AbsLevelMapFragment_ViewBinding implements Unbinder {
    private AbsLevelMapFragment target;

    public AbsLevelMapFragment_ViewBinding(AbsLevelMapFragment target, View source) {
        this.target = target;

        target.zoomView = Utils.findRequiredViewAsType(source, R.id.zoom_view, "field 'zoomView'", ZoomView.class);
        target.placeMapView = Utils.findRequiredViewAsType(source, R.id.level_map_view, "field 'placeMapView'", PlaceMapView.class);
        target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView'");
        target.sessionTitleTextView = Utils.findRequiredViewAsType(source, R.id.session_title_text_view, "field 'sessionTitleTextView'", TextView.class);
        target.sessionSubTitleTextView = Utils.findRequiredViewAsType(source, R.id.session_sub_title_text_view, "field 'sessionSubTitleTextView'", TextView.class);
        target.legendsRecyclerView = Utils.findRequiredViewAsType(source, R.id.legends_recycler_view, "field 'legendsRecyclerView'", RecyclerView.class);
        target.ticketsInfoAndPayRootConstraintLayout = Utils.findRequiredViewAsType(source, R.id.layout_tickets_info_and_pay_root_constraint_layout, "field 'ticketsInfoAndPayRootConstraintLayout'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AbsLevelMapFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.zoomView = null;
        target.placeMapView = null;
        target.progressView = null;
        target.sessionTitleTextView = null;
        target.sessionSubTitleTextView = null;
        target.legendsRecyclerView = null;
        target.ticketsInfoAndPayRootConstraintLayout = null;
    }
}
