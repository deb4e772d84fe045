package ins.learnerguru.in.newpojo.response;

/**
 * Envelope whose data is one GetDeliveryStatusData.
 */
public class GetDeliveryStatusResponse extends LGResponse {

    private GetDeliveryStatusData data;

    public GetDeliveryStatusData getData() {
        return data;
    }
}
