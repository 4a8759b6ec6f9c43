/*
 * Implements ButterKnife's Unbinder for QrCodeBinder: it binds the container field and routes
 * clicks on the QR button to showQr. It keeps the button so that unbind can detach the listener.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.rambler.kassa.sdk.R;

public class QrCodeBinder_ViewBinding implements Unbinder {

	private QrCodeBinder binder;
	private View view;

	public QrCodeBinder_ViewBinding(final QrCodeBinder binder, View source) {
		this.binder = binder;
		binder.container = Utils.findRequiredViewAsType(source, R.id.ticket_front_root, "field 'container'", FrameLayout.class);
		// The button is held only so its listener can be removed later; it is not stored in the
		// binder itself.
		view = Utils.findRequiredView(source, R.id.buttonQr, "method 'showQr'");
		// ButterKnife's debouncing listener drops a click that arrives while a previous click is
		// still being dispatched, so one rapid double tap does not open the overlay twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View unusedView) {
				binder.showQr();
			}
		});
	}

	@Override public void unbind() {
		QrCodeBinder binder = this.binder;
		if (binder == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.binder = null;
		binder.container = null;
		// Removing the listener is needed because the anonymous listener captured the binder
		// parameter directly, so nulling the binder field alone would not stop clicks from
		// reaching showQr.
		view.setOnClickListener(null);
		view = null;
	}

}
