/*
 * Lets the user open a QR code overlay over the ticket front from a button. onTicketChanged works
 * out and stores the text to encode, and the showQr click handler later passes that text, together
 * with the bound container, to TutorialOverlays. Changes in swipe state have no effect here.
 */
package ru.rambler.kassa.sdk.tickets.binders;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.rambler.kassa.sdk.R;
import ru.rambler.kassa.sdk.domain.vo.Ticket;
import ru.rambler.kassa.sdk.tickets.base.TicketBinder;
import ru.rambler.kassa.sdk.tickets.extensions.TutorialOverlays;
import ru.rambler.kassa.sdk.tickets.extensions.VirtualTicketSwipeView;

public class QrCodeBinder implements TicketBinder {
	@BindView(R.id.ticket_front_root) FrameLayout container;

	private String qrCodeText;

	public QrCodeBinder(View ticketRoot) {
		ButterKnife.bind(this, ticketRoot);
	}

	@Override
	public void onTicketChanged(Ticket ticket) {
		String qrCode = ticket.getQrCode();
		String orderNum = ticket.getOrderNum();
		// The order number is used whenever the QR text is null or empty. For example, qrCode ""
		// with orderNum "A17" stores "A17", while qrCode "XYZ" stores "XYZ" whatever the order
		// number is.
		qrCodeText = TextUtils.isEmpty(qrCode) ? orderNum : qrCode;
	}

	@Override
	public void onSwipeStateChanged(VirtualTicketSwipeView.State state) {
		//empty
	}

	@OnClick(R.id.buttonQr)
	public void showQr() {
		// Before onTicketChanged runs, qrCodeText is null.
		TutorialOverlays.showQrCode(container.getContext(), container, qrCodeText);
	}
}
