/*
 * Verifies the code typed into SmsCodeInputView and, on success, applies the promo code.
 * observableTransformer signs the intention's stored code, the typed input and the device instance
 * id with DisplayUtils.makeSignature, then sends the signature in a DataRequest to
 * verifyPhoneNumber. A successful Response2 chains into the inherited applyCode with the phone
 * kept in the intention, so this step depends on earlier screens having filled both code and
 * phone.
 */
package ru.rambler.buyticket.presentation.screens.promocode.presenters;

import javax.inject.Inject;

import rx.Subscriber;

import ru.rambler.buyticket.data.dto.DataRequest;
import ru.rambler.buyticket.data.error.ApiException;
import ru.rambler.buyticket.data.vo.Response2;
import ru.rambler.buyticket.payment.OrderInteractor;
import ru.rambler.buyticket.presentation.screens.promocode.view.SmsCodeInputView;
import ru.rambler.buyticket.utils.DisplayUtils;
import ru.rambler.kassa.identity.DeviceIdStore;

public class CodeSubmitPresenter extends BasePromocodePresenter<SmsCodeInputView> {

    /**
     * A separate copy is kept here because the base class's field is private.
     */
    private final OrderInteractor api;
    private final DeviceIdStore kassaSession;

    @Inject public CodeSubmitPresenter(OrderInteractor api, DeviceIdStore kassaSession) {
        super(api);
        this.api = api;
        this.kassaSession = kassaSession;
    }

    public void observableTransformer() {
        final String signature = DisplayUtils.makeSignature(
                getIntention().getCode(),
                getView2().getInput(),
                kassaSession.getInstanceId());
        requestApply(
                new DataRequest.DataRequestBuilder()
                        .withData(signature)
                        .build()
        );
    }

    public void requestApply(DataRequest dataRequest) {
        // Drops any earlier subscription before starting a new verification and showing the
        // loading state.
        clearSubscriptions();
        getView2().showLoading();

        subscribeOnUi(api.verifyPhoneNumber(dataRequest),
                new Subscriber<Response2>() {
                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable throwable) {
                        // Request failures go straight to showError and bypass handleError's code
                        // mapping, so code 92 leads to no proceed() here.
                        getView2().showError(throwable);
                    }

                    @Override
                    public void onNext(Response2 response) {
                        handleApplyResult(response);
                    }

                    void handleApplyResult(Response2 response) {
                        // An unsuccessful response is shown as an error with its status.
                        if (response.isSuccess()) {
                            applyCode(getIntention().getPhone());
                        } else {
                            // The status is turned into an ApiException through its FACTORY, so
                            // the view receives a Throwable like other errors.
                            getView2().showError(ApiException.FACTORY.createError(response.getStatus()));
                        }
                    }
                });
    }
}
